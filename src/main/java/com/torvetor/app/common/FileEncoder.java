/*
 * Reads a whole file and returns its bytes as Base64 with the DEFAULT flags, which wrap output
 * lines, or null when opening or reading the file throws.
 */
package com.torvetor.app.common;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileEncoder {
	public static String encodeFileToBase64(File binaryFile) {
		InputStream inputStream = null;
		String encodedString = null;
		try {
			inputStream = new FileInputStream(binaryFile);
			byte[] buffer = new byte[inputStream.available()];
			int length = inputStream.read(buffer);
			// Only the length bytes actually read are encoded; an empty file gives a zero-length
			// buffer and an empty string.
			encodedString = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return encodedString;
	}
}

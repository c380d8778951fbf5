/*
 * Writes debug messages under the LogCat tag while the static enabled flag is true.
 */
package com.torvetor.app.common;

import android.util.Log;

public class Logger {
	public static boolean enabled = true;
	public static void debug(String msg) {
		if (enabled) {
			Log.d("LogCat", msg);
		}
	}
}

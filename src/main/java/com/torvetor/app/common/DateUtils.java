/*
 * Formats times truncated to the hour for now plus 3 or 27 hours; for example, at 14:35 the 3-hour
 * call gives the same day's date with 17:00:00.
 */
package com.torvetor.app.common;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public class DateUtils {
	public static String formatTimeAfter3Hours() {
		return formatToHour(System.currentTimeMillis() + 3 * 3600 * 1000);
	}

	public static String formatTimeAfter27Hours() {
		return formatToHour(System.currentTimeMillis() + 27 * 3600 * 1000);
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatToHour(Long ts) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
		return format.format(ts);
	}
}

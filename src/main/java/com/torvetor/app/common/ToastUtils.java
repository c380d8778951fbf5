/*
 * Shows toasts. The short and long ones use the platform's default look and are skipped when
 * showToast is false, while the custom one inflates custom_toast, puts the message in
 * toast_message, and ignores the flag.
 */
package com.torvetor.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvetor.app.R;

/**
 * Toast提示的工具类
 */
public class ToastUtils {
	public static boolean showToast = true;

	public static void showShortToast(Context ctx, CharSequence msg) {
		if (showToast) {
			Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showLongToast(Context ctx, CharSequence msg) {
		if (showToast) {
			Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
		}
	}
	
	@SuppressLint("InflateParams")
	public static void showCustomToast(Context ctx, String msg) {
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// No parent is passed because the toast, not a view group, hosts the view.
		View view = inflater.inflate(R.layout.custom_toast, null);
		TextView text = (TextView) view.findViewById(R.id.toast_message);
		text.setText(msg);
		Toast toast = new Toast(ctx);
		toast.setDuration(Toast.LENGTH_SHORT);
		// Anchored at the bottom and raised by 300 pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 300);
		toast.setView(view);
		toast.show();
	}
}

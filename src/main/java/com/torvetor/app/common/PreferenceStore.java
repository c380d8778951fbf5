/*
 * Static store for login state and user details in the app_config preferences. init must run
 * before any getter, as BaseApp does at startup. Setters only stage values in one shared Editor,
 * and nothing is written until commitChanges or clearKeepUser commits it. The Editor is then
 * reused for later changes.
 */
package com.torvetor.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储的工具类
 */
public class PreferenceStore {
	private static SharedPreferences appPrefs, deviceBindPrefs;
	private static SharedPreferences.Editor editor;

	public PreferenceStore() {
	}

	public static void commitChanges() {
		// Throws when no setter has run yet, since only getEditor creates the Editor.
		if (editor == null)
			throw new RuntimeException("使用commit方法之前需要设置值");
		editor.commit();
	}
	
	public static void init(Context ctx)
	{
		appPrefs = ctx.getSharedPreferences("app_config", Context.MODE_PRIVATE);
		deviceBindPrefs = ctx.getSharedPreferences("bind_devices", Context.MODE_PRIVATE);
	}
	
	public static void setUsername(String username) {
		getEditor().putString("username", username);
	}
	
	public static void setLoginFlag(boolean login) {
		getEditor().putBoolean("login_flag", login);
	}
	
	public static String getUsername() {
		return appPrefs.getString("username", "");
	}

	public static void setUserId(String userid) {
		getEditor().putString("userid", userid);
	}
	
	public static String getUserId() {
		return appPrefs.getString("userid", "");
	}

	public static void setUserPhone(String phoneNum) {
		getEditor().putString("user_phone", phoneNum);
	}
	
	public static String getUserPhone() {
		return appPrefs.getString("user_phone", "");
	}

	public static boolean isLoggedIn() {
		return appPrefs.getBoolean("login_flag", false);
	}

	/**
	 * 获取session key
	 */
	public static String getSessionKey() {
		return appPrefs.getString("session_key", null);
	}

	/**
	 * 查看是否第一次使用当前版本
	 */
	public static boolean isFirstUse() {
		return appPrefs.getBoolean("first_use_flag1.0", true);
	}

	/**
	 * 清除所有配置，只保留username的配置和first use flag
	 */
	public static void clearKeepUser() {
		// Both values are read before clearing so they can be written back.
		String username = getUsername();
		boolean isFirstUse = isFirstUse();

		editor = getEditor();
		// On commit the Editor applies clear before any put, whatever their order, so the username
		// and first-use flag written back below survive.
		editor.clear();

		editor.putString("username", username);
		editor.putBoolean("first_use_flag1.0", isFirstUse);
		editor.commit();
	}

	@SuppressLint("CommitPrefEdits")
	private static SharedPreferences.Editor getEditor() {
		if (editor == null)
			editor = appPrefs.edit();
		return editor;
	}
}

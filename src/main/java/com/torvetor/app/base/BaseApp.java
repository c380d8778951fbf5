package com.torvetor.app.base;

import android.app.Application;

import com.torvetor.app.common.PreferenceStore;

public class BaseApp extends Application
{
	private static BaseApp instance;
	
	/**
	 * Static status fields shared across the app; these strings are what is read before any
	 * assignment.
	 */
	public static String deviceName = "";
	public static String sessionKey;
	public static int versionCode = 0;			//版本号
	public static String locationText = "定位中...";
	
	public static String networkType = "";
	public static String signalLevel = "0";
	public static String regionCode = "0";
	public static String flowLimit = "不限";
	public static String flowUsed = "0";
	public static String downloadUsed = "0";
	public static String downloadLimit = "不限";
	public static String uploadUsed = "0";
	public static String uploadLimit = "不限";
	
	public BaseApp()
	{
		instance = this;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		initAppInfo();
	}
	
	private void initAppInfo()
	{
		// Must run before any PreferenceStore getter, which reads the preferences set here.
		PreferenceStore.init(this);
		sessionKey = PreferenceStore.getSessionKey();
		sessionKey = PreferenceStore.getSessionKey();
		try
		{
			// If the package lookup throws, the exception is swallowed and versionCode stays 0.
			versionCode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		}catch(Exception e)
		{
		}
	}
}

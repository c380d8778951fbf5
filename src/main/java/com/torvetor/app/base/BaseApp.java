package com.torvetor.app.base;

import android.app.Application;

import com.torvetor.app.common.PreferenceStore;

public class BaseApp extends Application
{
	private static BaseApp instance;
	
	/**
	 * The user's choices, shared between screens: the located city, the chosen city, brand and
	 * car type (name and id), and the pickup and return stores (name and id). An id of "0" means
	 * none was chosen; these strings are what is read before any assignment.
	 */
	public static String returnStore = "";
	public static String sessionKey;
	public static int versionCode = 0;			//版本号
	public static String locationCity = "定位中...";
	
	public static String pickupStore = "";
	public static String returnStoreId = "0";
	public static String pickupStoreId = "0";
	public static String city = "不限";
	public static String cityId = "0";
	public static String carTypeId = "0";
	public static String carType = "不限";
	public static String brandId = "0";
	public static String brand = "不限";
	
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
		try
		{
			// If the package lookup throws, the exception is swallowed and versionCode stays 0.
			versionCode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		}catch(Exception e)
		{
		}
	}
}

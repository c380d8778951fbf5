/*
 * Reads the device's own phone number from the telephony service; the platform may return null or
 * an empty string.
 */
package com.torvetor.app.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo
{
	private TelephonyManager telephonyManager;
	
	
	public PhoneInfo(Context ctx)
	{
		telephonyManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getPhoneNumber()
	{
		return telephonyManager.getLine1Number();
	}
}

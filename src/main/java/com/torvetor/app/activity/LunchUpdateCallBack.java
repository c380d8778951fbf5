/*
 * Handles the launch-time version check. When the JSON reply's message is "ok", it passes the
 * update text con and the package url to updateVersion. Any other message, a parse error or a
 * network failure posts LunchHomeRunnable with a one-second delay, so startup goes on to the home
 * screen.
 */
package com.torvetor.app.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LunchUpdateCallBack extends RequestCallBack<String> {
	final LunchActivity lunchActivity;
	LunchUpdateCallBack(LunchActivity activity) {
		lunchActivity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.debug(error.getExceptionCode() + "..." + msg);
		lunchActivity.handler.postDelayed(new LunchHomeRunnable(lunchActivity), 1000);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Logger.debug(info.result);
		try {
			JSONObject jsonObject = new JSONObject(info.result);
			String message = jsonObject.getString("message");
			if (message.equals("ok")) {
				String con = jsonObject.getString("con");
				String url = jsonObject.getString("url");
				// No home-screen post is made on this path; what follows is left to updateVersion.
				lunchActivity.updateVersion(con, url);
			} else {
				Logger.debug(info.result);
				lunchActivity.handler.postDelayed(new LunchHomeRunnable(lunchActivity), 1000);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.debug("error");
			lunchActivity.handler.postDelayed(new LunchHomeRunnable(lunchActivity), 1000);
		}
	}
}

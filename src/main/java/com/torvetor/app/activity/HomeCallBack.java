/*
 * Reads message from the home request's JSON reply and stores it as the app-wide city id, unless
 * it is the error text or "0". Network failures and bad JSON leave the id unchanged and are only
 * logged.
 */
package com.torvetor.app.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class HomeCallBack extends RequestCallBack<String> {
	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.debug(
				error.getExceptionCode()+"..."+msg
			);
	}

	@Override
	public void onSuccess(ResponseInfo<String> resp) {
		String result = resp.result;
		try {
			JSONObject jsonObject = new JSONObject(result);
			String message = jsonObject.getString("message");
			if(!message.equals("参数有误")&&!message.equals("0")){
				BaseApp.cityId = message;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Handles the store-list reply for CarMendianActivity. A body of 20 or more characters is parsed
 * with Gson into a list of MendianList stored in the activity's list field, then message 1 is
 * posted to the activity's handler, which builds the list view from it. Short or unparsable bodies
 * show a toast and leave list unchanged.
 */
package com.torvetor.app.activity.ui;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

class MendianCallBack extends RequestCallBack<String> {
	final CarMendianActivity carMendianActivity;

	MendianCallBack(CarMendianActivity carMendianActivity) {
		this.carMendianActivity = carMendianActivity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// Failures are only logged, with the library's exception code and message.
		Logger.debug(exception.getExceptionCode() + "..." + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Logger.debug(info.result);
		String result = info.result;// 返回的数据
		if (result.length() < 20) {
			ToastUtils.showCustomToast(carMendianActivity.getApplicationContext(), "无门店");
		} else {
			Gson gson = new Gson();
			Type type = new MendianListType().getType();
			try {
				carMendianActivity.list = gson.fromJson(result, type);
			} catch (JsonSyntaxException e) {
				ToastUtils.showCustomToast(carMendianActivity.getApplicationContext(), "无门店");
				return;
			}
			Message message = new Message();
			message.what = 1;
			carMendianActivity.handler.sendMessage(message);
		}
	}
}

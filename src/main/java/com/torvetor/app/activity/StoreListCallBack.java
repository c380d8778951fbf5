/*
 * Receives the store list as JSON text, parses it into the activity's list with Gson and sends
 * message 1 to the activity's handler. Short bodies, parse errors and network errors instead close
 * the loading dialog and show a toast.
 */
package com.torvetor.app.activity;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import java.lang.reflect.Type;

class StoreListCallBack extends RequestCallBack<String> {
	final StoreActivity storeActivity;
	StoreListCallBack(StoreActivity activity) {
		storeActivity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.debug(error.getExceptionCode() + "..." + msg);
		storeActivity.dialog.cancel();
		ToastUtils.showShortToast(storeActivity.getApplicationContext(), "网络错误!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// Bodies under 20 characters are treated as empty without parsing; e.g. "[]" (2
		// characters) shows the no-data toast.
		if (info.result.length() < 20) {
			ToastUtils.showCustomToast(storeActivity.getApplicationContext(),
					"无数据");
			storeActivity.dialog.cancel();
		} else {
			String str = info.result;
			Gson gson = new Gson();
			Type listType = new StoreListTypeToken().getType();
			try {
				storeActivity.list = gson.fromJson(str, listType);
			} catch (JsonSyntaxException e) {
				ToastUtils.showCustomToast(storeActivity.getApplicationContext(), "无数据");
				storeActivity.dialog.cancel();
				// Returning here keeps the handler from running on a list that was not parsed.
				return;
			}
			Message msg = new Message();
			msg.what = 1;
			storeActivity.handler.sendMessage(msg);
		}

	}
}

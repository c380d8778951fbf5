/*
 * Handles the order-detail reply. A usable body is decoded by Gson into the activity's string map.
 * Then a message with what=1 goes to the activity's handler, which renders the details.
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
import java.util.Map;

class OrderInfoCallBack extends RequestCallBack<String> {

	final OrderInfoActivity activity;

	OrderInfoCallBack(OrderInfoActivity orderInfoActivity) {
		this.activity = orderInfoActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.debug(error.getExceptionCode()+"..."+msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.debug(responseInfo.result);
		// A body shorter than 20 characters counts as no order. For example, an 8-character reply
		// shows the toast, leaves map untouched and sends no message.
		if(responseInfo.result.length()<20){
			ToastUtils.showCustomToast(activity.getApplicationContext(), "无订单");
		}else{
			Gson g = new Gson();
			Type _type = new MapTypeToken().getType();
			try {
				// map is assigned before the message is posted, so the handler reads the new data.
				// A JsonSyntaxException returns early, so no message is sent.
				activity.map = g.fromJson(responseInfo.result, _type);
			} catch (JsonSyntaxException e) {
				ToastUtils.showCustomToast(activity.getApplicationContext(), "无订单");
				return;
			}
			Message msg = new Message();
			msg.what=1;
			activity.handler.sendMessage(msg);
		}
	}
}

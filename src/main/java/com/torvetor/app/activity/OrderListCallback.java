/*
 * Handles the order-list reply. A short or unparsable reply shows a no-orders toast; otherwise the
 * parsed orders go into the activity's list and a what=1 message goes to its handler.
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
import java.util.List;

class OrderListCallback extends RequestCallBack<String> {
	final OrderListActivity activity;

	OrderListCallback(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Failures are only logged; the user sees no toast.
		Logger.debug(error.getExceptionCode() + "..." + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.debug(responseInfo.result);
		// Anything under 20 characters counts as no orders; for example, an empty JSON array "[]"
		// has length 2 and lands here.
		if (responseInfo.result.length() < 20) {
			ToastUtils.showShortToast(activity.getApplicationContext(), "无订单!");
		} else {
			Gson g = new Gson();
			// The TypeToken subclass carries the full List<OrderList> type, so Gson builds
			// OrderList elements.
			Type t = new OrderListTypeToken().getType();
			try {
				activity.list = g.fromJson(responseInfo.result, t);
			} catch (JsonSyntaxException e) {
				ToastUtils.showShortToast(activity.getApplicationContext(), "无订单!");
				// Returning here means the handler never gets a message for this reply.
				return;
			}
			Message m = new Message();
			m.what = 1;
			activity.handler.sendMessage(m);
		}
	}
}

/*
 * Handles the reply to a delete request by parsing the body as JSON. Only an exact success message
 * shows a toast and jumps to the order list.
 */
package com.torvetor.app.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteOrderCallBack extends RequestCallBack<String> {

	final OrderInfoActivity activity;

	DeleteOrderCallBack(OrderInfoActivity orderInfoActivity) {
		this.activity = orderInfoActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failure is only logged, so the user gets no message and stays on the screen.
		Logger.debug(error.getExceptionCode()+"..."+msg);

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.debug(responseInfo.result);
		JSONObject  js;
		try {
			js = new JSONObject(responseInfo.result);
			String str=js.getString("message");
			// Any other message leaves the screen unchanged. A body that is not JSON, or has no
			// message field, throws JSONException, which is printed and swallowed.
			if(str.equals("删除成功")){
				ToastUtils.showCustomToast(this.activity.getApplicationContext(), "取消成功!");
				this.activity.turnTo(OrderListActivity.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}

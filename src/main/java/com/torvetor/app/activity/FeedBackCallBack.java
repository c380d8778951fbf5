/*
 * Handles the reply to a feedback submission by reading message from the JSON body. When it equals
 * the fixed success text, a dialog appears whose confirm button closes the feedback screen;
 * otherwise the message is toasted. Network failures and bad JSON are only logged.
 */
package com.torvetor.app.activity;

import android.app.AlertDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackCallBack extends RequestCallBack<String> {
	final FeedBackActivity feedBackActivity;
	FeedBackCallBack(FeedBackActivity activity) {
		feedBackActivity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.debug(error.getExceptionCode() + "..." + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> resp) {
		Logger.debug(resp.result);
		try {
			JSONObject jsonObject = new JSONObject(resp.result);
			String message = jsonObject.getString("message");
			// Exact comparison; every other message, error texts included, goes to the toast.
			if (message.equals("反馈成功")) {
				new AlertDialog.Builder(feedBackActivity.getBaseActivity())
						.setMessage("反馈成功!")
						.setPositiveButton("确认",
								new FeedBackSuccessDialogListener(this)).show();
			} else {
				ToastUtils.showShortToast(feedBackActivity.getApplicationContext(), message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}

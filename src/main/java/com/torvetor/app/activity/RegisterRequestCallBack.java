/*
 * Handles the registration reply and closes the progress dialog. It goes to the login screen when
 * message equals the fixed success text and otherwise toasts the server's message. Network errors
 * and unparsable replies each show a failure toast.
 */
package com.torvetor.app.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterRequestCallBack extends RequestCallBack<String> {
	final RegisterActivity registerActivity;
	RegisterRequestCallBack(RegisterActivity activity) {
		registerActivity = activity;
	}
	@Override
	public void onFailure(HttpException error, String result) {
		registerActivity.dialog.cancel();
		Logger.debug(
				error.getExceptionCode()+" "+result
			);
		ToastUtils.showCustomToast(registerActivity.getApplication(),
				"注册失败!请检测网络....");
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Logger.debug(info.result);
		registerActivity.dialog.cancel();
		try {
			// getString throws when message is absent, which reaches the same catch as a body that
			// is not JSON.
			String message = new JSONObject(info.result).getString("message");
			if (message.equals("注册成功")) {
				registerActivity.turnTo(LoginActivity.class);
			} else {
				ToastUtils.showCustomToast(registerActivity.getApplication(), message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showCustomToast(registerActivity.getApplication(), "注册失败!");
		}
	}
}

/*
 * Handles the request that sends a verification code and toasts success or failure. On success it
 * stores the raw response body, unparsed, in the register activity's yanzhengma field.
 */
package com.torvetor.app.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

class SendCodeCallBack extends RequestCallBack<String> {
	final RegisterActivity registerActivity;
	SendCodeCallBack(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public void onFailure(HttpException error, String result) {
		Logger.debug(
				error.getExceptionCode()+" "+result
			);
		ToastUtils.showShortToast(registerActivity.getApplication(), "发送失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		ToastUtils.showShortToast(registerActivity.getApplication(), "发送成功!");
		registerActivity.yanzhengma = info.result;
	}
}

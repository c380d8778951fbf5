/*
 * Handles the reply to the reservation request by parsing the JSON body. When message equals the
 * fixed success text it shows a dialog whose confirm button closes the activity; any other message
 * is shown as a short toast. Network failures and unparsable bodies are only logged, so the user
 * sees nothing in those cases.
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

class EnterpriseReserveCallBack extends RequestCallBack<String> {
	final EnterpriseAcitivty enterpriseActivity;
	EnterpriseReserveCallBack(EnterpriseAcitivty acitivty) {
		enterpriseActivity = acitivty;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.debug(error.getExceptionCode() + "..." + msg);

	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Logger.debug(info.result);
		try {
			JSONObject jsonObject = new JSONObject(info.result);
			String dingdan = jsonObject.getString("message");
			// The match is exact, so any other wording from the server falls through to the toast
			// branch.
			if (dingdan.equals("预约成功，请等待我们的联系")) {
				new AlertDialog.Builder(enterpriseActivity.getBaseActivity())
						.setMessage("预约成功，请等待我们的联系!")
						.setPositiveButton("确认",
								new ReserveSuccessDialogListener(this)).show();
			} else {
				ToastUtils.showShortToast(enterpriseActivity.getApplicationContext(), dingdan);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

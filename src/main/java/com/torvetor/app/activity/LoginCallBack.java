/*
 * Handles the login reply and closes the progress dialog. When message is "ok" it saves name, id,
 * phone and a logged-in flag through the preference store, then opens the system screen or closes
 * the login screen depending on key. Other messages are toasted, and network errors or bad JSON
 * show a failure toast.
 */
package com.torvetor.app.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallBack extends RequestCallBack<String> {
	final LoginActivity loginActivity;
	LoginCallBack(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onFailure(HttpException error, String result) {
		loginActivity.dialog.cancel();
		Logger.debug(
				error.getExceptionCode()+"..."+result
			);
		ToastUtils.showCustomToast(loginActivity.getApplication(),
				"登录失败!请检测网络....");
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		loginActivity.dialog.cancel();
		Logger.debug(info.result);
		try {
			JSONObject jsonObject = new JSONObject(info.result);
			String json = jsonObject.getString("message");
			if(json.equals("ok")){
				// All three fields are read before anything is stored, so a missing one throws
				// into the catch without saving a partial login.
				String name = jsonObject.getString("name");
				String id = jsonObject.getString("id");
				String phone = jsonObject.getString("shouji");
				
				PreferenceStore.setUsername(name);
				PreferenceStore.setUserId(id);
				PreferenceStore.setUserPhone(phone);
				PreferenceStore.setLoginFlag(true);
				PreferenceStore.commitChanges();
				// key 0 opens the system screen; any other value just closes the login screen.
				if(loginActivity.key==0){
					loginActivity.turnTo(SystemActivity.class);
				}else{
					loginActivity.exit();
				}
			}else{
				ToastUtils.showCustomToast(loginActivity.getApplicationContext(), json+"!");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showCustomToast(loginActivity.getApplicationContext(), "登录失败!");
		}
	}

	
}

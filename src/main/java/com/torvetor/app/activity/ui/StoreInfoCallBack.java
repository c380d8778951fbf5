/*
 * Handles the store-detail reply for StoreInfoAcitivty. A failed request, a body under 20
 * characters and JSON that Gson cannot parse each close the progress dialog and show a toast. A
 * usable body is parsed into a list of StoreInfoList stored in the activity's list, then message 1
 * goes to the activity's handler; on that path the dialog is left open here.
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

class StoreInfoCallBack extends RequestCallBack<String> {
	final StoreInfoAcitivty storeInfoActivity;

	StoreInfoCallBack(StoreInfoAcitivty storeInfoActivity) {
		this.storeInfoActivity = storeInfoActivity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		storeInfoActivity.dialog.cancel();
		Logger.debug(exception.getExceptionCode() + "..." + msg);
		ToastUtils
        .showShortToast(
        		storeInfoActivity.getApplicationContext(), "网络错误!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// Bodies under 20 characters are treated as empty and are not parsed; a 2-character body
		// such as [] takes this branch.
		if (info.result.length() < 20) {
			storeInfoActivity.dialog.cancel();
			ToastUtils.showCustomToast(storeInfoActivity.getApplicationContext(), "无数据!");	
		} else {		
			Gson gson = new Gson();
			Type	type= new StoreInfoListType().getType();
			try {
				storeInfoActivity.list = gson.fromJson(info.result, type);
			} catch (JsonSyntaxException e) {
				storeInfoActivity.dialog.cancel();
				ToastUtils.showCustomToast(storeInfoActivity.getApplicationContext(), "无数据!");
				return;
			}
		Message message=new Message();
		message.what=1;
		storeInfoActivity.handler.sendMessage(message);
		}
	}
}

/*
 * Receives the city list as JSON text and parses it into the activity's citys field with Gson. It
 * then sends message 1 to the activity's handler, which builds the list on its thread. A network
 * or parse failure instead closes the loading dialog and shows a failure toast.
 */
package com.torvetor.app.activity;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.ToastUtils;

import java.lang.reflect.Type;

class CityListCallBack extends RequestCallBack<String> {
	final SelectCityActivity selectCityActivity;
	CityListCallBack(SelectCityActivity activity) {
		selectCityActivity = activity;
	}

	@Override
	public void onFailure(HttpException error, String result) {
		selectCityActivity.dialog.cancel();
		ToastUtils.showCustomToast(selectCityActivity
				.getApplicationContext(), "加载数据失败!");
		Log.d("LogCat", error.getExceptionCode() + "..." + result);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		String str = info.result;
		Gson gson = new Gson();
		// The TypeToken subclass keeps the List<CityList> generic type, so Gson builds CityList
		// elements rather than maps.
		Type listType = new CityListTypeToken().getType();
		try {
			selectCityActivity.citys = gson.fromJson(str, listType);
		} catch (JsonSyntaxException e) {
			selectCityActivity.dialog.cancel();
			ToastUtils.showCustomToast(selectCityActivity
					.getApplicationContext(), "加载数据失败!");
			// Returning here keeps the handler from running on a list that was not parsed.
			return;
		}
		
		// Parsing is done; the handler sorts the list, fills the index map and attaches the
		// adapter.
		Message msg = new Message();
		msg.what = 1;
		selectCityActivity.handler.sendMessage(msg);
	}
	
}

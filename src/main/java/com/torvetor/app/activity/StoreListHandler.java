/*
 * Runs after the store list is parsed. It closes the dialog, derives numbers with storIndex, shows
 * them through an AreaAdapter, calls selectDufult and attaches the area click listener.
 */
package com.torvetor.app.activity;

import android.os.Handler;
import android.os.Message;

import com.torvetor.app.adapter.AreaAdapter;

class StoreListHandler extends Handler {
	final StoreActivity storeActivity;
	StoreListHandler(StoreActivity activity) {
		storeActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		storeActivity.dialog.cancel();
		// The same array backs the adapter, so an area row's position indexes it in
		// StoreCategoryClickListener.
		storeActivity.numbers = storeActivity.storIndex(storeActivity.list);
		storeActivity.adapter = new AreaAdapter(storeActivity.getApplicationContext(), storeActivity.numbers);
		storeActivity.mListViewStore.setAdapter(storeActivity.adapter);
		storeActivity.selectDufult();
		// 区域点击事件
		storeActivity.mListViewStore.setOnItemClickListener(new StoreCategoryClickListener(this));
	}


}

/*
 * Handles a tap on an area row in the store screen. It marks that row selected, redraws the area
 * list, and builds a sub-list adapter from getSubData for the numbers entry at that position. It
 * also attaches a listener that opens a store's detail page.
 */
package com.torvetor.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.torvetor.app.adapter.StoreSubAdapter;

class StoreCategoryClickListener implements AdapterView.OnItemClickListener {
	final StoreListHandler storeHandler;
	StoreCategoryClickListener(StoreListHandler handler) {
		storeHandler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		storeHandler.storeActivity.adapter.setSelectedPosition(position);
		storeHandler.storeActivity.adapter.notifyDataSetInvalidated();

		storeHandler.storeActivity.subAdapter = new StoreSubAdapter(storeHandler.storeActivity.getApplicationContext(),
				storeHandler.storeActivity.getSubData(storeHandler.storeActivity.numbers[position]));
		storeHandler.storeActivity.mListViewSub.setAdapter(storeHandler.storeActivity.subAdapter);
		// 子列表点击事件
		storeHandler.storeActivity.mListViewSub.setOnItemClickListener(new StoreInfoClickListener(this));
	}
}

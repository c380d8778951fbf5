/*
 * Opens the store detail screen for a tapped sub-list row, passing its id under "carId". position
 * indexes myData, so this relies on myData holding the rows the sub-list shows.
 */
package com.torvetor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torvetor.app.activity.ui.StoreInfoAcitivty;

class StoreInfoClickListener implements AdapterView.OnItemClickListener {
	final StoreCategoryClickListener storeItemListener;
	StoreInfoClickListener(StoreCategoryClickListener listener) {
		storeItemListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		  Bundle bundle = new Bundle();
		  bundle.putString("carId", storeItemListener.storeHandler.storeActivity.myData.get(position).getId());
		  storeItemListener.storeHandler.storeActivity.openActivity(StoreInfoAcitivty.class, bundle);
	}
}

/*
 * Opens the store detail screen for a tapped row, passing the id of the myData entry at that
 * position under "carId".
 */
package com.torvetor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torvetor.app.activity.ui.StoreInfoAcitivty;

class StoreListItemClickListener implements AdapterView.OnItemClickListener {
	final StoreActivity storeActivity;
	StoreListItemClickListener(StoreActivity activity) {
		storeActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		bundle.putString("carId", storeActivity.myData.get(position).getId());
		storeActivity.openActivity(StoreInfoAcitivty.class, bundle);
	}
}

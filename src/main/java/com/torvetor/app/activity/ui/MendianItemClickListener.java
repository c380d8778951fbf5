/*
 * Records the tapped store in BaseApp's shared fields and then closes the store picker. The
 * activity's syz flag picks the target: 1 writes the pickup store's name and id, and any other
 * value writes the return store's name and id. The row position indexes the activity's list
 * directly.
 */
package com.torvetor.app.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.torvetor.app.base.BaseApp;

class MendianItemClickListener implements OnItemClickListener {
	final MendianHandler mendianHandler;

	MendianItemClickListener(MendianHandler mendianHandler) {
		this.mendianHandler = mendianHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mendianHandler.carMendianActivity.syz == 1) {
			BaseApp.pickupStore = mendianHandler.carMendianActivity.list.get(position).getName();
			BaseApp.pickupStoreId = mendianHandler.carMendianActivity.list.get(position).getId();
		} else {
			BaseApp.returnStore = mendianHandler.carMendianActivity.list.get(position).getName();
			BaseApp.returnStoreId =  mendianHandler.carMendianActivity.list.get(position).getId();
		}
		mendianHandler.carMendianActivity.exit();
	}
}

package com.torvetor.app.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.torvetor.app.base.BaseApp;
import com.torvetor.app.model.MendianList;

class MendianItemClickListener implements OnItemClickListener {
	final MendianHandler mendianHandler;

	MendianItemClickListener(MendianHandler mendianHandler) {
		this.mendianHandler = mendianHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		if (mendianHandler.carMendianActivity.syz == 1) {
			BaseApp.pickupStore = ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getName();
			BaseApp.pickupStoreId = ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getId();
		} else {
			BaseApp.returnStore = ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getName();
			BaseApp.returnStoreId =  ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getId();
		}
		mendianHandler.carMendianActivity.exit();
	}
}

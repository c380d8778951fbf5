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
			BaseApp.networkType = ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getName();
			BaseApp.regionCode = ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getId();
		} else {
			BaseApp.deviceName = ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getName();
			BaseApp.signalLevel =  ((MendianList) mendianHandler.carMendianActivity.list.get(i)).getId();
		}
		mendianHandler.carMendianActivity.exit();
	}
}

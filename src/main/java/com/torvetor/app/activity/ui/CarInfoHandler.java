package com.torvetor.app.activity.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Builds the car screen once CarInfoCallBack has stored the reply in map; msg.what is ignored.
 */
class CarInfoHandler extends Handler {
	final CarInfoActivity carInfoActivity;

	CarInfoHandler(CarInfoActivity carInfoActivity) {
		this.carInfoActivity = carInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		carInfoActivity.intoView();
		carInfoActivity.showImageList(carInfoActivity.map);
	}
}

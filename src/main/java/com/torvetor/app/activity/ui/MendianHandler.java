/*
 * Runs after MendianCallBack has filled the activity's list: it wraps the list in a ShopAdapter,
 * binds it to the list view and attaches the item listener that records the chosen store.
 */
package com.torvetor.app.activity.ui;

import android.os.Handler;
import android.os.Message;

import com.torvetor.app.adapter.ShopAdapter;

class MendianHandler extends Handler {
	final CarMendianActivity carMendianActivity;

	MendianHandler(CarMendianActivity carMendianActivity) {
		this.carMendianActivity = carMendianActivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		carMendianActivity.adapter = new ShopAdapter(carMendianActivity, carMendianActivity.list);
		carMendianActivity.listview.setAdapter(carMendianActivity.adapter);
		carMendianActivity.listview
				.setOnItemClickListener(new MendianItemClickListener(this));
	}
}

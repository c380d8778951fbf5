/*
 * Handles a grid cell's button by building extras from the entry at its position: the getCxid()
 * value goes under "id" and the joined name under "name". Logged-in users go to the car info
 * screen with these extras. Everyone else goes to the login screen with only loginkey set to 1,
 * and the entry data is dropped. The list is read at click time, so it reflects the adapter's
 * current storeList.
 */
package com.torvetor.app.adapter;

import android.os.Bundle;
import android.view.View;

import com.torvetor.app.activity.LoginActivity;
import com.torvetor.app.activity.ui.CarInfoActivity;
import com.torvetor.app.common.PreferenceStore;

class StoreInfoClickListener implements View.OnClickListener {

	final StoreInfoAdapter adapter;
	private final int position;

	StoreInfoClickListener(StoreInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// button点击，获取id
		Bundle extras = new Bundle();
		extras.putString("id",adapter.storeList.get(position).getCxid());
		extras.putString("name",adapter.storeList.get(position).getPinpai()+adapter.storeList.get(position).getXinghao());
		if (PreferenceStore.isLoggedIn()) {
			adapter.activity.openActivity(CarInfoActivity.class,
					extras);
		} else {
			Bundle extras1 = new Bundle();
			extras1.putInt("loginkey", 1);
			adapter.activity.openActivity(LoginActivity.class,
					extras1);
		}
	}
	
	
}

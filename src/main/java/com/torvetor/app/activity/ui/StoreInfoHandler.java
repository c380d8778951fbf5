/*
 * On any message it calls initView, builds a StoreInfoAdapter over the activity's list and sets it
 * on mGridView, then cancels the activity's dialog. Each message therefore replaces the grid's
 * adapter.
 */
package com.torvetor.app.activity.ui;

import android.os.Handler;
import android.os.Message;

import com.torvetor.app.adapter.StoreInfoAdapter;

class StoreInfoHandler extends Handler {
    final StoreInfoAcitivty storeInfoActivity;

    StoreInfoHandler(StoreInfoAcitivty storeInfoActivity) {
        this.storeInfoActivity = storeInfoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        storeInfoActivity.initView();
        storeInfoActivity.adapter = new StoreInfoAdapter(storeInfoActivity, storeInfoActivity.getApplicationContext(), storeInfoActivity.list);
        storeInfoActivity.mGridView.setAdapter(storeInfoActivity.adapter);
        storeInfoActivity.dialog.cancel();
    }
}

/*
 * For every message it receives, whatever its what value, it rebuilds OrderActivity's views by
 * calling initView.
 */
package com.torvetor.app.activity.ui;

import android.os.Handler;
import android.os.Message;

class OrderViewHandler extends Handler {
    final OrderActivity orderActivity;

    OrderViewHandler(OrderActivity activity) {
        orderActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        orderActivity.initView();
    }
}

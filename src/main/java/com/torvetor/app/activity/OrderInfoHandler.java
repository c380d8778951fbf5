/*
 * Renders an order once its map is loaded, ignoring msg.what. The quxiao button is shown only when
 * the zhuangtai value equals one fixed status string, then initShow fills the screen.
 */
package com.torvetor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OrderInfoHandler extends Handler {

	final OrderInfoActivity activity;

	OrderInfoHandler(OrderInfoActivity orderInfoActivity) {
		this.activity = orderInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(activity.map.get("zhuangtai").equals("预约中")){
			activity.quxiao.setVisibility(View.VISIBLE);
		}
		activity.initShow();
	}
}

/*
 * Fills the order list once data is ready. A null list shows a no-history toast. Otherwise a fresh
 * OrderAdapter and item-click listener are installed.
 */
package com.torvetor.app.activity;

import android.os.Handler;
import android.os.Message;

import com.torvetor.app.adapter.OrderAdapter;
import com.torvetor.app.common.ToastUtils;

class OrderListHandler extends Handler {

	final OrderListActivity activity;

	OrderListHandler(OrderListActivity orderListActivity) {
		this.activity = orderListActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The message content is never read, and every message rebuilds the adapter from the
		// current list.
		if(this.activity.list==null){
			ToastUtils.showCustomToast(this.activity.getApplicationContext(), "无历史订单!");
		}else{
			this.activity.adapter=new OrderAdapter(this.activity, this.activity.list);
			this.activity.listView.setAdapter(this.activity.adapter);
			this.activity.listView.setOnItemClickListener(new OrderItemClickListener(this));
		}
	}
}

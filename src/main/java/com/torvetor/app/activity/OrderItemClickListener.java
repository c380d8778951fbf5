/*
 * Opens the detail screen for a tapped row of the order list. It reaches the list and activity
 * through the handler that installed this listener.
 */
package com.torvetor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final OrderListHandler handler;

	OrderItemClickListener(OrderListHandler orderListHandler) {
		this.handler = orderListHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle=new Bundle();
		// position indexes activity.list directly, so the list must line up with the adapter's
		// rows. Both values are passed under the keys dingdanhao and gongsi_id.
		bundle.putString("dingdanhao", this.handler.activity.list.get(position).getDingdanhao());
		bundle.putString("gongsi_id", this.handler.activity.list.get(position).getGongsi_id());
		this.handler.activity.openActivity(OrderInfoActivity.class, bundle);
	}
}

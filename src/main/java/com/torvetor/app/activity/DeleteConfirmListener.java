/*
 * Confirm-button handler for a delete dialog. A click calls initDelInfo on the order screen with
 * that screen's current dingdanhao and gongsi_id.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final OrderInfoActivity activity;

	DeleteConfirmListener(OrderInfoActivity orderInfoActivity) {
		this.activity = orderInfoActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.initDelInfo(activity.dingdanhao, activity.gongsi_id);
	}

}

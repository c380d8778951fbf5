package com.torvetor.app.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	final OrderInfoActivity activity;

	NoOpClickListener(OrderInfoActivity orderInfoActivity) {
		this.activity = orderInfoActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do
	}

}

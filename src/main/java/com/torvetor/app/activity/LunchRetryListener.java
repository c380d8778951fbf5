/*
 * Dialog button that closes the dialog and, after one second, opens the home screen through the
 * launch activity's handler.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class LunchRetryListener implements DialogInterface.OnClickListener {
	final LunchActivity lunchActivity;
	LunchRetryListener(LunchActivity activity) {
		lunchActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		lunchActivity.handler.postDelayed(new LunchHomeRunnable(lunchActivity), 1000);
	}
}

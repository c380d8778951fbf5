/*
 * Positive button of the update prompt: closes the dialog and starts downloading the package from
 * the URL given at construction.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final LunchActivity lunchActivity;
	private final String apkUrl;
	DownloadConfirmListener(LunchActivity activity,String apkUrl) {
		lunchActivity = activity;
		this.apkUrl = apkUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		lunchActivity.downloadNewVersion(apkUrl);
	}
}

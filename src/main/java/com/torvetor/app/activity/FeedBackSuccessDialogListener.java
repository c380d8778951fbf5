/*
 * Confirm button of the feedback success dialog; it reaches the feedback activity through the
 * callback that created it and exits that activity.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class FeedBackSuccessDialogListener implements DialogInterface.OnClickListener {
	final FeedBackCallBack feedBackCallBack;
	FeedBackSuccessDialogListener(FeedBackCallBack callBack) {
		feedBackCallBack = callBack;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		feedBackCallBack.feedBackActivity.getBaseActivity().exit();
	}
}

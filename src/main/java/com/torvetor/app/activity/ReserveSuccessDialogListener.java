/*
 * Confirm button of the reservation success dialog; it reaches the enterprise activity through the
 * callback that created it and exits that activity.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class ReserveSuccessDialogListener implements DialogInterface.OnClickListener {
	final EnterpriseReserveCallBack reserveCallBack;
	ReserveSuccessDialogListener(EnterpriseReserveCallBack callBack) {
		reserveCallBack = callBack;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		reserveCallBack.enterpriseActivity.getBaseActivity().exit();
	}
}

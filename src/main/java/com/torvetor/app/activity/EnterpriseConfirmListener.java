/*
 * Dialog button handler that calls the enterprise activity's initPut on click, with no checks of
 * its own.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class EnterpriseConfirmListener implements DialogInterface.OnClickListener {
	final EnterpriseAcitivty enterpriseActivity;
	EnterpriseConfirmListener(EnterpriseAcitivty enterpriseActivity) {
		this.enterpriseActivity = enterpriseActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		enterpriseActivity.initPut();
	}
}

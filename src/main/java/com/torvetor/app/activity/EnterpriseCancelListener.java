package com.torvetor.app.activity;

import android.content.DialogInterface;

class EnterpriseCancelListener implements DialogInterface.OnClickListener {
	final EnterpriseAcitivty enterpriseActivity;
	EnterpriseCancelListener(EnterpriseAcitivty enterpriseActivity) {
		this.enterpriseActivity = enterpriseActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}

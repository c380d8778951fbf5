/*
 * Confirm button of the logout dialog: clears the kept user through the preference store and sends
 * the user to the home screen.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

import com.torvetor.app.common.PreferenceStore;

class LogoutDialogListener implements DialogInterface.OnClickListener {
	final SystemActivity systemActivity;
	LogoutDialogListener(SystemActivity activity) {
		systemActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceStore.clearKeepUser();
		systemActivity.turnTo(HomeActivity.class);
	}
}

/*
 * Dialog button handler that starts a direct call to a fixed number with ACTION_CALL, which
 * requires the call-phone permission.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class HomeCallPhoneListener implements DialogInterface.OnClickListener {
	final HomeActivity homeActivity;
	HomeCallPhoneListener(HomeActivity activity) {
		homeActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ "075500000000"));
		homeActivity.startActivity(intent);
	}
}

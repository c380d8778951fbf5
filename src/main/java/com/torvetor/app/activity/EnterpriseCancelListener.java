/*
 * Dialog button handler whose click does nothing further.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class EnterpriseCancelListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}

/*
 * A dialog button handler whose onClick is empty, so a click runs no app code.
 */
package com.torvetor.app.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do
	}

}

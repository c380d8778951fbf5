/*
 * A dialog button handler that tells the owning picker dialog's listener that the date was
 * cleared.
 */
package com.torvetor.app.widget;

import android.content.DialogInterface;

class DateClearClickListener implements DialogInterface.OnClickListener {
	final DateTimePickerDialog dialog;

	DateClearClickListener(DateTimePickerDialog dtpd) {
		super();
		this.dialog = dtpd;
	}

	/**
	 * Both arguments are ignored, so any button wired to this handler has the same effect.
	 */
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.mOnDateTimeSetListener.OnDateNull();
	}
}

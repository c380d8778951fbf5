/*
 * Copies each picker change into the dialog's own calendar and rebuilds the dialog title from the
 * resulting time.
 */
package com.torvetor.app.widget;

import java.util.Calendar;

class DateTimePickerChangeListener implements DateTimePicker.OnDateTimeChangedListener {
	final DateTimePickerDialog dialog;

	DateTimePickerChangeListener(DateTimePickerDialog dtpd) {
		super();
		this.dialog = dtpd;
	}

	public void onDateTimeChanged(DateTimePicker view, int year,
			int month, int day, int hour, int minute)
	{
		dialog.mDate.set(Calendar.YEAR, year);
		dialog.mDate.set(Calendar.MONTH, month);
		dialog.mDate.set(Calendar.DAY_OF_MONTH, day);
		dialog.mDate.set(Calendar.HOUR_OF_DAY, hour);
		// The stored time always lands on a whole hour, so a pick of 14:37 is saved as 14:00:00
		// before the title is built.
		dialog.mDate.set(Calendar.MINUTE, 0);
		dialog.mDate.set(Calendar.SECOND, 0);
		dialog.updateTitle(dialog.mDate.getTimeInMillis());
	}
}

/*
 * A day-spinner handler that moves the picker's shared date by the spinner's change, then
 * refreshes the date control and notifies listeners.
 */
package com.torvetor.app.widget;

import android.widget.NumberPicker;

import java.util.Calendar;

class DateSpinnerListener implements NumberPicker.OnValueChangeListener {
	final DateTimePicker picker;

	DateSpinnerListener(DateTimePicker dtp) {
		super();
		this.picker = dtp;
	}

	public void onValueChange(NumberPicker spinner, int oldVal, int newVal) {
		// Adding the difference lets Calendar carry into the month and year, so 31 Jan plus 1
		// becomes 1 Feb.
		picker.mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
		picker.updateDateControl();
		picker.onDateTimeChanged();
	}
}

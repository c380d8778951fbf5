/*
 * An hour-spinner handler that copies the spinner's current value into the picker's hour field and
 * then fires the picker's change notification.
 */
package com.torvetor.app.widget;

import android.widget.NumberPicker;

class HourSpinnerListener implements NumberPicker.OnValueChangeListener {
	final DateTimePicker picker;

	HourSpinnerListener(DateTimePicker dtp) {
		super();
		this.picker = dtp;
	}

	public void onValueChange(NumberPicker spinner, int oldVal, int newVal) {
		picker.mHour = picker.mHourSpinner.getValue();
		picker.onDateTimeChanged();
	}
}

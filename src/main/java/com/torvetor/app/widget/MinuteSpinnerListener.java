package com.torvetor.app.widget;

import android.widget.NumberPicker;

class MinuteSpinnerListener implements NumberPicker.OnValueChangeListener {
	final DateTimePicker picker;

	MinuteSpinnerListener(DateTimePicker dtp) {
		super();
		this.picker = dtp;
	}

	public void onValueChange(NumberPicker spinner, int oldVal, int newVal) {
		// Takes the value from the spinner itself, then notifies listeners of the change.
		picker.mMinute = picker.mMinuteSpinner.getValue();
		picker.onDateTimeChanged();
	}
}

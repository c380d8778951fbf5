/*
 * Shows a date-and-time chooser made of three NumberPicker spinners and reports the chosen moment
 * to one listener. The constructor seeds mDate, mHour and mMinute from the given millis, then adds
 * the day, hour and minute spinners in that order, left to right. updateDateControl relabels the
 * day spinner from mDate and puts it back on its centre slot. onDateTimeChanged passes mDate's
 * year, month and day, with mHour and mMinute, to the listener when one is set.
 */
package com.torvetor.app.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day, hour and minute spinners side by side. The day spinner always holds 7 days with mDate in
 * the middle (value 3); each step moves mDate by a day and relabels the spinner around it.
 */
public class DateTimePicker extends LinearLayout {
	private static final int DAYS = 7;
	final NumberPicker mDateSpinner;
	final NumberPicker mHourSpinner;
	final NumberPicker mMinuteSpinner;
	/**
	 * Holds the chosen day; onDateTimeChanged takes the time from mHour and mMinute, not from this
	 * calendar.
	 */
	Calendar mDate = Calendar.getInstance();
	int mHour;
	int mMinute;
	/**
	 * Labels for the day spinner's seven slots, rewritten in place on each updateDateControl call.
	 */
	private final String[] mDateDisplayValues = new String[DAYS];
	private OnDateTimeChangedListener mOnDateTimeChangedListener;

	public interface OnDateTimeChangedListener {
		void onDateTimeChanged(DateTimePicker view, int year, int month, int day, int hour, int minute);
	}

	public DateTimePicker(Context context, long date) {
		super(context);
		setOrientation(HORIZONTAL);
		// Keeps the spinners' text fields from taking focus and raising the keyboard.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		mDate.setTimeInMillis(date);
		mHour = mDate.get(Calendar.HOUR_OF_DAY);
		mMinute = mDate.get(Calendar.MINUTE);
		// Range 0..6 starting at 3 (7 / 2), the slot that stands for mDate itself.
		mDateSpinner = addSpinner(0, DAYS - 1, DAYS / 2);
		// Without wrapping, the value stays within 0..6 and never jumps from 6 back to 0.
		mDateSpinner.setWrapSelectorWheel(false);
		// Must come after mDateSpinner is assigned, since updateDateControl writes its labels and
		// value.
		updateDateControl();
		mDateSpinner.setOnValueChangedListener(new DateSpinnerListener(this));
		mHourSpinner = addSpinner(0, 23, mHour);
		mHourSpinner.setOnValueChangedListener(new HourSpinnerListener(this));
		mMinuteSpinner = addSpinner(0, 59, mMinute);
		mMinuteSpinner.setOnValueChangedListener(new MinuteSpinnerListener(this));
	}

	private NumberPicker addSpinner(int min, int max, int value) {
		NumberPicker spinner = new NumberPicker(getContext());
		spinner.setMinValue(min);
		spinner.setMaxValue(max);
		spinner.setValue(value);
		addView(spinner);
		return spinner;
	}

	void updateDateControl() {
		SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);
		Calendar cal = (Calendar) mDate.clone();
		// Starts 3 days before mDate (-7 / 2 is -3), so slot i shows mDate plus i - 3 days; for
		// mDate on day d the labels run d-3 through d+3.
		cal.add(Calendar.DAY_OF_YEAR, -DAYS / 2);
		for (int i = 0; i < DAYS; i++) {
			mDateDisplayValues[i] = format.format(cal.getTime());
			cal.add(Calendar.DAY_OF_YEAR, 1);
		}
		mDateSpinner.setDisplayedValues(mDateDisplayValues);
		// Recentres on slot 3 after relabelling, so the next step is again measured from mDate.
		mDateSpinner.setValue(DAYS / 2);
		mDateSpinner.invalidate();
	}

	void onDateTimeChanged() {
		if (mOnDateTimeChangedListener != null) {
			// Calendar.MONTH is zero-based, so January reaches the listener as 0.
			mOnDateTimeChangedListener.onDateTimeChanged(this, mDate.get(Calendar.YEAR),
					mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH), mHour, mMinute);
		}
	}

	public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
		mOnDateTimeChangedListener = listener;
	}
}

package com.torvetor.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torvetor.app.common.DateUtils;

import java.util.Calendar;

/**
 * A DateTimePicker in an alert dialog: 确定 reports mDate, 清除 and cancelling (Back) report no
 * date. The title shows mDate as DateUtils.formatToHour does.
 */
public class DateTimePickerDialog extends AlertDialog
		implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	Calendar mDate = Calendar.getInstance();
	OnDateTimeSetListener mOnDateTimeSetListener;

	public interface OnDateTimeSetListener {
		void OnDateTimeSet(AlertDialog dialog, long date);

		void OnDateNull();
	}

	public DateTimePickerDialog(Context context, long date) {
		super(context);
		mDate.setTimeInMillis(date);
		DateTimePicker picker = new DateTimePicker(context, date);
		picker.setOnDateTimeChangedListener(new DateTimePickerChangeListener(this));
		setView(picker);
		setButton(BUTTON_POSITIVE, "确定", this);
		setButton(BUTTON_NEGATIVE, "清除", new DateClearClickListener(this));
		setOnCancelListener(this);
		updateTitle(date);
	}

	public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
		mOnDateTimeSetListener = listener;
	}

	void updateTitle(long date) {
		setTitle(DateUtils.formatToHour(date));
	}

	/** The 确定 button. */
	public void onClick(DialogInterface dialog, int which) {
		mOnDateTimeSetListener.OnDateTimeSet(this, mDate.getTimeInMillis());
	}

	/** Back or a touch outside: no date was chosen. */
	public void onCancel(DialogInterface dialog) {
		mOnDateTimeSetListener.OnDateNull();
	}
}

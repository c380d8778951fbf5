/*
 * Receives the date-time picker's result and writes the chosen time, formatted to the hour, into
 * the time field. Both a chosen time and an empty result set isFirst back to true.
 */
package com.torvetor.app.activity;

import android.app.AlertDialog;

import com.torvetor.app.common.DateUtils;
import com.torvetor.app.widget.DateTimePickerDialog;

class EnterpriseDateTimeListener implements DateTimePickerDialog.OnDateTimeSetListener {
	final EnterpriseAcitivty enterpriseActivity;
	EnterpriseDateTimeListener(EnterpriseAcitivty enterpriseActivity) {
		this.enterpriseActivity = enterpriseActivity;
	}

	@Override
	public void OnDateNull() {
		enterpriseActivity.isFirst = true;
	}

	@Override
	public void OnDateTimeSet(AlertDialog dialog, long date) {
		enterpriseActivity.et_time.setText(DateUtils.formatToHour(date));
		enterpriseActivity.isFirst = true;
	}
}

/*
 * Receives the outcome of the pickup date-time dialog for CarInfoActivity: a chosen time goes into
 * the pickup text view, formatted to the hour, and both a set and an empty result set isFirst back
 * to true.
 */
package com.torvetor.app.activity.ui;

import android.app.AlertDialog;

import com.torvetor.app.common.DateUtils;
import com.torvetor.app.widget.DateTimePickerDialog.OnDateTimeSetListener;

class PickupTimeListener implements OnDateTimeSetListener {
	final CarInfoActivity carInfoActivity;

	PickupTimeListener(CarInfoActivity carInfoActivity) {
		this.carInfoActivity = carInfoActivity;
	}

	@Override
	public void OnDateNull() {
		carInfoActivity.isFirst = true;
	}

	@Override
	public void OnDateTimeSet(AlertDialog dialog, long date) {
		carInfoActivity.quche_tiem.setText(DateUtils.formatToHour(date));
		carInfoActivity.isFirst = true;
	}
}

/*
 * Records the spinner's selected item as a string in the activity's type field. When the selection
 * is cleared, type keeps its last value because onNothingSelected does nothing.
 */
package com.torvetor.app.activity;

import android.view.View;
import android.widget.AdapterView;

class EnterpriseSpinnerListener implements AdapterView.OnItemSelectedListener {
	final EnterpriseAcitivty activity;

	EnterpriseSpinnerListener(EnterpriseAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		activity.type = activity.spinner.getItemAtPosition(pos)
				.toString();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}

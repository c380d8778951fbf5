package com.torvetor.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rental row views cached in convertView's tag by RentalCarAdapter.getView.
 */
class RentalCarViewHolder {

	final RentalCarAdapter adapter;

	RentalCarViewHolder(RentalCarAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView image;
	TextView modelText;
	TextView bodyText;
	TextView gearboxText;
	TextView dailyRateText;
	TextView companyText;
}

/*
 * Caches the picture and five text views of a rental car row so a recycled row needs no lookups.
 */
package com.torvetor.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RentalCarViewHolder {
	ImageView image;
	TextView modelText;
	TextView bodyText;
	TextView gearboxText;
	TextView dailyRateText;
	TextView companyText;
}

/*
 * Caches the picture and four text views of one shop row for recycled rows.
 */
package com.torvetor.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShopViewHolder {
	ImageView image;
	TextView nameText;

	TextView timeText;

	TextView userText;

	TextView addressText;
}

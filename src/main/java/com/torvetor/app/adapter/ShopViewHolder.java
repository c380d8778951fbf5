package com.torvetor.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views cached in convertView's tag by ShopAdapter.getView.
 */
class ShopViewHolder {

	final ShopAdapter adapter;

	ShopViewHolder(ShopAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView image;
	TextView nameText;

	TextView timeText;

	TextView userText;

	TextView addressText;
}

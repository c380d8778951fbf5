package com.torvetor.app.adapter;

import android.widget.TextView;

/**
 * Store row views cached in convertView's tag by StoreSubAdapter.getView.
 */
class StoreSubViewHolder {

	final StoreSubAdapter adapter;

	StoreSubViewHolder(StoreSubAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameText;
	TextView timeText;
	TextView addressText;
}

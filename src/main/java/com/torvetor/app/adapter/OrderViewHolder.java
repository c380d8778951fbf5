package com.torvetor.app.adapter;

import android.widget.TextView;

/**
 * Order row views cached in convertView's tag by OrderAdapter.getView.
 */
class OrderViewHolder {
	final OrderAdapter adapter;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	TextView orderNumber;
	TextView carModelText;
	TextView feeText;
	TextView statusText;
}

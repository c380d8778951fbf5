/*
 * Caches the four text views of an order row for reuse when the list recycles it.
 */
package com.torvetor.app.adapter;

import android.widget.TextView;

class OrderViewHolder {
	TextView orderNumber;
	TextView carModelText;
	TextView feeText;
	TextView statusText;
}

/*
 * Caches the three text views of a store row so a recycled row skips its lookups.
 */
package com.torvetor.app.adapter;

import android.widget.TextView;

class StoreSubViewHolder {
	TextView nameText;
	TextView timeText;
	TextView addressText;
}

/*
 * Keeps the name text view of a recycled series row so getView can skip its lookup.
 */
package com.torvetor.app.adapter;

import android.widget.TextView;

class ModelViewHolder {
	public TextView nameText;
}

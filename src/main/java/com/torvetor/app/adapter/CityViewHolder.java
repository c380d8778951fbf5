/*
 * Holds one text view per city row kind: indexText for header rows and itemText for city rows.
 */
package com.torvetor.app.adapter;

import android.widget.TextView;

class CityViewHolder {
	TextView indexText;
	TextView itemText;
}

/*
 * Caches the name text and the button of one grid cell for recycled cells.
 */
package com.torvetor.app.adapter;

import android.widget.Button;
import android.widget.TextView;

class StoreInfoViewHolder {
	TextView nameText;
	Button button;
}

/*
 * Caches the text and container views of one area row so recycled rows skip findViewById lookups.
 */
package com.torvetor.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class AreaViewHolder {
	TextView areaText;
	LinearLayout layout;
}

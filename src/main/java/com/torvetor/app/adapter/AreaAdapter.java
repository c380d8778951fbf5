/*
 * Backs a single-choice list of area names from a string array, with one row per element and ids
 * equal to positions. Rows are recycled through an AreaViewHolder stored in the view tag. The row
 * at the position given to setSelectedPosition is painted light grey, and every other row is reset
 * to transparent.
 */
package com.torvetor.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvetor.app.R;

public class AreaAdapter extends BaseAdapter {

	private String[] areas;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * -1 matches no position, so no row is highlighted until a selection is set.
	 */
	private int selectedPosition = -1;

	public AreaAdapter(Context context, String[] areas) {
		this.context = context;
		this.areas = areas;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Only stores the index; rows pick up the new highlight the next time getView runs for them.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return areas.length;
	}

	@Override
	public Object getItem(int position) {
		return areas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder = null;
		if (null == convertView) {
			holder = new AreaViewHolder();
			convertView = inflater.inflate(R.layout.adapter_store, null);
			holder.areaText = (TextView) convertView.findViewById(R.id.tv_quyu);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.layout_store);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		// Both branches set a colour because a recycled row may still carry the highlight it had
		// at another position.
		if (selectedPosition == position) {
			holder.layout.setBackgroundColor(Color.LTGRAY);
		} else {
			holder.layout.setBackgroundColor(Color.TRANSPARENT);
		}
		holder.areaText.setText(areas[position]);

		return convertView;
	}

}

/*
 * Lists cities by their getShi() value, mixing header rows and selectable city rows in one list. A
 * row is a header when its name equals one of the two fixed label strings or has exactly one
 * character. Headers use the index layout and are disabled by isEnabled, while every other entry
 * uses the item layout. Each call inflates a fresh view, so convertView is never reused.
 */
package com.torvetor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvetor.app.R;
import com.torvetor.app.model.CityList;

import java.util.List;

/**
 * 定位城市Adapter
 */
public class CityAdapter extends BaseAdapter {

	/**
	 * A shared field that is overwritten on every getView call, so it only ever refers to the last
	 * row built.
	 */
	private CityViewHolder holder;
	private Context context;
	private List<CityList> cities;

	public CityAdapter(Context context, List<CityList> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String name = cities.get(position).getShi();
		holder = new CityViewHolder();
		// The first chain picks the layout and the second fills in the text. Both test the same
		// three conditions in the same order, so a change to one must be mirrored in the other.
		if (name.equals("定位城市")) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.index,null);
			holder.indexText=(TextView) convertView.findViewById(R.id.indexTv);
		}else if (name.equals("热门城市")) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.index,null);
			holder.indexText=(TextView) convertView.findViewById(R.id.indexTv);
		}else if (name.length() == 1) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.index,null);
			holder.indexText=(TextView) convertView.findViewById(R.id.indexTv);
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item,null);
			holder.itemText=(TextView) convertView.findViewById(R.id.itemTv);
		}
		if (name.equals("定位城市")) {
			holder.indexText.setText(cities.get(position).getShi());
		}else if (name.equals("热门城市")) {
			holder.indexText.setText(cities.get(position).getShi());
		}else if (name.length() == 1) {
			holder.indexText.setText( cities.get(position).getShi());
		} else {
			holder.itemText.setText( cities.get(position).getShi());
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// 分组标题行不可点击
		return cities.get(position).getShi().equals("定位城市") ? false : cities
				.get(position).getShi().equals("热门城市") ? false : cities
				.get(position).getShi().length() == 1 ? false : super
				.isEnabled(position);
	}

}

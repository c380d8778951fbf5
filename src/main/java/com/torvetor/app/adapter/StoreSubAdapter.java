/*
 * Lists StoreList records as rows of company name, opening hours and address, each shown exactly
 * as the model returns it with no label prefix. Rows are recycled through a StoreSubViewHolder
 * kept in the view tag. All three texts are set on every call, so a reused row shows only its
 * current store.
 */
package com.torvetor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvetor.app.R;
import com.torvetor.app.model.StoreList;

import java.util.List;

public class StoreSubAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<StoreList> stores;

	public StoreSubAdapter(Context context, List<StoreList> stores) {
		this.context = context;
		this.stores = stores;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return stores.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id identifies a slot in the list rather than a particular
		// store.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StoreSubViewHolder holder = null;
		if (convertView == null) {
			holder = new StoreSubViewHolder();
			convertView = inflater
					.inflate(R.layout.adapter_storesub, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_store_gosiname);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_store_time);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.tv_store_dizhi);
			convertView.setTag(holder);
		} else {
			holder = (StoreSubViewHolder) convertView.getTag();
		}
		holder.nameText.setText(stores.get(position).getGongsi_name());
		holder.timeText.setText(stores.get(position).getYingye_shijian());
		holder.addressText.setText(stores.get(position).getDizhi());
		return convertView;
	}

}

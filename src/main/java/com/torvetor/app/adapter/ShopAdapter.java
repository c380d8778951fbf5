/*
 * Lists MendianList records, with each row showing a picture, the name, the opening hours, the
 * contact details and the address. Unlike RentalCarAdapter, it creates its own BitmapUtils in the
 * constructor. Rows are recycled through a ShopViewHolder kept in the view tag.
 */
package com.torvetor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.torvetor.app.R;
import com.torvetor.app.model.MendianList;

import java.util.List;

/**
 * 门店Adapter
 */
public class ShopAdapter extends BaseAdapter {

	private Context context;
	private List<MendianList> shops;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;

	public ShopAdapter(Context context, List<MendianList> shops) {
		this.context = context;
		this.shops = shops;
		inflater = LayoutInflater.from(context);
		// One loader is built for each adapter instance and lives as long as the adapter does.
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder = null;
		if (convertView == null) {
			holder = new ShopViewHolder();
			convertView = inflater.inflate(R.layout.adapter_mendian, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.mendian_img);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.mendian_tv_name);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.mendian_tv_time);
			holder.userText = (TextView) convertView
					.findViewById(R.id.mendian_tv_user);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.mendian_tv_dizhi);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		imageLoader.display(holder.image, shops.get(position)
				.getImg());
		holder.nameText.setText(shops.get(position).getName());
		// Only the hours get a fixed label prefix; the name and address are shown as the model
		// returns them.
		holder.timeText.setText("运营时间:"
				+ shops.get(position).getYingye_shijian());
		// The contact name and the contact method share one text view, split by a newline, so they
		// appear on two lines.
		holder.userText.setText(shops.get(position).getLianxiren() + "\n"
				+ shops.get(position).getLianxifangshi());
		holder.addressText.setText(shops.get(position).getDizhi());
		return convertView;
	}

}

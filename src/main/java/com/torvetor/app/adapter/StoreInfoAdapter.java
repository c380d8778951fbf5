/*
 * Fills a grid of StoreInfoList entries, with each cell showing getPinpai() followed by
 * getXinghao() and a button. Each bind gives the button a new StoreInfoClickListener, which reads
 * storeList and activity from this adapter by position. For that reason both fields are
 * package-private rather than private.
 */
package com.torvetor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.model.StoreInfoList;

import java.util.List;

/**
 * 门店信息：Adapter
 */
public class StoreInfoAdapter extends BaseAdapter {

	/**
	 * The activity is kept apart from the context because the click listener calls openActivity on
	 * it, and that method is reached through the BaseActivity type.
	 */
	public StoreInfoAdapter(BaseActivity baseActivity,Context mContext, List<StoreInfoList> storeList) {
		this.context = mContext;
		this.storeList =  storeList;
		inflater = LayoutInflater.from(context);
		 activity=baseActivity;
	}
	
	BaseActivity activity;
	
	private Context context;
	private LayoutInflater inflater;
	List<StoreInfoList> storeList;

	@Override
	public int getCount() {
		return storeList.size();
	}

	@Override
	public Object getItem(int position) {
		return storeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreInfoViewHolder holder = null;
		if (convertView == null) {
			holder = new StoreInfoViewHolder();
			convertView = inflater.inflate(
					R.layout.adapter_grid_storeinfo, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_storeinf_grid);
			holder.button = (Button) convertView
					.findViewById(R.id.btn_storeinfo_grid);
			convertView.setTag(holder);
		} else {
			holder = (StoreInfoViewHolder) convertView.getTag();
		}

		// The two values are joined with no separator.
		holder.nameText.setText(storeList.get(position).getPinpai()+storeList.get(position).getXinghao());

		// Replacing the listener on each bind ties a recycled button to its current position
		// rather than its old one.
		holder.button.setOnClickListener(new StoreInfoClickListener(this, position));
		return convertView;
	}

}

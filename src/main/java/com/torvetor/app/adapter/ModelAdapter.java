/*
 * Shows one row per int in models, passing each to TextView.setText as a string resource id, and
 * recycles rows through a ModelViewHolder kept in the view tag.
 */
package com.torvetor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvetor.app.R;

/**
 * 车系列表Adapter
 */
public class ModelAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Each entry must be a valid string resource id, because setText(int) resolves it through
	 * Resources and throws Resources.NotFoundException for an id that does not exist.
	 */
	private int[] models;

	public ModelAdapter(Context context, int[] models) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.models = models;
	}

	@Override
	public int getCount() {
		return models.length;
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
		ModelViewHolder holder = null;
		if (convertView == null) {
			holder = new ModelViewHolder();
			convertView = inflater.inflate(R.layout.adapter_models_list, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_models_text);
			convertView.setTag(holder);
		} else {
			holder = (ModelViewHolder) convertView.getTag();
		}
		holder.nameText.setText(models[position]);
		return convertView;
	}

}

/*
 * Turns a list of RentalCar records into rows that show a picture and five text fields. The
 * BitmapUtils instance is passed in by the caller rather than created here. Rows are recycled
 * through a RentalCarViewHolder kept in the view tag, and all six views are rebound on every call.
 */
package com.torvetor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.torvetor.app.R;
import com.torvetor.app.model.RentalCar;

import java.util.List;

/**
 * 租车Adapter
 */
public class RentalCarAdapter extends BaseAdapter {

	private Context context;
	private List<RentalCar> cars;
	/**
	 * Supplied by the caller and used only to load the car pictures.
	 */
	private BitmapUtils imageLoader;
	private LayoutInflater inflater;

	public RentalCarAdapter(Context context, List<RentalCar> cars,
			BitmapUtils imageLoader) {
		this.context = context;
		this.cars = cars;
		this.imageLoader = imageLoader;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list is reordered.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RentalCarViewHolder holder =null;
		if (convertView==null) {
			holder = new RentalCarViewHolder();
			convertView = inflater.inflate(R.layout.adapter_rental, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_adapter_rental);
			holder.modelText = (TextView) convertView
					.findViewById(R.id.tv_adapter_chexing);
			holder.bodyText = (TextView) convertView
					.findViewById(R.id.tv_adapter_cheshen);
			holder.gearboxText = (TextView) convertView
					.findViewById(R.id.tv_adapter_bansuxiang);
			holder.dailyRateText = (TextView) convertView
					.findViewById(R.id.tv_adapter_rizu);
			holder.companyText = (TextView) convertView
					.findViewById(R.id.tv_adapter_gongsi);
			convertView.setTag(holder);
		} else {
			holder = (RentalCarViewHolder) convertView.getTag();
		}
		// A car without a picture clears the one a recycled row still shows.
		if (cars.get(position).getImage() != null) {
			imageLoader.display(
					holder.image,
					cars.get(position).getImage());
		} else {
			holder.image.setImageDrawable(null);
		}
		holder.modelText.setText(cars.get(position).getChexing());
		holder.bodyText.setText(cars.get(position).getCheshen());
		holder.gearboxText.setText(cars.get(position)
				.getBiansuxiang());
		// The daily rate is followed by a fixed suffix, so a getRizu() value of 300 displays as
		// "300/日均".
		holder.dailyRateText.setText(cars.get(position).getRizu() + "/日均");
		holder.companyText.setText(cars.get(position).getGongsi());
		return convertView;
	}

}

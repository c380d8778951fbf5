/*
 * Renders OrderList records as rows of four labelled text fields: order number, vehicle, fee and
 * status. Rows are recycled through an OrderViewHolder stored in the view tag. Every text is
 * rewritten on each call, so no value carries over from the row's previous position.
 */
package com.torvetor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvetor.app.R;
import com.torvetor.app.model.OrderList;

import java.util.List;

/**
 * 订单Adapter
 */
public class OrderAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<OrderList> orders;
	
	public OrderAdapter(Context context,List<OrderList> orders) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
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
		OrderViewHolder holder = null;
		if (convertView==null) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(
					R.layout.adapter_order, null);
			holder.orderNumber = (TextView) convertView
					.findViewById(R.id.user_dingdan);
			holder.carModelText = (TextView) convertView
					.findViewById(R.id.user_dingdan_cl);
			holder.feeText = (TextView) convertView
					.findViewById(R.id.user_dingdan_feiyong);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.user_dingdan_zhuangtai);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// Each field is a fixed label prefix joined to the model value by string concatenation, so
		// a null getter result shows up as the text "null".
		holder.orderNumber.setText("订单号:"
				+ orders.get(position).getDingdanhao());
		holder.carModelText.setText("车辆:"
				+ orders.get(position).getChexing());
		holder.feeText.setText("费用:￥"
				+ orders.get(position).getFeiyong());
		holder.statusText.setText("订单状态:"
				+ orders.get(position).getZhuangtai());
		return convertView;
	}

}

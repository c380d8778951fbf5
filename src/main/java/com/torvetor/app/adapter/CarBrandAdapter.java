/*
 * Feeds a two-level expandable list in which each group is a brand category drawn from the
 * parallel brandImages and brandNames arrays. The children of each group are the strings in the
 * matching row of models. The group count comes from brandNames, so models needs a row for each of
 * the six groups, index by index. Group and child ids are simply their positions, and group rows
 * swap their arrow icon according to the expanded state.
 */
package com.torvetor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvetor.app.R;

/**
 * 汽车品牌Adapter
 */
public class CarBrandAdapter extends BaseExpandableListAdapter {

	private String[][] models;
	/**
	 * Parallel to brandNames: index i gives the icon for group i, so both arrays must keep the
	 * same length and order.
	 */
	private int[] brandImages = { R.drawable.car_zz, R.drawable.car_jp,
			R.drawable.car_eu, R.drawable.car_usa, R.drawable.car_kor,
			R.drawable.car_jp};
	/**
	 * Holds string resource ids, not text; getGroupView resolves them, and getGroup returns the
	 * raw id boxed as an Integer.
	 */
	private int[] brandNames = { R.string.brand_zz, R.string.brabd_js,
			R.string.brabd_eu, R.string.brabd_usa, R.string.brabd_kor,
			R.string.brabd_no};
	private Context context;

	public CarBrandAdapter(Context context, String[][] models) {
		this.context = context;
		this.models = models;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// 获取指定的分组中，指定子选项的数据,传回的是boject对象，此处使用string
		return models[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// 获取子选项的ID
		return childPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// 获取显示指定组的指定子选项的视图views
		String model = models[groupPosition][childPosition];
		// A new row view is inflated on every call, so nothing from convertView carries over.
		View view1 = LayoutInflater.from(context).inflate(R.layout.child, null);
		TextView tv = (TextView) view1.findViewById(R.id.child_text);
		tv.setText(model);
		return view1;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// 获取指定组内的子项目的个数
		return models[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// 获取处于指定位置的组
		return brandNames[groupPosition];
	}

	@Override
	public int getGroupCount() {
		// 获取分组个数
		return brandNames.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// 获取组的ID
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 获取显示指定组的视图对象
		View view = LayoutInflater.from(context).inflate(
				R.layout.adapter_brand_list, null);
		ImageView brand_next = (ImageView) view
				.findViewById(R.id.brand_navigation);
		// Collapsed groups show the navigation_next_item drawable, and expanded ones show
		// navigation_botton.
		if (!isExpanded) {
			brand_next.setImageResource(R.drawable.navigation_next_item);
		} else {
			brand_next.setImageResource(R.drawable.navigation_botton);
		}
		TextView tvText = (TextView) view.findViewById(R.id.tv_brand_text);
		ImageView brand = (ImageView) view.findViewById(R.id.iv_brand_image);
		tvText.setText(context.getResources().getString(brandNames[groupPosition]));
		brand.setImageResource(brandImages[groupPosition]);
		return view;
	}

	@Override
	public boolean hasStableIds() {
		// 当子项目和分组的ID固定的时候，返回true，使得他们更改本地数据的时候不需要更新本地的ID
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// 设置子项目是否可选中
		return true;
	}
}

/*
 * City picker with a side index from # to Z. initData reads which screen opened it, shows a
 * loading dialog and posts the shengshi_all request to CityListCallBack. sortIndex turns a city
 * list into newCity, a flat run of section headers and city names. The side index is built only
 * when the window first gains focus, once the bar has a measured height to share among its 27
 * letters.
 */
package com.torvetor.app.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.adapter.CityAdapter;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.Logger;
import com.torvetor.app.model.CityList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class SelectCityActivity extends BaseActivity {
	/**
	 * 27 entries, a # slot then A to Z; the count sets each letter's height.
	 */
	String[] indexStr = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I","J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V","W", "X", "Y", "Z"};
	@ViewInject(R.id.layout)
	LinearLayout layoutIndex;
	@ViewInject(R.id.listViews)
	ListView listView;
	@ViewInject(R.id.tv)
	TextView tv_show;
	HashMap<String, Integer> selector;
	CityAdapter adapter;
	int height;
	ProgressDialog dialog;
	List<CityList> citys=null;
	/**
	 * Display rows built by sortIndex; it starts empty and sortIndex only appends to it.
	 */
	List<CityList> newCity=new ArrayList<CityList>();
	/**
	 * Set after the first focus gain so the index is built only once.
	 */
	private boolean flag = false;
	/**
	 * Which screen opened the picker: 0 sends back to InRentalActivity, and any other value, such
	 * as StoreActivity's 1, to StoreActivity.
	 */
	int select=0;

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		// The opener must pass the citys extra; with no extras at all, getExtras returns null.
		select = bundle.getInt("citys");
		Logger.debug(select+"");
		ViewUtils.inject(this);
		dialog = ProgressDialog.show(this, null, "数据加载中...");
		// #00ffffff has zero alpha, so the index bar starts transparent.
		layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
		tv_show.setVisibility(View.GONE);
		getCityList();
		
	}

	@Override
	public String getCaption() {
		return "城市列表";
	}

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return select==0?InRentalActivity.class:StoreActivity.class;
	}
	/**
	 * 获取城市列表信息
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new CityListHandler(this);
	private void getCityList() {
		RequestParams params=new RequestParams();
		params.addBodyParameter("t", "shengshi_all");
		HttpUtils http=new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new CityListCallBack(this));
	}

	// 获取右侧索引
	public void getIndexView() {
		// Every letter shares one LayoutParams carrying the per-letter height from
		// onWindowFocusChanged.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, height);
		for (int i = 0; i < indexStr.length; i++) {
			TextView tv = new TextView(this);
			tv.setLayoutParams(params);
			tv.setText(indexStr[i]);
			tv.setPadding(10, 0, 10, 0);
			layoutIndex.addView(tv);
			// The listener is set on the whole bar, not on each letter; each pass replaces the
			// previous one.
			layoutIndex.setOnTouchListener(new IndexBarTouchListener(this));
		}

	}

	@Override
	public int getResId() {
		return R.layout.fragment_personal_city;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// 获取控件的高度
		if (!flag) {
			// The measured height is 0 before layout, which is why this waits for focus. For
			// example, a 540-pixel bar gives 540 / 27 = 20 pixels per letter.
			height = layoutIndex.getMeasuredHeight() / indexStr.length;
			getIndexView();
			flag = true;
		}
	}
	/**
	 * 排序序列
	* @param cs
	 */
	public void sortIndex(List<CityList> cs) {
		// TreeSet sorts the pinyin keys and drops duplicates, so sets ends up with each key once,
		// in ascending order.
		TreeSet<String> set = new TreeSet<String>();
		for (int i = 0; i < cs.size(); i++) {
			set.add(cs.get(i).getPinyin());
		}
		String[] sets = new String[set.size()];
		Iterator<String> it = set.iterator();
		int i = 0;
		while (it.hasNext()) {
			sets[i] = it.next();
			i++;
		}
		int index = 0;
		
		// The fixed head of the list is the located-city header, BaseApp.locationCity, the
		// hot-cities header, then the first four entries of cs, which must hold at least four
		// items.
		newCity.add(new CityList("定位城市"));
		newCity.add(new CityList(BaseApp.locationCity));
		newCity.add(new CityList("热门城市"));
		for (int j = 0; j < 4; j++) {

			newCity.add(new CityList(cs.get(j).getShi()));
		}
		// From the fifth entry on, a pinyin that differs from the previous entry's inserts the
		// next key from sets as a header before the city. For example, if index 4 differs from
		// index 3 and pinyins run A, A, B from index 4, the rows are header, city, city, header,
		// city.
		for (int j = 4; j < cs.size(); j++) {
			if (!cs.get(j).getPinyin().equals(cs.get(j-1).getPinyin())) {				
				newCity.add(new CityList(sets[index]));
				newCity.add(new CityList(cs.get(j).getShi()));
				index++;
			}else{
				newCity.add(new CityList(cs.get(j).getShi()));
			}
		}
	}
	

}

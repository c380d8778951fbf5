/*
 * Store list for the chosen city, grouped by district. With no city chosen it only asks for one;
 * otherwise it posts mendian_all_sel for BaseApp.cityId to StoreListCallBack. storIndex derives
 * sorted district names, and getSubData filters list to one district. selectDufult shows the first
 * district's stores and needs adapter, numbers and list set beforehand. The top-right button opens
 * SelectCityActivity, flagged so that back returns here.
 */
package com.torvetor.app.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.adapter.AreaAdapter;
import com.torvetor.app.adapter.StoreSubAdapter;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;
import com.torvetor.app.model.StoreList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class StoreActivity extends BaseActivity {
	/**
	 * Sorted district names; selectDufult reads numbers[0], so this must be non-empty by then.
	 */
	String[] numbers;
	List<StoreList> myData;
	/**
	 * Every store of the city; getSubData filters it by district.
	 */
	List<StoreList> list;
	ProgressDialog dialog;
	AreaAdapter adapter;
	StoreSubAdapter subAdapter;
	@ViewInject(R.id.listview_store)
	ListView mListViewStore;
	@ViewInject(R.id.listview_sub)
	ListView mListViewSub;

	@SuppressLint("HandlerLeak")
	Handler handler = new StoreListHandler(this);

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		// No request is sent in this case, so list stays unset.
		if(BaseApp.locationCity.equals("不限")){
			ToastUtils.showCustomToast(this, "请选择城市!");
		}else{
			dialog = ProgressDialog.show(this, null, "数据加载中...");
			init();
		}
	}

	@Override
	public String getCaption() {
		return "门店";
	}

	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return HomeActivity.class;
	}

	@Override
	public String getBackString() {
		return "";
	}

	// 网络请求
	private void init() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "mendian_all_sel");
		// The city id is read from BaseApp at request time.
		params.addBodyParameter("csid", BaseApp.cityId); //设置
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new StoreListCallBack(this));
	}

	// 默认选定项
	final void selectDufult() {
		// Marks position 0 in the district list and invalidates it so the rows redraw with the
		// selection.
		adapter.setSelectedPosition(0);
		adapter.notifyDataSetInvalidated();
		subAdapter = new StoreSubAdapter(this, getSubData(numbers[0]));
		mListViewSub.setAdapter(subAdapter);
		mListViewSub.setOnItemClickListener(new StoreListItemClickListener(this));
	}

	// 展示地区
	final String[] storIndex(List<StoreList> mList) {
		// Returns a new array without touching the numbers field; for example, districts West,
		// East, West give [East, West].
		int i = 0;
		TreeSet<String> set = new TreeSet<String>();
		for (int index = 0; index < mList.size(); index++) {
			set.add(mList.get(index).getQuyu());
		}
		String[] numbers = new String[set.size()];
		Iterator<String> it = set.iterator();
		while (it.hasNext()) {
			numbers[i] = it.next();
			i++;
		}
		return numbers;
	}

	// 获取子数据
	final List<StoreList> getSubData(String adaString) {
		// myData is replaced on each call, so an earlier result is left unchanged.
		myData = new ArrayList<StoreList>();
		for (int index = 0; index < list.size(); index++) {
			if ((list.get(index).getQuyu()).equals(adaString)) {
				myData.add(list.get(index));
			}
		}
		return myData;
	}

	// 显示右上角图标
	@Override
	public boolean showShareImage() {
		return true;
	}

	@Override
	protected int getResId() {
		return R.layout.activity_store;
	}

	// 右上角选择城市按钮
	@Override
	public void onShareClick() {
		super.onShareClick();
		Bundle bundle = new Bundle();
		// The value 1 makes SelectCityActivity send back here instead of to InRentalActivity.
		bundle.putInt("citys", 1);
		Logger.debug("citys");
		openActivity(SelectCityActivity.class, bundle);
	}

}

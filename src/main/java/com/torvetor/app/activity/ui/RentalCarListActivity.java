/*
 * Lists rental cars page by page in a pull-to-refresh list. initData shows a progress dialog and
 * requests page 1, filtered by the city, brand and car type held in BaseApp; CarListCallback
 * receives each reply together with the page it was for. Pulling up advances page and starts a
 * load-more task, and pulling down starts a refresh task. Tapping a car opens its details when the
 * user is logged in, and the login screen otherwise.
 */
package com.torvetor.app.activity.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.activity.InRentalActivity;
import com.torvetor.app.activity.LoginActivity;
import com.torvetor.app.adapter.RentalCarAdapter;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.model.RentalCar;

import java.util.ArrayList;
import java.util.List;

public class RentalCarListActivity extends BaseActivity implements
		OnItemClickListener,OnRefreshListener2<ListView> {
	@ViewInject(value = R.id.list)
	PullToRefreshListView mListview;
	ProgressDialog dialog;
	RentalCarAdapter adapter;
	BitmapUtils mBitmap;
	/**
	 * Cars backing the list; onItemClick indexes into it, so it must stay in the same order as the
	 * rows.
	 */
	List<RentalCar> listData = new ArrayList<RentalCar>();

	private String url;
	/**
	 * Page last requested. It starts at 1, and in this class it only grows, by one per pull-up,
	 * before the load-more task runs.
	 */
	int page = 1;
	@SuppressLint("HandlerLeak")
	Handler handler = new CarListHandler(this);

	@Override
	protected int getResId() {
		return R.layout.activity_rental_car_list;
	}

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public String getCaption() {
		return "选车";
	}

	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return InRentalActivity.class;
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		dialog = ProgressDialog.show(RentalCarListActivity.this, null, "数据加载中...");
		requestCarList(BaseApp.cityId,
				BaseApp.brandId,
				BaseApp.carTypeId,page);
		mBitmap = new BitmapUtils(RentalCarListActivity.this);
	}
	/**
	 * 请求车型列表
	 * 
	 * @param cs
	 * @param pp
	 * @param lx
	 * @param pageNo
	 */
	final void requestCarList(String cs, String pp, String lx,int pageNo) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "zuche_liebiao_fenye");
		params.addBodyParameter("cs", cs);
		params.addBodyParameter("pp", pp);
		params.addBodyParameter("lx", lx);
		// Fixed filters: jg is always "0" and x is always "1", while d carries the page number as
		// text, for example "3" for page 3.
		params.addBodyParameter("jg", "0");
		params.addBodyParameter("x", "1");
		params.addBodyParameter("d", Integer.toString(pageNo));
		HttpUtils http = new HttpUtils();
		// The page number is passed to the callback as well, so it knows which page the reply
		// belongs to.
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new CarListCallback(
				this,pageNo));
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The list view's rows are offset by one from listData, so tapping position 1 reads the
		// first car.
		bundle.putString("id", listData.get(position - 1).getId());
		bundle.putString("name", listData.get(position - 1).getChexing());
		// A user who is not logged in goes to the login screen with loginkey 1 instead, and the
		// chosen car's bundle is not passed along.
		if (PreferenceStore.isLoggedIn()) {
			openActivity(CarInfoActivity.class, bundle);
		} else {
			Bundle buo=new Bundle();
			buo.putInt("loginkey", 1);
			openActivity(LoginActivity.class, buo);		
		}
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		new CarListRefreshTask(this).execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page is advanced before the task starts, so the task gets the next page number, for
		// example 2 after the first load.
		page++;
        new CarListLoadMoreTask(this).execute(page);
	}

}

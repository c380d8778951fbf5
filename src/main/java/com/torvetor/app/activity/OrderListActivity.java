/*
 * Lists the logged-in user's orders. initData injects the views and posts a dingdan_list request
 * with the stored user id. OrderListCallback parses the reply into list and sends message 1 to
 * handler, an OrderListHandler built around this activity. Back navigation leads to
 * SystemActivity.
 */
package com.torvetor.app.activity;

import android.os.Handler;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.adapter.OrderAdapter;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.model.OrderList;

import java.util.List;

public class OrderListActivity extends BaseActivity {
	List<OrderList> list;
	@ViewInject(R.id.list_order)
	ListView listView;
	OrderAdapter adapter;
	Handler handler = new OrderListHandler(this);

	// 初始化订单列表
	private void initView(String id) {
		Logger.debug("id"+id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "dingdan_list");
		params.addBodyParameter("uid", id);
		HttpUtils http = new HttpUtils();
		// The callback holds this activity so it can write list and reach handler.
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new OrderListCallback(this));

	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		initView(PreferenceStore.getUserId());
	}
	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return SystemActivity.class;
	}


	@Override
	public String getCaption() {
		return "订单";
	}

	@Override
	protected int getResId() {
		return R.layout.activity_order_list;
	}

	@Override
	public String getBackString() {
		return "";
	}
}

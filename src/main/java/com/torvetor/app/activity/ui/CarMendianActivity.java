/*
 * Store list screen. getResId reads syz and id from the extras. initData turns syz into a server
 * action and a parameter name. initInfo posts the request, and its reply goes to MendianCallBack.
 */
package com.torvetor.app.activity.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.adapter.ShopAdapter;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.model.MendianList;

import java.util.List;

public class CarMendianActivity extends BaseActivity {
	@ViewInject(value = R.id.list_median) ListView listview;

	private String id;
	int syz;
	private String ids;
	private String t;
	List<MendianList> list;
	ShopAdapter adapter;

	/**
	 * 获取指定车型下的指定门店信息
	 */
	private void initInfo(String name, String id) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", name);
		// The argument named id is the parameter key, and the value is the field this.id. This
		// yields gscxid=<car id> or gid=<company id>.
		params.addBodyParameter(id, this.id);
		HttpUtils http =new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new MendianCallBack(this));
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new MendianHandler(this);

	@Override
	public String getBackString() {
		return "";
	}
	@Override
	public String getCaption() {
		return "选择门店";
	}

	@Override
	protected int getResId() {
		Bundle bundle=this.getIntent().getExtras();
		syz=bundle.getInt("syz");
		id=bundle.getString("id");
		return R.layout.activity_median;
	}

	@Override
	public boolean goBack() {
		exit();
		return true;
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		// syz 1, from getQuCheMedian, selects mendian_zuche with gscxid. Any other value selects
		// mendian_huanche with gid, including 2 from getHuanCheMedian and 0 when the extra is
		// missing.
		if(syz==1) {
			t="mendian_zuche";
			ids="gscxid";
		}else {
			t="mendian_huanche";
			ids="gid";
		}
		initInfo(t,ids);

	}
}

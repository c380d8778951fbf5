/*
 * Shows one store's details. initData takes the store id from the carId extra, shows a progress
 * dialog and posts a request. StoreInfoCallBack parses the reply into list and messages the
 * handler, and initView fills the header image, name, opening hours and address from the first
 * entry of list.
 */
package com.torvetor.app.activity.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.adapter.StoreInfoAdapter;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.model.StoreInfoList;

import java.util.List;

public class StoreInfoAcitivty extends BaseActivity {

	@ViewInject(value = R.id.gv_storeinf)
	GridView mGridView;
	@ViewInject(value = R.id.iv_storeinfo_img)
	private ImageView img;//门店图片
	@ViewInject(value = R.id.tv_storeinfo_gosiname)
	private TextView gosiname;//门店名称
	@ViewInject(value = R.id.tv_storeinfo_time)
	private TextView workTime;//营业时间
	@ViewInject(value = R.id.tv_storeinfo_dizhi)
	private TextView dizhi;//门店地址
	StoreInfoAdapter adapter;
	/**
	 * Opened in initData; StoreInfoCallBack cancels it on a failed request, on a short reply and
	 * on a parse error.
	 */
	ProgressDialog dialog;
	private BitmapUtils mBitmap;
	/**
	 * Filled by StoreInfoCallBack from the reply; initView reads entry 0, so list must hold at
	 * least one element when initView runs.
	 */
	List<StoreInfoList> list;
	@SuppressLint("HandlerLeak")
	Handler handler = new StoreInfoHandler(this);

	@Override
	protected int getResId() {
		return R.layout.activity_store_info;
	}

	@Override
	public boolean goBack() {
		exit();
		return true;
	}

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public String getCaption() {
		return "门店车型";
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		Bundle bundle = getIntent().getExtras();
		// The store id arrives under the extra key carId and is sent to the server as mdid.
		String re = bundle.getString("carId");
		dialog = ProgressDialog.show(this, null, "数据加载中...");
		init(re);
	}

	private void init(String id) {
		RequestParams map = new RequestParams();
		map.addBodyParameter("t", "mendian_chexing_all_sel");
		map.addBodyParameter("mdid", id);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", map, new StoreInfoCallBack(this));

	}

	/**
	 * 初始化工作
	 */
	final void initView() {
		// Every header field comes from the first entry only; the other entries are not read here.
		mBitmap = new BitmapUtils(this);
		mBitmap.display(img, list.get(0).getTupian());
		gosiname.setText(list.get(0).getMendian_name());
		workTime.setText("营业时间:"+list.get(0).getYingye_shijian());
		dizhi.setText(list.get(0).getDizhi());

	}
}

/*
 * Shows a booking preview for one car and then submits the booking. The intent extras read in
 * getResId supply the car id, store id and pickup and return times. initData injects the views and
 * posts a preview request whose callback receives this activity, and initView displays the
 * previewed prices from map. The confirm button asks the user first, and commitData then posts the
 * booking, built from map, the stored user profile and the store ids kept in BaseApp.
 */
package com.torvetor.app.activity.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.common.ToastUtils;

import java.util.Map;

public class OrderActivity extends BaseActivity {

	@ViewInject(value = R.id.iv_order_show)
	ImageView image;
	@ViewInject(value = R.id.tv_order_msg)
	TextView chenxing;
	@ViewInject(value = R.id.rental_zu)
	TextView rental_zu;
	@ViewInject(value = R.id.rental_baoxian)
	TextView rental_baoxian;
	@ViewInject(value = R.id.rental_zujin)
	TextView rental_zujin;
	@ViewInject(value = R.id.rental_shouxifei)
	TextView rental_shouxifei;
	@ViewInject(value = R.id.rental_yidian)
	TextView rental_yidian;
	@ViewInject(value = R.id.rental_yajin)
	TextView rental_yajin;
	@ViewInject(value = R.id.rental_weiz)
	TextView rental_weiz;
	@ViewInject(value = R.id.rental_total)
	TextView rental_total;

	ProgressDialog dialogs;
	private String id;
	private String mendian_id;
	private String q_time;
	private String h_time;
	/**
	 * Preview fields keyed by the server's field names, read by initView and commitData. It stays
	 * null until it is assigned, and onCommit refuses to book while it is null.
	 */
	Map<String, String> map;

	@SuppressLint("HandlerLeak")
	Handler handler = new OrderViewHandler(this);
	private BitmapUtils bitmap;

	@Override
	public int getResId() {
		// initData sends id and the two times, so these extras must already be read when it runs;
		// the layout id returned here is fixed.
		Bundle bundle = this.getIntent().getExtras();
		id = bundle.getString("id");
		mendian_id = bundle.getString("mendian_id");
		q_time = bundle.getString("q_time");
		h_time = bundle.getString("h_time");
		return R.layout.fragment_order;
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
		return "租用预定";
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		// initView draws the car image with bitmap, so bitmap must be set before any preview reply
		// is displayed.
		getShowInfo(id, mendian_id);
		bitmap = new BitmapUtils(this);
	}

	/**
	 * 提交订单
	 */
	final void commitData() {
		// The booking reuses cxid and gongsi_id from the preview map, so it can only run once map
		// is set; the user's id, name and phone come from PreferenceStore.
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "dingdan_add");
		params.addBodyParameter("cxid", map.get("cxid"));
		params.addBodyParameter("gscxid", id);
		params.addBodyParameter("gongsi_id", map.get("gongsi_id"));
		params.addBodyParameter("uid", PreferenceStore.getUserId());
		params.addBodyParameter("uxingming", PreferenceStore.getUsername());// 名字
		params.addBodyParameter("ushouji", PreferenceStore.getUserPhone());// 手机号
		params.addBodyParameter("quche_time", q_time);// 取车时间
		params.addBodyParameter("huanche_time", h_time);// 还车时间
		params.addBodyParameter("quche_mendian", BaseApp.pickupStoreId);// 取车门店
		params.addBodyParameter("huanche_mendian", returnStoreId());// 还车门店
		Logger.debug(map.get("cxid") + "-" + id + "-" + map.get("gongsi_id")
				+ "-" + PreferenceStore.getUsername() + "-" + mendian_id);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params,
				new OrderCommitCallback(this));
	}

	@OnClick(value = R.id.ok_balance)
	public void onCommit(View v) {
		// Without a preview (still loading, or it failed) there is nothing to book.
		if (map == null) {
			ToastUtils.showShortToast(this, "无数据!");
			return;
		}
		// The booking is not sent from here: the positive button hands this activity to
		// OrderConfirmListener.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("是否确认下单?")
				.setPositiveButton("确认", new OrderConfirmListener(this))
				.setNegativeButton("取消", new CancelClickListener()).show();
	}

	/**
	 * 显示订单内容
	 * 
	 * @param orderId
	 * @param storeId
	 */
	private void getShowInfo(String orderId, String storeId) {
		// The preview sends the same car id (as gscxid), times and store ids that commitData later
		// sends for the booking.
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "dingdan_yulan");
		params.addBodyParameter("gscxid", orderId);
		params.addBodyParameter("quche_time", q_time);
		params.addBodyParameter("huanche_time", h_time);
		params.addBodyParameter("quche_mendian", BaseApp.pickupStoreId);// 取车门店
		params.addBodyParameter("huanche_mendian", returnStoreId());// 还车门店
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params,
				new OrderMapCallback(this));
	}

	/**
	 * The chosen return store, or the pickup store when none was chosen; the preview and the
	 * booking both send it, so they price and book the same stores.
	 */
	private String returnStoreId() {
		// For example, a returnStoreId of "0" with a pickupStoreId of "12" sends "12", while a
		// returnStoreId of "7" sends "7". BaseApp.returnStoreId must not be null, since equals is
		// called on it.
		return BaseApp.returnStoreId.equals("0") ? BaseApp.pickupStoreId : BaseApp.returnStoreId;
	}

	final void initView() {
		// Each field is read by the server's key. A missing key yields null, which the
		// concatenations below print as the text null in front of the unit suffix.
		bitmap.display(image, map.get("img1"));
		chenxing.setText(map.get("chexing"));
		// Joins the rental type, the day count and the day suffix; for example, tianshu "3" puts 3
		// right after the type text.
		rental_zu.setText(map.get("leixing") + map.get("tianshu") + "天");
		rental_baoxian.setText(map.get("baoxianfei") + "元");
		rental_zujin.setText(map.get("zujin") + "元");
		rental_shouxifei.setText(map.get("shouxufei") + "元");
		rental_yidian.setText(map.get("yidihuanchefei") + "元");
		rental_yajin.setText(map.get("cheliang_yajin") + "元");
		rental_weiz.setText(map.get("weizhang_yajin") + "元");
		rental_total.setText(map.get("zongjia") + "元");
	}
}

/*
 * Shows one rental order's details and lets the user cancel it. On entry it reads the order number
 * and company id from the intent and posts a detail request for the stored user id; the reply goes
 * to OrderInfoCallBack, built around this activity. initShow copies the entries of map into the
 * text views, so map must be filled before it runs. Cancelling goes through a confirmation dialog
 * whose confirm listener receives the activity; initDelInfo posts the deletion request to its own
 * callback.
 */
package com.torvetor.app.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.PreferenceStore;

import java.util.Map;

public class OrderInfoActivity extends BaseActivity {
	/**
	 * Order fields keyed by server field name; null until the detail reply has been parsed, and
	 * initShow dereferences it.
	 */
	Map<String, String> map;
	@ViewInject(R.id.tv_uphone)
	TextView userPhone;
	@ViewInject(R.id.tv_zhuant)
	TextView zt;
	@ViewInject(R.id.tv_uname)
	TextView username;
	@ViewInject(R.id.tv_quchetime)
	TextView qucheTime;
	@ViewInject(R.id.tv_huanche_tiem)
	TextView huancheTiem;
	@ViewInject(R.id.tv_chexing)
	TextView chexing;
	@ViewInject(R.id.tvgonsi)
	TextView gongs_name;
	@ViewInject(R.id.tv_dingda)
	TextView dingdan;
	@ViewInject(R.id.tv_zujin)
	TextView zujin;
	@ViewInject(R.id.tv_yajin)
	TextView yajin;
	@ViewInject(R.id.tv_weiz)
	TextView weizf;
	@ViewInject(R.id.tv_zongjia)
	TextView zongjia;
	@ViewInject(R.id.tv_shouxuf)
	TextView shouxuf;
	/**
	 * Both values are read from the launching intent in initData.
	 */
	String dingdanhao, gongsi_id;
	@ViewInject(R.id.order_info_quxiao)
	TextView quxiao;

	@SuppressLint("HandlerLeak")
	Handler handler = new OrderInfoHandler(this);

	/**
	 * t selects the dingdan_get action, uid is the user id and ddh the order number.
	 */
	private void initView(String userid, String id) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "dingdan_get");
		params.addBodyParameter("uid", userid);
		params.addBodyParameter("ddh", id);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params,	new OrderInfoCallBack(this));

	}
	// 进入页面执行
	@Override
	protected void initData() {
		// Views must be injected before any code touches the annotated fields.
		ViewUtils.inject(this);
		// getExtras is null when the intent carries no extras, so the launcher must supply
		// dingdanhao and gongsi_id.
		Bundle b = getIntent().getExtras();
		dingdanhao = b.getString("dingdanhao");
		gongsi_id = b.getString("gongsi_id");
		initView(PreferenceStore.getUserId(), dingdanhao);

	}
	@Override
	public String getCaption() {
		return "详情";
	}


	@Override
	public boolean goBack() {
		exit();
		return true;
	}

	@Override
	protected int getResId() {
		return R.layout.activity_order_info;
	}

	@Override
	public String getBackString() {
		return "";
	}
	// 显示
	final void initShow() {
		// Each view takes one key of map; a key missing from the reply yields null from get.
		gongs_name.setText(map.get("zuchegongsi_name"));
		dingdan.setText("订单号:" + map.get("dingdanhao"));
		username.setText(map.get("uxingming"));
		userPhone.setText(map.get("ushouji"));
		qucheTime.setText(map.get("quche_time"));
		huancheTiem.setText(map.get("huanche_time"));
		chexing.setText(map.get("chexing"));
		zujin.setText(map.get("zujin"));
		yajin.setText(map.get("cheliang_yajin"));
		weizf.setText(map.get("weizhang_yajin"));
		shouxuf.setText(map.get("shouxufei"));
		zongjia.setText(map.get("zongjia"));
		zt.setText(map.get("zhuangtai"));
	}

	@OnClick(R.id.order_info_quxiao)
	public void onQueXiao(View v) {
		// Confirm hands off to DeleteConfirmListener with this activity. Cancel uses a listener
		// that does nothing, and the dialog closes on either button.
		new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("确认取消本次预约订单!")
			.setPositiveButton("确认", new DeleteConfirmListener(this))
			.setNegativeButton("取消", new NoOpClickListener())
			.show();
		
		
	}
	// 初始化删除订单请求
	final void initDelInfo(String id, String gongid) {
		// Posts del_dingdan with the order number as d and the company id as gid;
		// DeleteOrderCallBack receives the reply.
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "del_dingdan");
		params.addBodyParameter("d", id);
		params.addBodyParameter("gid", gongid );
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params,	new DeleteOrderCallBack(this));
	}

}

/*
 * Car detail screen. It reads the car id and name from the launching intent and posts a request
 * whose reply goes to CarInfoCallBack. showImageList and intoView render the images and fields
 * from a map of the car's data. Store choices go through CarMendianActivity and return via the
 * static BaseApp.pickupStore and returnStore, which onResume copies into the labels. onRental
 * sends the id, store and times to OrderActivity.
 */
package com.torvetor.app.activity.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.DateUtils;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;
import com.torvetor.app.widget.DateTimePickerDialog;
import com.torvetor.app.widget.TagViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarInfoActivity extends BaseActivity {
	@ViewInject(value = R.id.myViewPage)      TagViewPager viewPager;
	@ViewInject(R.id.zuche_pp)                TextView zuchepp;
	@ViewInject(R.id.zuche_cx)                TextView zuchecx;
	@ViewInject(R.id.zuche_cs)                TextView zuchecs;
	@ViewInject(R.id.zuche_pl)                TextView zuchepl;
	@ViewInject(R.id.zuche_bsx)               TextView zuchebsx;
	@ViewInject(R.id.zuche_cd)                TextView zuchecd;
	@ViewInject(R.id.zuche_mendian)           TextView zuchemendian;
	@ViewInject(R.id.zuche_xh)                TextView zuchexh;
	@ViewInject(R.id.zuche_quche_time)        TextView quche_tiem;
	@ViewInject(R.id.huanche_mendian)         TextView huanche;
	@ViewInject(R.id.zuche_huanche_time)      TextView huanche_time;
	@ViewInject(R.id.text_rizu)               TextView textRizu;
	@ViewInject(R.id.text_quanzu)             TextView textQuanzu;
	@ViewInject(R.id.text_rizu1)              TextView rizu1;
	@ViewInject(R.id.text_rizu2)              TextView rizu2;
	@ViewInject(R.id.text_rizu3)              TextView rizu3;
	@ViewInject(R.id.text_rizu4)              TextView rizu4;
	@ViewInject(R.id.text_rizu5)              TextView rizu5;
	@ViewInject(R.id.text_rizu6)              TextView rizu6;
	@ViewInject(R.id.text_rizu7)              TextView rizu7;

	/**
	 * Car id from the extras. It is sent as gscxid and passed on to the store and order screens.
	 */
	private String id;
	private String name;
	/**
	 * Image URLs for the pager, filled by showImageList.
	 */
	List<String> listUrl;
	/**
	 * Shared by both time fields. While it is true, a tap opens a picker and clears it, so later
	 * taps on either field open nothing until it is set true again.
	 */
	boolean isFirst=true;
	/**
	 * Car data keyed by field name. It stays null until assigned from outside this class, which is
	 * why getHuanCheMedian and onRental check it.
	 */
	Map<String,String> map;
	ProgressDialog dialog;

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug("onResume");
		// Stores picked on CarMendianActivity come back through BaseApp, so the labels are
		// refreshed each time this screen resumes.
		zuchemendian.setText(BaseApp.pickupStore);
		huanche.setText(BaseApp.returnStore);
	}

	/*获取租车门店位置*/
	@OnClick(R.id.zuche_mendian)
	public void getQuCheMedian(View view){
		Bundle bundle=new Bundle();
		// syz 1 makes CarMendianActivity ask for pickup stores keyed by this car's id.
		bundle.putInt("syz", 1);
		bundle.putString("id", id);
		openActivity(CarMendianActivity.class, bundle);
	}
	
	
	/*获取还车门点位置*/
	@OnClick(R.id.huanche_mendian)
	public void getHuanCheMedian(View view){
		// The return stores are the car company's, known once the car info has loaded.
		if (map == null) {
			ToastUtils.showCustomToast(this, "无数据!");
			return;
		}
		Bundle bundle=new Bundle();
		// syz 2 makes CarMendianActivity ask for return stores keyed by the company id gongsi_id.
		bundle.putInt("syz", 2);
		bundle.putString("id", map.get("gongsi_id"));
		openActivity(CarMendianActivity.class, bundle);
	}
	
	
	@SuppressLint("HandlerLeak")
	Handler handler=new CarInfoHandler(this);
	@Override
	public String getBackString() {
		return "";
	}
	@Override
	public String getCaption() {
		// Returns the name read in getResId, so it is null if called before getResId.
		return name;
	}

	@Override
	public int getResId() {
		// A launch without extras leaves bundle null and throws on getString. id and name are
		// stored for initData and getCaption.
		Bundle bundle=this.getIntent().getExtras();
		id=bundle.getString("id");
		name=bundle.getString("name");
		return R.layout.fragment_carinfo;
	}

	@Override
	public boolean goBack() {
		exit();
		return true;
	}


	@Override
	protected void initData() {
		Logger.debug("onCreat"+id);
		// Injection must precede any use of the @ViewInject fields, including the two time labels
		// set below.
		ViewUtils.inject(this);
		listUrl = new ArrayList<String>();
		dialog=ProgressDialog.show(this,null, "数据加载中...");
		getInfo(id);
		// Default times are filled in now, so onRental has non-empty values even if no picker is
		// ever opened.
		quche_tiem.setText(DateUtils.formatTimeAfter3Hours());
		huanche_time.setText(DateUtils.formatTimeAfter27Hours());
		
	}

	@OnClick(R.id.zuche_quche_time)
	public void getQueCheTime(View view){
		if(isFirst){
			isFirst=false;
		// The picker starts at the current time, and PickupTimeListener receives the chosen value.
		DateTimePickerDialog dialog=new DateTimePickerDialog(this, System.currentTimeMillis());
		dialog.setOnDateTimeSetListener(new PickupTimeListener(this));
		dialog.show();
		}

	}
	
	@OnClick(R.id.zuche_huanche_time)
	public void getHuanCheTime(View view){
		if(isFirst){
			isFirst=false;
		DateTimePickerDialog dialog=new DateTimePickerDialog(this, System.currentTimeMillis());
		dialog.setOnDateTimeSetListener(new ReturnTimeListener(this));
		dialog.show();
		}

	}
	
	@OnClick(R.id.btn_rental)
	public void onRental(View view){
		String time1=quche_tiem.getText().toString();
		String time2=huanche_time.getText().toString();
		// Both labels must be non-empty. For example, an empty return time shows the toast and
		// opens nothing.
		if(time1.equals("") || time2.equals("")){
			ToastUtils.showCustomToast(this, "日期不能为空!");
		}else{
			Bundle bundle=new Bundle();
			bundle.putString("id", id);
			// mendian_id is sent as null when map has not been set yet, rather than reading from a
			// null map.
			bundle.putString("mendian_id", map == null ? null : map.get("mendian_id"));
			bundle.putString("q_time", time1);
			bundle.putString("h_time", time2);
			openActivity(OrderActivity.class, bundle);
		}
	}

	/*执行网络请求，获取汽车信息*/
	private void getInfo(String id2) {

		RequestParams params = new RequestParams();
		// t selects the server action and gscxid carries the car id.
		params.addBodyParameter("t", "chexing_get");
		params.addBodyParameter("gscxid", id2);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new CarInfoCallBack(this));
	}

	/*初始化图片*/
	final void showImageList(Map<String, String> map) {
		// Each call appends three entries, so setAdapter below gets 3 after the first call.
		listUrl.add(map.get("img1"));
		listUrl.add(map.get("img2"));
		listUrl.add(map.get("img3"));
		viewPager.init(R.drawable.runeng, R.drawable.runing, 20, 5, 2, 20);
		viewPager.setAutoNext(true, 10000);
		viewPager.setOnGetView(new CarImageViewFactory(this));
		viewPager.setAdapter(listUrl.size());
	}

	/*初始化界面*/
	final void intoView() {
		// The shared pickup store comes from the car's store, so onResume shows it again later.
		// The return label also starts as that store, while BaseApp.returnStore is not set here.
		BaseApp.pickupStore = map.get("mendian_name");
		textRizu.setText(map.get("rizu"));
		// For example, yuezu 3000, jizu 8000 and nianzu 30000 give "3000/月 8000/季 30000/年".
		textQuanzu.setText(map.get("yuezu")+"/月"+" "+map.get("jizu")+"/季"+" "+map.get("nianzu")+"/年");
		zuchepp.setText(map.get("pinpai"));
		zuchexh.setText(map.get("xinghao"));
		zuchepl.setText(map.get("pailiang"));
		zuchebsx.setText(map.get("biansuxiang"));
		zuchecd.setText(map.get("chandi"));
		zuchecx.setText(map.get("leixing"));
		zuchecs.setText(map.get("cheshen"));
		zuchemendian.setText(BaseApp.pickupStore);
		huanche.setText(BaseApp.pickupStore);
		rizu1.setText(map.get("rizu1"));
		rizu2.setText(map.get("rizu2"));
		rizu3.setText(map.get("rizu3"));
		rizu4.setText(map.get("rizu4"));
		rizu5.setText(map.get("rizu5"));
		rizu6.setText(map.get("rizu6"));
		rizu7.setText(map.get("rizu7"));
	}

}

/*
 * Serves as the personal rental filter screen. It shows the city, brand and car type held in
 * BaseApp statics, and its taps open the city picker, the brand or car type picker fragment, or
 * the rental car list. Each picker fragment writes its choice into BaseApp and turns to a fresh
 * instance of this fragment, whose initData then redraws the three labels.
 */
package com.torvetor.app.fragment.rent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.activity.HomeActivity;
import com.torvetor.app.activity.SelectCityActivity;
import com.torvetor.app.activity.ui.RentalCarListActivity;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.base.BaseFragment;
import com.torvetor.app.common.Logger;

/***
 * 个人租车筛选界面
 * 
 */
public class PersonalRentalFragment extends BaseFragment {

	@ViewInject(R.id.tv_text_models)
	TextView text_models;
	@ViewInject(R.id.tv_text_city)
	TextView text_city;
	@ViewInject(R.id.tv_text_brand)
	TextView text_brand;

	@Override
	public String getCaption() {
		return "个人租车";
	}

	@Override
	public int getResId() {
		return R.layout.fragment_personal;
	}

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public Class<? extends BaseActivity> getFragmetActivity() {
		return HomeActivity.class;
	}

	@Override
	protected void initData() {
		// The labels are read back from BaseApp statics: brand is set by BrandChildClickListener
		// and carType by SelectModels.
		text_city.setText(BaseApp.city);
		text_brand.setText(BaseApp.brand);
		text_models.setText(BaseApp.carType);
	}

	// 选择城市
	@OnClick(R.id.tvTakeCity)
	public void onTakeCity(View v) {
		Logger.debug("选择城市");
		Bundle bundle = new Bundle();
		bundle.putInt("citys", 0);
		// The bundle carries only "citys" set to 0; its meaning is left to the city picker.
		getBaseActivity().openActivity(SelectCityActivity.class, bundle);
	}

	// 选择品牌
	@OnClick(R.id.tvBrandCar)
	public void onBrandCar(View v) {
		Logger.debug("选择品牌");
		// A new picker is built on each tap, and its initData makes a new filter screen its back
		// target.
		turnTo(new SelectBrandCar());
	}

	// 选择车型
	@OnClick(R.id.tvModels)
	public void onModels(View v) {
		Logger.debug("选择车型");
		turnTo(new SelectModels());
	}

	// 显示选择城市 品牌 车型后选择的车辆列表
	@OnClick(R.id.tvXuanche)
	public void onXuanche(View v) {
		Logger.debug("城市" + BaseApp.city + " 城市id" + BaseApp.cityId);
		// No extras are passed here, so the chosen brand and type remain only in the BaseApp
		// statics.
		getBaseActivity().turnTo(RentalCarListActivity.class);
	}

}

/*
 * Shows car brands grouped in an expandable list and passes child taps to BrandChildClickListener,
 * which reads both arrays here through package access. childs supplies the names shown in each
 * group. pp_sz only maps a picked name to its numeric id, so the two must stay consistent: a shown
 * name that is missing from pp_sz leaves the previous brandId in place.
 */
package com.torvetor.app.fragment.rent;

import android.widget.ExpandableListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.adapter.CarBrandAdapter;
import com.torvetor.app.base.BaseFragment;

/***
 * 选择品牌
 * 
 */
public class SelectBrandCar extends BaseFragment {

	@ViewInject(R.id.exp_brand_car)
	private ExpandableListView expListView;

	private CarBrandAdapter adapter;
	/**
	 * A brand's index in this array is stored as BaseApp.brandId, so reordering it changes the
	 * stored ids, and 不限 is 0. 奇瑞 is in no group, so it cannot be picked.
	 */
	String[] pp_sz = { "不限", "奥迪", "宝马", "本田", "标致", "别克", "大众", "丰田", "福特",
			"现代", "奔驰", "华泰", "荣威", "启辰", "福田", "五菱", "北京汽车", "中华", "东南", "金杯",
			"奔腾", "江淮", "长城", "一汽", "比亚迪", "海马", "宝骏", "江铃", "哈弗", "广汽", "东风",
			"奇瑞", "三菱", "马自达", "铃木", "日产", "保时捷", "雪铁龙", "斯柯达", "依维柯", "欧宝",
			"沃尔沃", "MINI", "通用", "凯迪拉克", "雪佛兰", "道奇", "起亚" };
	/**
	 * Rows are groups and columns are children, matching the groupPosition and childPosition the
	 * listener uses to index it; the last group holds only 不限.
	 */
	String[][] childs = {
			{ "华泰", "荣威", "启辰", "福田", "五菱", "北京汽车", "中华", "东南", "金杯", "奔腾", "江淮",
					"长城", "一汽", "比亚迪", "海马", "宝骏", "江铃", "哈弗", "广汽", "东风" },
			{ "丰田", "本田", "三菱", "马自达", "铃木", "日产" },
			{ "奥迪", "宝马", "保时捷", "奔驰", "大众", "标致", "雪铁龙", "斯柯达", "依维柯", "欧宝", "沃尔沃",
					"MINI" },
			{ "福特", "别克", "通用", "凯迪拉克", "雪佛兰", "道奇" }, { "现代", "起亚" }, { "不限" } };

	@Override
	public String getCaption() {
		return "选择品牌";
	}

	@Override
	public int getResId() {
		return R.layout.fragment_personal_brand;
	}

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	protected void initData() {
		// The back target is set before the list is filled, so leaving without a pick also returns
		// to a new filter screen.
		lastFragment = new PersonalRentalFragment();
		adapter = new CarBrandAdapter(getActivity(), childs);
		expListView.setAdapter(adapter);
		//子项点击事件
		expListView.setOnChildClickListener(new BrandChildClickListener(this));
	}

}

/*
 * Shows the car types as a grid of string resources. A tap stores the type's text and its grid
 * position in BaseApp, then turns to a new filter screen that reads both back into its labels.
 */
package com.torvetor.app.fragment.rent;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.adapter.ModelAdapter;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.base.BaseFragment;
import com.torvetor.app.common.Logger;

public class SelectModels extends BaseFragment implements
		AdapterView.OnItemClickListener {

	@ViewInject(R.id.gv_models)
	GridView mGridView;

	ModelAdapter adapter;

	/**
	 * The same array feeds the grid, so a grid position indexes it directly and becomes
	 * BaseApp.carTypeId.
	 */
	public int[] car_lx = { R.string.car_bx, R.string.car_xxc, R.string.car_zxc,
			R.string.car_suv };

	@Override
	public String getCaption() {
		return "选择车型";
	}

	@Override
	public int getResId() {
		return R.layout.fragment_personal_models;
	}

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	protected void initData() {
		lastFragment = new PersonalRentalFragment();
		adapter = new ModelAdapter(getActivity(), car_lx);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//子项点击事件
		Logger.debug(position + "...");
		// The text is looked up from resources at tap time, so it follows the current locale; for
		// example, position 3 stores the car_suv string and sets carTypeId to "3".
		BaseApp.carType = getActivity().getResources().getString(
				car_lx[position]);
		BaseApp.carTypeId = position + "";
		turnTo(new PersonalRentalFragment());
	}

}

/*
 * Personal centre: shows the stored username and phone, and sends taps to the order list, JiazRen,
 * MimaAcitivity or a logout confirmation. Confirm hands off to LogoutDialogListener with this
 * activity. Cancel has no listener and only closes the dialog. Back leads to HomeActivity.
 */
package com.torvetor.app.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.activity.ui.JiazRen;
import com.torvetor.app.activity.ui.MimaAcitivity;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.PreferenceStore;

public class SystemActivity extends BaseActivity {
	@ViewInject(R.id.user_centent)
	TextView mtextView;
	@ViewInject(R.id.user_phone_number)
	TextView mTextPhone;

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		// Both values come from PreferenceStore, not from the intent.
		mtextView.setText(PreferenceStore.getUsername());
		mTextPhone.setText(PreferenceStore.getUserPhone());
	}
	@Override
	public String getCaption() {
		return "个人中心";
	}

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return HomeActivity.class;
	}

	@Override
	protected int getResId() {
		return R.layout.activity_system;
	}

	@OnClick(R.id.qiaoz)
	public void onDingdan(View v) {
		
		turnTo(OrderListActivity.class);
	}

	@OnClick(R.id.quit)
	public void onLogOut(View v) {
		new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("是否注销?")
			.setPositiveButton("确认", new LogoutDialogListener(this))
			.setNegativeButton("取消", null)
			.show();
	}
	@OnClick(R.id.jiaz)
	public void onSetJiazhao(View v) {
		turnTo(JiazRen.class);
	}
	@OnClick(R.id.set_mima)
	public void onSetMima(View view){
		turnTo(MimaAcitivity.class);
	}



}

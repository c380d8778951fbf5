/*
 * Password change form. onReBoot checks that all three fields are filled and that the two new
 * entries match. initView then posts the old and new password with the stored phone number, and
 * ChangePasswordCallback handles the reply.
 */
package com.torvetor.app.activity.ui;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.activity.SystemActivity;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.common.ToastUtils;

public class MimaAcitivity extends BaseActivity {
	/**
	 * Copies of the three inputs, refreshed on each button press.
	 */
	private String jiukey;
	private String xinkey;
	private String xinkeytwo;
	@ViewInject(R.id.user_jiukey) EditText user_jiukey;
	@ViewInject(R.id.user_xinkey) EditText user_xinkey;
	@ViewInject(R.id.user_xinkeytwo) EditText user_xinkeytwo;

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public String getCaption() {
		return "重置密码";
	}

	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return SystemActivity.class;
	}

	@Override
	protected int getResId() {
		return R.layout.activity_mima;
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
	}

	//重置按钮
	@OnClick(R.id.btn_cz)
	public void onReBoot(View view){
		jiukey=user_jiukey.getText().toString();
		xinkey=user_xinkey.getText().toString();
		xinkeytwo=user_xinkeytwo.getText().toString();
		// Checks run in order: empty fields first, then mismatch. For example, old "a", new "b"
		// and confirm "c" gives the mismatch toast and sends nothing.
		if(jiukey.equals("") || xinkey.equals("") || xinkeytwo.equals("")){
			ToastUtils.showCustomToast(this, "内容不能为空!");
		}else{
			if(!xinkey.equals(xinkeytwo)){
				ToastUtils.showCustomToast(this, "两次密码不对!");
			}else{
				this.initView(jiukey, xinkey);
			}
		}
	}

	/**
	 * Sends yonghu_mima_xiugai with shouji from PreferenceStore, mima1 as the old password and
	 * mima2 as the new one. It changes no views.
	 */
	private void initView(String key1, String key2) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "yonghu_mima_xiugai");
		params.addBodyParameter("shouji",PreferenceStore.getUserPhone());
		params.addBodyParameter("mima1",key1);
		params.addBodyParameter("mima2",key2);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new ChangePasswordCallback(this));
	}


}

/*
 * Password recovery form. onSetkeyXin requires both name and phone, then sends them with action
 * yonghu_mima_zhaohui and shows a loading dialog. The reply goes to RegisterCallback with this
 * activity.
 */
package com.torvetor.app.activity.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.ToastUtils;

public class MimaWanActivity extends BaseActivity {
	@ViewInject(R.id.ed_username) EditText username;
	@ViewInject(R.id.ed_phone) EditText userphone;
	ProgressDialog dialog;
	/**
	 * Last values read from the two inputs.
	 */
	String name,phone;
	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public String getCaption() {
		return "找回密码";
	}

	@Override
	protected int getResId() {
		return R.layout.activity_mima_w;
	}

	@Override
	public boolean goBack() {
		exit();
		return true;
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
	}

	//找回按钮
	@OnClick(R.id.btn_xiu)
	public void onSetkeyXin(View view) {
		name=username.getText().toString();
		phone=userphone.getText().toString();
		// If either field is empty, a short toast shows and nothing is sent.
		if(name.equals("") || phone.equals("")){
			ToastUtils.showShortToast(this, "内容不能为空!");
		}else{
			inits(name,phone);
			// send does not block here, so the dialog appears while the request is in flight. It
			// is kept in the dialog field.
			dialog=ProgressDialog.show(this, null, "数据加载中...");
		}
	}

	//初始化
	private void inits(String name2, String phone2) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "yonghu_mima_zhaohui");
		params.addBodyParameter("shouji",phone2);
		params.addBodyParameter("xingming",name2);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new RegisterCallback(this));
	}
	
}

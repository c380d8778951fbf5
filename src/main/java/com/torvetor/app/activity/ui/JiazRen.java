/*
 * Driving licence check screen. On start it shows a loading dialog and posts action app_jsz_bool
 * with the stored user id, and the reply goes to JiazRenInfoCallback. The update button opens
 * PhotoJiaz.
 */
package com.torvetor.app.activity.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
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
import com.torvetor.app.activity.SystemActivity;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.PreferenceStore;

public class JiazRen extends BaseActivity {
	@ViewInject(R.id.img_jz_photo) ImageView mPhoto;
	@ViewInject(R.id.btn_jz_update) Button mBtn;
	@ViewInject(R.id.text_jz_content) TextView mText;
	ProgressDialog progressDialog;
	BitmapUtils bitmapUtil;
	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public String getCaption() {
		return "驾照认证";
	}

	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return SystemActivity.class;
	}

	@Override
	protected int getResId() {
		return R.layout.activity_jiaz;
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
		// The dialog is shown before the request is sent, so it covers the wait, and is held in
		// progressDialog.
		progressDialog=ProgressDialog.show(this, null, "加载中...");
		onUpdatePhoto();
		bitmapUtil=new BitmapUtils(this);
	}

	/*图片更新*/
	@OnClick(R.id.btn_jz_update)
	public void onUpdate(View view){
		// Opens PhotoJiaz without passing a bundle.
		turnTo(PhotoJiaz.class);
	}
	
	
	/*网络申请认证信息*/
	public void onUpdatePhoto(){
		RequestParams params=new RequestParams();
		params.addBodyParameter("t", "app_jsz_bool");
		// uid is read from PreferenceStore at send time, so it is whatever user id was stored
		// there last.
		params.addBodyParameter("uid", PreferenceStore.getUserId());
		HttpUtils http=new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new JiazRenInfoCallback(this));
	}
}

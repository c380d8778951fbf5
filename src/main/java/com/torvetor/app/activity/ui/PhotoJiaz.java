/*
 * Lets the user pick or take a photo and then upload it. AvatarPicker shows the choice dialog,
 * handles the returning activity results and shows the image in mPhoto. The upload button reads a
 * fixed JPEG from external storage, Base64-encodes it and posts it with the user id, and
 * PhotoUploadCallback receives the reply. The picker is created only on first use, and its
 * temporary file is deleted when the screen is destroyed.
 */
package com.torvetor.app.activity.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.AvatarPicker;
import com.torvetor.app.common.FileEncoder;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.common.ToastUtils;

import java.io.File;

public class PhotoJiaz extends BaseActivity {
	@ViewInject(R.id.img_photo)
	ImageView mPhoto;

	ProgressDialog progressDialog;
	/**
	 * Created on demand rather than as a field initializer, because mPhoto is still null until
	 * ViewUtils.inject runs in initData.
	 */
	private AvatarPicker photoHelper;

	@Override
	public String getBackString() {
		return "";
	}

	@Override
	public String getCaption() {
		return "上传驾照";
	}

	@Override
	public Class<? extends BaseActivity> getLastActivity() {
		return JiazRen.class;
	}

	@Override
	protected int getResId() {
		return R.layout.activity_photojiaz;
	}

	@Override
	protected void initData() {
		ViewUtils.inject(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A screen made anew while the gallery, camera or crop was open has no helper yet.
		if (photoHelper == null) {
			photoHelper = new AvatarPicker(this, mPhoto);
		}
		photoHelper.handleResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (photoHelper != null) {
			// Only a helper that was created has a temporary file to remove.
			photoHelper.deleteTempFile();
		}
	}

	@OnClick(value = R.id.button2)
	public void onPhoto(View view) {
		if (photoHelper == null) {
			photoHelper = new AvatarPicker(this, mPhoto);
		}
		photoHelper.showPickDialog();
	}

	@OnClick(value = R.id.button3)
	public void onUpdatePhoto(View view) {
		// The upload reads this fixed file and nothing held by photoHelper, so any file at that
		// path is sent, whether or not a photo was picked on this screen.
		String url = Environment.getExternalStorageDirectory()
				+ "/user_data_head.jpg";
		File file = new File(url);
		if (file.exists()) {
			progressDialog = ProgressDialog.show(this, null, "上传中...");
			// The whole file becomes one encoded string, sent as the form field jsz.
			String encodeStr = FileEncoder.encodeFileToBase64(file);
			RequestParams params = new RequestParams();
			params.addBodyParameter("t", "app_jiashizheng_update");
			params.addBodyParameter("uid", PreferenceStore.getUserId());
			params.addBodyParameter("jsz", encodeStr);
			HttpUtils http = new HttpUtils();
			http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params,
					new PhotoUploadCallback(this));
		} else {
			ToastUtils.showShortToast(this, "无照片!");
		}
	}
}

/*
 * Registers a new user by phone in two steps. Requesting a code checks the phone number, starts
 * the 59-second button countdown on a background thread, and posts the code request to
 * SendCodeCallBack. Submitting checks the form, then compares the entered code with the yanzhengma
 * key of the JSON held in yanzhengma; only on a match does it post the registration and show a
 * progress dialog. btn and handler are package-visible because the countdown tasks reach them
 * through the activity.
 */
package com.torvetor.app.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
	@ViewInject(R.id.et_register_proving)
	private EditText mEtProving;
	@ViewInject(R.id.et_register_userName)
	private EditText mEtUserName;
	@ViewInject(R.id.et_register_password)
	private EditText mEtPassword;
	@ViewInject(R.id.btn_register_getProving)
	Button btn;
	@ViewInject(R.id.et_register_phone)
	private EditText mEtPhont;
	private String proving;
	private String userName;
	private String password;
	private String getPhone;
	ProgressDialog dialog;
	/**
	 * Raw JSON text whose yanzhengma key holds the expected code; while it is null, registration
	 * is refused.
	 */
	String yanzhengma;
	

	/**
	 * Created along with the activity on the UI thread, so runnables posted by the countdown
	 * thread run there.
	 */
	Handler handler = new Handler();

	@Override
	protected void initData() {
		ViewUtils.inject(this);
	}

	@Override
	public String getCaption() {
		return "注册";
	}

	@Override
	public String getBackString() {
		return "登录";
	}

	@Override
	public boolean goBack() {
		exit();
		return true;
	}

	// 获取短信验证码
	@OnClick(R.id.btn_register_getProving)
	public void onBtnOnClick(View v) {
		getPhone = mEtPhont.getText().toString();
		Logger.debug(getPhone);
		if (getPhone == null || getPhone.equals("")) {
			ToastUtils.showShortToast(this, "不能为空!");
		} else if (getPhone.length() != 11) {
			ToastUtils.showShortToast(this, "请输入11手机号码!");
		} else {
			// The countdown starts before the request is sent, whatever the request's outcome.
			beginTimer();
			postRequest();
		}
	}

	// 提交注册信息
	@OnClick(R.id.btn_register)
	public void onRegisterOnClick(View v) {
		proving = mEtProving.getText().toString();
		userName = mEtUserName.getText().toString();
		password = mEtPassword.getText().toString();
		// Checks run in order and the first failure's toast is shown. For example, the password
		// 12345 fails the length test and 123456 passes.
		if (proving.equals("")) {
			ToastUtils.showShortToast(RegisterActivity.this, "验证码不能为空!");
		} else if (userName.equals("")) {
			ToastUtils.showShortToast(RegisterActivity.this, "用户名不能为空!");
		} else if (password.equals("")) {
			ToastUtils.showShortToast(RegisterActivity.this, "密码不能为空!");
		} else if (password.length() < 6) {
			ToastUtils.showShortToast(RegisterActivity.this, "密码不少于6位!");
		} else if (yanzhengma == null) {
			ToastUtils.showShortToast(RegisterActivity.this, "请先获取验证码!");
		} else {
			try {
				// If the stored text is not JSON or lacks the yanzhengma key, a JSONException asks
				// the user to request a new code.
				JSONObject jsonObject = new JSONObject(yanzhengma);
				String jsonProving = jsonObject.getString("yanzhengma");
				Logger.debug("proving check");
				if (proving.equals(jsonProving)) {
					submitRegoster();
					dialog = ProgressDialog.show(this, null, "注册中...");
				} else {
					ToastUtils.showShortToast(RegisterActivity.this, "验证码错误,请重新输入!");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(RegisterActivity.this, "请重新获取验证码!");
			}

		}
	}

	// 提交注册信息
	private void submitRegoster() {
		// Sends the phone captured by the last code request, not the field's current text, so
		// editing the phone afterwards does not change what is registered.
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "yonghu_zhuce_add");
		params.addBodyParameter("ip", "1111.1111.1111.1111");
		params.addBodyParameter("shouji", getPhone);
		params.addBodyParameter("mima", password);
		params.addBodyParameter("name", userName);
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params,
				new RegisterRequestCallBack(this));

	}

	
	private void beginTimer() {
		// The thread keeps this activity and reaches btn and handler through it.
		Thread thread = new CountdownThread(this);
		thread.start();
	}

	private void postRequest() {
		// Posts yonghu_zhuce_yzm with the phone number; SendCodeCallBack, built around this
		// activity, receives the reply.
		RequestParams params = new RequestParams();
		params.addBodyParameter("t", "yonghu_zhuce_yzm");
		params.addBodyParameter("shouji", getPhone);
		params.addBodyParameter("ip", "1111.1111.1111.1111");
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, "http://www.carrental.example/android.aspx", params, new SendCodeCallBack(this));

	}

	@Override
	protected int getResId() {
		return R.layout.activity_register;
	}

}

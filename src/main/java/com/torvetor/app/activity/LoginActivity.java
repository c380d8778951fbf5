/*
 * Login screen that checks that the phone number and password are non-empty, then posts them to
 * the server and shows a progress dialog while LoginCallBack handles the reply. The loginkey
 * extra, which the home screen sends as 0, is kept in key. The register and password-recovery
 * buttons open their own activities.
 */
package com.torvetor.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.activity.ui.MimaWanActivity;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.ToastUtils;

public class LoginActivity extends BaseActivity {
    /**
     * Value of the loginkey extra; stays 0 when the starting intent has no extras.
     */
    int key = 0;
    @ViewInject(R.id.et_login_userName)
    private EditText mEtUserName;
    @ViewInject(R.id.et_login_password)
    private EditText mEtPassword;

    private String userNanme, password;
    /**
     * Progress dialog opened by onSignOnClick, kept as a field rather than a local.
     */
    ProgressDialog dialog;

    @OnClick(R.id.btn_login_register)
    public void onRegisterOnClick(View view) {
        openActivity(RegisterActivity.class);

    }

    @OnClick(R.id.btn_loign_setMimatwo)
    public void onSetMimatwo(View view) {
        openActivity(MimaWanActivity.class);
    }

    @OnClick(R.id.btn_login_sign)
    public void onSignOnClick(View view) {
        userNanme = mEtUserName.getText().toString();
        password = mEtPassword.getText().toString();
        // The user name is checked first, so with both fields empty only the user name message
        // appears.
        if (userNanme.equals(""))
            ToastUtils.showShortToast(this, "用户名不能为空!");
        else {
            if (password.equals(""))
                ToastUtils.showShortToast(this, "密码不能为空!");
            else {
                signin();
                dialog = ProgressDialog.show(this, null, "登录中...");
            }
        }
    }

    private void signin() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("t", "yonghu_denglu");
        // A fixed ip value is sent with every login request rather than one read from the device.
        params.addBodyParameter("ip", "1111.1111.1111.1111");
        params.addBodyParameter("shouji", userNanme);
        params.addBodyParameter("mima", password);
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://www.carhire.example/android.aspx", params, new LoginCallBack(this));
    }

    @Override
    protected int getResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        ViewUtils.inject(this);
        Bundle bun = getIntent().getExtras();
        if (bun != null)
            key = bun.getInt("loginkey");
    }


    @Override
    public boolean goBack() {
        exit();
        return true;
    }

    @Override
    public String getCaption() {
        return "登录";
    }


    /**
     * 获取fragmnet的参数
     */
    @Override
    public Bundle getLastFragmet() {
        // Returns a new bundle on each call holding TAB set to 3.
        Bundle bundle = new Bundle();
        bundle.putInt("TAB", 3);
        return bundle;
    }


    @Override
    public String getBackString() {

        return "返回";
    }
}

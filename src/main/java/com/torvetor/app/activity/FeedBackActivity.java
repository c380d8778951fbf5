/*
 * Sends the text of a feedback form to the server together with the device phone number. initData
 * reads the number once through PhoneInfo, and onFankui submits it, or an empty string when it is
 * null, after checking that the text is not empty.
 */
package com.torvetor.app.activity;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.PhoneInfo;
import com.torvetor.app.common.ToastUtils;

public class FeedBackActivity extends BaseActivity {
    @ViewInject(R.id.et_context_fankui)
    private EditText et_context;
    /**
     * Read once in initData and may be null, in which case onFankui submits an empty string
     * instead.
     */
    private String phone;
    private PhoneInfo info;

    @OnClick(R.id.tv_feedback)
    public void onFankui(View v) {
        String con = et_context.getText().toString();
        // Empty content shows a toast and sends no request.
        if (con.equals(""))
            ToastUtils.showCustomToast(this, "内容不能为空!");
        else {
            if (phone == null)
                submit(con, "");
            else
                submit(con, phone);
        }
    }

    private void submit(String con, String phone) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("t", "fankui_add");
        params.addBodyParameter("con", con);
        params.addBodyParameter("shouji", phone);
        // The reply is handled asynchronously by FeedBackCallBack, which receives this activity.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://www.carhire.example/android.aspx", params, new FeedBackCallBack(this));
    }

    @Override
    protected int getResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        ViewUtils.inject(this);
        info = new PhoneInfo(this);
        phone = info.getPhoneNumber();
        Logger.debug(phone + "...");
    }

    @Override
    public boolean goBack() {
        exit();
        return true;
    }

    @Override
    public String getCaption() {
        return "意见反馈";
    }

    @Override
    public String getBackString() {
        return "";
    }
}

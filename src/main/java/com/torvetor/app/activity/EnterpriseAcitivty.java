/*
 * Collects an enterprise car-rental request from a form, shows it back for confirmation, and posts
 * it to the server. initData injects the views and sets the spinner listener that keeps type
 * current, so it must run before any click handler reads the fields. onSubmit reads every field
 * and rejects the request if any is empty. Otherwise it builds a summary in a confirmation dialog,
 * and only the confirm button reaches initPut, which sends the values captured in onSubmit and
 * passes the reply to EnterpriseReserveCallBack.
 */
package com.torvetor.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.Spinner;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.common.ToastUtils;
import com.torvetor.app.widget.DateTimePickerDialog;

public class EnterpriseAcitivty extends BaseActivity {

    /**
     * Rental type text chosen in the spinner, set by the listener in initData and cleared to an
     * empty string when nothing is selected; onSubmit calls equals on it, so it relies on the
     * spinner having reported a selection first.
     */
    String type;
    @ViewInject(R.id.et_enter_time)
    EditText et_time;
    @ViewInject(R.id.et_enter_city)
    EditText et_city;
    @ViewInject(R.id.et_enter_con)
    EditText et_con;
    @ViewInject(R.id.et_enter_name)
    EditText et_name;
    @ViewInject(R.id.et_enter_phone)
    EditText et_phone;

    @ViewInject(R.id.spinner1)
    Spinner spinner;
    /**
     * Form values captured by onSubmit; initPut reads these copies rather than the EditTexts, so
     * the request carries what the user saw in the confirmation dialog.
     */
    private String time, city, con, name, phone;
    /**
     * Lets getTime open the picker on the first tap only; once it is false, later taps on the time
     * field do nothing in this handler.
     */
    boolean isFirst = true;

    @OnClick(R.id.et_enter_time)
    public void getTime(View v) {
        if (isFirst) {
            isFirst = false;

            // The picker starts at the current time and reports the chosen value through
            // EnterpriseDateTimeListener, which is given this activity.
            DateTimePickerDialog dialog = new DateTimePickerDialog(
                    EnterpriseAcitivty.this, System.currentTimeMillis());
            dialog.setOnDateTimeSetListener(new EnterpriseDateTimeListener(this));
            dialog.show();

        }
    }

    @OnClick(R.id.et_button_enter)
    public void onSubmit(View v) {
        time = et_time.getText().toString();
        city = et_city.getText().toString();
        con = et_con.getText().toString();
        name = et_name.getText().toString();
        phone = et_phone.getText().toString();
        // All six values must be non-empty; for example, a blank phone alone shows the toast and
        // sends nothing.
        if (type.equals("") || time.equals("") || city.equals("") || con.equals("") || name.equals("") || phone.equals("")) {
            ToastUtils.showShortToast(this, "内容不能为空!");
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("租用类型:" + type + "\n");
            sb.append("用车时间:" + time + "\n");
            sb.append("用车地址:" + city + "\n");
            sb.append("用车需求:" + con + "\n");
            sb.append("联系人姓名:" + name + "\n");
            sb.append("联系人电话:" + phone + "\n");
            // The summary lists the values in form order, one per line, and only the positive
            // button leads to the network request.
            new AlertDialog.Builder(EnterpriseAcitivty.this).setTitle("确认订单")
                    .setMessage(sb).setPositiveButton("确认", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog,int which) {
                    initPut();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    // Cancelling clears only the captured time; the other captured values stay
                    // until the next submit overwrites them.
                    time = "";
                }
            }).show();
        }

    }

    final void initPut() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("t", "qiyezuche_add");
        params.addBodyParameter("type", type);
        params.addBodyParameter("time", time);
        // The city parameter is a fixed string, while the typed address is sent separately as
        // dizhi.
        params.addBodyParameter("chengshi", "深圳");
        params.addBodyParameter("dizhi", city);
        params.addBodyParameter("xuqiu", con);
        params.addBodyParameter("xingming", name);
        params.addBodyParameter("shouji", phone);
        // The send is asynchronous; the server reply is handled by EnterpriseReserveCallBack,
        // which receives this activity.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://www.carhire.example/android.aspx", params, new EnterpriseReserveCallBack(this));
    }

    @Override
    protected int getResId() {
        return R.layout.activtiy_enterprise;
    }

    @Override
    protected void initData() {
        ViewUtils.inject(this);

        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos,
                                       long id) {
                type = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                type = "";
            }
        });

    }

    @Override
    public boolean goBack() {
        exit();
        return true;
    }

    @Override
    public String getCaption() {
        return "企业租车";
    }

    @Override
    public String getBackString() {
        return "";
    }
}

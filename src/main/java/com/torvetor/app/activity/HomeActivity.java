/*
 * Home screen that routes to the rental features, highlights the tapped bottom tab and resolves
 * the user's city. initData starts a Tencent location request only while BaseApp.locationCity
 * still holds its placeholder text. When a fix arrives, MyLocationListener removes the city
 * suffix, stores the name in BaseApp, posts it to the server through getCity to look up its id,
 * and stops updates. Each tab handler first calls resetBtn to put all four tabs in their off look,
 * then turns its own tab on before acting.
 */
package com.torvetor.app.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.common.ToastUtils;

public class HomeActivity extends BaseActivity {
    @ViewInject(R.id.home_conter)
    LinearLayout conter;

    @ViewInject(R.id.home_contact)
    LinearLayout contactPhone;

    @ViewInject(R.id.home_youhui)
    LinearLayout youHui;

    @ViewInject(R.id.home_feedback)
    LinearLayout feedback;

    /**
     * Last city name received from the location service, with the suffix character removed.
     */
    String mLocation;
    TencentLocationRequest request;
    TencentLocationManager locationManager;
    MyLocationListener listener;
    /**
     * Request level passed to TencentLocationRequest; the listener reads only the city from the
     * result.
     */
    private static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    @Override
    protected int getResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates on the manager from initData so the listener, an inner class
        // holding this activity, is not called after the activity is destroyed.
        locationManager.removeUpdates(listener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initData() {
        ViewUtils.inject(this);

        listener = new MyLocationListener();
        request = TencentLocationRequest.create();
        request.setRequestLevel(REQUEST_LEVEL_ADMIN_AREA);
        locationManager = TencentLocationManager.getInstance(this);
        // The placeholder value means no city has been resolved yet; otherwise the stored city is
        // reused and no request is made.
        if (BaseApp.locationCity.equals("定位中...")) {
            locationManager.requestLocationUpdates(request, listener);
        }

    }

    @OnClick(R.id.btn_renbuses)
    public void onRenBus(View v) {
        show("正在筹备中...");
    }


    @OnClick(R.id.btn_rourbuses)
    public void onRourBus(View v) {
        show("正在筹备中...");
    }


    @OnClick(R.id.btn_rental)
    public void onRental(View v) {
        turnTo(InRentalActivity.class);
    }


    @OnClick(R.id.btn_rents)
    public void onRent(View v) {
        show("正在筹备中...");
    }

    @OnClick(R.id.btn_rentalshop)
    public void onRentalShop(View v) {
        turnTo(StoreActivity.class);
    }

    @OnClick(R.id.home_conter)
    public void onStartCenter(View v) {
        resetBtn();
        ImageView imageCenter = (ImageView) conter.findViewById(R.id.btn_home_conter);
        imageCenter.setBackgroundResource(R.drawable.center_on);

        TextView textCenter = (TextView) conter.findViewById(R.id.text_home_conter);
        textCenter.setTextColor(getResources().getColor(R.color.tabStyleColor));
        // Logged-in users go to SystemActivity; others go to LoginActivity with loginkey 0, which
        // LoginActivity keeps in its key field.
        if (PreferenceStore.isLoggedIn()) turnTo(SystemActivity.class);
        else {
            Bundle bun = new Bundle();
            bun.putInt("loginkey", 0);
            openActivity(LoginActivity.class, bun);
        }
    }

    @OnClick(R.id.home_contact)
    public void onContacClick(View v) {
        resetBtn();
        ImageView contactImage = (ImageView) contactPhone.findViewById(R.id.btn_home_contact);
        contactImage.setBackgroundResource(R.drawable.contact_on);
        TextView cactText = (TextView) contactPhone.findViewById(R.id.text_home_contact);
        cactText.setTextColor(getResources().getColor(R.color.tabStyleColor));
        // The dialog shows the contact number from string resources; the call action lives in
        // HomeCallPhoneListener, and cancel has no listener, so it only dismisses.
        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.phone_contac))
                .setPositiveButton("呼叫", new HomeCallPhoneListener(this)).setNegativeButton("取消", null).show();
    }

    @OnClick(R.id.home_youhui)
    public void onTuronYouhui(View v) {
        resetBtn();
        ImageView youhuiImage = (ImageView) youHui.findViewById(R.id.btn_home_youhui);
        youhuiImage.setBackgroundResource(R.drawable.youhui_on);
        TextView youhuiText = (TextView) youHui.findViewById(R.id.text_home_youhui);
        youhuiText.setTextColor(getResources().getColor(R.color.tabStyleColor));
        show("优惠活动正在筹备中...");
    }

    @OnClick(R.id.home_feedback)
    public void onTuronFeedBack(View v) {
        resetBtn();
        ImageView feedbackImage = (ImageView) feedback.findViewById(R.id.btn_home_feedback);
        feedbackImage.setBackgroundResource(R.drawable.feedback_on);
        TextView feedbackText = (TextView) feedback.findViewById(R.id.text_home_feedback);
        feedbackText.setTextColor(getResources().getColor(R.color.tabStyleColor));
        openActivity(FeedBackActivity.class);
    }

    /**
     * Sets every tab's icon and label to the off state; each tab handler calls this before
     * highlighting itself, so only the tapped tab looks selected.
     */
    private void resetBtn() {
        ImageView imageCenter = (ImageView) conter.findViewById(R.id.btn_home_conter);
        imageCenter.setBackgroundResource(R.drawable.center_off);

        TextView textCenter = (TextView) conter.findViewById(R.id.text_home_conter);
        textCenter.setTextColor(getResources().getColor(R.color.botton_color_text));


        ImageView contactImage = (ImageView) contactPhone.findViewById(R.id.btn_home_contact);
        contactImage.setBackgroundResource(R.drawable.contact_off);
        TextView cactText = (TextView) contactPhone.findViewById(R.id.text_home_contact);
        cactText.setTextColor(getResources().getColor(R.color.botton_color_text));

        ImageView youhuiImage = (ImageView) youHui.findViewById(R.id.btn_home_youhui);
        youhuiImage.setBackgroundResource(R.drawable.youhui_off);
        TextView youhuiText = (TextView) youHui.findViewById(R.id.text_home_youhui);
        youhuiText.setTextColor(getResources().getColor(R.color.botton_color_text));

        ImageView feedbackImage = (ImageView) feedback.findViewById(R.id.btn_home_feedback);
        feedbackImage.setBackgroundResource(R.drawable.feedback_off);
        TextView feedbackText = (TextView) feedback.findViewById(R.id.text_home_feedback);
        feedbackText.setTextColor(getResources().getColor(R.color.botton_color_text));
    }

    private void show(String content) {
        ToastUtils.showShortToast(this, content);
    }

    /**
     * 腾讯定位回调
     */
    public class MyLocationListener implements TencentLocationListener {

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }

        @Override
        public void onLocationChanged(TencentLocation locationResult, int code, String msg) {
            // Only a result code of 0 is used; any other code leaves the stored city unchanged and
            // keeps updates running.
            if (code == 0) {
                mLocation = locationResult.getCity();
                // replace removes every occurrence of the suffix character, not just a trailing
                // one, and this shortened name is what BaseApp and the server see.
                mLocation = mLocation.replace("市", "");//去除“市”
                BaseApp.locationCity = mLocation;
                BaseApp.city = mLocation;
                Logger.debug(BaseApp.city);
                getCity(mLocation);

                // Updates stop after the first successful fix, so getCity runs once per location
                // request.
                locationManager.removeUpdates(listener);
            }
        }
    }

    /**
     * Stores the city in BaseApp.city and asks the server for that city's id; the reply goes to
     * HomeCallBack.
     */
    final void getCity(String city) {
        BaseApp.city = city;
        RequestParams params = new RequestParams();
        params.addBodyParameter("t", "chengshi_id_get");
        params.addBodyParameter("chengshi", BaseApp.city);
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://www.carhire.example/android.aspx", params, new HomeCallBack());
    }

}

/*
 * Launch screen whose only startup work is asking the server whether a newer app version exists.
 * The check sends BaseApp.versionCode and the platform name, and LunchUpdateCallBack handles the
 * reply. updateVersion shows the upgrade prompt, whose confirm button goes through
 * DownloadConfirmListener with the download url and whose cancel button goes to
 * LunchRetryListener. downloadNewVersion saves the APK to FILENAME on external storage.
 */
package com.torvetor.app.activity;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Handler;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.Logger;

public class LunchActivity extends BaseActivity {

    // 下载新版本的路径
    public final String FILENAME = Environment.getExternalStorageDirectory()+"/CarRental/apk/CarRental.apk";
    Handler handler = new Handler();

    @Override
    protected int getResId() {
        return R.layout.activity_lunch;
    }

    @Override
    protected void initData() {
        checkVersion();
    }

    @Override
    public boolean goBack() {
        // Returns true without calling exit, unlike the other screens in this package.
        return true;
    }


    /**
     * 检查版本更新
     */
    public void checkVersion() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("t", "app_banben_return");
        params.addBodyParameter("bb", BaseApp.versionCode + "");
        params.addBodyParameter("ty", "Android");
        Logger.debug(BaseApp.versionCode + "");

        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://www.carhire.example/android.aspx",
                params, new LunchUpdateCallBack(this));

    }

    /**
     * 提示升级对话框
     */
    public void updateVersion(String body, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("升级提示");
        builder.setMessage(body);
        builder.setPositiveButton("升级", new DownloadConfirmListener(this,url));
        builder.setNegativeButton("取消", new LunchRetryListener(this));
        builder.show();
    }

    /**
     * 下载新版本APK
     */
    public void downloadNewVersion(String url) {
        HttpUtils http = new HttpUtils();
        // Download progress and completion are handled by ApkDownloadCallBack, which receives this
        // activity.
        http.download(url, FILENAME, new ApkDownloadCallBack(this));
    }

}

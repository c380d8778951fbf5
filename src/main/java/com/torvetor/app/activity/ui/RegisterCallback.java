/*
 * Handles the reply to MimaWanActivity's request and cancels that activity's dialog first on both
 * paths. A network failure logs the error and shows a failure toast. A JSON reply has its message
 * field shown as a long toast. A body that is not JSON or lacks message shows a fallback failure
 * toast instead. Neither method changes screen.
 */
package com.torvetor.app.activity.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback extends RequestCallBack<String> {
    final MimaWanActivity mimaWanActivity;

    RegisterCallback(MimaWanActivity mimaWanActivity) {
        this.mimaWanActivity = mimaWanActivity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        mimaWanActivity.dialog.cancel();
        Logger.debug(e.getExceptionCode() + " " + msg);
        ToastUtils.showCustomToast(mimaWanActivity.getApplication(), "注册失败!请检测网络....");

    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        mimaWanActivity.dialog.cancel();
        Logger.debug(info.result);
        try {
            JSONObject jsonObj = new JSONObject(info.result);
            // getString throws when message is missing, which sends the reply to the fallback
            // toast in the catch.
            String message = jsonObj.getString("message");

            // The server message is shown for success and refusal alike.
            ToastUtils.showLongToast(mimaWanActivity.getApplicationContext(), message);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showLongToast(mimaWanActivity.getApplicationContext(), "找回密码失败!");
        }
    }
}

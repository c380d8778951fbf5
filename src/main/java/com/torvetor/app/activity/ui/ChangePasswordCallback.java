/*
 * Handles the reply to a change-password request. On success the JSON message field is read, and
 * only the exact success string counts: it shows a toast, clears the kept user in PreferenceStore
 * and turns to LoginActivity. Any other message is shown as a toast as it is, and a body that is
 * not JSON or lacks message is only printed. A network failure is only logged and shows no toast.
 */
package com.torvetor.app.activity.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.activity.LoginActivity;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordCallback extends RequestCallBack<String> {
    final MimaAcitivity mimaActivity;

    ChangePasswordCallback(MimaAcitivity mimaActivity) {
        this.mimaActivity = mimaActivity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Logger.debug(e.getExceptionCode() + "..." + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        Logger.debug(info.result);
        try {
            JSONObject jsonObj = new JSONObject(info.result);
            String status = jsonObj.getString("message");

            if (status.equals("修改密码ok")) {
                ToastUtils.showCustomToast(mimaActivity.getApplicationContext(), "密码修改成功!");
                PreferenceStore.clearKeepUser();
                mimaActivity.turnTo(LoginActivity.class);

            } else {
                ToastUtils.showCustomToast(mimaActivity.getApplicationContext(), status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

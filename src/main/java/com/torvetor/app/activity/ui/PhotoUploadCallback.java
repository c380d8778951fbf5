/*
 * Reports the result of a PhotoJiaz upload and dismisses its progress dialog on every outcome.
 * When the JSON message equals the success string, it shows a toast and returns to JiazRen through
 * backTo. Any other message is shown as a toast as it is. A network failure, or a body without a
 * message field, shows the upload-failed toast and does not call backTo.
 */
package com.torvetor.app.activity.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoUploadCallback extends RequestCallBack<String> {
    final PhotoJiaz photoJiaz;

    PhotoUploadCallback(PhotoJiaz photoJiaz) {
        this.photoJiaz = photoJiaz;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Logger.debug(error.getExceptionCode() + "..." + msg);
        photoJiaz.progressDialog.dismiss();
        ToastUtils.showShortToast(photoJiaz.getApplicationContext(), "上传失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        // Only the message "上传成功" counts as an upload; any other message is shown as it is.
        Logger.debug(info.result);
        // Dismissing before parsing closes the dialog on every success path, including both early
        // returns.
        photoJiaz.progressDialog.dismiss();
        try {
            String message = new JSONObject(info.result).getString("message");
            if (!message.equals("上传成功")) {
                ToastUtils.showShortToast(photoJiaz.getApplicationContext(), message);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(photoJiaz.getApplicationContext(), "上传失败");
            return;
        }
        ToastUtils.showShortToast(photoJiaz.getApplicationContext(), "上传成功");
        photoJiaz.backTo(JiazRen.class);
    }
}

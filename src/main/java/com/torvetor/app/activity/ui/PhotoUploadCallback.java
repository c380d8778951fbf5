package com.torvetor.app.activity.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

class PhotoUploadCallback extends RequestCallBack<String> {
    final PhotoJiaz photoJiaz;

    PhotoUploadCallback(PhotoJiaz photoJiaz) {
        this.photoJiaz = photoJiaz;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        Logger.debug(arg0.getExceptionCode() + "..." + arg1);
        // The dialog is dismissed on failure as well, so it never stays open.
        photoJiaz.progressDialog.dismiss();
        ToastUtils.showShortToast(photoJiaz.getApplicationContext(), "上传失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        // The body is only logged; any successful HTTP response counts as an upload.
        Logger.debug(arg0.result);
        photoJiaz.progressDialog.dismiss();
        ToastUtils.showShortToast(photoJiaz.getApplicationContext(), "上传成功");
        photoJiaz.backTo(JiazRen.class);
    }
}

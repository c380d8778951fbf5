/*
 * Fills the JiazRen screen from a JSON reply that holds url and zhuangtai, and dismisses its
 * progress dialog on both success and failure. An empty url shows a prompt in mText and relabels
 * mBtn. A non-empty url makes mPhoto visible and loads the image at that url into it through
 * bitmapUtil. It also shows zhuangtai as the status text and gives mBtn a different label. A
 * network failure shows a short failure toast instead.
 */
package com.torvetor.app.activity.ui;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class JiazRenInfoCallback extends RequestCallBack<String> {
    final JiazRen jiazRen;

    JiazRenInfoCallback(JiazRen jiazRen) {
        this.jiazRen = jiazRen;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Logger.debug(e.getExceptionCode() + "..." + msg);
        jiazRen.progressDialog.dismiss();
        ToastUtils.showShortToast(jiazRen.getApplicationContext(), "失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        jiazRen.progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(info.result);
            String url = jsonObj.getString("url");
            String zhuangtai = jsonObj.getString("zhuangtai");
            // zhuangtai is read before this check, so a reply missing either key throws from
            // getString. The catch then leaves every view as it was, even when url would have been
            // empty.
            if (url == null || url.equals("")) {
                jiazRen.mText.setVisibility(View.VISIBLE);
                jiazRen.mText.setText("还未上传驾照是否认证驾照?");
                jiazRen.mBtn.setText("上传");
            } else {
                jiazRen.mPhoto.setVisibility(View.VISIBLE);
                jiazRen.mText.setVisibility(View.VISIBLE);
                jiazRen.bitmapUtil.display(jiazRen.mPhoto, url);
                jiazRen.mText.setText("驾照审核状态:" + zhuangtai);
                jiazRen.mBtn.setText("修改");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

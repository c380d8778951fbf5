/*
 * Loads a string-to-string map for OrderActivity. On success Gson parses the body through
 * OrderMapTypeToken into the activity's map field, and a what-1 message is then sent to the
 * activity's handler. A body that is not valid JSON shows a toast and sends no message, and a
 * network failure shows a toast as well. In both of those cases map keeps its previous value.
 */
package com.torvetor.app.activity.ui;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import java.lang.reflect.Type;

class OrderMapCallback extends RequestCallBack<String> {
    final OrderActivity orderActivity;

    OrderMapCallback(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Logger.debug(error.getExceptionCode() + "..." + msg);
        ToastUtils.showShortToast(orderActivity.getApplicationContext(), "网络错误!");
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        Gson gson = new Gson();
        Type type = new OrderMapTypeToken().getType();
        try {
            orderActivity.map = gson.fromJson(result.result, type);
        } catch (JsonSyntaxException e) {
            ToastUtils.showShortToast(orderActivity.getApplicationContext(), "无数据!");
            return;
        }
        Message msg1 = new Message();
        msg1.what = 1;
        orderActivity.handler.sendMessage(msg1);
    }
}

/*
 * Finishes an order submission and cancels the activity's dialogs progress dialog, the one
 * OrderConfirmListener opens, on every outcome. On success the JSON message decides the outcome:
 * an error is shown as a toast, or the success toast is shown, OrderListActivity is opened and
 * ActivityStack.finishAll is called. A body that is not JSON or lacks message shows a failure
 * toast instead. A network failure only cancels the dialog and logs.
 */
package com.torvetor.app.activity.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.activity.OrderListActivity;
import com.torvetor.app.activity2.ActivityStack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCommitCallback extends RequestCallBack<String> {
    final OrderActivity orderActivity;

    OrderCommitCallback(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        orderActivity.dialogs.cancel();
        Logger.debug(error.getExceptionCode() + "..." + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        // Only the message "ok" counts as a booking; any other message is shown as it is.
        Logger.debug(result.result);

        // Cancelling before parsing closes the dialog on every success path, including both early
        // returns.
        orderActivity.dialogs.cancel();
        try {
            String message = new JSONObject(result.result).getString("message");
            if (!message.equals("ok")) {
                ToastUtils.showLongToast(orderActivity.getApplication(), message);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showLongToast(orderActivity.getApplication(), "预约失败!");
            return;
        }
        ToastUtils.showLongToast(orderActivity.getApplication(), "预约成功!");
        orderActivity.turnTo(OrderListActivity.class);
        ActivityStack.finishAll();
    }
}

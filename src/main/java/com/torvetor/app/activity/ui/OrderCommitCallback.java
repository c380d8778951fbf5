package com.torvetor.app.activity.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.torvetor.app.activity.OrderListActivity;
import com.torvetor.app.activity2.ActivityStack;
import com.torvetor.app.common.Logger;
import com.torvetor.app.common.ToastUtils;

class OrderCommitCallback extends RequestCallBack<String> {
    final OrderActivity orderActivity;

    OrderCommitCallback(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // dialogs was set by OrderConfirmListener before the request, so it is not null here.
        orderActivity.dialogs.cancel();
        Logger.debug(error.getExceptionCode() + "..." + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        // The body is only logged; any successful HTTP response counts as a booking.
        Logger.debug(result.result);

        orderActivity.dialogs.cancel();
        ToastUtils.showLongToast(orderActivity.getApplication(), "预约成功!");
        // The order list is started before the stacked activities are finished.
        orderActivity.turnTo(OrderListActivity.class);
        ActivityStack.finishAll();
    }
}

/*
 * On a dialog click it shows a progress dialog and stores it in the activity's dialogs field,
 * where OrderCommitCallback cancels it. It then calls commitData.
 */
package com.torvetor.app.activity.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class OrderConfirmListener implements DialogInterface.OnClickListener {
    final OrderActivity orderActivity;

    OrderConfirmListener(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //加载框
        orderActivity.dialogs = ProgressDialog.show(orderActivity, null, "加载中...");
        orderActivity.commitData();
    }
}

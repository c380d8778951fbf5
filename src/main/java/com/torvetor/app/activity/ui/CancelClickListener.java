package com.torvetor.app.activity.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final OrderActivity orderActivity;

    CancelClickListener(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    /**
     * Left empty: the dialog closes itself when the button is pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}

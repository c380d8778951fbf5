/*
 * Builds the car list UI once the activity's data is ready. A what-1 message creates a
 * RentalCarAdapter over the activity's listData and mBitmap, installs it on mListview and
 * registers the activity as refresh and item-click listener; other what values are ignored.
 */
package com.torvetor.app.activity.ui;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.torvetor.app.adapter.RentalCarAdapter;

class CarListHandler extends Handler {
    final RentalCarListActivity rentalCarListActivity;

    CarListHandler(RentalCarListActivity rentalCarListActivity) {
        this.rentalCarListActivity = rentalCarListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Each what-1 message builds a fresh adapter that replaces any earlier one;
            // CarListCallback sends this message only for page 1.
            case 1:
                rentalCarListActivity.adapter = new RentalCarAdapter(rentalCarListActivity, rentalCarListActivity.listData, rentalCarListActivity.mBitmap);
                rentalCarListActivity.mListview.setAdapter(rentalCarListActivity.adapter);
                rentalCarListActivity.mListview.setOnRefreshListener(rentalCarListActivity);
                // Lets the list be pulled from both the top and the bottom.
                rentalCarListActivity.mListview.setMode(Mode.BOTH);
                rentalCarListActivity.mListview.setOnItemClickListener(rentalCarListActivity);
                break;
        }
    }
}

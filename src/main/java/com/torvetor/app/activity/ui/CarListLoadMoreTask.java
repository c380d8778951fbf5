package com.torvetor.app.activity.ui;

import android.os.AsyncTask;

import com.torvetor.app.base.BaseApp;

class CarListLoadMoreTask extends AsyncTask<Integer, Void, Void> {
    final RentalCarListActivity rentalCarListActivity;

    CarListLoadMoreTask(RentalCarListActivity rentalCarListActivity) {
        this.rentalCarListActivity = rentalCarListActivity;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        // params[0] is the page to fetch, so execute must be given one.
        rentalCarListActivity.requestCarList(BaseApp.cityId, BaseApp.brandId, BaseApp.carTypeId, params[0]);
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        rentalCarListActivity.mListview.onRefreshComplete();
        // Page 1 must have set the adapter already. CarListCallback also notifies it when the
        // page arrives, which may be after this 2 s pause.
        rentalCarListActivity.adapter.notifyDataSetChanged();
    }
}

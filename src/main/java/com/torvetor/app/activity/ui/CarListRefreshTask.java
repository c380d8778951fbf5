/*
 * Reloads the first car page. doInBackground resets the activity's page to 1 and requests it with
 * the city, brand and car-type ids held in BaseApp, then pauses; onPostExecute ends the
 * pull-to-refresh animation on the UI thread.
 */
package com.torvetor.app.activity.ui;

import android.os.AsyncTask;

import com.torvetor.app.base.BaseApp;

class CarListRefreshTask extends AsyncTask<Void, Void, Void> {
    final RentalCarListActivity rentalCarListActivity;

    CarListRefreshTask(RentalCarListActivity rentalCarListActivity) {
        this.rentalCarListActivity = rentalCarListActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        rentalCarListActivity.page = 1;
        rentalCarListActivity.requestCarList(BaseApp.cityId, BaseApp.brandId, BaseApp.carTypeId, rentalCarListActivity.page);
        try {
            // The refresh indicator is not completed by this task until at least 2 s have passed.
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
    }
}

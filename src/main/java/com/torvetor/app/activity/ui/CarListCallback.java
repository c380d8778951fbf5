/*
 * Handles the reply to one car-list page request. A body of 20 or more characters is parsed by
 * Gson, through CarListTypeToken, into a List<RentalCar> and added to the activity's listData.
 * Page 1 then closes the dialog and sends a what-1 message to the activity's handler, while later
 * pages notify the existing adapter. Short or unparseable bodies and network failures close the
 * dialog and show a toast. The callback reads and writes the activity's dialog, listData, handler
 * and adapter fields directly.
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
import com.torvetor.app.model.RentalCar;

import java.lang.reflect.Type;
import java.util.List;

class CarListCallback extends RequestCallBack<String> {
    final RentalCarListActivity rentalCarListActivity;
    /**
     * Fixed when the callback is built; it decides whether listData is replaced or extended, and
     * which UI path runs afterwards.
     */
    private final int page;

    CarListCallback(RentalCarListActivity rentalCarListActivity, int page) {
        this.rentalCarListActivity = rentalCarListActivity;
        this.page = page;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Logger.debug(error.getExceptionCode() + "..." + msg);
        rentalCarListActivity.dialog.dismiss();
        ToastUtils.showCustomToast(rentalCarListActivity.getApplicationContext(), "数据加载失败,请检测网络!");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        Logger.debug(result.result);
        // Shorter bodies are treated as no cars without parsing; for example "[]" has length 2 and
        // takes the else branch.
        if (result.result.length() >= 20) {
            Gson gson = new Gson();
            Type type = new CarListTypeToken().getType();
            List<RentalCar> carList;
            try {
                carList = gson.fromJson(result.result, type);
            } catch (JsonSyntaxException e) {
                rentalCarListActivity.dialog.cancel();
                ToastUtils.showCustomToast(rentalCarListActivity.getApplicationContext(), "没有车型!");
                return;
            }
            // For example, page 1 with 10 cars leaves 10 rows, and page 2 with 10 more then leaves
            // 20.
            if (rentalCarListActivity.listData != null && page == 1) {
                rentalCarListActivity.listData.clear();
            }
            for (RentalCar carType : carList) {
                rentalCarListActivity.listData.add(carType);
            }

            // Only page 1 closes the dialog and rebuilds the adapter; later pages notify it as
            // soon as they are appended.
            if (page == 1) {
                rentalCarListActivity.dialog.dismiss();
                Message msg1 = new Message();
                msg1.what = 1;
                rentalCarListActivity.handler.sendMessage(msg1);
            } else {
                rentalCarListActivity.adapter.notifyDataSetChanged();
            }
        } else {
            rentalCarListActivity.dialog.cancel();
            ToastUtils.showCustomToast(rentalCarListActivity.getApplicationContext(), "没有车型!");
        }
    }
}

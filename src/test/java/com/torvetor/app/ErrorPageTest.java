/*
 * Checks that every screen that reads a list or record from the server shows its own empty-data
 * toast when the reply is an error page. The test logs in and sets the city id first, because the
 * screens read these before making their requests. to() builds the explicit intents, carrying the
 * extras each screen needs to reach its request.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.torvetor.app.activity.OrderInfoActivity;
import com.torvetor.app.activity.OrderListActivity;
import com.torvetor.app.activity.SelectCityActivity;
import com.torvetor.app.activity.StoreActivity;
import com.torvetor.app.activity.ui.CarInfoActivity;
import com.torvetor.app.activity.ui.CarMendianActivity;
import com.torvetor.app.activity.ui.OrderActivity;
import com.torvetor.app.activity.ui.RentalCarListActivity;
import com.torvetor.app.activity.ui.StoreInfoAcitivty;
import com.torvetor.app.base.BaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ErrorPageTest extends AppTest {
	/**
	 * Builds an explicit intent for the screen on the application context, so extras can be
	 * chained onto it.
	 */
	private static Intent to(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/** Each screen that reads a list or record with Gson takes an HTML page as no data, as it takes a short reply. */
	@Test
	public void anErrorPageIsShownAsNoData() throws Exception {
		logIn();
		BaseApp.cityId = "4";
		// The server is switched to its error page before any screen starts, so every request
		// below gets it.
		serveErrorPage();
		assertEquals("无数据", toastAfter(() -> start(StoreActivity.class)));
		assertEquals("无数据!", toastAfter(() -> start(StoreInfoAcitivty.class, to(StoreInfoAcitivty.class).putExtra("carId", "11"))));
		// After the failure, the store-info screen must not leave its dialog showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("没有车型!", toastAfter(() -> start(RentalCarListActivity.class)));
		assertEquals("无门店", toastAfter(() -> start(CarInfoActivity.class,
				to(CarInfoActivity.class).putExtra("id", "101").putExtra("name", "大众朗逸"))));
		assertEquals("无门店", toastAfter(() -> start(CarMendianActivity.class,
				to(CarMendianActivity.class).putExtra("syz", 1).putExtra("id", "101"))));
		assertEquals("无数据!", toastAfter(() -> start(OrderActivity.class, to(OrderActivity.class).putExtra("id", "101")
				.putExtra("q_time", "2030-05-01 10:00:00").putExtra("h_time", "2030-05-02 10:00:00"))));
		assertEquals("无订单!", toastAfter(() -> start(OrderListActivity.class)));
		assertEquals("无订单", toastAfter(() -> start(OrderInfoActivity.class,
				to(OrderInfoActivity.class).putExtra("dingdanhao", "202612160001").putExtra("gongsi_id", "1"))));
		// A citys extra of 1 opens the city list in the mode the store screen uses. The rental
		// filter passes 0.
		assertEquals("加载数据失败!", toastAfter(() -> start(SelectCityActivity.class, to(SelectCityActivity.class).putExtra("citys", 1))));
	}
}

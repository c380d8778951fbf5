package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.torvetor.app.activity.OrderInfoActivity;
import com.torvetor.app.activity.OrderListActivity;
import com.torvetor.app.activity.ui.CarInfoActivity;
import com.torvetor.app.activity.ui.CarMendianActivity;
import com.torvetor.app.activity.ui.OrderActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BookingTest extends AppTest {
	/**
	 * A phone other than the seed user's, stored before booking so the order details can be
	 * checked for it.
	 */
	private static final String PHONE = "13912345678";

	/** Picks, in the time field's picker, the day that many days on at that hour. */
	private static void pick(Activity activity, int id, int days, int hour) {
		click(activity, id);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup picker = (ViewGroup) shadowOf(dialog).getView();
		NumberPicker day = (NumberPicker) picker.getChildAt(0), hours = (NumberPicker) picker.getChildAt(1);
		// The centre slot is 3, so 3 + days selects that many days ahead; setValue does not fire
		// the listener, so it is called by hand.
		day.setValue(3 + days);
		shadowOf(day).getOnValueChangeListener().onValueChange(day, 3, 3 + days);
		hours.setValue(hour);
		shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 0, hour);
		// The positive button, 确定, confirms the picked time.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> !dialog.isShowing());
	}

	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Books car 101 (大众朗逸) from store 12 back to store 11 for 2.5 days; returns the pickup and return times, the
	 * opened list and the preview's total.
	 */
	private Object[] book() {
		logIn();
		// Replaces the seed phone that logIn stored.
		PreferenceStore.setUserPhone(PHONE);
		PreferenceStore.commitChanges();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class)
				.putExtra("id", "101").putExtra("name", "大众朗逸");
		ActivityController<CarInfoActivity> controller = Robolectric.buildActivity(CarInfoActivity.class, intent).setup();
		CarInfoActivity info = controller.get();
		// The car details arrive asynchronously; the model field filling in shows they have been
		// displayed.
		waitUntil(() -> text(info, R.id.zuche_xh).length() > 0);
		// The last value, 178, is the figure the preview's total is built from below.
		assertEquals("大众 朗逸 小型车 1.6L 自动 178", text(info, R.id.zuche_pp) + " " + text(info, R.id.zuche_xh) + " "
				+ text(info, R.id.zuche_cx) + " " + text(info, R.id.zuche_pl) + " " + text(info, R.id.zuche_bsx) + " "
				+ text(info, R.id.text_rizu3));
		ViewGroup pager = info.findViewById(R.id.myViewPage);
		// The TagViewPager's first child is its ViewPager, here holding three pages.
		assertEquals(3, ((ViewPager) pager.getChildAt(0)).getAdapter().getCount());

		click(info, R.id.zuche_mendian);
		Intent stores = waitForStart(CarMendianActivity.class);
		assertEquals(1, stores.getIntExtra("syz", 0));
		ListView list = start(CarMendianActivity.class, stores).findViewById(R.id.list_median);
		waitUntil(() -> list.getAdapter() != null);
		// Row 1 becomes the pickup store.
		list.performItemClick(null, 1, 0);
		// The car screen is paused and resumed before its store field is read back.
		controller.pause().resume();
		assertEquals("深圳会展中心店", text(info, R.id.zuche_mendian));
		click(info, R.id.huanche_mendian);
		ListView back = start(CarMendianActivity.class, waitForStart(CarMendianActivity.class))
				.findViewById(R.id.list_median);
		waitUntil(() -> back.getAdapter() != null);
		back.performItemClick(null, 0, 0);
		controller.pause().resume();
		assertEquals("深圳科技园店", text(info, R.id.huanche_mendian));

		// Pickup one day ahead at 8:00 and return three days ahead at 20:00 is 2 days 12 hours,
		// which the total counts as 3 days.
		pick(info, R.id.zuche_quche_time, 1, 8);
		pick(info, R.id.zuche_huanche_time, 3, 20);
		String from = text(info, R.id.zuche_quche_time), to = text(info, R.id.zuche_huanche_time);
		click(info, R.id.btn_rental);
		OrderActivity order = start(OrderActivity.class, waitForStart(OrderActivity.class));
		waitUntil(() -> text(order, R.id.rental_total).length() > 0);
		String total = text(order, R.id.rental_total);
		// Summed as numbers before 元 is appended: 218 × 3 = 654, plus 30, plus the 100 one-way fee
		// for differing stores, gives 784元.
		assertEquals((178 + 40) * 3 + 30 + 100 + "元", total);
		click(order, R.id.ok_balance);
		// Booking first asks for confirmation in an alert dialog.
		confirm();
		// Index 0 and 1 hold the shown times, 2 the order-list intent, and 3 the total text.
		return new Object[] {from, to, waitForStart(OrderListActivity.class), total};
	}

	/** Car info to booking (see book), then the booked order listed, shown at the previewed total and cancelled. */
	@Test
	public void bookedOrderIsListedShownAndCancelled() {
		Object[] booked = book();
		ListView list = start(OrderListActivity.class, (Intent) booked[2]).findViewById(R.id.list_order);
		waitUntil(() -> list.getAdapter() != null);
		// A fresh server holds only this booking.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("车辆:大众朗逸", text(list.getAdapter().getView(0, null, list), R.id.user_dingdan_cl));
		list.performItemClick(null, 0, 0);
		OrderInfoActivity info = start(OrderInfoActivity.class, waitForStart(OrderInfoActivity.class));
		waitUntil(() -> text(info, R.id.tv_uphone).length() > 0);
		assertEquals(PHONE, text(info, R.id.tv_uphone));
		assertEquals(booked[0], text(info, R.id.tv_quchetime));
		assertEquals(booked[1], text(info, R.id.tv_huanche_tiem));
		// The details show the total without 元, so the unit is appended before comparing.
		assertEquals(booked[3], text(info, R.id.tv_zongjia) + "元");

		click(info, R.id.order_info_quxiao);
		confirm();
		waitForStart(OrderListActivity.class);
		// Cancelling returns to the order list with a toast.
		assertEquals("取消成功!", lastToast());
		start(OrderListActivity.class);
		// Reopening the list after the cancel finds no orders left.
		waitUntil(() -> "无订单!".equals(lastToast()));
	}

	/** The order screen of car 101 from pickup to return, once its preview is shown. */
	private static OrderActivity orderScreen(String pickup, String back) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("id", "101")
				.putExtra("mendian_id", "11").putExtra("q_time", pickup).putExtra("h_time", back);
		OrderActivity order = start(OrderActivity.class, intent);
		// rental_yidian filling in shows that the preview reply has been displayed.
		waitUntil(() -> text(order, R.id.rental_yidian).length() > 0);
		return order;
	}

	/** The one-way fee in the preview of car 101 picked up at store 12, with the return store chosen so far. */
	private static String oneWayFee() {
		// Fixed future times one day apart; only BaseApp's store ids change between calls.
		return text(orderScreen("2030-05-01 10:00:00", "2030-05-02 10:00:00"), R.id.rental_yidian);
	}

	@Test
	public void oneWayFeeOnlyForAnotherReturnStore() {
		// The return store still holds AppTest's 0, which gives no one-way fee.
		BaseApp.pickupStoreId = "12";
		assertEquals("0元", oneWayFee());
		BaseApp.returnStoreId = "11";
		assertEquals("100元", oneWayFee());
	}

	@Test
	public void refusedBookingIsShownAndNotTakenAsBooked() {
		logIn();
		// The return time is a day before pickup, which the server refuses.
		OrderActivity order = orderScreen("2030-05-02 10:00:00", "2030-05-01 10:00:00");
		assertEquals("还车时间须晚于取车时间", toastAfter(() -> {
			click(order, R.id.ok_balance);
			confirm();
		}));
		// A refused booking starts no screen.
		assertNull(nextStarted());
	}

	/** With the server unreachable, car info still opens the order screen, which books nothing without a preview. */
	@Test
	public void unreachableServerLeavesTheScreensUsable() {
		logIn();
		// The proxy now points at a closed port, so every request fails.
		server.stop();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class)
				.putExtra("id", "101").putExtra("name", "大众朗逸");
		CarInfoActivity info = start(CarInfoActivity.class, intent);
		// Waits until the latest dialog has closed after the failed request.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		// With no store list loaded, choosing a return store gives 无数据! and opens no store screen.
		assertEquals("无数据!", toastAfter(() -> click(info, R.id.huanche_mendian)));
		assertNull(nextStarted());
		click(info, R.id.btn_rental);
		Intent next = waitForStart(OrderActivity.class);
		OrderActivity[] order = new OrderActivity[1];
		// The preview request fails while the screen starts, so the toast comes from start itself.
		assertEquals("网络错误!", toastAfter(() -> order[0] = start(OrderActivity.class, next)));
		// Without a preview, booking stops at 无数据!.
		assertEquals("无数据!", toastAfter(() -> click(order[0], R.id.ok_balance)));
	}
}

/*
 * Tests single widgets and helpers under Robolectric: the main tab host's callbacks, the
 * verification button's countdown, the custom toast, the image loader and bitmap cache, the
 * date-time picker dialog, preference clearing and the title bar. Each test starts the screens it
 * needs with the inherited start and click helpers. It then asserts only on what a user or a
 * listener could observe, such as texts, visibility, callbacks or stored preferences.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.torvetor.app.activity.FeedBackActivity;
import com.torvetor.app.activity.MainActivity;
import com.torvetor.app.activity.RegisterActivity;
import com.torvetor.app.activity.StoreActivity;
import com.torvetor.app.common.BitmapLruCache;
import com.torvetor.app.common.ImageLoader;
import com.torvetor.app.common.PreferenceStore;
import com.torvetor.app.common.ToastUtils;
import com.torvetor.app.widget.DateTimePickerDialog;
import com.torvetor.app.widget.MainTabHost;
import com.torvetor.app.widget.VerificationButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ControlsTest extends AppTest {
	@Test
	public void tabHostReportsTheDirectionToItsAdapter() {
		MainActivity main = start(MainActivity.class);
		// The casts follow the layout. The content frame's first child is the screen's root, and
		// the test takes the root's third child as the MainTabHost, so reordering that layout
		// breaks the cast.
		ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		List<String> got = new ArrayList<>();
		((MainTabHost) root.getChildAt(2)).setTabAapter(new MainTabHost.TabAdapter() {
			public void onSameTabClicked() {
				got.add("same");
			}

			public void onTabChanged(int direction) {
				got.add("" + direction);
			}

			public void setTabIndex(int index) {
			}
		});
		click(main, R.id.id_tab_botton_rent);
		click(main, R.id.id_tab_botton_rental);
		click(main, R.id.id_tab_botton_rental);
		// Rent reports direction 0 and rental reports 1. Clicking rental while it is already
		// selected gives the same-tab callback instead of a direction.
		assertEquals(Arrays.asList("0", "1", "same"), got);
	}

	@Test
	public void verificationButtonCountsDownThenOffersResend() {
		RegisterActivity register = start(RegisterActivity.class);
		VerificationButton button = (VerificationButton) register.findViewById(R.id.btn_register_getProving);
		List<String> shown = new ArrayList<>();
		button.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int a, int b, int c) {
			}

			public void onTextChanged(CharSequence s, int a, int b, int c) {
				shown.add(s.toString());
			}

			public void afterTextChanged(Editable s) {
			}
		});
		// The button is disabled first so that the isEnabled check below can only pass if the
		// finished timer turned it back on.
		button.setEnabled(false);
		button.beginTimer();
		waitUntil(() -> shown.contains("重新发送"));
		assertTrue(button.isEnabled());
		// There are 60 text changes: 59 numbers counting from "59" down to "1", then the resend
		// label. So index 0 is "59", index 58 is "1" and index 59 is the label.
		assertEquals(60, shown.size());
		assertEquals("59", shown.get(0));
		assertEquals("1", shown.get(58));
	}

	@Test
	public void customToastShowsItsText() {
		// The toast needs a Context, so a freshly started screen is used.
		ToastUtils.showCustomToast(start(FeedBackActivity.class), "已收到");
		assertEquals("已收到", lastToast());
	}

	@Test
	public void imageLoaderShowsAServerPictureThenServesItFromCache() {
		String url = "http://www.carrental.example/img/controls.png";
		ImageView first = new ImageView(RuntimeEnvironment.getApplication());
		// The first call gets a main-looper Handler and finishes asynchronously, so the test polls
		// for the drawable.
		ImageLoader.display(url, first, new Handler(Looper.getMainLooper()), null);
		waitUntil(() -> first.getDrawable() != null);
		ImageView second = new ImageView(RuntimeEnvironment.getApplication());
		// The second call passes no Handler and is checked at once, so the picture must come
		// synchronously from the cache the first call filled.
		ImageLoader.display(url, second, null, null);
		assertNotNull(second.getDrawable());
	}

	@Test
	public void bitmapCacheLeavesAnEvictedBitmapUsable() {
		// RGB_565 uses 2 bytes per pixel, so each 100×100 bitmap is 20000 bytes. The test expects
		// two of them not to fit under the 30000 limit, so adding the second evicts the first.
		Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
		BitmapLruCache cache = new BitmapLruCache(30000);
		cache.put("first", shown);
		cache.put("second", Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565));
		assertNull(cache.get("first"));
		// Eviction must drop the entry without recycling the bitmap, since a view may still be
		// drawing it.
		assertFalse(shown.isRecycled());
	}

	/** DateTimePickerChangeListener keeps whole hours; 清除 reports no date. */
	@Test
	public void dateTimePickerReportsWholeHoursOrNoDate() {
		Calendar at = Calendar.getInstance();
		// Calendar months start at 0, so 4 is May. The time is 9:37:12, and the title below shows
		// it truncated to 09:00:00.
		at.set(2030, 4, 6, 9, 37, 12);
		DateTimePickerDialog dialog = new DateTimePickerDialog(start(FeedBackActivity.class), at.getTimeInMillis());
		// This is a one-element array so the anonymous listener can write to it. The value -1
		// marks that OnDateNull was called.
		long[] got = {0};
		dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
			public void OnDateTimeSet(AlertDialog d, long date) {
				got[0] = date;
			}

			public void OnDateNull() {
				got[0] = -1;
			}
		});
		dialog.show();
		assertEquals("2030-05-06 09:00:00", shadowOf(dialog).getTitle().toString());
		ViewGroup picker = (ViewGroup) shadowOf(dialog).getView();
		// The dialog view's children 1 and 2 are the hour and minute spinners. setValue does not
		// fire the change listener, so the test calls the listener itself through the shadow.
		for (int i = 1; i < 3; i++) {
			NumberPicker spinner = (NumberPicker) picker.getChildAt(i);
			spinner.setValue(i == 1 ? 14 : 37);
			shadowOf(spinner).getOnValueChangeListener().onValueChange(spinner, 0, spinner.getValue());
		}
		// The hour moved to 14, but the minute value of 37 is still dropped, so the title keeps
		// :00:00.
		assertEquals("2030-05-06 14:00:00", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the posted click handling before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		at.set(2030, 4, 6, 14, 0, 0);
		assertEquals(at.getTimeInMillis(), got[0]);
		dialog.show();
		// Showing the dialog again and pressing the negative button must report no date through
		// OnDateNull, not a time.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-1, got[0]);
	}

	@Test
	public void clearKeepUserKeepsOnlyUsernameAndFirstUseFlag() {
		logIn();
		RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit()
				.putBoolean("first_use_flag1.0", false).commit();
		PreferenceStore.clearKeepUser();
		assertEquals("张三", PreferenceStore.getUsername());
		assertFalse(PreferenceStore.isFirstUse());
		assertFalse(PreferenceStore.isLoggedIn());
		// Concatenating the two values equals "" only if both are empty strings. A null would
		// print as "null" and fail the check.
		assertEquals("", PreferenceStore.getUserId() + PreferenceStore.getUserPhone());
	}

	/** TitleBar.update: back hidden when getBackString is null, share shown only when asked. */
	@Test
	public void titleBarFollowsItsScreen() {
		MainActivity main = start(MainActivity.class);
		// Main has no back target and does not ask for share, so both title-bar items are GONE.
		// The store screen shows both.
		assertEquals(View.GONE, main.findViewById(R.id.tv_tab_back).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.iv_tab_share).getVisibility());
		StoreActivity store = start(StoreActivity.class);
		assertEquals(View.VISIBLE, store.findViewById(R.id.tv_tab_back).getVisibility());
		assertEquals(View.VISIBLE, store.findViewById(R.id.iv_tab_share).getVisibility());
	}
}

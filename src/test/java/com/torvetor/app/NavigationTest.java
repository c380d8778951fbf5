/*
 * Tests the app's back behaviour. The title-bar back either opens the last screen or only closes.
 * The rental filter's brand picker returns to the filter. Home asks for a second press within 2 s
 * before quitting. ActivityStack closes one screen or all of them. Each test checks the result
 * through isFinishing and the next started intent.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvetor.app.activity.FeedBackActivity;
import com.torvetor.app.activity.HomeActivity;
import com.torvetor.app.activity.InRentalActivity;
import com.torvetor.app.activity.SystemActivity;
import com.torvetor.app.activity2.ActivityStack;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTest {
	@Test
	public void titleBarBackOpensTheLastScreenOrJustCloses() {
		logIn();
		SystemActivity system = start(SystemActivity.class);
		click(system, R.id.tv_tab_back);
		// The settings screen's back opens Home and finishes itself. The feedback screen's back
		// below only finishes, starting nothing.
		waitForStart(HomeActivity.class);
		assertTrue(system.isFinishing());
		FeedBackActivity feedback = start(FeedBackActivity.class);
		click(feedback, R.id.tv_tab_back);
		assertTrue(feedback.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void backFromTheBrandPickerReturnsToTheFilter() {
		InRentalActivity rental = start(InRentalActivity.class);
		click(rental, R.id.tvBrandCar);
		shadowOf(Looper.getMainLooper()).idle();
		// The brand picker replaces the filter inside the same activity, so only the caption and
		// views change.
		assertEquals("选择品牌", text(rental, R.id.tv_tab_caption));
		rental.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("个人租车", text(rental, R.id.tv_tab_caption));
		assertNotNull(rental.findViewById(R.id.tvBrandCar));
		// The first back restores the filter in place without finishing or starting anything. The
		// second back opens Home and finishes.
		assertFalse(rental.isFinishing());
		assertNull(nextStarted());
		rental.onBackPressed();
		waitForStart(HomeActivity.class);
		assertTrue(rental.isFinishing());
	}

	/** The app reads the wall clock (Robolectric does not fake it here), so the test waits 2 s. */
	@Test
	public void backOnHomeAsksToPressAgainWhenPressesAreOver2sApart() {
		HomeActivity home = start(HomeActivity.class);
		home.onBackPressed();
		assertEquals("再次点击退出！", lastToast());
		long first = System.currentTimeMillis();
		// Waits until strictly more than 2000 ms have passed, so the second press counts as a new
		// first press.
		waitUntil(() -> System.currentTimeMillis() - first > 2000);
		home.onBackPressed();
		// A second toast appears and Home stays open, which shows the earlier press had expired.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(home.isFinishing());
	}

	/** The quit's second press rests on these. */
	@Test
	public void activityStackFinishesOneOrEveryScreen() {
		HomeActivity home = start(HomeActivity.class);
		FeedBackActivity feedback = start(FeedBackActivity.class);
		// Finishing one screen must leave the others running. finishAll must then finish every
		// screen still on the stack.
		ActivityStack.finishActivity(feedback);
		assertTrue(feedback.isFinishing());
		assertFalse(home.isFinishing());
		SystemActivity system = start(SystemActivity.class);
		ActivityStack.finishAll();
		assertTrue(home.isFinishing() && system.isFinishing());
	}
}

package com.torvetor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvetor.app.activity.LunchActivity;
import com.torvetor.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start here, not a test: starts the server stand-in, points the JVM's proxy setting at
 * it and runs the launcher in Robolectric (the app's host) through the version check to the next
 * screen, printing what each screen shows. Run by the README's start command (-Dtest=AppStart);
 * -Dlatest=N sets the newest version the stand-in offers (1, the app's own, by default).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void run() throws Exception {
		StubServer server = StubServer.start(0).useAsProxy();
		server.setLatestVersion(Integer.getInteger("latest", 1));
		Activity screen = Robolectric.buildActivity(LunchActivity.class).setup().get();
		print(screen);
		Intent next = null;
		for (int i = 0; i < 300 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		if (next == null) {
			System.out.println("The launcher is still waiting (an update dialog or no reply).");
		} else {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			print(Robolectric.buildActivity(type, next).setup().get());
		}
		server.stop();
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("   " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}

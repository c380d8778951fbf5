package com.torvetor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvetor.app.activity2.ActivityStack;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.common.PreferenceStore;
import com.sun.net.httpserver.HttpServer;
import com.torvetor.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs each test against a fresh server stand-in reached through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;
	private HttpServer errorPage;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0).useAsProxy();
		// The app keeps its choices in statics, and PreferenceStore its editor, across test apps.
		BaseApp.locationCity = "定位中...";
		BaseApp.city = BaseApp.brand = BaseApp.carType = "不限";
		BaseApp.cityId = BaseApp.brandId = BaseApp.carTypeId = "0";
		BaseApp.pickupStoreId = BaseApp.returnStoreId = "0";
		BaseApp.pickupStore = BaseApp.returnStore = "";
		Field editor = PreferenceStore.class.getDeclaredField("editor");
		editor.setAccessible(true);
		editor.set(null, null);
	}

	@After
	public void stopServer() {
		ActivityStack.finishAll();
		server.stop();
		if (errorPage != null)
			errorPage.stop(0);
	}

	/** Points the proxy at a server that answers every request with an HTML error page (HTTP 200). */
	protected void serveErrorPage() throws IOException {
		errorPage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		errorPage.createContext("/", exchange -> {
			byte[] page = "<html><body>Service Unavailable</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		errorPage.start();
		System.setProperty("http.proxyPort", String.valueOf(errorPage.getAddress().getPort()));
	}

	/** Waits for the next toast after action and returns its text. */
	protected static String toastAfter(Runnable action) {
		int shown = ShadowToast.shownToastCount();
		action.run();
		waitUntil(() -> ShadowToast.shownToastCount() > shown);
		return lastToast();
	}

	/** Idles the main looper, moving its clock on, until the condition holds. */
	protected static void waitUntil(BooleanSupplier done) {
		long end = System.nanoTime() + 15_000_000_000L;
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** The next activity that any screen started, or null. */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the next started activity and checks its class, when one is given. */
	protected static Intent waitForStart(Class<?> type) {
		Intent[] found = new Intent[1];
		waitUntil(() -> (found[0] = nextStarted()) != null);
		if (type != null)
			org.junit.Assert.assertEquals(type.getName(), found[0].getComponent().getClassName());
		return found[0];
	}

	/** Text of the latest toast, plain or custom (custom_toast's toast_message). */
	protected static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null)
			return null;
		View view = toast.getView();
		if (view != null && view.findViewById(R.id.toast_message) != null)
			return text(view, R.id.toast_message);
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Marks the seed's user (13800138000, 张三, uid 1) as logged in, as LoginCallBack does. */
	protected static void logIn() {
		PreferenceStore.setUsername("张三");
		PreferenceStore.setUserId("1");
		PreferenceStore.setUserPhone("13800138000");
		PreferenceStore.setLoginFlag(true);
		PreferenceStore.commitChanges();
	}
}

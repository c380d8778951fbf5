/*
 * Drives the two forms that post to the server, feedback and company rental, and the web page
 * screen. Each form test first triggers the empty-field toast, then fills the fields and waits for
 * the success dialog. It then compares the exact fields the server recorded. dialogMessage reads
 * the newest alert dialog so waitUntil can poll for that success message.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.Spinner;

import com.torvetor.app.activity.EnterpriseAcitivty;
import com.torvetor.app.activity.FeedBackActivity;
import com.torvetor.app.activity.MyWebClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class FormsTest extends AppTest {
	/**
	 * Returns null while no alert dialog exists yet. String.valueOf turns the CharSequence message
	 * into a comparable String.
	 */
	private static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void feedbackIsSentWithThePhoneNumber() {
		// The permission is granted and a line number is set so the screen can read the phone
		// number, which the server must record under shouji.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setLine1Number("13912345678");
		FeedBackActivity feedback = start(FeedBackActivity.class);
		click(feedback, R.id.tv_feedback);
		// Empty content is rejected with a toast before any request is sent.
		assertEquals("内容不能为空!", lastToast());
		type(feedback, R.id.et_context_fankui, "希望增加夜间还车");
		click(feedback, R.id.tv_feedback);
		waitUntil(() -> "反馈成功!".equals(dialogMessage()));
		// Exactly one entry is recorded, so the empty press earlier sent nothing.
		assertEquals(1, server.feedback().size());
		Map<String, Object> kept = server.feedback().get(0);
		assertEquals("希望增加夜间还车", kept.get("con"));
		assertEquals("13912345678", kept.get("shouji"));
	}

	@Test
	public void companyRentalIsConfirmedAndKept() {
		EnterpriseAcitivty form = start(EnterpriseAcitivty.class);
		click(form, R.id.et_enter_time);
		AlertDialog dismissed = ShadowAlertDialog.getLatestAlertDialog();
		// The first time picker is cancelled. The next click must open a new dialog rather than
		// reuse the cancelled one.
		dismissed.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		click(form, R.id.et_enter_time);
		assertNotSame(dismissed, ShadowAlertDialog.getLatestAlertDialog());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> !text(form, R.id.et_enter_time).isEmpty());
		String time = text(form, R.id.et_enter_time);
		// Accepting the picker fills the field with a whole hour, with minutes and seconds as 00.
		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:00:00"));
		((Spinner) form.findViewById(R.id.spinner1)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		type(form, R.id.et_enter_city, "南山区科技园");
		type(form, R.id.et_enter_con, "三辆商务车");
		type(form, R.id.et_enter_name, "李四");
		click(form, R.id.et_button_enter);
		// The phone field is still empty, so the same toast appears and nothing is sent.
		assertEquals("内容不能为空!", lastToast());
		type(form, R.id.et_enter_phone, "13912345678");
		click(form, R.id.et_button_enter);
		// Sending needs a confirmation dialog first. Only its positive button submits the request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "预约成功，请等待我们的联系!".equals(dialogMessage()));
		// Spinner index 2 is expected to send the type shown here. The city field is never typed,
		// so its value comes from the screen's own state.
		assertEquals(Map.of("type", "旅游用车", "time", time, "chengshi", "深圳", "dizhi", "南山区科技园", "xuqiu", "三辆商务车",
				"xingming", "李四", "shouji", "13912345678"), server.requests().get(0));
	}

	@Test
	public void webPageLoadsTheUrlGiven() {
		String url = "http://www.carrental.example/help.html";
		MyWebClient web = start(MyWebClient.class, new Intent(RuntimeEnvironment.getApplication(), MyWebClient.class).putExtra("url", url));
		// The url extra must be the last URL handed to the WebView.
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.netweb)).getLastLoadedUrl());
	}
}

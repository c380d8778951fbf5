package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.torvetor.app.activity.HomeActivity;
import com.torvetor.app.activity.LoginActivity;
import com.torvetor.app.activity.RegisterActivity;
import com.torvetor.app.activity.SystemActivity;
import com.torvetor.app.activity.ui.MimaAcitivity;
import com.torvetor.app.activity.ui.MimaWanActivity;
import com.torvetor.app.common.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
	/**
	 * The seed user's phone; the tests show its password starting as 123456.
	 */
	private static final String PHONE = "13800138000";

	/** Login as Home's 个人中心 opens it. */
	private static LoginActivity loginScreen() {
		return start(LoginActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginkey", 0));
	}

	/** Logs in; the screen then started, or null after the server's toast. */
	private static Intent signIn(String phone, String password) {
		LoginActivity login = loginScreen();
		// Counted before the click, so that only a toast raised by this login attempt ends the
		// wait.
		int toasts = ShadowToast.shownToastCount();
		type(login, R.id.et_login_userName, phone);
		type(login, R.id.et_login_password, password);
		click(login, R.id.btn_login_sign);
		// A one-element array lets the lambda keep the intent it found, because nextStarted
		// removes it from the queue.
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = nextStarted()) != null || ShadowToast.shownToastCount() > toasts);
		return next[0];
	}

	private static void assertLogsIn(String phone, String password) {
		// Opened with loginkey 0, a successful login lands on SystemActivity.
		assertEquals(SystemActivity.class.getName(), signIn(phone, password).getComponent().getClassName());
	}

	private static void submit(Activity screen, int button, String toast) {
		click(screen, button);
		// The toast is read immediately with no wait, so these checks expect toasts that the click
		// raises synchronously, before any reply.
		assertEquals(toast, lastToast());
	}

	@Test
	public void emptyNameOrPasswordSendsNothing() {
		LoginActivity login = loginScreen();
		submit(login, R.id.btn_login_sign, "用户名不能为空!");
		type(login, R.id.et_login_userName, PHONE);
		submit(login, R.id.btn_login_sign, "密码不能为空!");
		// No dialog and no started screen show that the empty-field checks stop before any request
		// is made.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(nextStarted());
	}

	@Test
	public void logInStoresTheUser() {
		// The wrong password comes first: signIn returns null after the 密码错误! toast, and the user
		// is still logged out.
		assertNull(signIn(PHONE, "654321"));
		assertEquals("密码错误!", lastToast());
		assertFalse(PreferenceStore.isLoggedIn());
		// With the right password, the stored name, id and phone match the seed user.
		assertLogsIn(PHONE, "123456");
		assertTrue(PreferenceStore.isLoggedIn());
		assertEquals("张三", PreferenceStore.getUsername());
		assertEquals("1", PreferenceStore.getUserId());
		assertEquals(PHONE, PreferenceStore.getUserPhone());
	}

	/** The register screen with a code sent to phone, and name and password filled in. */
	private static RegisterActivity codeSentTo(String phone) {
		RegisterActivity register = start(RegisterActivity.class);
		type(register, R.id.et_register_phone, phone);
		click(register, R.id.btn_register_getProving);
		waitUntil(() -> "发送成功!".equals(lastToast()));
		type(register, R.id.et_register_userName, "李四");
		type(register, R.id.et_register_password, "lisi2024");
		return register;
	}

	@Test
	public void registeredPhoneLogsIn() {
		String phone = "13912345678";
		RegisterActivity register = codeSentTo(phone);
		// Prefixing 1 makes the code one digit longer than the one sent, so it cannot match and is
		// refused with a synchronous toast.
		type(register, R.id.et_register_proving, "1" + server.codeFor(phone));
		submit(register, R.id.btn_register, "验证码错误,请重新输入!");
		type(register, R.id.et_register_proving, server.codeFor(phone));
		click(register, R.id.btn_register);
		waitForStart(LoginActivity.class);
		assertLogsIn(phone, "lisi2024");
		assertEquals("李四", PreferenceStore.getUsername());
	}

	@Test
	public void registerChecksCodeAndPasswordLocally() {
		RegisterActivity register = start(RegisterActivity.class);
		type(register, R.id.et_register_userName, "李四");
		type(register, R.id.et_register_password, "lisi2024");
		// The checks fire in this order: an empty code, then a password shorter than 6, then no
		// code requested yet, all without a request.
		submit(register, R.id.btn_register, "验证码不能为空!");
		type(register, R.id.et_register_proving, "123456");
		// Five characters, one short of the minimum the toast names.
		type(register, R.id.et_register_password, "12345");
		submit(register, R.id.btn_register, "密码不少于6位!");
		type(register, R.id.et_register_password, "lisi2024");
		submit(register, R.id.btn_register, "请先获取验证码!");
	}

	@Test
	public void registeringARegisteredPhoneShowsTheRefusal() {
		RegisterActivity register = codeSentTo(PHONE);
		type(register, R.id.et_register_proving, server.codeFor(PHONE));
		// This refusal comes from the server, so toastAfter waits for it instead of reading the
		// toast at once.
		assertEquals("该手机号已注册", toastAfter(() -> click(register, R.id.btn_register)));
		assertNull(nextStarted());
	}

	@Test
	public void forgottenPasswordShowsTheServersAnswer() {
		MimaWanActivity recover = start(MimaWanActivity.class);
		type(recover, R.id.ed_username, "张三");
		type(recover, R.id.ed_phone, PHONE);
		click(recover, R.id.btn_xiu);
		waitUntil(() -> ("密码已通过短信发送到" + PHONE).equals(lastToast()));
		type(recover, R.id.ed_phone, "13900000000");
		click(recover, R.id.btn_xiu);
		waitUntil(() -> "手机号与姓名不匹配".equals(lastToast()));
	}

	@Test
	public void personalCentreShowsTheUserAndLogsOut() {
		logIn();
		SystemActivity centre = start(SystemActivity.class);
		assertEquals("张三", text(centre, R.id.user_centent));
		assertEquals(PHONE, text(centre, R.id.user_phone_number));
		click(centre, R.id.quit);
		// Logout asks for confirmation in an alert dialog, and its positive button confirms.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForStart(HomeActivity.class);
		// Logout keeps the username but clears the login flag and the user id.
		assertEquals("张三", PreferenceStore.getUsername());
		assertFalse(PreferenceStore.isLoggedIn());
		assertEquals("", PreferenceStore.getUserId());
	}

	@Test
	public void changedPasswordAloneLogsIn() {
		logIn();
		MimaAcitivity change = start(MimaAcitivity.class);
		type(change, R.id.user_jiukey, "123456");
		type(change, R.id.user_xinkey, "zhang789");
		type(change, R.id.user_xinkeytwo, "zhang789");
		click(change, R.id.btn_cz);
		waitForStart(LoginActivity.class);
		// Changing the password logs the user out and opens login.
		assertFalse(PreferenceStore.isLoggedIn());
		// Afterwards the old password is refused and only the new one works.
		assertNull(signIn(PHONE, "123456"));
		assertLogsIn(PHONE, "zhang789");
	}

	@Test
	public void mismatchedNewPasswordsAreRefused() {
		logIn();
		MimaAcitivity change = start(MimaAcitivity.class);
		type(change, R.id.user_jiukey, "123456");
		type(change, R.id.user_xinkey, "zhang789");
		type(change, R.id.user_xinkeytwo, "zhang788");
		// The two new passwords differ by one character, which is caught locally with a
		// synchronous toast.
		submit(change, R.id.btn_cz, "两次密码不对!");
	}
}

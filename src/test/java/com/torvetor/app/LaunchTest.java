/*
 * Tests the launch screen's version check. With no newer version it goes straight to Home.
 * Otherwise it shows an upgrade dialog. The positive button downloads the package and starts an
 * installer VIEW intent, and the negative button goes on to Home.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.torvetor.app.activity.HomeActivity;
import com.torvetor.app.activity.LunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class LaunchTest extends AppTest {
	@Test
	public void noNewerVersionOpensHome() {
		// Setting the latest version to 1 makes the installed version current. The other tests
		// keep the server's default, so the dialog appears.
		server.setLatestVersion(1);
		start(LunchActivity.class);
		waitForStart(HomeActivity.class);
	}

	@Test
	public void upgradeDownloadsTheApkAndInstallsIt() {
		LunchActivity lunch = start(LunchActivity.class);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = waitForStart(null);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// FILENAME is where the screen saved the download, and the file must not be empty.
		assertTrue(new File(lunch.FILENAME).length() > 0);
	}

	@Test
	public void cancelOpensHome() {
		start(LunchActivity.class);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForStart(HomeActivity.class);
	}
}

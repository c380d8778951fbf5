/*
 * Tests the licence photo flow. PhotoJiaz takes a picture either from the gallery (dialog item 0,
 * request 0) or the camera (item 1, request 1, output to user_data_head.jpg in external storage).
 * Both feed a crop request with code 2. Button3 uploads the cropped picture, and JiazRen then
 * shows it with an under-review status. The other tests cover a screen recreated while the gallery
 * is open and an empty photo the server refuses.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.torvetor.app.activity.ui.JiazRen;
import com.torvetor.app.activity.ui.PhotoJiaz;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;

public class LicenceTest extends AppTest {
	@Test
	public void galleryOrCameraPhotoIsCroppedUploadedAndShownUnderReview() {
		logIn();
		PhotoJiaz photo = start(PhotoJiaz.class);
		ShadowActivity shadow = shadowOf(photo);
		click(photo, R.id.button2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(0, pick.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The gallery returns a content Uri, which must become the crop intent's data.
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals(picked, crop.intent.getData());
		click(photo, R.id.button2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(1, camera.requestCode);
		Uri shot = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "user_data_head.jpg"));
		// The camera is told to write to a fixed file and returns no data. The crop below then
		// reads that file's Uri.
		assertEquals(shot, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop = shadow.getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals(shot, crop.intent.getData());
		Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// The crop returns a 300×300 bitmap in the data extra. The width check below confirms that
		// same picture is shown.
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		while (nextStarted() != null);
		click(photo, R.id.button3);
		JiazRen licence = start(JiazRen.class, waitForStart(JiazRen.class));
		ImageView shown = licence.findViewById(R.id.img_jz_photo);
		waitUntil(() -> shown.getDrawable() != null);
		assertEquals(View.VISIBLE, shown.getVisibility());
		assertEquals(300, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
		// The status text must read 审核中, meaning under review, once the upload is accepted.
		assertEquals("驾照审核状态:审核中", text(licence, R.id.text_jz_content));
	}

	@Test
	public void screenMadeAnewWhileTheGalleryIsOpenCropsThePick() {
		logIn();
		ActivityController<PhotoJiaz> controller = Robolectric.buildActivity(PhotoJiaz.class).setup();
		click(controller.get(), R.id.button2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult pick = shadowOf(controller.get()).getNextStartedActivityForResult();
		// The screen is recreated between launching the gallery and getting its result. The new
		// instance must still start the crop with the picked Uri.
		controller.recreate();
		ShadowActivity shadow = shadowOf(controller.get());
		Uri picked = Uri.parse("content://media/external/images/media/8");
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(picked, shadow.getNextStartedActivityForResult().intent.getData());
	}

	/** An empty saved photo: the server's refusal is shown and the screen stays. */
	@Test
	public void refusedUploadIsShown() throws IOException {
		logIn();
		File saved = new File(Environment.getExternalStorageDirectory(), "user_data_head.jpg");
		saved.getParentFile().mkdirs();
		// Creates an empty file at the camera path, so PhotoJiaz has a saved photo to upload, one
		// the server refuses.
		saved.createNewFile();
		PhotoJiaz photo = start(PhotoJiaz.class);
		assertEquals("照片有误", toastAfter(() -> click(photo, R.id.button3)));
		// After the refusal no screen is started, so the user stays on the photo screen.
		assertNull(nextStarted());
	}
}

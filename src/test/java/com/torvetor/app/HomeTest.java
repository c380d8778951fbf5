/*
 * Tests Home's location flow. A GPS fix and a geocoder answer are planted, and Home must turn them
 * into the city fields of BaseApp. Home's contact dialog must lead to a call and its store button
 * to StoreActivity. The second test checks that a destroyed Home stops listening for a location.
 * The location manager's geocoder and listeners fields are read by reflection, so renaming them
 * breaks these tests.
 */
package com.torvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocationManager;
import com.torvetor.app.activity.HomeActivity;
import com.torvetor.app.activity.StoreActivity;
import com.torvetor.app.base.BaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HomeTest extends AppTest {
	/** The stand-in keeps one location manager, with its own Geocoder, per application. */
	@Test
	public void locatesTheCityAndOffersStoresAndACall() {
		Application app = RuntimeEnvironment.getApplication();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.54);
		fix.setLongitude(114.06);
		shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Address address = new Address(Locale.CHINA);
		address.setLocality("深圳市");
		Geocoder geocoder = ReflectionHelpers.getField(TencentLocationManager.getInstance(app), "geocoder");
		// The geocoder is the location manager's own instance, so its shadow must be primed here
		// rather than a new Geocoder.
		shadowOf(geocoder).setFromLocation(List.of(address));
		HomeActivity home = start(HomeActivity.class);
		// A locality of 深圳市 must become city 深圳, without the 市 suffix, with city id "4". Both city
		// fields of BaseApp get the shortened name.
		waitUntil(() -> BaseApp.cityId.equals("4"));
		assertEquals("深圳", BaseApp.city);
		assertEquals("深圳", BaseApp.locationCity);

		click(home, R.id.home_contact);
		// Confirming the contact dialog must start an ACTION_CALL intent with a tel: URI.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent call = waitForStart(null);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:075500000000", call.getDataString());
		click(home, R.id.btn_rentalshop);
		waitForStart(StoreActivity.class);
	}

	/** Without a fix, Home stays registered for a location until it is destroyed. */
	@Test
	public void destroyedHomeStopsListeningForALocation() {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// Idling lets Home's posted work register its listener before the set is read.
		shadowOf(Looper.getMainLooper()).idle();
		Set<?> listeners = ReflectionHelpers.getField(TencentLocationManager.getInstance(RuntimeEnvironment.getApplication()), "listeners");
		// No fix was planted, so Home stays registered as the one listener.
		assertEquals(1, listeners.size());
		home.destroy();
		assertTrue(listeners.isEmpty());
	}
}

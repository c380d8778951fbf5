// Stand-in for Tencent's location SDK (com.tencent.map.geolocation), written for this app over
// Android's own LocationManager and Geocoder: the manager.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Locates the device once per request: the first last known fix of any provider of the
 * application's LocationManager, turned into a city by the locality of its Geocoder address.
 * There is one manager per application, so its Geocoder is the one the platform is set up for.
 */
public final class TencentLocationManager {
    /** No provider has a last known fix (or locating is not allowed). */
    static final int ERROR_NO_FIX = 1;
    /** The fix has no address with a city. */
    static final int ERROR_NO_CITY = 2;

    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Set<TencentLocationListener> listeners = new HashSet<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context);
    }

    /** The manager of context's application. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != application) {
            instance = new TencentLocationManager(application);
        }
        return instance;
    }

    /** Starts locating for listener; it is told the outcome on the main thread unless removed first. */
    public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        new Handler(Looper.getMainLooper()).post(() -> locate(listener));
    }

    /** Stops reporting to listener. */
    public void removeUpdates(TencentLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @SuppressWarnings("deprecation") // the listener form of getFromLocation needs API 33
    private void locate(TencentLocationListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                return;
            }
        }
        Location fix;
        try {
            fix = lastKnownFix();
        } catch (SecurityException e) {
            listener.onLocationChanged(null, ERROR_NO_FIX, "locating not allowed: " + e.getMessage());
            return;
        }
        if (fix == null) {
            listener.onLocationChanged(null, ERROR_NO_FIX, "no last known location");
            return;
        }
        String city;
        try {
            List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            city = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
        } catch (IOException | IllegalArgumentException e) {
            listener.onLocationChanged(null, ERROR_NO_CITY, "no address: " + e.getMessage());
            return;
        }
        if (city == null || city.isEmpty()) {
            listener.onLocationChanged(null, ERROR_NO_CITY, "no city at the location");
            return;
        }
        listener.onLocationChanged(new TencentLocation(city), 0, "ok");
    }

    private Location lastKnownFix() {
        if (locationManager == null) {
            return null;
        }
        for (String provider : locationManager.getProviders(false)) {
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null) {
                return fix;
            }
        }
        return null;
    }
}

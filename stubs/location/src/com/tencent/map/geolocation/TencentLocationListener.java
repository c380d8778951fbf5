// Stand-in for Tencent's location SDK (com.tencent.map.geolocation), written for this app over
// Android's own LocationManager and Geocoder: the listener.
package com.tencent.map.geolocation;

/** Told on the main thread what locating found. */
public interface TencentLocationListener {

    /** code 0: result holds the city; otherwise result is null and msg gives the reason. */
    void onLocationChanged(TencentLocation result, int code, String msg);

    /** Not called by this stand-in. */
    void onStatusUpdate(String name, int status, String desc);
}

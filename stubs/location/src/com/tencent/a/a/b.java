// Stand-in for the location SDK (com.tencent.a.a), written for this app over Android's own
// LocationManager and Geocoder: the listener.
package com.tencent.a.a;

/** Told on the main thread what locating found. */
public interface b {

    /** code 0: result holds the city; otherwise result is null and msg gives the reason. */
    void onLocationChanged(a result, int code, String msg);

    /** Not called by this stand-in. */
    void onStatusUpdate(String name, int status, String desc);
}

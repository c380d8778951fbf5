// Stand-in for Tencent's location SDK (com.tencent.map.geolocation), written for this app over
// Android's own LocationManager and Geocoder: the request.
package com.tencent.map.geolocation;

/** What a locating run asks for. */
public final class TencentLocationRequest {
    /** The level of detail asked for (3: the administrative area); this stand-in always gives the city. */
    int level;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        this.level = level;
        return this;
    }
}

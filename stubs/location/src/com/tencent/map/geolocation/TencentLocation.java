// Stand-in for Tencent's location SDK (com.tencent.map.geolocation), written for this app over
// Android's own LocationManager and Geocoder: the result of locating.
package com.tencent.map.geolocation;

/** Where the device is, as a city name. */
public final class TencentLocation {
    private final String city;

    TencentLocation(String city) {
        this.city = city;
    }

    /** The city's name as the platform's Geocoder gives it (its locality, e.g. with 市). */
    public String getCity() {
        return city;
    }
}

// Stand-in for the location SDK (com.tencent.a.a), written for this app over Android's own
// LocationManager and Geocoder: the result of locating.
package com.tencent.a.a;

/** Where the device is, as a city name. */
public final class a {
    private final String city;

    a(String city) {
        this.city = city;
    }

    /** The city's name as the platform's Geocoder gives it (its locality, e.g. with 市). */
    public String a() {
        return city;
    }
}

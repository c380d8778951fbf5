// Stand-in for the location SDK (com.tencent.a.a), written for this app over Android's own
// LocationManager and Geocoder: the request.
package com.tencent.a.a;

/** What a locating run asks for. */
public final class d {
    /** The level of detail asked for (3: the administrative area); this stand-in always gives the city. */
    int level;

    private d() {
    }

    public static d a() {
        return new d();
    }

    public d a(int level) {
        this.level = level;
        return this;
    }
}

/*
 * Answers geocoding for every Geocoder from one static list, so tests control how
 * AMapLocationClient names fixes without reaching its Geocoder. fix sets the list to one address
 * and returns a matching Location, and unnamed empties the list. give delivers a Location through
 * the shadowed LocationManager and runs the main looper, so listeners have fired before it
 * returns.
 */
package com.brisaro.location;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A shadow of Geocoder that answers every instance with the addresses given here; Robolectric's own shadow
 * answers per instance, and the AMap client keeps its Geocoder to itself.
 */
@Implements(Geocoder.class)
public class ShadowAnyGeocoder {

    /**
     * The list is static and only fix and unnamed clear it, so it carries over between tests.
     */
    static final List<Address> addresses = new ArrayList<>();

    /** With no address given, fails as with no network. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (addresses.isEmpty()) {
            throw new IOException("no network");
        }
        // Returns a copy and ignores maxResults; fix leaves at most one address.
        return new ArrayList<>(addresses);
    }

    /** A GPS fix at latitude, longitude, whose address names city and cityCode. */
    static Location fix(double latitude, double longitude, String city, String cityCode) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // An Address has no extras bundle until one is set, and AMapLocationClient reads
        // "citycode" from it.
        address.setExtras(new Bundle());
        address.getExtras().putString("citycode", cityCode);
        // The new address replaces any earlier one, whatever coordinates are asked for later.
        addresses.clear();
        addresses.add(address);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** A GPS fix that can't be named, as with no network. */
    static Location unnamed() {
        Location location = fix(0, 0, null, null);
        addresses.clear();
        return location;
    }

    /** Delivers the fix as the GPS provider's newest. */
    static void give(Location location) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

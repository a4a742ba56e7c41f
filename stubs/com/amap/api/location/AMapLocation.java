/* Stand-in for AMap's location SDK, which answers only from AMap's servers (see README). */
package com.amap.api.location;

import android.location.Location;

/** A fix, with the city it lies in when the address was asked for. */
public class AMapLocation extends Location {

    private final String city;
    private final String cityCode;

    public AMapLocation(Location location, String city, String cityCode) {
        super(location);
        this.city = city;
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}

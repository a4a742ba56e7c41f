/* Stand-in for AMap's location SDK, which answers only from AMap's servers (see README). */
package com.amap.api.location;

import android.location.Location;

/** A fix, with the city it lies in when the address was asked for, and an error code, 0 when it worked. */
public class AMapLocation extends Location {

    private final String city;
    private final String cityCode;
    private final int errorCode;

    public AMapLocation(Location location, String city, String cityCode, int errorCode) {
        super(location);
        this.city = city;
        this.cityCode = cityCode;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}

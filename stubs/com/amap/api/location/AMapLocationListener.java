/* Stand-in for AMap's location SDK, which answers only from AMap's servers (see README). */
package com.amap.api.location;

/** Told of each fix. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}

/* Stand-in for AMap's location SDK, which answers only from AMap's servers (see README). */
package com.amap.api.location;

/**
 * How a client locates. Fixes come from GPS alone, so the mode, the choice of the latest fix and the cache
 * change nothing here.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /**
         * Only one mode is defined, unlike AMap's enum, which also has Battery_Saving and
         * Device_Sensors.
         */
        Hight_Accuracy
    }

    private boolean onceLocation;
    private boolean needAddress;

    public void setLocationMode(AMapLocationMode mode) {
    }

    /** Stop after the first fix. */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }

    /** Name the city of each fix. */
    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}

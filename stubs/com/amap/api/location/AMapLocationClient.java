/* Stand-in for AMap's location SDK, which answers only from AMap's servers (see README). */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/** Listens to the GPS provider and hands each fix, named by the Geocoder, to its listener. */
public class AMapLocationClient {

    private static String apiKey;

    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            if (listener != null) {
                listener.onLocationChanged(name(location));
            }
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    /** Keeps the app key; AMap's servers would check it, and there are none here. */
    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        // Only the GPS provider is asked, with no minimum time or distance. AMap's client also
        // locates by network through its servers.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, Looper.getMainLooper());
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
    }

    /** The last GPS fix, named like the others, or null before any. */
    public AMapLocation getLastKnownLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null ? null : name(location);
    }

    public void onDestroy() {
        stopLocation();
    }

    /**
     * City = the address's locality, city code = its extras' "citycode"; both null without needAddress or an
     * address. A Geocoder failure, as with no network, gives error code 4.
     */
    private AMapLocation name(Location location) {
        String city = null;
        String cityCode = null;
        int errorCode = 0;
        if (option.isNeedAddress()) {
            try {
                // Android's Geocoder names the fix here, where AMap's client gets the address from
                // its servers.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    city = address.getLocality();
                    cityCode = address.getExtras() == null ? null : address.getExtras().getString("citycode");
                }
            } catch (IOException e) {
                errorCode = 4;
            }
        }
        return new AMapLocation(location, city, cityCode, errorCode);
    }
}

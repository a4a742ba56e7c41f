/*
 * Exposes city choice and one-shot location to React Native as the "RNSFLocation" module.
 * chooseCity opens the city list activity and keeps the JavaScript callback; the activity-result
 * listener registered in the constructor answers it when that activity returns. getLocation builds
 * a fresh AMap client for a single fix and reports it as a device event, and initLocation sets the
 * AMap key.
 */
package com.brisaro.location;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class CityModule extends ReactContextBaseJavaModule {



    public CityModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registered here so that results of activities started by this module reach
        // mActivityEventListener.
        reactContext.addActivityEventListener(mActivityEventListener);
    }

    @Override
    public String getName() {
        return "RNSFLocation";
    }




    @ReactMethod
    public void chooseCity(Callback callback) {
        // Without a current activity nothing is started and the callback is never called.
        if (getCurrentActivity() == null) {
            return;
        }
        Intent intent = new Intent(getReactApplicationContext(), CityActivity.class);
        // Request code 200 is what onActivityResult matches to pick out this screen's result.
        getCurrentActivity().startActivityForResult(intent, 200);
        this.callback = callback;
    }

    /**
     * Holds only the latest callback; a second chooseCity before a result replaces the first.
     */
    Callback callback;
    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            super.onActivityResult(activity, requestCode, resultCode, data);
            if (requestCode == 200) {
                // Only an OK result calls back, with 0, city and zip; zip is null when the
                // located-city row was chosen, since that result carries no zip extra. Other
                // results leave the callback uncalled.
                if (resultCode == activity.RESULT_OK) {
                    String city = data.getExtras().getString("city");
                    String zip = data.getExtras().getString("zip");
                    callback.invoke(0,city,zip);
                }
            }
        }
    };



    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener;

    @ReactMethod
    public void initLocation(String appkey){
        // Static call on the client class rather than on any one client instance.
        AMapLocationClient.setApiKey(appkey);
    }


    /**
     * Results go out as a "locationListener" device event, not a callback. Every value is sent as
     * a string, and each call builds a new client, destroying the last.
     */
    @ReactMethod
    public void getLocation(){

        //声明定位回调监听器
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Fields are read before the error check, but only a result with error code 0 is
                // emitted.
                WritableMap params = new WritableNativeMap();
                params.putString("city", aMapLocation.getCity());
                params.putString("cityCode", aMapLocation.getCityCode()+"");
                params.putString("latitude", aMapLocation.getLatitude()+"");
                params.putString("longitude",  aMapLocation.getLongitude()+"");
                if (aMapLocation.getErrorCode() == 0) {
                    getReactApplicationContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("locationListener", params);
                }
                // Runs after every result, success or not, so the client stops after one answer.
                mLocationClient.stopLocation();

            }
        };

        // Releases the previous client before replacing it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getReactApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        ///获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果：
        mLocationOption.setOnceLocationLatest(true);
        // 地址信息回传
        mLocationOption.setNeedAddress(true);
        //是否开启缓存
        mLocationOption.setLocationCacheEnable(true);

        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();



    }





}

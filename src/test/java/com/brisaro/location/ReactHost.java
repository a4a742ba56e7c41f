/*
 * Acts as a React Native host under Robolectric. A resumed plain activity serves as the current
 * activity and records what the module starts, and the context carries the given event emitter.
 * pick then opens that recorded screen, taps a row or backs out, and feeds the result to the
 * context's listeners.
 */
package com.brisaro.location;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays React Native's part: a host activity as the current activity, a context on the application with the
 * given JS side, and the "RNSFLocation" module that CityPackage hands over.
 */
class ReactHost {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    /**
     * Stays null if no loaded module is named "RNSFLocation".
     */
    CityModule module;

    ReactHost(DeviceEventManagerModule.RCTDeviceEventEmitter js) {
        context.setCurrentActivity(activity);
        context.setJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, js);
        for (NativeModule loaded : new CityPackage().createNativeModules(context)) {
            if (loaded.getName().equals("RNSFLocation")) {
                module = (CityModule) loaded;
            }
        }
    }

    /** Opens the screen that the host activity was asked to start, taps its row and hands the result back. */
    void pick(int row) {
        // Takes the next start recorded on the host activity, so pick needs an earlier chooseCity
        // that started the screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        CityActivity screen = Robolectric.buildActivity(CityActivity.class, started.intent).setup().get();
        if (row < 0) {
            screen.onBackPressed();
        } else {
            // The index counts laid-out rows only: 0 is the GPS row and 1 is the first city.
            screen.recyclerview.getChildAt(row).performClick();
        }
        context.onActivityResult(activity, started.requestCode, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }
}

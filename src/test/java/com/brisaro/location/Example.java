/*
 * Runs the library as an app would, printing results instead of asserting them. A location request
 * answered by a Beijing fix prints one event, and a city pick prints the callback's arguments.
 */
package com.brisaro.location;

import static com.brisaro.location.ShadowAnyGeocoder.fix;
import static com.brisaro.location.ShadowAnyGeocoder.give;

import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The README's example, kept out of the default test run (mvn test -Dtest=Example): it plays React Native's
 * part under Robolectric and prints what JavaScript would receive.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        ReactHost host = new ReactHost((name, data) -> {
            WritableMap map = (WritableMap) data;
            System.out.println("JS event " + name + ": city=" + map.getString("city") + " cityCode="
                    + map.getString("cityCode") + " latitude=" + map.getString("latitude") + " longitude="
                    + map.getString("longitude"));
        });
        host.module.initLocation("example-app-key");
        host.module.getLocation();
        // The fix is given after getLocation, so the request is already listening when it arrives.
        give(fix(39.9042, 116.4074, "北京", "010"));

        host.module.chooseCity(args -> System.out.println("JS callback: " + Arrays.toString(args)));
        // Row 4 counts the GPS row first: GPS, 安庆, 鞍山, 北京, 包头. So 包头 is picked.
        host.pick(4);
    }
}

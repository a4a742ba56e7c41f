/*
 * Tests CityModule through ReactHost. chooseCity starts the picker from the host activity, and
 * pick plays the screen and routes its result back through the context. Each callback's arguments
 * are stored in calls, and locationListener events are stored in events.
 */
package com.brisaro.location;

import static com.brisaro.location.ShadowAnyGeocoder.fix;
import static com.brisaro.location.ShadowAnyGeocoder.give;
import static com.brisaro.location.ShadowAnyGeocoder.unnamed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityModuleTest {

    private final List<List<Object>> calls = new ArrayList<>();
    private final List<WritableMap> events = new ArrayList<>();
    /**
     * Events under any other name are dropped.
     */
    private final ReactHost host = new ReactHost((name, data) -> {
        if (name.equals("locationListener")) {
            events.add((WritableMap) data);
        }
    });

    private void chooseCity() {
        host.module.chooseCity(args -> calls.add(Arrays.asList(args)));
    }

    @Test
    public void chooseCityCallsBackWithThePickedRowOrTheGpsCity() {
        give(fix(31.23, 121.47, "上海", "021"));
        chooseCity();
        // Row 1 is the first city, 安庆. Row 0 is the GPS row, named 上海 by the fix given first.
        host.pick(1);
        chooseCity();
        host.pick(0);
        assertEquals(Arrays.asList(Arrays.asList(0, "安庆", "246000"), Arrays.asList(0, "上海", null)), calls);
    }

    @Test
    public void chooseCityIgnoresACancelledPickOtherRequestsAndNoActivity() {
        chooseCity();
        // A negative row backs out, which gives a cancelled result.
        host.pick(-1);
        Intent picked = new Intent().putExtra("city", "北京").putExtra("zip", "100000");
        // Request code 100 is expected not to be the module's own request, so this OK result must
        // be ignored.
        host.context.onActivityResult(host.activity, 100, Activity.RESULT_OK, picked);
        host.context.setCurrentActivity(null);
        // With no current activity, chooseCity must start nothing and call back nothing.
        chooseCity();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void getLocationSendsOneEventWithTheFirstFixAndItsCityAndNoneForAFailure() {
        host.module.getLocation();
        give(unnamed());
        host.module.getLocation();
        // The unnamed fix fails and sends nothing. 上海 sends the one event, and 杭州 after it must
        // not send another.
        give(fix(31.23, 121.47, "上海", "021"));
        give(fix(30.27, 120.15, "杭州", "0571"));
        assertEquals(1, events.size());
        WritableMap event = events.get(0);
        assertEquals("上海", event.getString("city"));
        assertEquals("021", event.getString("cityCode"));
        assertEquals("31.23", event.getString("latitude"));
        assertEquals("121.47", event.getString("longitude"));
    }
}

/*
 * Robolectric tests that drive the city picker as a user would, then read the rows on screen and
 * the activity's result. Each test gets a fresh activity. GPS fixes arrive through
 * ShadowAnyGeocoder.give, whose address list is static and lasts beyond a single test.
 */
package com.brisaro.location;

import static com.brisaro.location.ShadowAnyGeocoder.fix;
import static com.brisaro.location.ShadowAnyGeocoder.give;
import static com.brisaro.location.ShadowAnyGeocoder.unnamed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    /**
     * JUnit makes a new test object for each test method, so every test starts on an unfiltered
     * screen; the GPS test reopens the screen after giving its fix.
     */
    private CityActivity activity = open();

    private static CityActivity open() {
        return Robolectric.buildActivity(CityActivity.class).setup().get();
    }

    /** The rows on screen from the top, the GPS row first; a city under its letter heading reads "A 安庆". */
    private List<String> rows() {
        // Runs any layout left pending by a search, letter jump or fix before reading. Only
        // laid-out children are read, not every adapter item.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.recyclerview.getChildCount(); i++) {
            View row = activity.recyclerview.getChildAt(i);
            String city = ((TextView) row.findViewById(R.id.tv_city)).getText().toString();
            View heading = row.findViewById(R.id.l_letter);
            // The GPS row shows no heading, so it reads as the bare city.
            boolean shown = heading != null && heading.getVisibility() == View.VISIBLE;
            rows.add(shown ? ((TextView) row.findViewById(R.id.tv_letter)).getText() + " " + city : city);
        }
        return rows;
    }

    private void search(String text) {
        activity.et_search.setText(text);
    }

    private void tapRow(int index) {
        activity.recyclerview.getChildAt(index).performClick();
    }

    @Test
    public void listsCitiesByLetterInFileOrderWithOneHeadingEach() {
        // The GPS row is blank because this test gives no fix.
        assertEquals(Arrays.asList("", "A 安庆", "鞍山", "B 北京", "包头"), rows().subList(0, 5));
        StringBuilder names = new StringBuilder();
        for (City city : activity.list) {
            names.append(city.getCity());
        }
        // The list keeps its stored order and is not re-sorted: 重庆 comes before 成都 under C.
        assertEquals("安庆鞍山北京包头重庆成都常州长沙大连鄂尔多斯福州广州贵阳杭州合肥济南昆明兰州绵阳南京莆田泉州青岛日照上海苏州深圳天津温州"
                + "武汉徐州西安扬州银川郑州", names.toString());
    }

    @Test
    public void searchKeepsCitiesHoldingTheTextAndEmptyRestoresAll() {
        search("安");
        // Matching is by containment, not prefix: 西安 matches and gets its own X heading.
        assertEquals(Arrays.asList("", "A 安庆", "X 西安"), rows());
        search("");
        // 36 = the GPS row plus 35 cities.
        assertEquals(36, activity.recyclerview.getAdapter().getItemCount());
        assertEquals("A 安庆", rows().get(1));
    }

    @Test
    public void letterBringsItsFirstCityToTheTopOrTheFirstCityWhenItHasNone() {
        activity.findViewById(R.id.btn_s).performClick();
        assertEquals("S 上海", rows().get(0));
        // The 州 results run under C, F, G, H, L, Q, S, W, X and Z. W therefore reaches 温州, and B,
        // which has no city left, falls back to 常州.
        search("州");
        activity.findViewById(R.id.btn_w).performClick();
        assertEquals("W 温州", rows().get(0));
        activity.findViewById(R.id.btn_b).performClick();
        assertEquals("C 常州", rows().get(0));
    }

    @Test
    public void pickingARowAfterASearchReturnsItsCityAndZip() {
        search("安");
        // The rows are the GPS row, 安庆 and 西安, so index 2 is 西安.
        tapRow(2);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("西安", result.getStringExtra("city"));
        assertEquals("710000", result.getStringExtra("zip"));
    }

    @Test
    public void gpsRowShowsTheLastAndEachNewFixAndReturnsTheCityAlone() {
        give(fix(31.23, 121.47, "上海", "021"));
        activity = open();
        assertEquals("上海", rows().get(0));
        give(fix(30.27, 120.15, "杭州", "0571"));
        // A fix that can't be named keeps the last named city rather than blanking the row.
        give(unnamed());
        assertEquals("杭州", rows().get(0));
        tapRow(0);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("杭州", result.getStringExtra("city"));
        // The GPS row returns no zip extra at all.
        assertFalse(result.hasExtra("zip"));
    }

    @Test
    public void gobackFinishesWithNoResult() {
        ((ViewGroup) activity.et_search.getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}

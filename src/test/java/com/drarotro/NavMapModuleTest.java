/*
 * Checks how startNav chooses a navigation app. With checkActivities on, starting an intent that
 * nothing handles fails, so each test installs a handler for the baidumap or http scheme to pick
 * the route. The callback is expected only when no handler fits or the coordinates are not
 * comma-separated. hasBDMap answers "0" or "1" depending on whether com.baidu.BaiduMap is
 * installed.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.ReadableArray;

import org.junit.Before;
import org.junit.Test;

public class NavMapModuleTest extends RunningApp {
    private NavMapModule nav;

    @Before
    public void startWhereUnhandledIntentsFail() {
        start(null);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // installed activity matches.
        shadowOf(activity.getApplication()).checkActivities(true);
        nav = module(NavMapModule.class);
    }

    private void installHandler(String scheme) {
        // Registers an activity for ACTION_VIEW with the default category and this data scheme,
        // which is what a view intent for such a URI resolves to.
        ComponentName component = new ComponentName("app." + scheme, "app." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void baiduMapNavigatesWhenItIsInstalled() {
        installHandler("baidumap");
        nav.startNav("39.9,116.4", "Home", callback);
        // The latlng part keeps the input order 39.9,116.4 and is followed by the place name and
        // driving mode.
        assertEquals("baidumap://map/direction?destination=latlng:39.9,116.4|name:Home&mode=driving&sy=0",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void theAMapWebPageGetsTheSwappedCoordinatesWithoutBaiduMap() {
        installHandler("http");
        nav.startNav("39.9,116.4", "Home", callback);
        // The web fallback is expected to swap the pair to 116.4,39.9.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .startsWith("http://uri.amap.com/navigation?to=116.4,39.9,Home&mode=car"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void theCallbackIsCalledWhenNeitherCanNavigate() {
        // The first call has no handler at all; the second has an http handler but coordinates
        // joined by a space. Both must end in the callback with no activity started.
        nav.startNav("39.9,116.4", "Home", callback);
        installHandler("http");
        nav.startNav("39.9 116.4", "Home", callback);
        assertEquals(2, calls.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void hasBDMapAnswersWhetherBaiduMapIsInstalled() {
        nav.hasBDMap(callback);
        assertNull(calls.get(0)[0]);
        assertEquals("0", ((ReadableArray) calls.get(0)[1]).getString(0));
        install("com.baidu.BaiduMap");
        nav.hasBDMap(callback);
        assertEquals("1", ((ReadableArray) calls.get(1)[1]).getString(0));
    }
}

package com.drarotro;

import com.facebook.react.ReactInstanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this host: Robolectric launches MainActivity, and this prints what the React
 * host started. Run with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ReactInstanceManager react = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        System.out.println("component: " + react.getComponentName());
        System.out.println("bundle: " + react.getJSBundleFile());
        System.out.println("native modules: " + react.getCurrentReactContext().getNativeModules().keySet());
    }
}

/*
 * Supplies React with the app's nine native modules, each built anew with the given context on
 * every call to createNativeModules; their order here matches the module names MainActivityTest
 * expects.
 */
package com.drarotro;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * Hands this app's own native modules to React; it has no view managers.
 */
public class AppPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The explicit type argument makes this a List of NativeModule, and the fixed-size list
        // Arrays returns cannot be added to.
        return Arrays.<NativeModule>asList(
                new AudioPlayer(reactContext),
                new CookieModule(reactContext),
                new Exit(reactContext),
                new MixPanelHelper(reactContext),
                new NavMapModule(reactContext),
                new PayModule(reactContext),
                new PushModule(reactContext),
                new ShareSDKModule(reactContext),
                new TapDBHelper(reactContext)
        );
    }
}

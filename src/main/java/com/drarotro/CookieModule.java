/*
 * Exposes one JS method that stores a cookie for a URL in the WebView cookie store and then
 * flushes it, so web content loaded later sends that cookie.
 */
package com.drarotro;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 同步cookie
 */
public class CookieModule extends ReactContextBaseJavaModule {
    @Override
    public String getName() {
        return "CookieModule";
    }
    public CookieModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @ReactMethod
    public void refreshCookie(String url, String cookie) {
        Log.v("cookie", url);
        // createInstance has to run before CookieSyncManager.getInstance, which throws otherwise.
        CookieSyncManager.createInstance(getCurrentActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        // sync writes the cookie to persistent storage, where WebViews can see it.
        CookieSyncManager.getInstance().sync();
    }
}

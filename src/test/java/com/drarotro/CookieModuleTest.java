/*
 * Checks that refreshCookie stores the cookie string in the shared WebView CookieManager under the
 * given URL, where getCookie reads it back unchanged.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;

import android.webkit.CookieManager;

import org.junit.Test;

public class CookieModuleTest extends RunningApp {
    @Test
    public void theCookieIsStoredForItsUrl() {
        start(null);
        module(CookieModule.class).refreshCookie("http://localhost/shop", "session=42");
        assertEquals("session=42", CookieManager.getInstance().getCookie("http://localhost/shop"));
    }
}

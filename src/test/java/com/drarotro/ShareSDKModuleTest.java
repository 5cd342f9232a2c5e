/*
 * Checks the ShareSDK module's sign-in and sharing, with client apps made present through install.
 * Answers are read from the callback: status gives the first string of a call's second argument.
 * handedToClient takes the next started activity and expects an ACTION_SEND aimed at the given
 * package. The Platform stub issues a token on authorize and hands share parameters to the client
 * as intent extras named after the ShareParams setters, so those extras can be checked.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.react.bridge.ReadableArray;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareSDKModuleTest extends RunningApp {
    private ShareSDKModule share;

    @Before
    public void startApp() {
        start(null);
        share = module(ShareSDKModule.class);
    }

    private String status(int call) {
        // call picks the callback invocation; its second argument is an array whose first string
        // is the status.
        return ((ReadableArray) calls.get(call)[1]).getString(0);
    }

    private Intent handedToClient(String packageName) {
        // Throws NullPointerException below when nothing was started, since getNextStartedActivity
        // then returns null.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        return intent;
    }

    @Test
    public void getWBTokenAuthorisesOnceAndThenReusesTheToken() {
        share.getWBToken(callback);
        // Without com.sina.weibo installed the callback must not run at all.
        assertTrue(calls.isEmpty());
        install("com.sina.weibo");
        share.getWBToken(callback);
        share.getWBToken(callback);
        // The first call after install authorises and the second reuses the stored token, so both
        // must deliver the same token as the first string of the first argument.
        String token = ((ReadableArray) calls.get(0)[0]).getString(0);
        assertNotNull(token);
        assertEquals(token, ((ReadableArray) calls.get(1)[0]).getString(0));
    }

    @Test
    public void wxloginExportsTheLoginOrAnswersThreeWithoutWeChat() throws Exception {
        share.wxlogin(callback);
        // Without com.tencent.mm the status is "3".
        assertEquals("3", status(0));
        install("com.tencent.mm");
        share.wxlogin(callback);
        assertEquals("0", status(1));
        // With the client, the status is "0" and the second string is the exported PlatformDb
        // JSON, which holds the issued token.
        assertNotNull(new JSONObject(((ReadableArray) calls.get(1)[1]).getString(1)).getString("token"));
    }

    @Test
    public void shareHandsTheImageToTheChosenClient() throws IOException {
        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4×4 PNG is written to the files directory so there is a real image file to share.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        install("com.tencent.mm");
        install("com.sina.weibo");
        share.share("WXF", image.getPath(), "http://localhost/p", callback);
        // For WXF the image goes as bitmap data under imageData; for WB it goes as the file path
        // plus a text ending in " - " and the page URL.
        assertNotNull(handedToClient("com.tencent.mm").getParcelableExtra("imageData"));
        share.share("WB", image.getPath(), "http://localhost/p", callback);
        Intent weibo = handedToClient("com.sina.weibo");
        assertEquals(image.getPath(), weibo.getStringExtra("imagePath"));
        assertTrue(weibo.getStringExtra("text").endsWith(" - http://localhost/p"));
        // An unknown platform name such as XX must not call back, so the count stays at two, one
        // per successful share.
        share.share("XX", image.getPath(), "http://localhost/p", callback);
        assertEquals(2, calls.size());
        assertEquals("0", status(1));
    }

    @Test
    public void shareMediaFillsTheParamsByMediaType() {
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        // Media type 1 is expected to share a link: url set, no musicUrl, and shareType 6, the
        // value of Platform.SHARE_VIDEO.
        share.shareMedia("WXF", "T", "D", "cover.png", "https://localhost/a.mp3", "http://localhost/w", 1, callback);
        Intent link = handedToClient("com.tencent.mm");
        assertEquals("http://localhost/w", link.getStringExtra("url"));
        assertNull(link.getStringExtra("musicUrl"));
        assertEquals(6, link.getIntExtra("shareType", 0));
        // Media type 2 shares music: the music URL is expected with http in place of https, and
        // shareType 5 is Platform.SHARE_MUSIC.
        share.shareMedia("QQ", "T", "D", "cover.png", "https://localhost/a.mp3", "http://localhost/w", 2, callback);
        Intent music = handedToClient("com.tencent.mobileqq");
        assertEquals("T", music.getStringExtra("title"));
        assertEquals("D", music.getStringExtra("text"));
        assertEquals("http://localhost/w", music.getStringExtra("titleUrl"));
        assertEquals("http://localhost/a.mp3", music.getStringExtra("musicUrl"));
        assertEquals(5, music.getIntExtra("shareType", 0));
        assertEquals("0", status(1));
    }

    @Test
    public void isSimulatorAnswersOneWithoutAnSuBinary() {
        // The test host has no su binary, and the answer expected then is "1".
        share.isSimulator(callback);
        assertEquals("1", status(0));
    }
}

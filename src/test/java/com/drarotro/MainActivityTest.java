/*
 * Checks what MainActivity sets up when it starts: the React component and JavaScript bundle, the
 * nine native modules, the window flags, and the push, analytics and share set-up seen in their
 * logs and platforms. Bundle choice is tested by writing JSCode/index.android.bundle into the
 * app's files directory before start, where a non-empty file wins over the packaged asset. Further
 * tests cover forwarding of the back key, also before React is ready, and the broadcast sent on a
 * configuration change.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends RunningApp {
    @Test
    public void startSetsUpTheActivityAndStartsReactWithTheNineModules() {
        start(null);
        assertEquals("drarotro", manager.getComponentName());
        assertEquals("assets://index.android.bundle", manager.getJSBundleFile());
        assertEquals(Arrays.asList("AudioPlayer", "CookieModule", "Exit", "MixPanelHelper", "NavMapModule",
                "PayModule", "PushModule", "ShareSDKModule", "TapDBHelper"), new ArrayList<>(react.getNativeModules().keySet()));
        assertSame(activity, react.getCurrentActivity());
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, window.softInputMode);
        // Besides being React's current activity, the started activity must be held in the static
        // Exit.activity field.
        assertSame(activity, Exit.activity);
        // The first TPush log must be the registration message followed by the device token, and
        // the first TapDB log must mention TAPDB_APP_ID.
        assertTrue(ShadowLog.getLogsForTag("TPush").get(0).msg.startsWith("注册成功，设备token为："));
        assertTrue(ShadowLog.getLogsForTag("TyrantdbGameTracker").get(0).msg.contains("TAPDB_APP_ID"));
        assertNotNull(ShareSDK.getPlatform(Wechat.NAME));
    }

    @Test
    public void aNonEmptyBundleFileIsChosenOverTheAsset() throws IOException {
        File bundle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "JSCode/index.android.bundle");
        bundle.getParentFile().mkdirs();
        // One byte is enough for the file to count as non-empty, so its absolute path becomes the
        // bundle.
        Files.write(bundle.toPath(), "x".getBytes());
        start(null);
        assertEquals(bundle.getAbsolutePath(), manager.getJSBundleFile());
    }

    @Test
    public void anEmptyBundleFileFallsBackToTheAsset() throws IOException {
        File bundle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "JSCode/index.android.bundle");
        bundle.getParentFile().mkdirs();
        // createNewFile leaves a zero-length file, which start must pass over in favour of the
        // asset.
        bundle.createNewFile();
        start(null);
        assertEquals("assets://index.android.bundle", manager.getJSBundleFile());
    }

    @Test
    public void onlyTheBackKeyIsSentToJavaScript() {
        MainActivity loading = Robolectric.buildActivity(MainActivity.class).get();
        // This activity is built but never created, so there is no React context yet; the back key
        // must still return false without throwing.
        assertFalse(loading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        start(null);
        // Volume up is left to the system: onKeyDown returns false and nothing reaches JavaScript.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(react.getJSCalls().isEmpty());
        // Back also returns false, yet it must emit androidBackSelect to JavaScript.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("androidBackSelect", lastEvent()[0]);
    }

    @Test
    public void aConfigurationChangeIsBroadcastWithoutRecreatingTheActivity() {
        start(null);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        // The controller still holds the same instance, showing the change was handled without
        // recreating the activity.
        assertSame(activity, controller.get());
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The newest broadcast must carry the action onConfigurationChanged and the new
        // Configuration as its newConfig extra.
        Intent broadcast = broadcasts.get(broadcasts.size() - 1);
        assertEquals("onConfigurationChanged", broadcast.getAction());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, ((Configuration) broadcast.getParcelableExtra("newConfig")).orientation);
    }
}

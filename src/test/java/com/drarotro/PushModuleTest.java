/*
 * Checks the push module through the XG push log lines. Start registers the device and binds it to
 * account xde_default, and setAccount binds the same device token to another account. A launch
 * intent carrying XGPushClickedResult.CUSTOM_CONTENT makes tryOpenWithRemoteNotify call back with
 * that content, while a plain launch leaves the callback uncalled.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.react.bridge.ReadableArray;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class PushModuleTest extends RunningApp {
    /**
     * Returns the newest message logged under the tag; with no log under it, get(-1) throws.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void theStartRegistersTheDefaultAccountAndSetAccountBindsTheSameToken() {
        start(null);
        String registered = lastLog("TPush");
        assertTrue(registered.startsWith("注册成功，设备token为："));
        assertTrue(lastLog("XGPush").endsWith(" bound to account xde_default"));
        module(PushModule.class).setAccount("u1");
        // The TPush line is the same after setAccount, so no new registration was logged.
        assertEquals(registered, lastLog("TPush"));
        assertTrue(lastLog("XGPush").endsWith(" bound to account u1"));
    }

    @Test
    public void anAppOpenedFromANotificationHandsItsContentToJavaScript() {
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(XGPushClickedResult.CUSTOM_CONTENT, "{\"page\":\"news\"}"));
        module(PushModule.class).tryOpenWithRemoteNotify(callback);
        assertNull(calls.get(0)[0]);
        assertEquals("{\"page\":\"news\"}", ((ReadableArray) calls.get(0)[1]).getString(0));
    }

    @Test
    public void anAppOpenedFromTheLauncherDoesNotCallBack() {
        start(null);
        module(PushModule.class).tryOpenWithRemoteNotify(callback);
        assertTrue(calls.isEmpty());
    }
}

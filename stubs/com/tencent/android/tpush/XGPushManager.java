// Small working replacement for XG push, whose server can't be had (see README): the device's push
// token is made once and kept in the app's own storage, and bound to the account last registered.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("XGPush", Context.MODE_PRIVATE);
        String token = prefs.getString("token", UUID.randomUUID().toString().replace("-", ""));
        prefs.edit().putString("token", token).putString("account", account).apply();
        Log.i("XGPush", "token " + token + " bound to account " + account);
        callback.onSuccess(token, 0);
    }

    /** The notification click that started the activity, or null when it was started otherwise. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        String content = activity.getIntent().getStringExtra(XGPushClickedResult.CUSTOM_CONTENT);
        return content == null ? null : new XGPushClickedResult(content);
    }
}

// Small working replacement for the TapDB tracker, whose server can't be had (see README): what it
// would send is written as JSON to its own log, tag "TyrantdbGameTracker".
package com.xindong.tyrantdb;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class TyrantdbGameTracker {
    public enum TGTUserType { TGTTypeAnonymous, TGTTypeRegistered }

    public enum TGTUserSex { TGTSexMale, TGTSexFemale, TGTSexUnknown }

    private static final String TAG = "TyrantdbGameTracker";
    private static Map<String, Object> sApp;

    public static void init(Context context, String appId, String channel, String version) {
        sApp = new LinkedHashMap<>();
        sApp.put("appId", appId);
        sApp.put("channel", channel);
        sApp.put("version", version);
        Log.i(TAG, "init " + new JSONObject(sApp));
    }

    public static void setUser(String userId, TGTUserType userType, TGTUserSex userSex, int userAge, String userName) {
        if (sApp == null) {
            Log.w(TAG, "setUser before init: user " + userId + " not reported");
            return;
        }
        Map<String, Object> user = new LinkedHashMap<>(sApp);
        user.put("userId", userId);
        user.put("userType", userType.name());
        user.put("userSex", userSex == null ? null : userSex.name());
        user.put("userAge", userAge);
        user.put("userName", userName);
        Log.i(TAG, "setUser " + new JSONObject(user));
    }
}

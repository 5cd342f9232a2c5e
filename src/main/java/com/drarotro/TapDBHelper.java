/*
 * Passes a user's identity from JavaScript to TyrantdbGameTracker.setUser, turning the integer
 * codes for user type and sex into the tracker's enum values.
 */
package com.drarotro;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.xindong.tyrantdb.TyrantdbGameTracker;

public class TapDBHelper extends ReactContextBaseJavaModule {

    @Override
    public String getName(){
        return "TapDBHelper";
    }

    public TapDBHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setUser(String userId, int userType ,int userSex, int userAge, String userName) {
        TyrantdbGameTracker.TGTUserType userT;
        // 0 means anonymous, and every other value, including negative ones, means registered.
        if (userType == 0) {
            userT = TyrantdbGameTracker.TGTUserType.TGTTypeAnonymous;
        } else {
            userT = TyrantdbGameTracker.TGTUserType.TGTTypeRegistered;
        }
        // 0 means male, 1 female and 2 unknown. Any other value leaves userS null, and that null
        // is passed to setUser.
        TyrantdbGameTracker.TGTUserSex userS = null;
        if (userSex == 0) {
            userS = TyrantdbGameTracker.TGTUserSex.TGTSexMale;
        } else if (userSex == 1) {
            userS = TyrantdbGameTracker.TGTUserSex.TGTSexFemale;
        } else if (userSex == 2) {
            userS = TyrantdbGameTracker.TGTUserSex.TGTSexUnknown;
        }
        TyrantdbGameTracker.setUser(userId, userT, userS, userAge, userName);
    }
}

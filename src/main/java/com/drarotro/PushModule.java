/*
 * Connects JavaScript to Tencent XG push. setAccount registers this device for push under an
 * account name. tryOpenWithRemoteNotify asks XGPushManager whether the current activity was opened
 * by clicking a notification, and if so passes that notification's custom content to the callback.
 */
package com.drarotro;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

public class PushModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        return "PushModule";
    }

    public PushModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void tryOpenWithRemoteNotify(Callback callback){
        // Only an app opened from a notification calls back, with that notification's custom content.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this.getCurrentActivity());
        if (click != null) {
            WritableArray params = new WritableNativeArray();
            params.pushString(click.getCustomContent());
            callback.invoke(null, params);
        }
    }

    @ReactMethod
    public void setAccount(String account){
        // Registers with the application context, so registration does not depend on the current
        // activity.
        Context context = this.getReactApplicationContext().getApplicationContext();
        // Registration finishes asynchronously. Success or failure is only logged under the
        // "TPush" tag and is never reported back to JavaScript.
        XGPushManager.registerPush(context,account,new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.v("TPush","注册成功，设备token为：" + data);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.v("TPush","注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }
}

/*
 * Starts a Ping++ payment from JavaScript by passing the charge string and the current activity to
 * Pingpp.createPayment. The callback parameter is accepted but never called here, so the payment
 * result does not come back through this method.
 */
package com.drarotro;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.pingplusplus.android.Pingpp;

public class PayModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        return "PayModule";
    }

    public PayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void pay(String charge, Callback callback) {
        Pingpp.createPayment(this.getCurrentActivity(), charge);
    }
}

/*
 * Hosts the React Native root component drarotro and passes activity events on to JS. onCreate
 * sets up the status bar, push registration, analytics and sharing, and stores itself in
 * Exit.activity. Payment results from onActivityResult become payResult events, the back key
 * becomes androidBackSelect, and configuration changes are rebroadcast as an intent.
 */
package com.drarotro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.pingplusplus.android.Pingpp;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.xindong.tyrantdb.TyrantdbGameTracker;

public class MainActivity extends ReactActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initState();
    PushRegister();
    initTapDb();
    initShareSDK();
    // Exit.exit uses this reference both for its dialog and to finish the activity.
    Exit.activity = this;
    //输入框模式设置，弹出键盘时调整页面大小
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  @Override
  protected String getMainComponentName() {
    // Must match the component name that the JS bundle registers.
    return "drarotro";
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    //支付结果处理
    if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
      if (resultCode == Activity.RESULT_OK) {
        String result = data.getExtras().getString("pay_result");

        ReactContext reactContext = getReactNativeHost().
            getReactInstanceManager().
            getCurrentReactContext();
        WritableMap params = Arguments.createMap();


        if (result.equals("success")) {//支付成功
          params.putString("result", "0");
          reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("payResult", params);
        } else if (result.equals("cancel")) {//取消支付
          params.putString("result", "2");
          reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("payResult", params);
        } else if (result.equals("fail")) {//支付失败
          /* 错误信息*/
          String errorMsg = data.getExtras().getString("error_msg");
          params.putString("result", "1");
          params.putString("eMsg", errorMsg);
          reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("payResult", params);
        }

      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Intent intent=new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig);
    // The new Configuration travels as a Parcelable extra to any receiver registered for the
    // onConfigurationChanged action.
    this.sendBroadcast(intent);
  }

  //状态栏透明
  private void initState(){
    // FLAG_TRANSLUCENT_STATUS exists from KITKAT (API 19) on, so earlier versions keep the default
    // status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
    }
  }

  private void initTapDb(){
    // Passes the application context plus fixed id, channel and version strings to the tracker.
    TyrantdbGameTracker.init(getApplicationContext(), "TAPDB_APP_ID", "Android Store", "2.1");
  }

//点击物理键盘回退按钮，通知js层
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode==KeyEvent.KEYCODE_BACK) {//按下的是回退键
      ReactContext reactContext = getReactNativeHost().
          getReactInstanceManager().
          getCurrentReactContext();
      WritableMap params=Arguments.createMap();
      if (reactContext != null) {// React may still be loading
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("androidBackSelect", params);
      }
    }
    // Returns false for every key without calling super, so the key is reported as not consumed
    // here, and JS handles back through the androidBackSelect event.
    return false;
  }


  private void PushRegister(){
    Context context = getApplicationContext();
    // Both callbacks only log, so the success or failure of registration is not passed on to JS.
    XGPushManager.registerPush(context, "xde_default",
        new XGIOperateCallback()
        {
          @Override
          public void onSuccess(Object data, int flag)
          {
            Log.v("TPush", "注册成功，设备token为：" + data);
          }
          @Override
          public void onFail(Object data, int errCode, String msg)
          {
            Log.v("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
          }
        });

  }

  //初始化ShareSDK
  private void initShareSDK() {
    ShareSDK.initSDK(this);
  }
}

/*
 * Lets JS ask the user whether to leave the app: exit shows a confirm dialog, and confirming emits
 * forcePause to JS and then finishes the activity held in the static field. MainActivity sets that
 * field in onCreate, so exit works only after the activity has been created.
 */
package com.drarotro;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class Exit extends ReactContextBaseJavaModule {
    /**
     * Set by MainActivity.onCreate and used both as the dialog's context and as the activity to
     * finish.
     */
    public static MainActivity activity;

    public Exit(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Exit";
    }

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
                    WritableMap params = Arguments.createMap();
                    ReactContext reactContext = getReactApplicationContext();
                    // JS receives forcePause before the activity is finished.
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("forcePause", params);
                    activity.finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    @ReactMethod
    public void exit() {
        AlertDialog exitDialog = new AlertDialog.Builder(activity).create();
        exitDialog.setTitle("系统提示");
        exitDialog.setMessage("确定要离开吗");
        // setButton and setButton2 fill the positive and negative buttons, and the shared listener
        // tells them apart by which.
        exitDialog.setButton("确定", listener);// 设置"确定"按钮
        exitDialog.setButton2("取消", listener);// 设置"取消"按钮
        exitDialog.show();
    }
}

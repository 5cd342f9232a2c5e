/*
 * Starts driving navigation in a map app and tells JavaScript whether Baidu Map is installed.
 * startNav first tries a baidumap URI. If that throws for any reason, it tries an amap web URI
 * built from the same location with its two parts swapped. If both fail, it calls the callback
 * with no arguments. hasBDMap uses isInstall, which looks the package up through the
 * PackageManager.
 */
package com.drarotro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;

public class NavMapModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        return "NavMapModule";
    }

    public NavMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void startNav(String navLocation, String destination, Callback callback) {
        Intent intent = null;

        try {
            intent = new Intent();
            // The location text goes in as given after "latlng:". Only the destination name is
            // URL-encoded.
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + navLocation + "|name:" + Uri.encode(destination) + "&mode=driving&sy=0"));
            this.getCurrentActivity().startActivity(intent);
        } catch (Exception e) {
            try {
                // Swaps the two comma-separated parts, so "39.9,116.4" becomes "116.4,39.9". A
                // value with no comma throws here, which leads to the failure callback below.
                String resNavLocation = navLocation.split(",")[1] + "," + navLocation.split(",")[0];
                intent = new Intent();
                intent.setData(Uri.parse("http://uri.amap.com/navigation?to=" + resNavLocation + "," +Uri.encode(destination) + "&mode=car&policy=1&src=心动偶像&coordinate=gaode&callnative=0"));
                this.getCurrentActivity().startActivity(intent);
            } catch (Exception e1) {
                // The callback is called only when both attempts fail, never after a successful
                // launch.
                callback.invoke();
            }
        }
    }
    @ReactMethod
    public void hasBDMap(Callback callback) {
        String s = "0";
        if (isInstall("com.baidu.BaiduMap")) {
            s = "1";
        }
        WritableArray ary = new WritableNativeArray();
        ary.pushString(s);
        // The result goes in the second argument as "1" if the package is installed and "0"
        // otherwise.
        callback.invoke(null, ary);
    }
    //判断是否安装百度地图
    private boolean isInstall(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only way this method returns false.
            getReactApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

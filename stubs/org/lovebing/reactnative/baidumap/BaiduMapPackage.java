// Stand-in for the React Native plug-in for Baidu maps (see README): a package that contributes
// nothing.
package org.lovebing.reactnative.baidumap;

import android.content.Context;

import com.facebook.react.ReactPackage;

public class BaiduMapPackage implements ReactPackage {
    public BaiduMapPackage(Context context) {}
}

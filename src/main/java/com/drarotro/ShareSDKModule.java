/*
 * Connects JavaScript to ShareSDK for getting a Weibo token, WeChat login, image sharing, media
 * sharing and a root check. Each share method first picks a Platform and fills its ShareParams
 * according to the platform code. It then attaches a listener and starts the share, but only when
 * that platform's client app is valid. The listener calls the callback error-first with string
 * codes: "0" for completed, "1" followed by "action:message" for an error, and "2" for cancelled.
 * If the code is unknown or the client is not valid, the callback is never called.
 */
package com.drarotro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShareSDKModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        return "ShareSDKModule";
    }

    public ShareSDKModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Copies only null, Boolean, Double, Integer and String values. A value of any other type,
     * such as a Long or a nested map, adds no entry for its key.
     */
    private WritableMap toWritableMap(Map<String, Object> map) {
        WritableMap writableMap = Arguments.createMap();

        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> pair = iterator.next();
            Object value = pair.getValue();

            if (value == null) {
                writableMap.putNull(pair.getKey());
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(pair.getKey(), (Boolean) value);
            } else if (value instanceof Double) {
                writableMap.putDouble(pair.getKey(), (Double) value);
            } else if (value instanceof Integer) {
                writableMap.putInt(pair.getKey(), (Integer) value);
            } else if (value instanceof String) {
                writableMap.putString(pair.getKey(), (String) value);
            }

            // Removes each entry after copying it, so the caller's map is empty when this returns.
            iterator.remove();
        }
        return writableMap;
    }


    @ReactMethod
    public void getWBToken(Callback callback) {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (weibo.isClientValid()) {
            if (weibo.isAuthValid()) {
               WritableArray params = new WritableNativeArray();
                params.pushString(weibo.getDb().getToken());
                callback.invoke(params);
            } else {
                PlatformActionListener actionListener = new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                        WritableArray params = new WritableNativeArray();
                        params.pushString(platform.getDb().getToken());
                        callback.invoke(params);
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        WritableArray params = new WritableNativeArray();
                        params.pushNull();
                        callback.invoke(params);
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        WritableArray params = new WritableNativeArray();
                        params.pushNull();
                        callback.invoke(params);
                    }

                };
                // The listener is attached before authorize() so that the authorization result
                // reaches this callback.
                weibo.setPlatformActionListener(actionListener);
                weibo.authorize();
            }
        }

    }

    @ReactMethod
    public void wxlogin(Callback callback) {
        Log.v("'login", "'登录'");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isClientValid()) {
            PlatformActionListener actionListener = new PlatformActionListener() {
                // One array is created for each listener and filled by whichever callback method
                // runs.
                WritableArray params = new WritableNativeArray();

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    this.params.pushString("0");
                    // Sends the platform's stored account data as ShareSDK's exportData string.
                    this.params.pushString(platform.getDb().exportData());
                    callback.invoke(null, this.params);
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    this.params.pushString("1");
                    this.params.pushString(action + ":" + throwable.getMessage());
                    callback.invoke(null, this.params);
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    this.params.pushString("2");
                    callback.invoke(null, this.params);
                }
            };
            wechat.setPlatformActionListener(actionListener);
            wechat.authorize();
        }else {
            WritableArray params = new WritableNativeArray();
            params.pushString("3");
            callback.invoke(null, params);
        }
    }

    @ReactMethod
    public void share(String platform, String imagePath, String url, Callback callback) {
        Platform.ShareParams sp = null;
        Platform p = null;
        if (platform.equals("WXF")) {
            sp = new Platform.ShareParams();
            // The Wechat targets receive decoded bitmap data, while the other targets receive the
            // file path. decodeFile returns null for a file it cannot decode, and that null is
            // then set as the image data.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            sp.setImageData(bitmap);
            sp.setShareType(Platform.SHARE_IMAGE);
            p = ShareSDK.getPlatform(Wechat.NAME);
        } else if (platform.equals("WX")) {
            sp = new Platform.ShareParams();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            sp.setImageData(bitmap);
            sp.setShareType(Platform.SHARE_IMAGE);
            p = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (platform.equals("QQ")) {
            sp = new Platform.ShareParams();
            sp.setImagePath(imagePath);
            sp.setShareType(Platform.SHARE_IMAGE);
            p = ShareSDK.getPlatform(QQ.NAME);
        } else if (platform.equals("QQAREA")) {
            sp = new Platform.ShareParams();
            sp.setImagePath(imagePath);
            sp.setShareType(Platform.SHARE_IMAGE);
            p = ShareSDK.getPlatform(QZone.NAME);
        } else if (platform.equals("WB")) {
            sp = new Platform.ShareParams();
            // Weibo's text and title are the same fixed caption with the link appended.
            sp.setText("来自#战斗少女ATF#,点击链接查看相关内容 - " + url);
            sp.setTitle("来自#战斗少女ATF#,点击链接查看相关内容 - " + url);
            sp.setImagePath(imagePath);
            sp.setShareType(Platform.SHARE_IMAGE);
            p = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        // An unknown platform code leaves p null. In that case, or when the client is not valid,
        // nothing is shared and the callback is not called.
        if (p != null && p.isClientValid()) {
            PlatformActionListener actionListener = new PlatformActionListener() {
                WritableArray params = new WritableNativeArray();

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    params.pushString("0");
                    callback.invoke(null, params);
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    params.pushString("1");
                    params.pushString(action + ":" + throwable.getMessage());
                    callback.invoke(null, params);
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    params.pushString("2");
                    callback.invoke(null, params);
                }
            };
            p.setPlatformActionListener(actionListener);
            p.share(sp);
        }
    }

    @ReactMethod
    public void shareMedia(String platform, String title, String description, String coverImg, String mediaPath, String webPath, int mediaType, Callback callback) {
        Platform.ShareParams sp = null;
        Platform p = null;
        // mediaType 2 shares music; any other value shares a video.
        int shareType = Platform.SHARE_VIDEO;
        if (mediaType == 2)
            shareType = Platform.SHARE_MUSIC;
        if (platform.equals("WXF")) {
            sp = new Platform.ShareParams();
            if (mediaType == 1) {
                sp.setTitle(title);
                sp.setText(description);
                sp.setImagePath(coverImg);
                sp.setUrl(webPath);
            } else if (mediaType == 2) {
                sp.setTitle(title);
                sp.setText(description);
                sp.setImagePath(coverImg);
                sp.setUrl(webPath);
                sp.setMusicUrl(mediaPath);
            }
            sp.setShareType(shareType);
            p = ShareSDK.getPlatform(Wechat.NAME);
        } else if (platform.equals("WX")) {
            sp = new Platform.ShareParams();
            if (mediaType == 1) {
                sp.setTitle(title);
                sp.setText(description);
                sp.setImagePath(coverImg);
                sp.setUrl(webPath);
            } else if (mediaType == 2) {
                sp.setTitle(title);
                sp.setText(description);
                sp.setImagePath(coverImg);
                sp.setUrl(webPath);
                sp.setMusicUrl(mediaPath);
            }
            sp.setShareType(shareType);
            p = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (platform.equals("QQ")) {
            sp = new Platform.ShareParams();
            if (mediaType == 1) {
                sp.setTitle(title);
                sp.setText(description);
                // For QQ the link goes in as the title URL, not the plain URL used for the Wechat
                // targets.
                sp.setTitleUrl(webPath);
                sp.setImagePath(coverImg);
            } else if (mediaType == 2) {
                sp.setTitle(title);
                sp.setText(description);
                sp.setTitleUrl(webPath);
                sp.setImagePath(coverImg);
                sp.setMusicUrl(mediaPath.replace("https","http"));
            }
            sp.setShareType(shareType);
            p = ShareSDK.getPlatform(QQ.NAME);
        } else if (platform.equals("QQAREA")) {
            sp = new Platform.ShareParams();
            // QZone gets no music URL, even when mediaType is 2.
            sp.setTitle(title);
            sp.setText(description);
            sp.setImagePath(coverImg);
            sp.setTitleUrl(webPath);
            sp.setShareType(shareType);
            p = ShareSDK.getPlatform(QZone.NAME);
        } else if (platform.equals("WB")) {
            sp = new Platform.ShareParams();
            sp.setTitle(title);
            // Joins the title, description, a fixed hashtag and the web link into one text,
            // separated by CRLF line breaks.
            sp.setText(title + "\r\n" + description + "\r\n" + "#战斗少女ATF#" + "\r\n" + webPath);
            sp.setUrl(webPath);
            sp.setShareType(shareType);
            p = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        if (p != null && p.isClientValid()) {
            PlatformActionListener actionListener = new PlatformActionListener() {
                WritableArray params = new WritableNativeArray();

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    params.pushString("0");
                    callback.invoke(null, params);
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    params.pushString("1");
                    params.pushString(action + ":" + throwable.getMessage());
                    callback.invoke(null, params);
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    params.pushString("2");
                    callback.invoke(null, params);
                }
            };
            p.setPlatformActionListener(actionListener);
            p.share(sp);
        }
    }

    @ReactMethod
    public void isSimulator(Callback callback) {
        String s = "1";
        if (isRoot()) {
            //存在root
            s = "0";
        }
        WritableArray params = new WritableNativeArray();
        params.pushString(s);
        callback.invoke(null, params);
    }

    /**
     * Returns true when either of the two fixed su paths exists. Any exception during the checks
     * leaves the result false.
     */
    public boolean isRoot() {
        boolean rooted = false;
        try {
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                rooted = false;
            } else {
                rooted = true;
            }
        } catch (Exception e) {

        }
        return rooted;
    }
}

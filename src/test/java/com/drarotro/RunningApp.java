package com.drarotro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The app as Android starts it, with JavaScript's side played by the test. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected ReactInstanceManager manager;
    protected ReactContext react;
    /** The arguments of each call JavaScript got on {@link #callback}. */
    protected final List<Object[]> calls = new ArrayList<>();
    protected final Callback callback = calls::add;

    /** Launches MainActivity with the given intent, or as the launcher does when it is null. */
    protected void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        manager = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        react = manager.getCurrentReactContext();
    }

    /** Makes the app with this package count as installed. */
    protected void install(String packageName) {
        PackageInfo client = new PackageInfo();
        client.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(client);
    }

    protected <T extends NativeModule> T module(Class<T> type) {
        return react.getNativeModule(type);
    }

    /** The last event sent to JavaScript, as [name, data]. */
    protected Object[] lastEvent() {
        return react.getJSCalls().get(react.getJSCalls().size() - 1);
    }
}

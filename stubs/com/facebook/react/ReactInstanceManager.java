// Stand-in for the React Native host (see README): starts one React instance, registering every
// package's native modules by name; no JavaScript runs on this host.
package com.facebook.react;

import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.soloader.SoLoader;

import java.util.List;

/**
 * Modules are registered at once on the calling thread, and a later module with the same name
 * silently replaces an earlier one; React Native builds the context in the background and rejects
 * a name clash unless the module allows overriding.
 */
public class ReactInstanceManager {
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final String mJSBundleFile;
    private String mComponentName;
    private ReactContext mCurrentReactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages, String jsBundleFile) {
        mApplication = application;
        mPackages = packages;
        mJSBundleFile = jsBundleFile;
    }

    void startReactApplication(String componentName) {
        if (!SoLoader.isInitialized()) {
            throw new IllegalStateException("SoLoader.init must be called before React starts");
        }
        ReactApplicationContext context = new ReactApplicationContext(mApplication);
        for (ReactPackage reactPackage : mPackages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.getNativeModules().put(module.getName(), module);
            }
        }
        mComponentName = componentName;
        mCurrentReactContext = context;
        Log.i("React", "Running \"" + componentName + "\" from " + mJSBundleFile
                + " with native modules " + context.getNativeModules().keySet());
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public String getComponentName() {
        return mComponentName;
    }

    public String getJSBundleFile() {
        return mJSBundleFile;
    }
}

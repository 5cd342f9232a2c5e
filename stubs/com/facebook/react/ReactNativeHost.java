// Stand-in for the React Native host (see README): builds the instance manager from the bundle and
// packages that the application chooses.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            String bundle = getJSBundleFile();
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages(),
                    bundle != null ? bundle : "assets://index.android.bundle");
        }
        return mReactInstanceManager;
    }

    public abstract boolean getUseDeveloperSupport();

    /** A bundle file to load instead of the built-in asset, or null for the asset. */
    protected String getJSBundleFile() {
        return null;
    }

    protected abstract List<ReactPackage> getPackages();
}

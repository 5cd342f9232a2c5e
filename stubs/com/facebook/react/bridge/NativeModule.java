// Stand-in for the React Native host (see README): a module that JavaScript reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    /** Called when the React instance is destroyed; this host never destroys it. */
    default void onCatalystInstanceDestroy() {
    }
}

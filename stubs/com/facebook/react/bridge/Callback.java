// Stand-in for the React Native host (see README): a JavaScript function handed to native code.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}

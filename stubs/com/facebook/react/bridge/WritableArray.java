// Stand-in for the React Native host (see README): an array that goes to JavaScript.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushNull();
    void pushDouble(double value);
    void pushString(String value);
}

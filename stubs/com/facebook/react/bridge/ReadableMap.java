// Stand-in for the React Native host (see README): an object that came from JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {
    ReadableMapKeySetIterator keySetIterator();
    ReadableType getType(String name);
    boolean getBoolean(String name);
    double getDouble(String name);
    String getString(String name);
    ReadableMap getMap(String name);
    ReadableArray getArray(String name);
}

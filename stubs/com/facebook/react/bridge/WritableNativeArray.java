// Stand-in for the React Native host (see README): an array of JavaScript values, held in Java.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Values sit in a plain Java list, so this works without React Native's native library, which the
 * real class needs before it can be built.
 */
public class WritableNativeArray implements WritableArray {
    private final List<Object> mValues = new ArrayList<>();

    @Override public int size() { return mValues.size(); }
    @Override public ReadableType getType(int index) { return ReadableType.of(mValues.get(index)); }
    @Override public boolean getBoolean(int index) { return (Boolean) mValues.get(index); }
    @Override public double getDouble(int index) { return ((Number) mValues.get(index)).doubleValue(); }
    @Override public String getString(int index) { return (String) mValues.get(index); }
    @Override public ReadableMap getMap(int index) { return (ReadableMap) mValues.get(index); }
    @Override public ReadableArray getArray(int index) { return (ReadableArray) mValues.get(index); }
    @Override public void pushNull() { mValues.add(null); }
    @Override public void pushDouble(double value) { mValues.add(value); }
    @Override public void pushString(String value) { mValues.add(value); }
    @Override public String toString() { return mValues.toString(); }
}

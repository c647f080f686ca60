// Stand-in for React Native's bridge WritableMap: a JS object that native code fills.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putNull(String key);

    void putMap(String key, ReadableMap value);
}

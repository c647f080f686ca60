// Stand-in for React Native's NativeModule: a native module that the host registers under its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}

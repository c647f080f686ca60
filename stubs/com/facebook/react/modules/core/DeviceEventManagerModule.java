// Stand-in for React Native's DeviceEventManagerModule: its RCTDeviceEventEmitter JS module takes
// the events native code sends to JS listeners.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}

// Stand-in for React Native's bridge Arguments: makes the maps handed back to JS.
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        // React Native gives a WritableNativeMap here; this stub gives a JavaOnlyMap.
        return new JavaOnlyMap();
    }
}

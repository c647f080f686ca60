// Stand-in for React Native's ViewManager: makes the native views of one JS component. The host
// (an example) plays the UI manager and calls createViewInstance itself, so it is public here.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    public abstract T createViewInstance(ThemedReactContext reactContext);
}

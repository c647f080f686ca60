// Stand-in for React Native's ThemedReactContext: the context native views are made in, over the
// activity that shows the JS app.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        // The reactApplicationContext argument is dropped here, unlike React Native, which keeps
        // it as the app context; JS modules registered on that app context are not found through
        // this one.
        super(base);
    }
}

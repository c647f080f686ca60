// Stand-in for React Native's ReactContext: the app context of the bridge, with the activity that
// shows the JS app and the JS modules native code calls. There is no JS engine: the host (an
// example or a test) plays JS and registers the JS modules with registerJSModule.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<Class<?>, JavaScriptModule> jsModules = new HashMap<>();
    /**
     * Held strongly here, so the activity stays reachable until setCurrentActivity replaces it;
     * React Native holds it through a WeakReference.
     */
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        T module = jsInterface.cast(jsModules.get(jsInterface));
        if (module == null) {
            throw new IllegalStateException("JS module not registered: " + jsInterface.getName());
        }
        return module;
    }

    public <T extends JavaScriptModule> void registerJSModule(Class<T> jsInterface, T module) {
        jsModules.put(jsInterface, module);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}

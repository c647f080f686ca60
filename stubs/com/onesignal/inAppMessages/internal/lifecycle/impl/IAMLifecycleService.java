// Stand-in for the OneSignal SDK (com.onesignal.inAppMessages.internal.lifecycle.impl.IAMLifecycleService): only the members the bundled fragments call.
package com.onesignal.inAppMessages.internal.lifecycle.impl;

public class IAMLifecycleService {
    public static Object d(Object... p) { return standin.FragmentCalls.note("IAMLifecycleService.d", p); }
}

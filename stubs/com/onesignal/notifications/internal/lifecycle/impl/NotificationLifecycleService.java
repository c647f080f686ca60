// Stand-in for the OneSignal SDK (com.onesignal.notifications.internal.lifecycle.impl.NotificationLifecycleService): only the members the bundled fragments call.
package com.onesignal.notifications.internal.lifecycle.impl;

public class NotificationLifecycleService {
    public static Object c(Object... p) { return standin.FragmentCalls.note("NotificationLifecycleService.c", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("NotificationLifecycleService.b", p); }
}

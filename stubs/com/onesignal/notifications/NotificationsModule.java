// Stand-in for the OneSignal SDK (com.onesignal.notifications.NotificationsModule): only the members the bundled fragments call.
package com.onesignal.notifications;

public class NotificationsModule {
    public static Object b(com.onesignal.common.services.IServiceProvider p0) { return standin.FragmentCalls.note("NotificationsModule.b", p0); }
    public static Object a(com.onesignal.common.services.IServiceProvider p0) { return standin.FragmentCalls.note("NotificationsModule.a", p0); }
}

// Stand-in for the OneSignal SDK (com.onesignal.notifications.activities.NotificationOpenedActivityBase): only the members the bundled fragments call.
package com.onesignal.notifications.activities;

public class NotificationOpenedActivityBase {
    public static Object b(com.onesignal.notifications.activities.NotificationOpenedActivityBase p0) { return standin.FragmentCalls.note("NotificationOpenedActivityBase.b", p0); }
}

// Stand-in for the OneSignal SDK (com.onesignal.notifications.internal.badges.impl.BadgeCountUpdater): only the members the bundled fragments call.
package com.onesignal.notifications.internal.badges.impl;

public class BadgeCountUpdater {
    public static Object a(Object... p) { return standin.FragmentCalls.note("BadgeCountUpdater.a", p); }
}

// Stand-in for the OneSignal SDK (com.onesignal.user.internal.UserManager): only the members the bundled fragments call.
package com.onesignal.user.internal;

public class UserManager {
    public static Object a(Object... p) { return standin.FragmentCalls.note("UserManager.a", p); }
}

// Stand-in for the OneSignal SDK (com.onesignal.session.internal.session.impl.SessionService): only the members the bundled fragments call.
package com.onesignal.session.internal.session.impl;

public class SessionService {
    public static Object c(com.onesignal.session.internal.session.ISessionLifecycleHandler p0) { return standin.FragmentCalls.note("SessionService.c", p0); }
    public static Object a(com.onesignal.session.internal.session.ISessionLifecycleHandler p0) { return standin.FragmentCalls.note("SessionService.a", p0); }
}

// Stand-in for com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver (not served here): only the members the project's files call; each notes that it ran.
package com.unity3d.ads.core.data.datasource;

public class AppForegroundDurationObserver {
    public static Object a(Object... p) { return standin.FragmentCalls.note("AppForegroundDurationObserver.a", p); }
    public static Object b(Object... p) { return standin.FragmentCalls.note("AppForegroundDurationObserver.b", p); }
}

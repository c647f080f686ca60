// Stand-in for the OneSignal SDK (com.onesignal.common.JSONObjectExtensionsKt): only the members the bundled fragments call.
package com.onesignal.common;

public class JSONObjectExtensionsKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("JSONObjectExtensionsKt.a", p); }
}

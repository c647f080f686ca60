// Stand-in for the OneSignal SDK (com.onesignal.user.internal.backend.impl.JSONConverter): only the members the bundled fragments call.
package com.onesignal.user.internal.backend.impl;

public class JSONConverter {
    public static Object a(com.onesignal.user.internal.backend.PurchaseObject p0) { return standin.FragmentCalls.note("JSONConverter.a", p0); }
    public static Object b(org.json.JSONObject p0) { return standin.FragmentCalls.note("JSONConverter.b", p0); }
}

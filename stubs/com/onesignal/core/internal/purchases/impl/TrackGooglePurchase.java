// Stand-in for the OneSignal SDK (com.onesignal.core.internal.purchases.impl.TrackGooglePurchase): only the members the bundled fragments call.
package com.onesignal.core.internal.purchases.impl;

public class TrackGooglePurchase {
    public static Object a(com.onesignal.core.internal.purchases.impl.TrackGooglePurchase p0) { return standin.FragmentCalls.note("TrackGooglePurchase.a", p0); }
}

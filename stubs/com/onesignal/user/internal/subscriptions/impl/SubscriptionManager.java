// Stand-in for the OneSignal SDK (com.onesignal.user.internal.subscriptions.impl.SubscriptionManager): only the members the bundled fragments call.
package com.onesignal.user.internal.subscriptions.impl;

public class SubscriptionManager {
    public static Object b(Object... p) { return standin.FragmentCalls.note("SubscriptionManager.b", p); }
}

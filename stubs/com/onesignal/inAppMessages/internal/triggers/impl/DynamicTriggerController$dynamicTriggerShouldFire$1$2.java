// Stand-in for the OneSignal SDK (com.onesignal.inAppMessages.internal.triggers.impl.DynamicTriggerController$dynamicTriggerShouldFire$1$2): only the members the bundled fragments call.
package com.onesignal.inAppMessages.internal.triggers.impl;

public class DynamicTriggerController$dynamicTriggerShouldFire$1$2 {
    public static Object a(java.lang.String p0, com.onesignal.inAppMessages.internal.triggers.ITriggerHandler p1) { return standin.FragmentCalls.note("DynamicTriggerController$dynamicTriggerShouldFire$1$2.a", p0, p1); }
}

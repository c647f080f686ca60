// Stand-in for the OneSignal SDK (com.onesignal.inAppMessages.internal.triggers.impl.DynamicTriggerController): only the members the bundled fragments call.
package com.onesignal.inAppMessages.internal.triggers.impl;

public class DynamicTriggerController {
    public static Object a(java.lang.String p0, com.onesignal.inAppMessages.internal.triggers.ITriggerHandler p1) { return standin.FragmentCalls.note("DynamicTriggerController.a", p0, p1); }
}

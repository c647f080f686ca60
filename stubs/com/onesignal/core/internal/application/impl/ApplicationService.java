// Stand-in for the OneSignal SDK (com.onesignal.core.internal.application.impl.ApplicationService): only the members the bundled fragments call.
package com.onesignal.core.internal.application.impl;

public class ApplicationService {
    public static Object b(com.onesignal.core.internal.application.IApplicationLifecycleHandler p0) { return standin.FragmentCalls.note("ApplicationService.b", p0); }
    public static Object i(com.onesignal.core.internal.application.IApplicationLifecycleHandler p0) { return standin.FragmentCalls.note("ApplicationService.i", p0); }
    public static Object g(com.onesignal.core.internal.application.impl.ISystemConditionHandler p0) { return standin.FragmentCalls.note("ApplicationService.g", p0); }
    public static Object d(com.onesignal.common.threading.Waiter p0) { return standin.FragmentCalls.note("ApplicationService.d", p0); }
}

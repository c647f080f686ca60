// Stand-in for the OneSignal SDK (com.onesignal.core.internal.backend.impl.ParamsBackendService): only the members the bundled fragments call.
package com.onesignal.core.internal.backend.impl;

public class ParamsBackendService {
    public static Object e(Object... p) { return standin.FragmentCalls.note("ParamsBackendService.e", p); }
}

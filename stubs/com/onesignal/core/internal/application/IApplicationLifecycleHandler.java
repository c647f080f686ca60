// Stand-in for the OneSignal SDK (com.onesignal.core.internal.application.IApplicationLifecycleHandler): only the members the bundled fragments call.
package com.onesignal.core.internal.application;

public class IApplicationLifecycleHandler {
}

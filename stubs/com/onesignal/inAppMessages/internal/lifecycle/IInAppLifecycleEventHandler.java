// Stand-in for the OneSignal SDK (com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler): only the members the bundled fragments call.
package com.onesignal.inAppMessages.internal.lifecycle;

public class IInAppLifecycleEventHandler {
}

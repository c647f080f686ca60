// Stand-in for the OneSignal SDK (com.onesignal.inAppMessages.internal.triggers.ITriggerHandler): only the members the bundled fragments call.
package com.onesignal.inAppMessages.internal.triggers;

public class ITriggerHandler {
}

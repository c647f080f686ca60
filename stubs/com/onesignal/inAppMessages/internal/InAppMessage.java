// Stand-in for the OneSignal SDK (com.onesignal.inAppMessages.internal.InAppMessage): only the members the bundled fragments call.
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}

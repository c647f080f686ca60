// Stand-in for the OneSignal SDK (com.onesignal.user.internal.subscriptions.ISubscriptionChangedHandler): only the members the bundled fragments call.
package com.onesignal.user.internal.subscriptions;

public class ISubscriptionChangedHandler {
}

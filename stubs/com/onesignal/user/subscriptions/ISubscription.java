// Stand-in for the OneSignal SDK (com.onesignal.user.subscriptions.ISubscription): only the members the bundled fragments call.
package com.onesignal.user.subscriptions;

public class ISubscription {
}

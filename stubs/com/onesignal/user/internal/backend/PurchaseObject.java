// Stand-in for the OneSignal SDK (com.onesignal.user.internal.backend.PurchaseObject): only the members the bundled fragments call.
package com.onesignal.user.internal.backend;

public class PurchaseObject {
}

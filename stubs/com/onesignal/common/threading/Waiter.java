// Stand-in for the OneSignal SDK (com.onesignal.common.threading.Waiter): only the members the bundled fragments call.
package com.onesignal.common.threading;

public class Waiter {
}

// Stand-in for the OneSignal SDK (com.onesignal.session.internal.session.ISessionLifecycleHandler): only the members the bundled fragments call.
package com.onesignal.session.internal.session;

public class ISessionLifecycleHandler {
}

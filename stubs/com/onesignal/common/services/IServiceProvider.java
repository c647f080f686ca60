// Stand-in for the OneSignal SDK (com.onesignal.common.services.IServiceProvider): only the members the bundled fragments call.
package com.onesignal.common.services;

public class IServiceProvider {
}

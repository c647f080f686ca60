// Stand-in for the OneSignal SDK (com.onesignal.otel.IOtelPlatformProvider): only the members the bundled fragments call.
package com.onesignal.otel;

public class IOtelPlatformProvider {
}

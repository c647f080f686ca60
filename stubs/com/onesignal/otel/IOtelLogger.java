// Stand-in for the OneSignal SDK (com.onesignal.otel.IOtelLogger): only the members the bundled fragments call.
package com.onesignal.otel;

public class IOtelLogger {
}

// Stand-in for the OneSignal SDK (com.onesignal.debug.LogLevel): only the members the bundled fragments call.
package com.onesignal.debug;

/**
 * An empty class here, unlike the SDK's LogLevel, which is an enum.
 */
public class LogLevel {
}

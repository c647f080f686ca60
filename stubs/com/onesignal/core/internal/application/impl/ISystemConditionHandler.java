// Stand-in for the OneSignal SDK (com.onesignal.core.internal.application.impl.ISystemConditionHandler): only the members the bundled fragments call.
package com.onesignal.core.internal.application.impl;

public class ISystemConditionHandler {
}

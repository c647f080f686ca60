// Stand-in for the OneSignal SDK (com.onesignal.core.internal.database.ICursor): only the members the bundled fragments call.
package com.onesignal.core.internal.database;

public class ICursor {
}

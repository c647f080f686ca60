// Stand-in for the OneSignal SDK (com.onesignal.notifications.INotificationWillDisplayEvent): only the members the bundled fragments call.
package com.onesignal.notifications;

public class INotificationWillDisplayEvent {
}

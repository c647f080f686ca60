// Stand-in for the connectivity_plus plug-in's ConnectivityBroadcastReceiver: streams the device's
// connectivity types to Dart on an event channel.
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.EventChannel;

import java.util.List;

public class ConnectivityBroadcastReceiver implements EventChannel.StreamHandler {
    private EventChannel.EventSink events;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        this.events = events;
    }

    @Override
    public void onCancel(Object arguments) {
        events = null;
    }

    /** Sends the connectivity types to the listening Dart stream, if any. */
    public static void b(ConnectivityBroadcastReceiver receiver, List<String> connectivityTypes) {
        if (receiver.events != null) {
            receiver.events.success(connectivityTypes);
        }
    }
}

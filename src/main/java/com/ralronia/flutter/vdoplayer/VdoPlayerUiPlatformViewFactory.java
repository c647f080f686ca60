/*
 * Keeps the messenger and the plugin given at registration. For each create call, it builds a
 * VdoPlayerUiPlatformView from the view id, the messenger, the creation arguments and the plugin's
 * activity at that moment.
 */
package com.ralronia.flutter.vdoplayer;

import android.content.Context;

import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Makes the player view for each platform view Dart creates, from its creation arguments, in the
 * activity the plugin is attached to.
 */
class VdoPlayerUiPlatformViewFactory extends PlatformViewFactory {

    private final BinaryMessenger messenger;
    private final RalroniaFlutterPlugin plugin;

    VdoPlayerUiPlatformViewFactory(BinaryMessenger messenger, RalroniaFlutterPlugin plugin) {
        // StandardMessageCodec decodes the creation arguments Dart sends, which reach create as
        // args.
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        this.plugin = plugin;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int viewId, Object args) {
        // The unchecked cast expects Dart to send a map with string keys; null args pass through
        // as null.
        return new VdoPlayerUiPlatformView(context, viewId, messenger,
                (Map<String, Object>) args, plugin.getActivity());
    }
}

// Stand-in for the Flutter engine's platform views controller: answers Dart's "create" and
// "dispose" calls on the flutter/platform_views channel with the registered factories, and shows
// each view in the attached activity.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final SparseArray<PlatformView> views = new SparseArray<>();
    private Activity activity;

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformViewRegistry getRegistry() {
        return this;
    }

    public PlatformView getPlatformViewById(int viewId) {
        return views.get(viewId);
    }

    public void attach(Activity activity, BinaryMessenger messenger) {
        this.activity = activity;
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            Map<?, ?> args = call.arguments();
            int id = ((Number) args.get("id")).intValue();
            if ("create".equals(call.method)) {
                PlatformViewFactory factory = factories.get((String) args.get("viewType"));
                if (factory == null || this.activity == null || views.get(id) != null) {
                    result.error("error", "Cannot create platform view " + id + " of type " + args.get("viewType"), null);
                    return;
                }
                byte[] params = (byte[]) args.get("params");
                Object creationArgs = params == null ? null : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params));
                PlatformView view = factory.create(this.activity, id, creationArgs);
                views.put(id, view);
                // Flutter sizes and places each view from the width, height and offsets Dart
                // sends; this stub ignores them and lays the view over the whole activity.
                this.activity.addContentView(view.getView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                result.success(id);
            } else if ("dispose".equals(call.method)) {
                PlatformView view = views.get(id);
                if (view == null) {
                    result.error("error", "No platform view " + id, null);
                    return;
                }
                views.remove(id);
                View shown = view.getView();
                if (shown != null && shown.getParent() instanceof ViewGroup) {
                    ((ViewGroup) shown.getParent()).removeView(shown);
                }
                view.dispose();
                result.success(null);
            } else {
                // Calls that Flutter also handles on this channel, such as resize, touch and
                // setDirection, get notImplemented in this stub.
                result.notImplemented();
            }
        });
    }

    public void detach() {
        activity = null;
    }
}

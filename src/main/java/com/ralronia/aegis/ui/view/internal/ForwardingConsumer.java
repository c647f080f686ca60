package com.ralronia.aegis.ui.view.internal;

import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import io.opentelemetry.api.incubator.config.DeclarativeConfigProperties;
import io.opentelemetry.sdk.metrics.data.PointData;
import io.opentelemetry.sdk.metrics.internal.state.ObjectPool;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Consumer whose action depends on kind. Kind 0 shifts a cue by the adapter's range start. Kinds 1
 * to 3 apply a config entry to the given target. Any other kind returns the argument to
 * an ObjectPool.
 */
public final class ForwardingConsumer implements Consumer {

  public final Object target;

  public final int kind;

  public ForwardingConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object args) {
    // Target and argument must match the kind's expected types, or a ClassCastException is thrown.
    switch (this.kind) {
      case 0:
        SubtitleSearchAdapter.applyShift((SubtitleSearchAdapter) target, (SubtitleCue) args);
        return;

      case 1: {
        // a peer-service mapping entry: peer -> service
        DeclarativeConfigProperties entry = (DeclarativeConfigProperties) args;
        String peer = entry.getString("peer");
        String service = entry.getString("service");
        if (peer != null && service != null) {
          ((LinkedHashMap) target).put(peer, service);
        }
        return;
      }

      case 2:
        // The library's own lambda for this pair only builds a consumer it never runs.
        return;

      case 3: {
        // an exporter header entry: name and value to the header consumer
        DeclarativeConfigProperties header = (DeclarativeConfigProperties) args;
        String name = header.getString("name");
        String value = header.getString("value");
        if (name != null && value != null) {
          ((BiConsumer) target).accept(name, value);
        }
        return;
      }

      default:
        ((ObjectPool) target).returnObject((PointData) args);
    }
  }
}

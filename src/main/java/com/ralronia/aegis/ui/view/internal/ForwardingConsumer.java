package com.ralronia.aegis.ui.view.internal;

import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import io.opentelemetry.api.incubator.config.DeclarativeConfigProperties;
import io.opentelemetry.api.incubator.config.InstrumentationConfigUtil;
import io.opentelemetry.exporter.internal.otlp.AttributeKeyValue;
import io.opentelemetry.exporter.internal.otlp.KeyValueMarshaler;
import io.opentelemetry.exporter.otlp.internal.OtlpDeclarativeConfigUtil;
import io.opentelemetry.sdk.metrics.data.PointData;
import io.opentelemetry.sdk.metrics.internal.state.ObjectPool;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Consumer whose action depends on kind. Kind 0 shifts a cue by the adapter's range start. Kinds 1
 * to 3 pass the argument to helpers with the given target. Any other kind returns the argument to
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

      case 1:
        InstrumentationConfigUtil.b((LinkedHashMap) target, (DeclarativeConfigProperties) args);
        return;

      case 2:
        KeyValueMarshaler.a((KeyValueMarshaler[]) target, (AttributeKeyValue) args);
        return;

      case 3:
        OtlpDeclarativeConfigUtil.a((BiConsumer) target, (DeclarativeConfigProperties) args);
        return;

      default:
        ((ObjectPool) target).returnObject((PointData) args);
    }
  }
}

/*
 * Predicate chosen by kind. Kind 0 asks a SubtitleSearchAdapter whether a cue lies wholly inside
 * its range, and any other kind tests whether the target Set contains an AttributeKey. An argument
 * of the wrong type fails with a ClassCastException.
 */
package com.ralronia.aegis.ui.view.internal;

import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import io.opentelemetry.api.common.AttributeKey;

import java.util.Set;
import java.util.function.Predicate;

public final class ForwardingPredicate implements Predicate {

  public final Object target;

  public final int kind;

  public ForwardingPredicate(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean test(Object args) {
    switch (this.kind) {
      case 0:
        return SubtitleSearchAdapter.matchesRange((SubtitleSearchAdapter) target, (SubtitleCue) args);

      default:
        return ((Set) target).contains((AttributeKey<?>) args);
    }
  }
}

/*
 * Adapts PlayerControlViewBase callbacks to a Kotlin one-argument function. Kind 0 passes a Long
 * to handleLongCallback, any other kind passes a PlayerSession to handlePlayerSession, and the
 * owner's result is returned.
 */
package com.ralronia.aegis.ui.view.internal;

import com.ralronia.aegis.core.telemetry.PlayerSession;

import kotlin.jvm.functions.Function1;

public final class ForwardingFunction implements Function1 {

  public final PlayerControlViewBase owner;

  public final int kind;

  public ForwardingFunction(PlayerControlViewBase owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object args) {
    switch (this.kind) {
      case 0:
        return PlayerControlViewBase.handleLongCallback(owner, ((Long) args).longValue());

      default:
        return PlayerControlViewBase.handlePlayerSession(owner, (PlayerSession) args);
    }
  }
}

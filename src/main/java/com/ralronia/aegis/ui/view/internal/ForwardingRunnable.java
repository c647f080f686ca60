/*
 * Runnable that, by kind, calls PlayerControlViewBase.runScheduledTask (kind 0) or runPendingTask
 * (any other kind) on its owner.
 */
package com.ralronia.aegis.ui.view.internal;

public final class ForwardingRunnable implements Runnable {

  public final PlayerControlViewBase owner;

  public final int kind;

  public ForwardingRunnable(PlayerControlViewBase owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        PlayerControlViewBase.runScheduledTask(owner);
        return;

      default:
        PlayerControlViewBase.runPendingTask(owner);
    }
  }
}

/*
 * LiveData observer that forwards to PlayerControlViewBase by kind. Kind 0 unboxes a Boolean for
 * onFlagChanged, and any other kind unboxes an Integer for onValueChanged; a null value fails at
 * unboxing.
 */
package com.ralronia.aegis.ui.view.internal;

import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer {

  public final PlayerControlViewBase owner;

  public final int kind;

  public ForwardingObserver(PlayerControlViewBase owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object args) {
    switch (this.kind) {
      case 0:
        PlayerControlViewBase.onFlagChanged(owner, ((Boolean) args).booleanValue());
        return;

      default:
        PlayerControlViewBase.onValueChanged(owner, ((Integer) args).intValue());
    }
  }
}

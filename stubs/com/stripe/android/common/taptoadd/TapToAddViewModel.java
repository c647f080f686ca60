/*
 * Stand-in for the payments SDK's TapToAddViewModel (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import kotlinx.coroutines.CoroutineScope;

public class TapToAddViewModel {
  private final TapToAddViewModelComponent component;
  private final CoroutineScope viewModelScope;

  public TapToAddViewModel(TapToAddViewModelComponent component, CoroutineScope viewModelScope) {
    this.component = component;
    this.viewModelScope = viewModelScope;
  }

  public TapToAddViewModelComponent getComponent() {
    return component;
  }

  public CoroutineScope getViewModelScope() {
    return viewModelScope;
  }
}

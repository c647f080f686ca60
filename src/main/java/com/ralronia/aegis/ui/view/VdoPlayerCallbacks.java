package com.ralronia.aegis.ui.view;

import com.ralronia.aegis.core.ui.OptionSelectorDialog;
import com.ralronia.aegis.offline.DownloadOptions;
import com.ralronia.aegis.ui.view.internal.PlayerControlViewBase;

/**
 * target must be a PlayerInitListener for onDismiss and a VdoPlayerUIFragment
 * for the other two methods. A wrong type throws ClassCastException only when that method runs.
 */
public final class VdoPlayerCallbacks implements
    OptionSelectorDialog.DownloadListener,
    FullScreenActionListener,
    PlayerControlViewBase.DownloadActionListener {
  public final Object target;

  public VdoPlayerCallbacks(Object obj) {
    this.target = obj;
  }
  @Override
  public final void onDismiss() {
    PlayerInitListener.reinitializePlayer((PlayerInitListener) this.target);
  }

  @Override
  public final boolean onFullscreenAction(boolean fullscreen) {
    return VdoPlayerUIFragment.requestFullscreen((VdoPlayerUIFragment) this.target, fullscreen);
  }

  @Override
  public final void onDownloadRequested(DownloadOptions downloadOptions, int[] trackIndices, boolean enabled) {
    VdoPlayerUIFragment.downloadSelected((VdoPlayerUIFragment) this.target, downloadOptions, trackIndices, enabled);
  }
}

/*
 * Adds nothing to VdoPlayerUIFragment; its public no-argument constructor lets the fragment
 * manager recreate it.
 */
package com.ralronia.flutter.vdoplayer;

import com.ralronia.aegis.ui.view.VdoPlayerUIFragment;

/**
 * The SDK's player UI fragment as the platform view embeds it.
 */
public class VdoFlutterPlayerUiFragment extends VdoPlayerUIFragment {

    public VdoFlutterPlayerUiFragment() {
    }
}

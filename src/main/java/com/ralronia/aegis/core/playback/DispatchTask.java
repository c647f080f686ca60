/*
 * Lets one Runnable class carry twelve different delayed calls, using a kind selector and two
 * untyped operands. Kinds 0 to 10 each map to one call on PlayerDelegate, PlayerListener,
 * LoadSpecPreparer, BasePlayer, PlaybackSession or HlsPlayer, and any other value goes to
 * HlsPlayer.loadMetadata. The constructor stores target in first and argument in second, and run
 * casts them back to the types the chosen kind expects. A mismatched pair therefore fails with
 * ClassCastException only when the task runs, on whatever thread runs it.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;

import androidx.media3.common.PlaybackParameters;

import com.ralronia.aegis.core.watermark.SubtitleEntry;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;

import java.util.ArrayList;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PlayerDelegate.dispatchLoading(
                        (PlayerDelegate) first, (PlayerDelegate.Session2) second);
                break;
            case 1:
                ((PlayerListener) first).applyPlaybackRate((PlaybackParameters) second);
                break;
            case 2:
                ((PlayerListener) first).applyCaptionLanguage((Track[]) second);
                break;
            case 3:
                ((LoadSpecPreparer) first).reportError((Exception) second);
                break;
            case 4:
                PlayerDelegate.showWaitingView(
                        (PlayerDelegate) first, (VideoSurfaceView) second);
                break;
            case 5:
                PlayerDelegate.dispatchError(
                        (PlayerDelegate) first,
                        (ErrorDescription) second);
                break;
            case 6:
                ((BasePlayer) first).notifyCaptionCues((SubtitleEntry[]) second);
                break;
            // The operand order is reversed here: first must hold the Exception and second the
            // listener, so the task is built as new DispatchTask(exception, listener, 7).
            case 7:
                BasePlayer.reportSearchError(
                        (Exception) first, (SubtitleSearchListener) second);
                break;
            case 8:
                // The raw ArrayList is cast without an element type, so its contents are not
                // checked until deliverSearchResults reads them.
                BasePlayer.deliverSearchResults(
                        (SubtitleSearchListener) first,
                        (ArrayList) second);
                break;
            case 9:
                PlaybackSession.bindContext(
                        (PlaybackSession) first, (Context) second);
                break;
            case 10:
                ((HlsPlayer) first).notifyTracks((SubtitleEntry[]) second);
                break;
            // Any kind outside 0 to 10, including negative values, reaches this branch.
            default:
                ((HlsPlayer) first).loadMetadata((PlaybackCallbacks.LoadRequest) second);
                break;
        }
    }
}

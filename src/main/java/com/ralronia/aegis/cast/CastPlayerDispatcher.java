/*
 * Carries one deferred call to a CastVdoPlayer as a Runnable, so the call can be handed to an
 * executor or handler and run later. Player, payload and selector are fixed at construction and
 * read once in run.
 */
package com.ralronia.aegis.cast;

import com.ralronia.aegis.media.ErrorDescription;

/**
 * Forwards a payload to one of the {@link CastVdoPlayer} callbacks, selected by {@code kind}.
 */
public final class CastPlayerDispatcher implements Runnable {
    public final int kind;
    public final CastVdoPlayer player;
    public final Object payload;

    public CastPlayerDispatcher(CastVdoPlayer player, Object payload, int kind) {
        this.kind = kind;
        this.player = player;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object localPayload = payload;
        // Kinds 0, 1 and 2 cast the payload to ErrorDescription, and every other value casts it to
        // CastVdoPlayer.LoadState. A payload of the wrong type fails with ClassCastException only
        // when run executes.
        switch (kind) {
            case 0:
                CastVdoPlayer.forwardDispatchLoadError(player, (ErrorDescription) localPayload);
                return;
            case 1:
                CastVdoPlayer.forwardNotifyLoadError(player, (ErrorDescription) localPayload);
                return;
            case 2:
                CastVdoPlayer.forwardReportLoadError(player, (ErrorDescription) localPayload);
                return;
            default:
                CastVdoPlayer.forwardDispatchInitParamsInvalid(player, (CastVdoPlayer.LoadState) localPayload);
                return;
        }
    }
}

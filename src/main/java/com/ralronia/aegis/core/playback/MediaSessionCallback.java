/*
 * Adds a custom stop command to a media library session. Connecting controllers get the stop
 * command added to their default session commands, and controllers with a nonzero version also get
 * a one-button custom layout. When the stop command arrives while the player is not idle, the
 * optional reporter is disposed, then the player is stopped. In every other case the reply is not
 * supported. The two prepared buttons share one command and differ only in their enabled flag,
 * which is chosen from the playback state.
 */
package com.ralronia.aegis.core.playback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.ralronia.aegis.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MediaSessionCallback implements MediaLibraryService.MediaLibrarySession.Callback {

    /**
     * Index 0 is the enabled stop button and index 1 the disabled one. The list from Arrays.asList
     * has a fixed size.
     */
    private final List<CommandButton> buttons;
    /**
     * May be null. In that case stopping only stops the player.
     */
    private final PlaybackReporter stopCallback;

    public MediaSessionCallback(@Nullable PlaybackReporter reporter) {
        // build notification stop button
        SessionCommand stopCommand = new SessionCommand("VDO_COMMAND_STOP", new Bundle());
        this.buttons = Arrays.asList(
            new CommandButton.Builder()
                .setDisplayName("Stop")
                .setEnabled(true)
                .setSessionCommand(stopCommand)
                .setIconResId(R.drawable.vdo_media3_notification_stop)
                .build(),
            new CommandButton.Builder()
                .setDisplayName("Stop")
                .setEnabled(false)
                .setSessionCommand(stopCommand)
                .setIconResId(R.drawable.vdo_media3_notification_stop)
                .build()
        );
        this.stopCallback = reporter;
    }

    @NonNull
    @Override
    public MediaSession.ConnectionResult onConnect(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller) {
        // Starts from the default grant, so the standard commands stay and only the stop command
        // is added.
        MediaSession.ConnectionResult connectionResult = MediaLibraryService.MediaLibrarySession.Callback.super.onConnect(session, controller);
        SessionCommands.Builder aegisSessionBuilder = connectionResult.availableSessionCommands.buildUpon();
        int state = session.getPlayer().getPlaybackState();
        // Both buttons carry the same command, so the stop command is granted whatever the state.
        CommandButton commandButton = state != Player.STATE_IDLE ? buttons.get(0) : buttons.get(1);
        SessionCommand sessionCommand = commandButton.sessionCommand;
        if(sessionCommand!=null) {
            aegisSessionBuilder.add(sessionCommand);
        }
        return MediaSession.ConnectionResult.accept(
                aegisSessionBuilder.build(),
                connectionResult.availablePlayerCommands
        );
    }

    @NonNull
    @Override
    public ListenableFuture<SessionResult> onCustomCommand(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller,
                                      @NonNull SessionCommand customCommand,@NonNull Bundle args) {

        if("VDO_COMMAND_STOP".equals(customCommand.customAction)) {
            int playbackState = session.getPlayer().getPlaybackState();
            // In idle state the command falls through to not supported. For example, a second stop
            // press after the player has stopped gets that reply.
            if(playbackState!=Player.STATE_IDLE) {
                PlaybackReporter reporter = stopCallback;
                if (reporter!=null){
                    // The reporter is disposed before the player is stopped.
                    reporter.dispose();
                }
                 session.getPlayer().stop();
                 return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
            }
        }
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    @Override
    public void onDisconnected(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller) {
        MediaLibraryService.MediaLibrarySession.Callback.super.onDisconnected(session, controller);
    }

    @Override
    public void onPostConnect(@NonNull MediaSession session, @NonNull MediaSession.ControllerInfo controller) {
        int state = session.getPlayer().getPlaybackState();
        // The state is read once at post-connect, so the layout is not changed later by this
        // class.
        CommandButton actualButton = state != Player.STATE_IDLE ? buttons.get(0) : buttons.get(1);
        // Controllers reporting version 0 get no custom layout.
        if(controller.getControllerVersion()!=0) {
            // publish the stop button as the custom layout of this controller
            session.setCustomLayout(controller, Collections.singletonList(actualButton));
        }
    }
}

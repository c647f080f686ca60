// Stand-in for media3's MediaSession: publishes a player to the controllers that connect to it
// (controllers live in this process here), asks its callback whether to accept them and passes
// their custom commands on.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaSession {

    /** A connected controller, as the session sees it. */
    public static final class ControllerInfo {
        private final String packageName;
        private final int controllerVersion;

        ControllerInfo(String packageName, int controllerVersion) {
            this.packageName = packageName;
            this.controllerVersion = controllerVersion;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getControllerVersion() {
            return controllerVersion;
        }
    }

    /** Whether a controller is accepted, with the commands it may use. */
    public static final class ConnectionResult {
        public static final SessionCommands DEFAULT_SESSION_COMMANDS = SessionCommands.EMPTY;
        /**
         * Only the listed commands are granted by default, unlike media3, whose default player
         * commands hold every command.
         */
        public static final Player.Commands DEFAULT_PLAYER_COMMANDS = new Player.Commands.Builder()
                .addAll(Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP,
                        Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, Player.COMMAND_SET_SPEED_AND_PITCH,
                        Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_GET_TIMELINE,
                        Player.COMMAND_CHANGE_MEDIA_ITEMS, Player.COMMAND_SET_VIDEO_SURFACE,
                        Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS, Player.COMMAND_GET_TRACKS,
                        Player.COMMAND_SET_MEDIA_ITEM, Player.COMMAND_RELEASE)
                .build();

        public final boolean isAccepted;
        public final SessionCommands availableSessionCommands;
        public final Player.Commands availablePlayerCommands;

        private ConnectionResult(boolean accepted, SessionCommands sessionCommands, Player.Commands playerCommands) {
            this.isAccepted = accepted;
            this.availableSessionCommands = sessionCommands;
            this.availablePlayerCommands = playerCommands;
        }

        public static ConnectionResult accept(SessionCommands sessionCommands, Player.Commands playerCommands) {
            return new ConnectionResult(true, sessionCommands, playerCommands);
        }

        public static ConnectionResult reject() {
            return new ConnectionResult(false, SessionCommands.EMPTY, Player.Commands.EMPTY);
        }
    }

    /** The session's answers to its controllers; every method has the library's default. */
    public interface Callback {
        default ConnectionResult onConnect(MediaSession session, ControllerInfo controller) {
            return ConnectionResult.accept(ConnectionResult.DEFAULT_SESSION_COMMANDS,
                    ConnectionResult.DEFAULT_PLAYER_COMMANDS);
        }

        default void onPostConnect(MediaSession session, ControllerInfo controller) {}

        default void onDisconnected(MediaSession session, ControllerInfo controller) {}

        default ListenableFuture<SessionResult> onCustomCommand(MediaSession session, ControllerInfo controller,
                                                                SessionCommand customCommand, Bundle args) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
        }
    }

    private final Context context;
    private final String id;
    private final Player player;
    final Callback callback;
    private final Map<ControllerInfo, List<CommandButton>> customLayouts = new HashMap<>();
    private final List<ControllerInfo> controllers = new ArrayList<>();
    private boolean released;

    MediaSession(Context context, String id, Player player, Callback callback) {
        this.context = context;
        this.id = id;
        this.player = player;
        this.callback = callback;
    }

    public final Player getPlayer() {
        return player;
    }

    public final String getId() {
        return id;
    }

    public final List<ControllerInfo> getConnectedControllers() {
        return ImmutableList.copyOf(controllers);
    }

    /**
     * Only stores the layout for getCustomLayout, whereas media3 also sends it to that controller.
     */
    public final void setCustomLayout(ControllerInfo controller, List<CommandButton> layout) {
        customLayouts.put(controller, ImmutableList.copyOf(layout));
    }

    /** The custom layout set for a controller (empty when none). */
    public final List<CommandButton> getCustomLayout(ControllerInfo controller) {
        List<CommandButton> layout = customLayouts.get(controller);
        return layout != null ? layout : ImmutableList.of();
    }

    public final boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        for (ControllerInfo controller : new ArrayList<>(controllers)) {
            disconnect(controller);
        }
    }

    ConnectionResult connect(ControllerInfo controller) {
        if (released) {
            return ConnectionResult.reject();
        }
        ConnectionResult result = callback.onConnect(this, controller);
        if (result.isAccepted) {
            controllers.add(controller);
            callback.onPostConnect(this, controller);
        }
        return result;
    }

    void disconnect(ControllerInfo controller) {
        if (controllers.remove(controller)) {
            customLayouts.remove(controller);
            callback.onDisconnected(this, controller);
        }
    }

    /**
     * Every controller gets the same fixed version and the caller's own package name, whereas in
     * media3 both come from the controller that connects.
     */
    static ControllerInfo newControllerInfo(Context context) {
        return new ControllerInfo(context.getPackageName(), 1_006_000_300);
    }
}

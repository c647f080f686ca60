// Stand-in for media3's SessionCommand: a custom command a controller sends to a session.
package androidx.media3.session;

import android.os.Bundle;

import java.util.Objects;

public final class SessionCommand {
    public static final int COMMAND_CODE_CUSTOM = 0;

    public final int commandCode;
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(String action, Bundle extras) {
        this.commandCode = COMMAND_CODE_CUSTOM;
        // Takes a null action or extras without a check, while media3's constructor throws
        // NullPointerException for either.
        this.customAction = action;
        this.customExtras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SessionCommand)) {
            return false;
        }
        SessionCommand other = (SessionCommand) o;
        return commandCode == other.commandCode && Objects.equals(customAction, other.customAction);
    }

    @Override
    public int hashCode() {
        return Objects.hash(commandCode, customAction);
    }
}

// Stand-in for media3's SessionCommands: the set of session commands a controller may send.
package androidx.media3.session;

import java.util.HashSet;
import java.util.Set;

public final class SessionCommands {
    public static final SessionCommands EMPTY = new Builder().build();

    private final Set<SessionCommand> commands;

    private SessionCommands(Set<SessionCommand> commands) {
        this.commands = commands;
    }

    public boolean contains(SessionCommand command) {
        // A null command gives false here, where media3 throws NullPointerException.
        return commands.contains(command);
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.commands.addAll(commands);
        return builder;
    }

    public static final class Builder {
        private final Set<SessionCommand> commands = new HashSet<>();

        public Builder add(SessionCommand command) {
            commands.add(command);
            return this;
        }

        public Builder remove(SessionCommand command) {
            commands.remove(command);
            return this;
        }

        public SessionCommands build() {
            return new SessionCommands(new HashSet<>(commands));
        }
    }
}

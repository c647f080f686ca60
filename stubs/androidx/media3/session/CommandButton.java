// Stand-in for media3's CommandButton: a button of a media notification's custom layout.
package androidx.media3.session;

public final class CommandButton {
    public final SessionCommand sessionCommand;
    public final CharSequence displayName;
    public final int iconResId;
    public final boolean isEnabled;

    private CommandButton(SessionCommand sessionCommand, CharSequence displayName, int iconResId, boolean isEnabled) {
        this.sessionCommand = sessionCommand;
        this.displayName = displayName;
        this.iconResId = iconResId;
        this.isEnabled = isEnabled;
    }

    public static final class Builder {
        private SessionCommand sessionCommand;
        private CharSequence displayName = "";
        private int iconResId;
        private boolean enabled = true;

        public Builder setSessionCommand(SessionCommand sessionCommand) {
            this.sessionCommand = sessionCommand;
            return this;
        }

        public Builder setDisplayName(CharSequence displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public CommandButton build() {
            // Builds even when no session command was set, while media3's build() checks that
            // exactly one of a session or player command is set.
            return new CommandButton(sessionCommand, displayName, iconResId, enabled);
        }
    }
}

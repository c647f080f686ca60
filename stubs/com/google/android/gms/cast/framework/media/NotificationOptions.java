/* Stand-in for the Cast framework (not served): the media notification (actions, compact ones, target). */
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.List;

public class NotificationOptions {
    private final List<String> actions;
    private final int[] compatActionIndices;
    private final String targetActivityClassName;

    private NotificationOptions(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return compatActionIndices;
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        /**
         * Starts empty here while the indices default to {0, 1}; the library's builder starts with
         * the toggle-playback and stop-casting actions.
         */
        private List<String> actions = new ArrayList<>();
        private int[] compatActionIndices = {0, 1};
        private String targetActivityClassName;

        public Builder() {
        }

        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            if (actions == null) {
                throw new NullPointerException("actions can't be null.");
            }
            if (actions.size() > 5) {
                throw new IllegalArgumentException("Invalid number of actions: " + actions.size());
            }
            for (int index : compatActionIndices) {
                if (index < 0 || index >= actions.size()) {
                    throw new IllegalArgumentException("Index " + index + " in compatActionIndices out of range.");
                }
            }
            this.actions = new ArrayList<>(actions);
            this.compatActionIndices = compatActionIndices.clone();
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(actions, compatActionIndices, targetActivityClassName);
        }
    }
}

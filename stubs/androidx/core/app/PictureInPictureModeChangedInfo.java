// Stand-in for androidx.core.app.PictureInPictureModeChangedInfo (AndroidX Core is not served
// here): whether the activity is now in picture-in-picture mode.
package androidx.core.app;

import android.content.res.Configuration;

public final class PictureInPictureModeChangedInfo {
    private final boolean inPictureInPictureMode;
    private final Configuration newConfig;

    public PictureInPictureModeChangedInfo(boolean isInPictureInPictureMode) {
        this(isInPictureInPictureMode, null);
    }

    public PictureInPictureModeChangedInfo(boolean isInPictureInPictureMode, Configuration newConfig) {
        this.inPictureInPictureMode = isInPictureInPictureMode;
        this.newConfig = newConfig;
    }

    public boolean isInPictureInPictureMode() {
        return inPictureInPictureMode;
    }

    public Configuration getNewConfig() {
        if (newConfig == null) throw new IllegalStateException("PictureInPictureModeChangedInfo must be constructed with the new configuration");
        return newConfig;
    }
}

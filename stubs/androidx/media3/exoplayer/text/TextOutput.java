// Stand-in for media3's TextOutput: receives the cues to show.
package androidx.media3.exoplayer.text;

import androidx.media3.common.text.CueGroup;

public interface TextOutput {
    void onCues(CueGroup cueGroup);
}

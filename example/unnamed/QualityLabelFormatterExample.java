/*
 * Labels three video tracks with QualityLabelFormatter under three combinations of label styles
 * and separators, and prints each track's size, bitrate and resulting label. It finishes by
 * printing VerticalAlignment.Centered encoded as JSON through its companion serializer.
 */
package unnamed;

import com.ralronia.PlaybackInfo;
import com.ralronia.aegis.media.Track;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quality menu's part: label the video tracks of a stream with the label styles the server names. */
@RunWith(RobolectricTestRunner.class)
public class QualityLabelFormatterExample {
    /**
     * A fresh list on every call, because applyQualityLabels writes each track's label and reusing
     * tracks would carry over the previous run's labels.
     */
    private static List<Track> tracks() {
        return Arrays.asList(new Track(1, Track.TYPE_VIDEO, 360, 640, 400_000, null, null, null, null),
                new Track(2, Track.TYPE_VIDEO, 720, 1280, 1_200_000, null, null, null, null),
                new Track(3, Track.TYPE_VIDEO, 1080, 1920, 3_000_000, null, null, null, null));
    }

    private static void show(String separator, long durationMs, PlaybackInfo.QualityLabels... kinds) {
        List<Track> tracks = tracks();
        // The styles and separator go in a QualityTrackLabels message built in the order given.
        // The duration is passed separately.
        new QualityLabelFormatter(0).applyQualityLabels(tracks, PlaybackInfo.QualityTrackLabels.newBuilder()
                .addAllLabel(Arrays.asList(kinds)).setSeparator(separator).build(), durationMs);
        System.out.println("[fragments] " + Arrays.toString(kinds) + " separator '" + separator + "':");
        for (Track track : tracks) {
            System.out.println("[fragments]   " + track.width + "x" + track.height + " @" + track.bitrate + " -> " + track.label);
        }
    }

    @Test
    public void labelTracks() {
        show("()", 0L, PlaybackInfo.QualityLabels.PIXELS, PlaybackInfo.QualityLabels.STANDARD_HD, PlaybackInfo.QualityLabels.KBPS);
        // Only this run passes a nonzero duration: 600000 ms, which is ten minutes.
        show("|", 600_000L, PlaybackInfo.QualityLabels.STANDARD_HQ, PlaybackInfo.QualityLabels.MB, PlaybackInfo.QualityLabels.DIMENSION);
        show("-", 0L, PlaybackInfo.QualityLabels.NATURAL, PlaybackInfo.QualityLabels.GB_PER_HOUR, PlaybackInfo.QualityLabels.ROUNDED_KBPS);
        System.out.println("[fragments] VerticalAlignment.Centered as JSON: "
                + Json.Default.encodeToString(VerticalAlignment.Companion.serializer(), VerticalAlignment.Centered));
    }
}

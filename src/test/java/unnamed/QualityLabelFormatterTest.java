/*
 * Checks how QualityLabelFormatter writes a label onto each video Track from a QualityTrackLabels
 * message: each listed kind is rendered per track, in list order, and the parts are joined by the
 * separator. The helpers build video tracks from height, width and bitrate, and build a labels
 * message from a separator and its kinds. assertLabels compares each track's label field in order.
 * The last argument to applyQualityLabels drives the MB part.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.ralronia.PlaybackInfo;
import com.ralronia.aegis.media.Track;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class QualityLabelFormatterTest {
    private static Track video(int height, int width, int bitrate) {
        return new Track(0, Track.TYPE_VIDEO, height, width, bitrate, null, null, null, null);
    }

    private static List<Track> threeTracks() {
        return Arrays.asList(video(360, 640, 400_000), video(720, 1280, 1_200_000), video(1080, 1920, 3_000_000));
    }

    private static PlaybackInfo.QualityTrackLabels labels(String separator, PlaybackInfo.QualityLabels... kinds) {
        return PlaybackInfo.QualityTrackLabels.newBuilder().addAllLabel(Arrays.asList(kinds)).setSeparator(separator).build();
    }

    private static void assertLabels(List<Track> tracks, String... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tracks.get(i).label);
        }
    }

    @Test
    public void pixelsTiersAndKbpsAreJoinedWithTheBracketSeparator() {
        List<Track> tracks = threeTracks();
        // The "()" separator wraps every part as "( x )", with the parts separated by spaces. The
        // kbps values divide by 1024 and round; for example, 400000 / 1024 = 390.6 gives 391.
        new QualityLabelFormatter(0).applyQualityLabels(tracks, labels("()", PlaybackInfo.QualityLabels.PIXELS,
                PlaybackInfo.QualityLabels.STANDARD_HD, PlaybackInfo.QualityLabels.NATURAL, PlaybackInfo.QualityLabels.KBPS), 0L);
        assertLabels(tracks, "360p ( SD ) ( Low ) ( 391 kbps )", "720p ( HD ) ( Medium ) ( 1172 kbps )",
                "1080p ( FHD ) ( High ) ( 2930 kbps )");
    }

    @Test
    public void fourTracksGetNumberedMiddleTiersDimensionsAndMegabytes() {
        List<Track> tracks = Arrays.asList(video(360, 640, 400_000), video(480, 854, 800_000),
                video(720, 1280, 1_200_000), video(1080, 1920, 3_000_000));
        // With four tracks, the two middle tiers are numbered ("SD 1", "SD 2"). The MB values
        // match bitrate ÷ 8 × 100.999 s ÷ 1048576, rounded; for example, 3000000 gives 37874625
        // bytes, about 36.1, so "36 MB".
        new QualityLabelFormatter(0).applyQualityLabels(tracks, labels("|", PlaybackInfo.QualityLabels.STANDARD_HQ,
                PlaybackInfo.QualityLabels.NATURAL, PlaybackInfo.QualityLabels.DIMENSION, PlaybackInfo.QualityLabels.MB), 100_999L);
        assertLabels(tracks, "LQ | Low | 640x360 | 5 MB", "SD 1 | Medium 1 | 854x480 | 10 MB",
                "SD 2 | Medium 2 | 1280x720 | 14 MB", "HQ | High | 1920x1080 | 36 MB");
    }

    @Test
    public void sizePerHourAndRoundedKbpsRoundToDistinctValuesAndZeroDurationSkipsMegabytes() {
        List<Track> tracks = threeTracks();
        // Per hour, 400000 bps ÷ 8 × 3600 = 180000000 bytes, which is about 171.7 × 1048576 and is
        // shown as "170 MB/hr". Rounded kbps keeps two significant figures: 1172 becomes 1200. A
        // zero last argument leaves out the MB part entirely.
        new QualityLabelFormatter(0).applyQualityLabels(tracks, labels("-", PlaybackInfo.QualityLabels.GB_PER_HOUR,
                PlaybackInfo.QualityLabels.ROUNDED_KBPS, PlaybackInfo.QualityLabels.MB), 0L);
        assertLabels(tracks, "170 MB/hr - 390 kbps", "520 MB/hr - 1200 kbps", "1.3 GB/hr - 2900 kbps");
    }

    @Test
    public void verticalAlignmentUsesItsSerialNames() {
        // Default serializes to "default", and "centered" decodes back to Centered.
        assertEquals("\"default\"", Json.Default.encodeToString(VerticalAlignment.Companion.serializer(), VerticalAlignment.Default));
        assertEquals(VerticalAlignment.Centered, Json.Default.decodeFromString(VerticalAlignment.Companion.serializer(), "\"centered\""));
    }
}

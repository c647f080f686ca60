/*
 * Tests SubtitleSearcher, which reads a WebVTT caption file, finds the cues whose text contains a
 * query, and reports them to a SubtitleSearchListener. Recorder keeps whichever result or error
 * arrives, and await() idles the main looper until one does, since results are delivered there.
 * captionFile writes the given text to a temporary .vtt file and wraps its absolute path in a
 * Caption, so each test controls the exact bytes that get parsed.
 */
package com.ralronia.aegis.core.playback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubtitleSearcherTest {

    private static final class Recorder implements SubtitleSearchListener {
        /**
         * Both fields stay null until a callback fires, and await stops as soon as either one is
         * set.
         */
        List<SubtitleCue> cues;
        Error error;

        @Override
        public void onResult(List<SubtitleCue> cues) {
            this.cues = cues;
        }

        @Override
        public void onError(Error error) {
            this.error = error;
        }

        void await() throws InterruptedException {
            // 250 rounds of 20 ms is about five seconds. After that the test goes on with nulls
            // and fails at its assertions.
            for (int i = 0; i < 250 && cues == null && error == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }

    private static Caption captionFile(String content) throws Exception {
        File file = File.createTempFile("captions", ".vtt");
        file.deleteOnExit();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return new Caption(file.getAbsolutePath(), "en", "English", true, "en");
    }

    @Test
    public void searchReportsCuesContainingQueryIgnoringCase() throws Exception {
        // The first cue has the identifier line "1", the second has none and the third has "3", so
        // cues must parse with or without an identifier. The <b> tags in the first cue are
        // stripped from the reported text.
        Caption caption = captionFile("WEBVTT\n\n1\n00:00:01.000 --> 00:00:03.000\nHello <b>world</b>\n\n"
                + "00:00:04.000 --> 00:00:06.500\nSomething else\n\n"
                + "3\n00:01:00.000 --> 00:01:02.000\nsay hello again\n\n");
        Recorder recorder = new Recorder();

        // The query is upper case while the cues say "Hello" and "hello", so matching ignores
        // case. "Something else" is left out.
        new SubtitleSearcher().search(caption, "HELLO", recorder);
        recorder.await();

        assertNull(recorder.error);
        assertEquals(2, recorder.cues.size());
        assertEquals("Hello world", recorder.cues.get(0).getText());
        // Times are reported in milliseconds: 00:00:01.000 becomes 1000, 00:00:03.000 becomes 3000
        // and 00:01:00.000 becomes 60000.
        assertEquals(1000, recorder.cues.get(0).getStartTime());
        assertEquals(3000, recorder.cues.get(0).getEndTime());
        assertEquals(60000, recorder.cues.get(1).getStartTime());
    }

    @Test
    public void aHeaderWithTextAndALastCueWithoutATrailingBlankLineAreRead() throws Exception {
        // The header line has text after WEBVTT, and the file ends right after the last cue's text
        // with no blank line, so the final cue must still be completed at end of input. That cue's
        // text spans two lines, "say" and "hello <i>again</i>".
        Caption caption = captionFile("WEBVTT English\n\n00:00:01.000 --> 00:00:02.000\nhello\n\n"
                + "00:00:04.000 --> 00:00:05.000\nsay\nhello <i>again</i>");
        Recorder recorder = new Recorder();

        new SubtitleSearcher().search(caption, "again", recorder);
        recorder.await();

        assertNull(recorder.error);
        // Only the last cue matches "again", and it is found even though nothing follows it.
        assertEquals(1, recorder.cues.size());
        assertEquals(4000, recorder.cues.get(0).getStartTime());
    }

    @Test
    public void searchErrorsAreReportedByKind() throws Exception {
        Recorder noCaption = new Recorder();
        // A null caption is rejected at once on the calling thread, so no await is needed before
        // checking the error.
        new SubtitleSearcher().search(null, "x", noCaption);
        assertEquals(SubtitleSearchListener.Error.CAPTION_NOT_SELECTED, noCaption.error);

        Recorder badFile = new Recorder();
        // A file whose first line is not a WEBVTT header is reported as a parse error, not as an
        // empty list of cues.
        new SubtitleSearcher().search(captionFile("NOT A CAPTION FILE\n"), "x", badFile);
        badFile.await();
        assertEquals(SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE, badFile.error);
    }
}

/*
 * Checks that SubtitleSearchAdapter, built for a clipped media, lists only the cues inside the
 * clip window and shows and reports their times relative to the clip start.
 */
package com.ralronia.aegis.ui.view.internal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralronia.aegis.R;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubtitleSearchAdapterTest {
    /**
     * Builds a one-line cue whose times are in milliseconds.
     */
    private static SubtitleCue cue(long start, long end, String text) {
        SubtitleCue cue = new SubtitleCue();
        cue.setStartTime(start);
        cue.setEndTime(end);
        cue.setLines(Arrays.asList(text));
        return cue;
    }

    @Test
    public void aClippedMediaListsOnlyCuesInsideTheClipWithClipTimes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SubtitleCue> picked = new ArrayList<>();
        // The adapter is clipped from 60_000 to 3_720_000 ms, that is 1:00 to 62:00; picked::add
        // collects every clicked cue.
        SubtitleSearchAdapter adapter = new SubtitleSearchAdapter(activity, true, 60_000, 3_720_000, picked::add);
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);

        // "before" starts ahead of the clip and "across the end" ends after it, so only "inside"
        // and "late" remain. 65_000 − 60_000 = 5_000 reads 00:05, and 3_700_000 − 60_000 =
        // 3_640_000 reads 01:00:40, with hours shown only past an hour.
        adapter.setCues(Arrays.asList(cue(50_000, 61_000, "before"), cue(65_000, 67_000, "inside"),
                cue(3_700_000, 3_710_000, "late"), cue(3_715_000, 3_725_000, "across the end")));
        assertEquals(2, list.getChildCount());
        assertEquals("00:05", ((TextView) list.getChildAt(0).findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("01:00:40", ((TextView) list.getChildAt(1).findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("late", ((TextView) list.getChildAt(1).findViewById(R.id.tv_subtitle)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_root).performClick();
        // The clicked cue arrives with its start already shifted to clip time, 5_000 rather than
        // 65_000.
        assertEquals(5_000, picked.get(0).getStartTime());

        // Clearing must remove every row from the list.
        adapter.clearCues();
        assertEquals(0, list.getChildCount());
    }
}

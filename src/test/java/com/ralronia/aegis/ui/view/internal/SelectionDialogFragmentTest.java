/*
 * Opens SelectionDialogFragment as a bottom sheet in a Robolectric FragmentActivity, then reads
 * and clicks the rows its RecyclerView lays out. The show helper builds the sheet through the
 * companion factory and records every callback in picks. It shows the sheet under its class name
 * as tag, which the first test later looks up to confirm the sheet is gone after a pick.
 */
package com.ralronia.aegis.ui.view.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralronia.aegis.R;
import com.ralronia.aegis.media.Chapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectionDialogFragmentTest {
    private FragmentActivity activity;
    /**
     * Each entry is {item, position, viewType} from one callback. JUnit makes a new instance per
     * test, so picks.get(0) is always the first pick of the running test.
     */
    private final List<Object[]> picks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private SelectionDialogFragment show(int type, String selected, List<?> items) {
        // The items are copied into an ArrayList, so fixed-size Arrays.asList lists can be passed
        // in; selected may be null when no row is to be marked.
        SelectionDialogFragment sheet = SelectionDialogFragment.Companion.newInstance(type, selected, new ArrayList<>(items));
        sheet.setActionCallback((item, position, viewType) -> picks.add(new Object[]{item, position, viewType}));
        sheet.show(activity.getSupportFragmentManager(), SelectionDialogFragment.class.getName());
        return sheet;
    }

    private ViewGroup row(SelectionDialogFragment sheet, int position) {
        // getChildAt indexes the laid-out child views, so it equals the adapter position only
        // while no row has scrolled off, as with these short lists.
        RecyclerView list = sheet.requireView().findViewById(R.id.list);
        return (ViewGroup) list.getChildAt(position);
    }

    private String title(SelectionDialogFragment sheet, int position) {
        return ((TextView) row(sheet, position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void speedSheetMarksTheCurrentSpeedAndReportsThePick() {
        SelectionDialogFragment sheet = show(1, "2", Arrays.asList(0.5f, 0.75f, 1.0f, 1.25f, 2.0f));
        assertTrue(sheet.getDialog().isShowing());
        // The bottom sheet behaviour sits on the parent of the fragment's view, and the test
        // requires it to open fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from((View) sheet.requireView().getParent()).getState());
        // Titles drop trailing zeros: 0.5f reads "0.5x" and 2.0f reads "2x".
        assertEquals("0.5x", title(sheet, 0));
        assertEquals("2x", title(sheet, 4));
        // With selected "2" the icon is expected on position 2, the 1.0 item, and hidden as
        // INVISIBLE, which keeps its space, on position 3.
        assertEquals(View.VISIBLE, row(sheet, 2).findViewById(R.id.icon).getVisibility());
        assertEquals(View.INVISIBLE, row(sheet, 3).findViewById(R.id.icon).getVisibility());

        // Clicking row 3 must report 1.25f, position 3 and the type given to show, 1, and then
        // dismiss the sheet so its tag is no longer found.
        row(sheet, 3).performClick();
        assertEquals(1.25f, picks.get(0)[0]);
        assertEquals(3, picks.get(0)[1]);
        assertEquals(1, picks.get(0)[2]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SelectionDialogFragment.class.getName()));
    }

    @Test
    public void chapterAndActionSheetsShowTheirLabels() {
        SelectionDialogFragment chapters = show(2, null, Arrays.asList(new Chapter("Intro", 0), new Chapter("Main", 75)));
        // Chapter("Main", 75): 75 seconds formats as 01:15, joined to the name by a bullet and
        // followed by a trailing space.
        assertEquals("Main \u2022 01:15 ", title(chapters, 1));
        // Dismissed before the next sheet is shown under the same tag.
        chapters.dismiss();

        // For type 4 each key gets a readable label, such as "aboutPlayer" to "About player",
        // while the callback hands back the raw key.
        SelectionDialogFragment actions = show(4, null, Arrays.asList("captions", "aboutPlayer", "saveOffline"));
        assertEquals("Captions", title(actions, 0));
        assertEquals("About player", title(actions, 1));
        assertEquals("Save offline", title(actions, 2));
        row(actions, 2).performClick();
        assertEquals("saveOffline", picks.get(0)[0]);
        assertEquals(4, picks.get(0)[2]);
    }
}

/*
 * Tests VdoPlayerControlView against FakeVdoPlayer in a Robolectric activity, covering time and
 * loader display, tap-to-toggle with auto-hide, fullscreen and picture-in-picture requests,
 * stalled controls, the option menus and caption search. setUp attaches the view as the content,
 * gives it the player and installs a MenuListener that records every menu opening. Tests then
 * click buttons and read the player's fields or the recorded menus. Where the view refreshes or
 * hides on a timer, time is advanced by idling the main looper.
 */
package com.ralronia.aegis.ui.view.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.ui.MenuListener;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.ui.view.VdoPlayerControlView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlViewBaseTest {
    private VdoPlayerControlView controls;
    private FakeVdoPlayer player;
    /**
     * Each openOptionMenu call is stored as type, title and items, and the storage menu as the
     * single entry "storage"; tests read them by call order.
     */
    private final List<Object[]> menus = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controls = new VdoPlayerControlView(activity);
        activity.setContentView(controls);
        player = new FakeVdoPlayer();
        controls.setPlayer(player);
        controls.setMenuListener(new MenuListener() {
            @Override
            public void openOfflineStorageMenu() {
                menus.add(new Object[]{"storage"});
            }

            @Override
            public void openOptionMenu(int type, String title, List menuItems) {
                menus.add(new Object[]{type, title, menuItems});
            }
        });
    }

    private String text(int id) {
        return ((TextView) controls.findViewById(id)).getText().toString();
    }

    @Test
    public void playPauseSeekBarTimeAndLoaderFollowThePlayer() {
        // The duration comes from FakeVdoPlayer's 60,000 ms default, shown as mm:ss.
        assertEquals("01:00", text(R.id.vdo_duration));

        controls.findViewById(R.id.vdo_play_pause).performClick();
        assertTrue(player.playWhenReady);
        assertEquals("Pause", controls.findViewById(R.id.vdo_play_pause).getContentDescription());

        // State 2 shows the loader and state 3 hides it; after lockLoader(true) the loader stays
        // visible even when state 3 is reported.
        player.reportState(true, 2);
        assertEquals(View.VISIBLE, controls.findViewById(R.id.vdo_loader).getVisibility());
        player.reportState(true, 3);
        assertEquals(View.GONE, controls.findViewById(R.id.vdo_loader).getVisibility());
        controls.lockLoader(true);
        player.reportState(true, 3);
        assertEquals(View.VISIBLE, controls.findViewById(R.id.vdo_loader).getVisibility());

        CustomAppCompatSeekbar seekBar = controls.findViewById(R.id.vdo_seekbar);
        // setProgress alone does not seek; the seek happens when tracking stops, so the 42,000 ms
        // reaches the player and the position text reads 00:42.
        seekBar.setProgress(42_000);
        seekBar.onStopTrackingTouch(seekBar);
        assertEquals(42_000, player.position);
        assertEquals("00:42", text(R.id.vdo_position));

        // After the player moves to 43,000 ms, advancing the main looper by 600 ms lets the view's
        // timed refresh read getCurrentTime again.
        player.position = 43_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:43", text(R.id.vdo_position));
    }

    @Test
    public void tapTogglesTheControlsAndTheyHideByThemselves() {
        List<Integer> changes = new ArrayList<>();
        controls.setControllerVisibilityListener(changes::add);
        assertTrue(controls.controllerVisible());

        // Each tap flips visibility, and the listener gets GONE then VISIBLE; left alone for 3
        // seconds after the last tap, the controls hide themselves and the controls root is GONE.
        controls.performClick();
        assertFalse(controls.controllerVisible());
        controls.performClick();
        assertTrue(controls.controllerVisible());
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), changes);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(controls.controllerVisible());
        assertEquals(View.GONE, controls.findViewById(R.id.vdo_controls_root).getVisibility());
    }

    @Test
    public void fullscreenAndPipButtonsAskTheHost() {
        List<Boolean> asked = new ArrayList<>();
        controls.setFullscreenActionListener(fullscreen -> asked.add(fullscreen));
        // The button asks for the opposite of the fullscreen state the view holds: true at first,
        // and false once setFullscreenState(true) is set.
        controls.findViewById(R.id.vdo_fullscreen).performClick();
        controls.setFullscreenState(true);
        controls.findViewById(R.id.vdo_fullscreen).performClick();
        assertEquals(Arrays.asList(true, false), asked);

        int[] pip = {0};
        controls.setPipRequestListener(() -> pip[0]++);
        controls.findViewById(R.id.vdo_pip_button).performClick();
        assertEquals(1, pip[0]);
    }

    @Test
    public void stalledControlsAskToBringThePlayerBack() {
        int[] dismissed = {0};
        // While stalled, play/pause calls the dismiss callback once instead of starting playback,
        // so playWhenReady stays false.
        controls.stallPlayerControls(() -> dismissed[0]++);
        assertTrue(controls.isPlayerStalled());
        controls.findViewById(R.id.vdo_play_pause).performClick();
        assertEquals(1, dismissed[0]);
        assertFalse(player.playWhenReady);
    }

    @Test
    public void menusListSpeedsTracksAndSettings() {
        // With speed 1.5 the speed menu is type 1 with title "4", and getSpeed(4) is 1.5, so the
        // title is the index of the current speed's row.
        player.speed = 1.5f;
        Track low = new Track(1, Track.TYPE_VIDEO, 360, 640, 400_000, null, null, null, null);
        Track high = new Track(2, Track.TYPE_VIDEO, 720, 1280, 1_500_000, null, null, null, null);
        Track audio = new Track(3, Track.TYPE_AUDIO, -1, -1, 128_000, "en", "English", null, null);
        Track captions = new Track(4, Track.TYPE_CAPTIONS, -1, -1, -1, "en", "English", null, null);
        // The available tracks mix types in the order low, audio, high, captions. The quality menu
        // lists only the video tracks, followed by a SET_ADAPTIVE row, which gives 3 items with
        // high at index 1.
        player.available = new Track[]{low, audio, high, captions};
        player.selected = new Track[]{low, high, audio};

        controls.findViewById(R.id.vdo_speed_button).performClick();
        assertEquals(1, menus.get(0)[0]);
        assertEquals("4", menus.get(0)[1]);
        assertEquals(1.5f, controls.getSpeed(4), 0f);

        controls.findViewById(R.id.vdo_quality_button).performClick();
        assertEquals(3, menus.get(1)[0]);
        assertEquals("2", menus.get(1)[1]);
        List<?> videoItems = (List<?>) menus.get(1)[2];
        assertEquals(3, videoItems.size());
        assertEquals(high, ((PlayerControlViewBase.TrackItem) videoItems.get(1)).getTrack());
        assertEquals(Track.SET_ADAPTIVE, ((PlayerControlViewBase.TrackItem) videoItems.get(2)).getTrack());

        // The captions menu has DISABLE_CAPTIONS at index 1, and with no caption track selected
        // its title is "1".
        controls.findViewById(R.id.vdo_captions_button).performClick();
        List<?> captionItems = (List<?>) menus.get(2)[2];
        assertEquals(6, menus.get(2)[0]);
        assertEquals("1", menus.get(2)[1]);
        assertEquals(Track.DISABLE_CAPTIONS, ((PlayerControlViewBase.TrackItem) captionItems.get(1)).getTrack());

        // Once the video is marked saved offline, the settings menu leaves out saveOffline;
        // captionSearch is listed, with a caption track available.
        controls.setSavedOffline(true);
        controls.findViewById(R.id.vdo_menu_button).performClick();
        assertEquals(4, menus.get(3)[0]);
        assertFalse(((List<?>) menus.get(3)[2]).contains("saveOffline"));
        assertTrue(((List<?>) menus.get(3)[2]).contains("captionSearch"));
    }

    @Test
    public void captionSearchListsCuesAndATapSeeksToIt() {
        SubtitleCue cue = new SubtitleCue();
        cue.setStartTime(65_000);
        cue.setEndTime(67_000);
        cue.setLines(Arrays.asList("hello world"));
        player.searchResults = Arrays.asList(cue);

        controls.openSubtitleSearchDialog();
        Dialog dialog = controls.getCaptionSearchDialog();
        SearchView search = dialog.findViewById(R.id.et_search);
        ((EditText) search.getChildAt(0)).setText("hello");
        assertEquals("hello", player.lastQuery);

        RecyclerView results = dialog.findViewById(R.id.rv_search_result);
        assertEquals(1, results.getChildCount());
        ViewGroup row = (ViewGroup) results.getChildAt(0);
        // A cue starting at 65,000 ms shows as 01:05. Tapping the row seeks the player to that
        // start, and after idling the dialog is dismissed, so the getter returns null.
        assertEquals("01:05", ((TextView) row.findViewById(R.id.tv_start_time)).getText().toString());
        row.performClick();
        assertEquals(65_000, player.position);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controls.getCaptionSearchDialog());
    }

    @Test
    public void captionSearchShowsTheError() {
        // With an error preset, the search calls onError, and the dialog makes its error text
        // visible with the message for CAPTION_NOT_SELECTED.
        player.searchError = SubtitleSearchListener.Error.CAPTION_NOT_SELECTED;
        controls.openSubtitleSearchDialog();
        Dialog dialog = controls.getCaptionSearchDialog();
        ((EditText) ((SearchView) dialog.findViewById(R.id.et_search)).getChildAt(0)).setText("x");
        TextView error = dialog.findViewById(R.id.tv_error_msg);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("No caption is selected", error.getText().toString());
    }
}

package com.ralronia.aegis.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralronia.aegis.R;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.ui.view.internal.SelectionDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VdoPlayerUIFragmentTest {
    private AppCompatActivity activity;
    private VdoPlayerUIFragment fragment;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        fragment = new VdoPlayerUIFragment();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        controller.start().resume();
    }

    @Test
    public void fullscreenMovesThePlayerOverTheActivityAndBackLeavesIt() {
        List<Boolean> told = new ArrayList<>();
        fragment.setFullscreenActionListener(fullscreen -> told.add(fullscreen));

        fragment.enterFullScreen();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(fragment.fullScreenContainer, content.getChildAt(content.getChildCount() - 1));
        assertNotNull(fragment.fullScreenContainer.findViewById(R.id.rlView));
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(0x1606, activity.getWindow().getDecorView().getSystemUiVisibility());

        activity.onBackPressed();
        assertEquals(List.of(true, false), told);
        assertNotNull(fragment.requireView().findViewById(R.id.rlView));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initializedControlsDriveThePlayerThroughTheOptionSheets() {
        List<VdoPlayer> players = new ArrayList<>();
        fragment.initialize(new PlayerHost.InitializationListener() {
            @Override public void onInitializationSuccess(PlayerHost host, VdoPlayer player, boolean restored) { players.add(player); }
            @Override public void onInitializationFailure(PlayerHost host, ErrorDescription error) { }
            @Override public void onDeInitializationSuccess() { }
        });
        VdoPlayer player = players.get(0);
        VdoPlayerControlView controls = fragment.requireView().findViewById(R.id.vdo_player_control_view);

        controls.findViewById(R.id.vdo_play_pause).performClick();
        assertTrue(player.getPlayWhenReady());

        controls.findViewById(R.id.vdo_speed_button).performClick();
        SelectionDialogFragment sheet = (SelectionDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SelectionDialogFragment.class.getName());
        RecyclerView rows = sheet.requireView().findViewById(R.id.list);
        rows.getChildAt(4).performClick();
        assertEquals(1.5f, player.getPlaybackSpeed(), 0f);

        fragment.setResizeMode(4);
        assertEquals(4, fragment.getResizeMode());
    }
}

/*
 * Hosts a video player and its custom controls as a fragment. It owns a child player fragment and
 * binds to it the control view, the gesture detector, Cast handoff, picture-in-picture, fullscreen
 * layout moves and the save-offline button, and it records UI events in the current telemetry
 * session. The app calls initialize, the child fragment reports back through playerInitListener,
 * and onLoaded then stores the loaded parameters, picks the local or Cast player as activePlayer
 * and refreshes the offline state. Most of this depends on showControls: when it is false the
 * views stay null and most lifecycle work is skipped. The static accessors let the package's
 * listener classes read and change the private state they share with this fragment.
 */
package com.ralronia.aegis.ui.view;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.Util;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.ralronia.aegis.R;
import com.ralronia.aegis.cast.CastSessionAvailabilityListener;
import com.ralronia.aegis.cast.CastVdoPlayer;
import com.ralronia.aegis.cast.internal.CastConnectView;
import com.ralronia.aegis.core.appinfo.NetworkStateLiveData;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.telemetry.SessionRegistry;
import com.ralronia.aegis.core.threading.SyncScheduler;
import com.ralronia.aegis.core.ui.AudioFocusManager;
import com.ralronia.aegis.core.ui.ItemClickListener;
import com.ralronia.aegis.core.ui.MenuListener;
import com.ralronia.aegis.core.ui.OfflineStorageSheet;
import com.ralronia.aegis.core.ui.OptionSelectorDialog;
import com.ralronia.aegis.core.ui.PlayerGestureDetector;
import com.ralronia.aegis.media.Chapter;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadOptions;
import com.ralronia.aegis.offline.DownloadRequest;
import com.ralronia.aegis.offline.DownloadSelections;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.VdoDownloadManager;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerSupportFragment;
import com.ralronia.aegis.player.VdoTimeLine;
import com.ralronia.aegis.ui.view.internal.PlayerControlViewBase;
import com.ralronia.aegis.ui.view.internal.SelectionDialogFragment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class VdoPlayerUIFragment extends Fragment {

    /**
     * Found in onViewCreated by its id in the child fragment manager. It is null before that or
     * when the layout lacks it, so most callers check it first.
     */
    private VdoPlayerSupportFragment playerFragment;
    /**
     * Local player, handed over by PlayerInitListener on initialization success; null until then.
     */
    private VdoPlayer player;
    /**
     * Listener supplied by the app through initialize; PlayerInitListener forwards every
     * initialization result to it.
     */
    private PlayerHost.InitializationListener initializationListener;
    /**
     * Assigned only when showControls is true and set back to null in onDestroy.
     */
    private VdoPlayerControlView controlView;
    /**
     * Created on demand by createFullScreenContainer. It is added to the activity's content view
     * while the player is shown fullscreen or in picture-in-picture.
     */
    public LinearLayout fullScreenContainer;
    /**
     * The group that holds the player and is moved between videoLayout and fullScreenContainer.
     * restoreVideoLayout looks it up again inside the container before moving it back.
     */
    private RelativeLayout playerLayout;
    private RelativeLayout videoLayout;
    private CastConnectView castConnectView;

    //The 5 seconds fast-forward tool subviews
    private RelativeLayout fastForwardLayout;
    private TextView leftSeekText;
    private TextView rightSeekText;
    public PlayerGestureDetector gestureListener;

    /**
     * Layout params of the player view taken at view creation. They are reapplied when the
     * configuration reports neither portrait nor landscape.
     */
    private ViewGroup.LayoutParams defaultLayoutParams;

    private FullScreenActionListener fullscreenActionListener;
    private Dialog currentDialog = null;
    /**
     * Decor view flags captured in onCreate, before any fullscreen change; updateFullscreenUi puts
     * them back when fullscreen ends.
     */
    private int originalSystemUiVisibility = 0;
    /**
     * Requested orientation captured in onViewCreated and restored when fullscreen ends.
     */
    private int originalOrientation;
    /**
     * Whether the action bar was showing at creation; leaving fullscreen shows it again only if
     * this is true.
     */
    private boolean actionBarWasShowing = false;

    /**
     * Delay before restoreAfterPip runs after a picture-in-picture change.
     */
    private static final long PIP_RESTORE_DELAY_MILLIS = 200L;
    private static final String TAG = "VdoPlayerUIFragment";

    /**
     * Telemetry session looked up in onLoaded; notifyCallback drops events while it is null.
     */
    private PlayerSession session = null;

    // restore fullscreen mode after exiting P-i-P
    private boolean pendingFullscreenRestore = false;

    /**
     * Parameters of the media last loaded or restored. switchPlayer rebuilds them with the
     * outgoing player's position and play state before restoring them on the new player.
     */
    private VdoInitParams initParams = null;
    private AudioFocusManager audioFocusHelper;
    /**
     * Last play request seen, from playback state changes or from the outgoing player in
     * switchPlayer.
     */
    private boolean playing = false;
    /**
     * True after deinitialization or a failed initialization; set back to false on the next
     * success.
     */
    private boolean deinitialized = false;

    /**
     * Created in onCreate, or earlier by setShowControls when onInflate runs first. Public entry
     * points call logCaller on it, so they need one of those two to have run.
     */
    private SyncScheduler sdkGuard;
    private boolean fullscreen = false;
    private int orientation;
    /**
     * Name of the last fullscreen event sent. setFullscreen returns early when asked for the same
     * transition twice in a row.
     */
    private String lastFullscreenEvent = "";

    /**
     * Read from the handleBackPress XML attribute. When it is false, the back callback (except on
     * TV with visible controls) passes the press straight to the activity.
     */
    private boolean handleBackPress = true;
    private boolean showControls = true;
    /**
     * Set to true when the view is created in landscape, or on a landscape configuration with a
     * video aspect ratio below 1.0. Nothing here resets it.
     */
    private boolean portraitVideo = false;
    /**
     * The three volatile strings are written by onLoaded and by saved-state restore, and read by
     * the download, feedback and save-offline actions; volatile makes the latest write visible to
     * other threads.
     */
    private volatile String otp;
    private volatile String playbackInfo;
    private volatile String customPlayerId;
    /**
     * Set when the download options dialog opens. onQueued shows one toast for the matching media
     * and then clears it.
     */
    private boolean downloadDialogShowing = false;

    /**
     * Created in onResume when Cast is available. It is released in onPause at or below API 23 and
     * in onStop above it.
     */
    private CastVdoPlayer castPlayer;
    /**
     * The player currently driving playback, either the local player or castPlayer. switchPlayer
     * does nothing when asked to switch to it again.
     */
    private VdoPlayer activePlayer;
    /**
     * Weak reference to the shared Cast context; set in onViewCreated only when Cast is available
     * and controls are shown.
     */
    private WeakReference<CastContext> castContextRef;

    /**
     * Moves playback between the local and Cast players as Cast sessions come and go. The view
     * changes happen only when controls are shown, but the telemetry event is recorded in every
     * case.
     */
    private CastSessionAvailabilityListener castSessionListener = new CastSessionAvailabilityListener() {
        @Override
        public void onCastSessionAvailable() {
            if(showControls) {
                // Without a Cast player there is nothing to switch to, so the event is not
                // recorded either.
                if (castPlayer == null) return;

                // switch playback to chromecast
                switchPlayer(castPlayer, false);

                if (player != null)
                    castPlayer.seekTo(player.getCurrentTime()); // clone player seek position to chromecast

                // The cast view replaces the controls while casting; the unavailable branch
                // reverses both.
                castConnectView.setVisibility(View.VISIBLE);

                castConnectView.updateView( true, playbackInfo, castPlayer.getTitle());

                controlView.setVisibility(View.GONE);
            }

            notifyCallback("chromecastStarted");
        }

        @Override
        public void onCastSessionUnavailable() {
            if(showControls) {
                // switch playback to local
                switchPlayer(player, false);

                castConnectView.updateView(false, playbackInfo, null);

                castConnectView.setVisibility(View.GONE);

                controlView.setVisibility(View.VISIBLE);
            }

            notifyCallback("chromecastEnded");
        }
    };

    /**
     * Keeps the save-offline button in step with download events for the current media. mediaId is
     * set only in onQueued, so events that arrive before a download has been queued are ignored.
     */
    private final VdoDownloadManager.EventListener downloadEventListener = new VdoDownloadManager.EventListener() {
        public String mediaId = null;

        @Override
        public void onChanged(String id, DownloadStatus status) {
            // A change event marks the media saved only when its status code is 5; other codes
            // leave the button unchanged.
            if (mediaId != null && mediaId.equals(id) && status.status == 5) {
                showOfflineSaved();
            }
        }

        @Override
        public void onCompleted(String id, DownloadStatus status) {
            if (mediaId != null && mediaId.equals(id)) {
                showOfflineSaved();
            }
        }

        @Override
        public void onDeleted(String id) {
            if (mediaId != null && mediaId.equals(id)) {
                showSaveOffline();
            }
        }

        @Override
        public void onFailed(String id, DownloadStatus status) {
            if (mediaId != null && mediaId.equals(id)) {
                showSaveOffline();
            }
        }

        @Override
        public void onQueued(String id, DownloadStatus status) {
            try {
                // The id parsed from playbackInfo comes first and the loaded params are the
                // fallback. A parse failure or missing params leaves mediaId at its previous
                // value.
                mediaId = playbackInfo != null
                        ? Logger2.mediaIdFromPlaybackInfo(playbackInfo)
                        : initParams.mediaId;
            } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException | JSONException e) {
                Logger2.logError(TAG, Log.getStackTraceString(e));
            }
            // The toast shows once per opening of the dialog, because the flag is cleared right
            // after.
            if (mediaId != null && mediaId.equals(id) && downloadDialogShowing) {
                Toast.makeText(requireContext(), "Saving offline...", Toast.LENGTH_SHORT).show();
                downloadDialogShowing = false;
            }
        }
    };

    private OnSaveOfflineListenerV2 offlineListenerV2 = null;
    private OnSaveOfflineListener offlineListener = null;

    /**
     * Starts true, so onViewStateRestored shows the saved state before any query has answered, and
     * onDownloadStatusLoaded ignores its result until showSaveOffline has run.
     */
    private volatile boolean offlineSaved = true;

    /**
     * Stores the new Cast state in PlayerUtils, then lets the control view refresh its cast
     * button. The view may be null after onDestroy, hence the check.
     */
    public final CastStateListener castStateListener = new CastStateListener() {
        @Override
        public void onCastStateChanged(int castState) {
            PlayerUtils.INSTANCE.setSelectedIndex(castState);
            if (controlView != null)
                controlView.updateCastButton();
        }
    };

    private final View.OnClickListener saveOfflineClickListener = this::onSaveOfflineClick;

    /**
     * The same callback class as the fullscreen listener; here it receives the choices made in the
     * download options dialog.
     */
    private final OptionSelectorDialog.DownloadListener downloadOptionsListener = new VdoPlayerCallbacks(this);

    public final PlayerHost.InitializationListener playerInitListener = new PlayerInitListener(this);

    /**
     * Opens menus as child fragments tagged with their class name, which is how dismissAllDialogs
     * finds and closes them when picture-in-picture starts.
     */
    public final MenuListener menuListener = new MenuListener() {
        @Override
        public void openOfflineStorageMenu() {
            Bundle args = new Bundle();
            // Reads the current media from the player, so this menu needs a player that has loaded
            // media.
            args.putString("current_playing_media_id", player.getCurrentMedia().mediaId);
            OfflineStorageSheet offlineStorageSheet = new OfflineStorageSheet();
            offlineStorageSheet.setArguments(args);
            offlineStorageSheet.show(getChildFragmentManager(), OfflineStorageSheet.class.getName());
        }

        @Override
        public void openOptionMenu(int type, String title, List menuItems) {
            // The items are copied into a new ArrayList before being handed to the dialog factory;
            // the selection comes back through optionSelectedListener.
            SelectionDialogFragment dialogFragment = SelectionDialogFragment.Companion.newInstance(type, title, new ArrayList<>(menuItems));
            dialogFragment.setActionCallback(optionSelectedListener);
            dialogFragment.show(getChildFragmentManager(), SelectionDialogFragment.class.getName());
        }
    };

    /**
     * Handles a chosen menu item according to the menu type number that comes with it. Types 3 and
     * 6 both select the one chosen track, type 1 sets the speed, type 2 seeks to a chapter, and
     * type 4 opens a further menu or dialog by action name. A null player ignores every choice.
     */
    public final ItemClickListener optionSelectedListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object item, int position, Integer type) {
            if (player == null) {
                return;
            }
            // speed option
            if (1 == type.intValue()) {
                // The control view turns the row position into a speed value.
                float speed = controlView.getSpeed(position);
                player.setPlaybackSpeed(speed);
                return;
            }
            // track options
            if (3 == type.intValue() && item instanceof PlayerControlViewBase.TrackItem) {
                Track[] tracks = {((PlayerControlViewBase.TrackItem) item).getTrack()};
                player.setSelectedTracks(tracks);
                return;
            }
            if (6 == type.intValue() && item instanceof PlayerControlViewBase.TrackItem) {
                Track[] tracks = {((PlayerControlViewBase.TrackItem) item).getTrack()};
                player.setSelectedTracks(tracks);
                return;
            }
            // chapter option
            if (2 == type.intValue() && item instanceof Chapter) {
                Chapter chapter = (Chapter) item;
                // Chapter start times are in seconds and seekTo takes milliseconds, so a chapter
                // starting at 90 seeks to 90000.
                player.seekTo(chapter.getStartTime() * 1000L);
                return;
            }
            // settings menu entries
            if (4 == type.intValue() && item instanceof String) {
                String action = item.toString();
                // The action names are tried in order and the first match returns, so at most one
                // menu or dialog opens per choice.
                if ("captions".contains(action)) {
                    controlView.openCaptionMenu();
                    return;
                }
                if ("aboutPlayer".contains(action)) {
                    // Dialogs shown here are kept in currentDialog so dismissAllDialogs can close
                    // them.
                    currentDialog = PlayerUtils.INSTANCE.showAboutDialog(requireContext());
                    return;
                }
                if ("speed".contains(action)) {
                    controlView.openSpeedControl();
                    return;
                }
                if ("quality".contains(action)) {
                    controlView.openVideoMenu();
                    return;
                }
                if ("chapters".contains(action)) {
                    controlView.openChapterMenu();
                    return;
                }
                if ("clearOfflineVideos".contains(action)) {
                    controlView.openClearStorageBottomSheetFragment();
                    return;
                }
                if ("feedback".contains(action)) {
                    currentDialog = PlayerUtils.INSTANCE.showFeedbackDialog(requireContext(), otp, playbackInfo);
                    return;
                }
                if ("captionSearch".contains(action)) {
                    controlView.openSubtitleSearchDialog();
                    return;
                }
                if ("saveOffline".contains(action)) {
                    // Opens the same download options dialog as the save button, using the current
                    // otp, playbackInfo and player id.
                    openDownloadOptions(otp, playbackInfo, customPlayerId);
                }
            }
        }
    };

    /**
     * Receives playback events from the local player. PlayerInitListener registers it on
     * initialization success and onStop removes it.
     */
    private final VdoPlayer.PlaybackEventListener playbackEventListener = new VdoPlayer.PlaybackEventListener() {
        @Override
        public void onError(VdoInitParams params, ErrorDescription description) {
            Log.e(TAG, new StringBuilder("onError code ").append(description.errorCode).append(": ")
                    .append(description.errorMsg).toString());
        }

        @Override
        public void onLoadError(VdoInitParams params, ErrorDescription description) {
            Log.e(TAG, new StringBuilder("onLoadError code: ").append(description.errorCode).append(": ")
                    .append(description.errorMsg).toString());
        }

        @Override
        public void onLoaded(VdoInitParams params) {
            // Stored first, so the saved-state, download and Cast code all see the new media's
            // parameters.
            initParams = params;
            otp = params.token;
            playbackInfo = params.playbackInfo;
            customPlayerId = params.customPlayerId;
            // Runs after playbackInfo has been updated, since refreshOfflineState parses the field
            // rather than its argument when the field is set.
            refreshOfflineState(params);
            Log.i(TAG, "onLoaded");
            // When isOpenUrl is true, no session is created, no cast join happens, and gesture
            // settings are not applied.
            if (!Logger2.isOpenUrl(params)) {
                String mediaId;
                // An explicit, non-empty mediaId is used first; otherwise it is parsed from
                // playbackInfo. A parse failure leaves it null and no session is looked up.
                if (params.mediaId != null && !params.mediaId.isEmpty()) {
                    mediaId = params.mediaId;
                } else {
                    mediaId = null;
                    try {
                        mediaId = Logger2.mediaIdFromPlaybackInfo(playbackInfo);
                    } catch (UnsupportedEncodingException | JSONException ignored) {
                    }
                }
                if (mediaId != null) {
                    session = SessionRegistry.getInstance().getSession(mediaId, params.offlinePlayback);
                }
                // With a current Cast session, the local player is paused and the Cast player
                // joins that session with the new parameters. Without one, the local player
                // becomes active.
                if (castContextRef != null && castContextRef.get() != null
                        && castContextRef.get().getSessionManager().getCurrentCastSession() != null) {
                    player.setPlayWhenReady(false);
                    if (castPlayer != null) {
                        castConnectView.updateView(true, playbackInfo, castPlayer.getTitle());
                        activePlayer = castPlayer;
                        castPlayer.joinSession(params);
                    }
                } else {
                    activePlayer = player;
                }
                if (showControls) {
                    notifyCallback("usingPlayerUI");
                }
                // Gestures are turned off only on an explicit false; null, returned when the
                // options chain is incomplete, leaves double tap on.
                Boolean gesturesEnabled = getGesturesEnabled();
                if (Boolean.FALSE.equals(gesturesEnabled)) {
                    if (gestureListener != null) {
                        gestureListener.disableDoubleTap();
                    }
                }
            }
        }

        @Override
        public void onLoading(VdoInitParams params) {
            Log.i(TAG, "onLoading");
        }

        @Override
        public void onMediaEnded(VdoInitParams params) {
            Log.i(TAG, "onMediaEnded");
        }

        @Override
        public void onPlaybackSpeedChanged(float speed) {
            Log.i(TAG, "onPlaybackSpeedChanged " + speed);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // idle (1), buffering (2) and ended (4) are not actively playing
            boolean activelyPlaying = !(playbackState == 1 || playbackState == 4 || playbackState == 2 || !playWhenReady);
            // Checked after the state is computed and before any audio focus change, so a
            // deinitialized player neither requests nor releases focus and playing is not updated.
            if (deinitialized) {
                return;
            }
            if (activelyPlaying) {
                // A missing helper and a refused request log the same message; playback itself is
                // not paused here.
                if (audioFocusHelper == null || !audioFocusHelper.request()) {
                    Log.i(TAG, "Audio focus not granted");
                }
            } else if (playbackState == 4 && audioFocusHelper != null) {
                audioFocusHelper.abandon();
            }
            // Records the requested state even while the player is buffering or idle.
            playing = playWhenReady;
        }

        @Override
        public void onSeekTo(long millis) {
            Log.i(TAG, "onSeekTo: " + millis);
        }

        @Override
        public void onTracksChanged(Track[] availableTracks, Track[] selectedTracks) {
            Log.i(TAG, "onTracksChanged");
            StringBuilder available = new StringBuilder("available video bitrates: ");
            for (Track track : availableTracks) {
                // Only tracks of type 2 are logged, under the video bitrate label.
                if (track.type == 2) {
                    // Integer division for the kbps figure, so a bitrate of 2500000 logs as 2500.
                    available.append(track.bitrate / 1000);
                    available.append(" kbps, ");
                }
            }
            Log.i(TAG, available.toString());
            StringBuilder selected = new StringBuilder("selected video bitrate: ");
            for (Track track : selectedTracks) {
                if (track.type == 2) {
                    selected.append(track.bitrate / 1000);
                    selected.append(" kbps");
                }
            }
            Log.i(TAG, selected.toString());
        }

        @Override
        public void onBufferUpdate(long bufferTime) {
        }

        @Override
        public void onMetaDataLoaded(PlayerOption option) {
        }

        @Override
        public void onProgress(long millis) {
        }

        @Override
        public void onTimelineChanged(VdoTimeLine timeLine, int reason) {
        }
    };

    /**
     * Forwards decor view visibility changes. It is registered in onViewCreated when controls are
     * shown and cleared in onDestroyView.
     */
    private View.OnSystemUiVisibilityChangeListener systemUiListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            VdoPlayerUIFragment.this.onSystemUiVisibilityChanged(visibility);
        }
    };
    /**
     * When the cast view reports a disconnect, the current parameters are reloaded on the Cast
     * player as long as a session is still available. With no parameters loaded, it does nothing.
     */
    public final CastConnectView.DisconnectListener castViewListener = new CastConnectView.DisconnectListener() {
        @Override
        public void onDisconnect() {
            if (castPlayer.isCastSessionAvailable()) {
                if (initParams == null) {
                    return;
                }
                castPlayer.load(initParams);
                castConnectView.updateView( true, initParams.playbackInfo, castPlayer.getTitle());
            }
        }
    };
    /**
     * Resumes on focus gain and pauses on a permanent loss. Transient losses and ducking are not
     * handled by the switch and change nothing. Both branches skip a missing or deinitialized
     * player.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (player != null && !deinitialized) {
                        player.setPlayWhenReady(true);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (player != null && !deinitialized) {
                        player.setPlayWhenReady(false);
                    }
                    break;
            }
        }
    };
    public final PictureInPictureListener pipChangedListener = new PictureInPictureListener(this);
    private final PlayerControlViewBase.PipRequestListener pipRequestListener = this::enterPictureInPictureModeInternal;
    private final FullScreenActionListener fullscreenToggleListener = new VdoPlayerCallbacks(this);
    /**
     * On TV, a back press first hides visible controls. Elsewhere, when handleBackPress is set, it
     * leaves fullscreen. In every other case the callback disables itself and passes the press to
     * the activity, so the next handler runs.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isTelevision() && controlView.controllerVisible()) {
                controlView.hide();
            } else if (handleBackPress && (!isTelevision())) {
                // A missing container counts as visible, so the fullscreen flag alone is enough to
                // leave fullscreen.
                if ((fullscreen) &&
                        (fullScreenContainer == null || fullScreenContainer.getVisibility() == View.VISIBLE)) {
                    setFullscreen(false);
                    controlView.setFullscreenState(false);
                } else {
                    // Disabled first, so the activity's onBackPressed does not route the press
                    // back into this callback.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                    return;
                }
            } else {
                setEnabled(false);
                requireActivity().onBackPressed();
                return;
            }
        }
    };
    /**
     * When the controller hides, the fullscreen system UI is applied again, but only while the
     * PlayerUtils flag reads false.
     */
    private final PlayerControlViewBase.ControllerVisibilityListener controllerVisibilityListener = new PlayerControlViewBase.ControllerVisibilityListener() {
        @Override
        public void onVisibilityChange(int visibility) {
            Log.i(TAG, "controller visibility " + visibility);
            if (Boolean.FALSE.equals(PlayerUtils.INSTANCE.getTrueFlag()) && visibility != View.VISIBLE)
                updateFullscreenUi();
        }
    };

    public VdoPlayerUIFragment() {
        super();
    }

    /**
     * These static accessors let the package's listener classes read and change this fragment's
     * private state without going through lifecycle methods.
     */
    public static void setPlayer(VdoPlayerUIFragment fragment, VdoPlayer player) {
        fragment.player = player;
    }

    public static void setPlaybackInfo(VdoPlayerUIFragment fragment, String playbackInfo) {
        fragment.playbackInfo = playbackInfo;
    }

    public static void setPlaying(VdoPlayerUIFragment fragment, boolean playing) {
        fragment.playing = playing;
    }

    public static PlayerControlViewBase.ControllerVisibilityListener getControllerVisibilityListener(VdoPlayerUIFragment fragment) {
        return fragment.controllerVisibilityListener;
    }

    public static void leaveFullscreen(VdoPlayerUIFragment fragment) {
        fragment.setFullscreen(false);
    }

    public static void setCustomPlayerId(VdoPlayerUIFragment fragment, String customPlayerId) {
        fragment.customPlayerId = customPlayerId;
    }

    public static RelativeLayout getFastForwardLayout(VdoPlayerUIFragment fragment) {
        return fragment.fastForwardLayout;
    }

    public static void sendEvent(VdoPlayerUIFragment fragment, String event) {
        fragment.notifyCallback(event);
    }

    /**
     * Set by PlayerInitListener on each initialization result and read by the gesture and playback
     * callbacks.
     */
    public static void setDeinitialized(VdoPlayerUIFragment fragment, boolean deinitialized) {
        fragment.deinitialized = deinitialized;
    }

    public static TextView getRightSeekText(VdoPlayerUIFragment fragment) {
        return fragment.rightSeekText;
    }

    public static TextView getLeftSeekText(VdoPlayerUIFragment fragment) {
        return fragment.leftSeekText;
    }

    public static VdoPlayerSupportFragment getPlayerFragment(VdoPlayerUIFragment fragment) {
        return fragment.playerFragment;
    }

    public static VdoInitParams getInitParams(VdoPlayerUIFragment fragment) {
        return fragment.initParams;
    }

    public static PlayerHost.InitializationListener getInitializationListener(VdoPlayerUIFragment fragment) {
        return fragment.initializationListener;
    }

    public static CastVdoPlayer getCastPlayer(VdoPlayerUIFragment fragment) {
        return fragment.castPlayer;
    }

    public static AudioFocusManager getAudioFocusHelper(VdoPlayerUIFragment fragment) {
        return fragment.audioFocusHelper;
    }

    public static boolean isHandleBackPress(VdoPlayerUIFragment fragment) {
        return fragment.handleBackPress;
    }

    /**
     * Used by PlayerInitListener.reinitializePlayer. Unlike initialize, it keeps the app listener
     * stored earlier and skips logCaller.
     */
    public static void startInitialization(VdoPlayerUIFragment fragment) {
        fragment.initializePlayerFragment();
    }

    public static String getOtp(VdoPlayerUIFragment fragment) {
        return fragment.otp;
    }

    public static String getPlaybackInfo(VdoPlayerUIFragment fragment) {
        return fragment.playbackInfo;
    }

    public static String getCustomPlayerId(VdoPlayerUIFragment fragment) {
        return fragment.customPlayerId;
    }

    public static boolean isDownloadDialogShowing(VdoPlayerUIFragment fragment) {
        return fragment.downloadDialogShowing;
    }

    public static void markOfflineSaved(VdoPlayerUIFragment fragment) {
        fragment.showOfflineSaved();
    }

    public static void markNotOfflineSaved(VdoPlayerUIFragment fragment) {
        fragment.showSaveOffline();
    }

    public static boolean isFullscreen(VdoPlayerUIFragment fragment) {
        return fragment.fullscreen;
    }

    public static WeakReference<CastContext> getCastContextRef(VdoPlayerUIFragment fragment) {
        return fragment.castContextRef;
    }

    public static CastConnectView getCastConnectView(VdoPlayerUIFragment fragment) {
        return fragment.castConnectView;
    }

    public static boolean isShowControls(VdoPlayerUIFragment fragment) {
        return fragment.showControls;
    }

    public static Boolean gesturesEnabled(VdoPlayerUIFragment fragment) {
        return fragment.getGesturesEnabled();
    }

    public static void refreshFullscreenUi(VdoPlayerUIFragment fragment) {
        fragment.updateFullscreenUi();
    }

    public static boolean isDeinitialized(VdoPlayerUIFragment fragment) {
        return fragment.deinitialized;
    }

    public static void setActivePlayer(VdoPlayerUIFragment fragment, CastVdoPlayer player) {
        fragment.activePlayer = player;
    }

    public static void setSession(VdoPlayerUIFragment fragment, PlayerSession session) {
        fragment.session = session;
    }

    public static void setInitParams(VdoPlayerUIFragment fragment, VdoInitParams initParams) {
        fragment.initParams = initParams;
    }

    /**
     * Passes wasRestored on as switchPlayer's second argument, which restorePlaybackState treats
     * as its initializing flag.
     */
    public static void switchActivePlayer(VdoPlayerUIFragment fragment, VdoPlayer player, boolean wasRestored) {
        fragment.switchPlayer(player, wasRestored);
    }

    public static void setOtp(VdoPlayerUIFragment fragment, String otp) {
        fragment.otp = otp;
    }

    public static void showDownloadOptions(VdoPlayerUIFragment fragment, String otp, String playbackInfo, String customPlayerId) {
        fragment.openDownloadOptions(otp, playbackInfo, customPlayerId);
    }

    public static boolean isTv(VdoPlayerUIFragment fragment) {
        return fragment.isTelevision();
    }

    public static VdoPlayerControlView getControlView(VdoPlayerUIFragment fragment) {
        return fragment.controlView;
    }

    public static void updateOfflineState(VdoPlayerUIFragment fragment, VdoInitParams initParams) {
        fragment.refreshOfflineState(initParams);
    }

    public static void downloadSelected(VdoPlayerUIFragment fragment, DownloadOptions options, int[] selectedTracks, boolean enqueue) {
        fragment.onDownloadOptionsSelected(options, selectedTracks, enqueue);
    }

    public static void dispatchPipModeChange(VdoPlayerUIFragment fragment, PictureInPictureModeChangedInfo pipInfo) {
        fragment.handlePipModeChange(pipInfo);
    }

    public static void setCurrentDialog(VdoPlayerUIFragment fragment, Dialog dialog) {
        fragment.currentDialog = dialog;
    }

    public static VdoPlayer getPlayer(VdoPlayerUIFragment fragment) {
        return fragment.player;
    }

    public static VdoPlayer.PlaybackEventListener getPlaybackEventListener(VdoPlayerUIFragment fragment) {
        return fragment.playbackEventListener;
    }

    public static PlayerControlViewBase.PipRequestListener getPipRequestListener(VdoPlayerUIFragment fragment) {
        return fragment.pipRequestListener;
    }

    public static boolean requestFullscreen(VdoPlayerUIFragment fragment, boolean isFullscreen) {
        return fragment.toggleFullscreen(isFullscreen);
    }

    public static void applySavedItems(VdoPlayerUIFragment fragment, VdoInitParams initParams, List list) {
        fragment.onSavedItemsLoaded(initParams, list);
    }

    public static FullScreenActionListener getFullscreenToggleListener(VdoPlayerUIFragment fragment) {
        return fragment.fullscreenToggleListener;
    }

    public static void clearDownloadDialogShowing(VdoPlayerUIFragment fragment) {
        fragment.downloadDialogShowing = false;
    }

    public static void applyDownloadStatuses(VdoPlayerUIFragment fragment, VdoInitParams initParams, List list) {
        fragment.onDownloadStatusLoaded(initParams, list);
    }

    /**
     * Accepts the value and ignores it.
     */
    @Deprecated
    public void setPictureInPictureSupport(boolean pip) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setShowControls may already have created the guard during onInflate.
        if (sdkGuard == null) {
            sdkGuard = SyncScheduler.getInstance2(requireContext());
        }

        // A showControls argument overrides both the default of true and any value set from XML in
        // onInflate.
        Bundle args = getArguments();
        if (args != null && args.containsKey("showControls")) {
            boolean showControls = args.getBoolean("showControls", true);
            setShowControls(showControls);
        }

        Activity activity = requireActivity();
        // Captured before any fullscreen change, so updateFullscreenUi can restore these flags on
        // exit.
        originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        ActionBar actionBar = null;
        if (activity instanceof AppCompatActivity) {
            actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        }
        if (actionBar != null) {
            actionBarWasShowing = actionBar.isShowing();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.vdo_sample_player, viewGroup, false);

        // Network availability controls whether the cast button is visible. The observer is tied
        // to the view lifecycle, so it stops when the view is destroyed.
        if (this.showControls) {
            NetworkStateLiveData liveData = new NetworkStateLiveData(
                    new WeakReference<>(requireContext().getApplicationContext()));

            liveData.observe(this.getViewLifecycleOwner(), available -> onNetworkStateChanged((Boolean) available));
        }

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.v(TAG, "onCreate called");

        // Recorded here and requested again by setFullscreen(false).
        originalOrientation = requireActivity().getRequestedOrientation();
        // initialize player view
        FragmentManager childFragmentManager = getChildFragmentManager();
        playerFragment = (VdoPlayerSupportFragment) childFragmentManager
                .findFragmentById(R.id.online_vdo_player_fragment);
        if (playerFragment != null) {
            // The child fragment's view must already exist here; its initial layout params are
            // kept for later restores.
            defaultLayoutParams = playerFragment.getView().getLayoutParams();
        }
        playerLayout = (RelativeLayout) view.findViewById(R.id.rlView);
        videoLayout = (RelativeLayout) view.findViewById(R.id.rlVideo);


        if (showControls) {
            // Restores the values onSaveInstanceState wrote. They are missing when that method
            // skipped saving, and the fields then become null.
            if (savedInstanceState != null) {
                otp = savedInstanceState.getString("otp");
                playbackInfo = savedInstanceState.getString("playbackInfo");
                customPlayerId = savedInstanceState.getString("customPlayerId");
                initParams = (VdoInitParams) savedInstanceState.getParcelable("vdoInitParams");
            }


            // initialize ChromeCast context
            if (PlayerUtils.INSTANCE.isCastAvailable(requireContext())) {
                // The shared Cast context is held only through a weak reference, so every later
                // use checks it for null.
                castContextRef = new WeakReference<>(CastContext.getSharedInstance());
            }

            // Tied to the view lifecycle owner, and also removed explicitly in onDestroyView.
            requireActivity().getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), backPressCallback);

            // Keeps the screen on while controls are shown; onDestroyView clears the flag under
            // the same condition.
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(systemUiListener);


            audioFocusHelper = new AudioFocusManager(requireContext(), audioFocusListener);

            // for 5 seconds fast-forward tool on long press
            fastForwardLayout = (RelativeLayout) view.findViewById(R.id.rlfastForward);
            fastForwardLayout.setVisibility(View.GONE);
            rightSeekText = (TextView) view.findViewById(R.id.tvRight);
            rightSeekText.setVisibility(View.GONE);
            leftSeekText = (TextView) view.findViewById(R.id.tvLeft);
            leftSeekText.setVisibility(View.GONE);

            // custom player controls
            controlView = (VdoPlayerControlView) view.findViewById(R.id.vdo_player_control_view);

            // Initial click listener for the save button; showOfflineSaved removes it and
            // showSaveOffline sets it again.
            controlView.findViewById(R.id.vdo_save_offline).setOnClickListener(saveOfflineClickListener);

            // respond to cast disconnect notification
            castConnectView = (CastConnectView) view.findViewById(R.id.player_cast_view);
            castConnectView.setCastVideoPlayerListener(castViewListener);

            // With a connected Cast session at creation, the cast view replaces the controls; in
            // every other case the controls are shown and the cast view is hidden.
            if (castContextRef != null && castContextRef.get() != null) {
                CastContext castContext = castContextRef.get();
                castConnectView.setCastContext(castContext);
                if (castContext.getSessionManager().getCurrentCastSession() != null
                        && castContext.getSessionManager().getCurrentCastSession().isConnected()) {
                    castConnectView.setVisibility(View.VISIBLE);
                    controlView.setVisibility(View.GONE);
                } else {
                    castConnectView.setVisibility(View.GONE);
                    controlView.setVisibility(View.VISIBLE);
                }

            } else {
                castConnectView.setVisibility(View.GONE);
                controlView.setVisibility(View.VISIBLE);
            }

            // Controls start hidden until a system UI change or a gesture shows them.
            setControllerShown(false);

            // Stores the current orientation and tests it in one step; starting in landscape sets
            // portraitVideo.
            if ((orientation = getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
                portraitVideo = true;
            }

            // Display cutout mode is read only from API 28; any failure reading it is logged and
            // the view keeps its default.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    controlView.setDisplayCutoutMode(requireActivity().getWindow().getAttributes().layoutInDisplayCutoutMode);
                } catch (Exception e) {
                    Logger2.logError(TAG, Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // Reads the XML attributes of the fragment tag. This can run before onCreate, which is why
        // setShowControls creates the guard on its own.
        TypedArray typedArray = requireActivity().obtainStyledAttributes(attrs, R.styleable.VdoPlayerUIFragment);

        // handleBackPress defaults to true, while showControls changes only when the attribute is
        // present.
        handleBackPress = typedArray.getBoolean(R.styleable.VdoPlayerUIFragment_handleBackPress, true);

        if (typedArray.hasValue(R.styleable.VdoPlayerUIFragment_showControls)) {
            boolean showControls = typedArray.getBoolean(R.styleable.VdoPlayerUIFragment_showControls, true);
            setShowControls(showControls);
        }

        // The typed array must be recycled after its last read.
        typedArray.recycle();
    }

    @Override
    public void onStart() {
        // Uses the guard, so onCreate or onInflate must have created it first.
        sdkGuard.logCaller();

        Log.d(TAG, "onStart called");
        super.onStart();

        if (showControls) {

            // The download and picture-in-picture listeners added here are removed in onStop under
            // the same showControls check.
            VdoDownloadManager.getInstance(requireContext()).addEventListener(downloadEventListener);

            if (getActivity() != null) {
                getActivity().addOnPictureInPictureModeChangedListener(pipChangedListener);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        sdkGuard.logCaller();
        if (playerFragment == null) {
            return;
        }
        // Stores the configuration's current orientation. In landscape, a video with an aspect
        // ratio below 1.0, such as 0.5625, sets portraitVideo.
        if ((orientation = getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
            if (player != null && player.getPlayerOptions() != null && player.getPlayerOptions().getAspectRatio() < 1.0) {
                portraitVideo = true;
            }
        }
        int newOrientation = newConfig.orientation;
        orientation = newOrientation;
        if (showControls) {
            Log.i(TAG, "new orientation "
                    .concat(newOrientation == Configuration.ORIENTATION_PORTRAIT ? "PORTRAIT"
                            : newOrientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE" : "UNKNOWN"));
            // Landscape always makes the player fill its parent. In portrait the height fills only
            // in fullscreen and otherwise wraps the content; the saved params are used only when a
            // portrait video's configuration reports neither orientation.
            if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                controlView.setFitsSystemWindows(false);
            } else {
                if (portraitVideo && !fullscreen) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        playerFragment.requireView().setLayoutParams(defaultLayoutParams);
                    }
                } else {
                    playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            fullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Portrait also clears the control view's padding, which landscape leaves
                // untouched.
                controlView.setFitsSystemWindows(false);
                controlView.setPadding(0, 0, 0, 0);
            }
            // Applies the system UI and action bar state that matches the fullscreen flag.
            updateFullscreenUi();
        } else if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Recorded in telemetry whether or not controls are shown.
        notifyCallback(isInPictureInPictureMode ? "pipEnter" : "pipExit");
        if (showControls) {
            if (fullScreenContainer == null) {
                createFullScreenContainer();
            }
            if (isInPictureInPictureMode) {
                // In landscape with the container already visible, the player is already in it, so
                // nothing moves and pendingFullscreenRestore stays unchanged.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && fullScreenContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                moveToFullscreenContainer();
                // Tells restoreAfterPip to place the player according to the fullscreen flag once
                // the window leaves picture-in-picture.
                pendingFullscreenRestore = true;
            } else {
                // Leaving picture-in-picture moves the layout back only after the delay.
                scheduleRestore();
            }

            // When this change arrives while the fragment's lifecycle is only CREATED, the whole
            // activity is finished.
            if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                getActivity().finish();
            }
        }
    }

    /**
     * Called through dispatchPipModeChange. It sets the control view's picture-in-picture mode,
     * ends with the controller hidden, schedules the delayed layout restore and, on entry, closes
     * every open dialog.
     */
    private void handlePipModeChange(PictureInPictureModeChangedInfo pipInfo) {
        setControllerShown(pipInfo.isInPictureInPictureMode());
        controlView.setPictureInPictureMode(pipInfo.isInPictureInPictureMode());
        controlView.hide();
        scheduleRestore();

        if (pipInfo.isInPictureInPictureMode()) {
            dismissAllDialogs();
        }
    }

    /**
     * Closes each menu opened through the child fragment manager, found by its class-name tag,
     * then the control view's own dialogs, then any tracked plain dialog, which is also cleared.
     */
    private void dismissAllDialogs() {
        Fragment stateDialog = getChildFragmentManager().findFragmentByTag(SelectionDialogFragment.class.getName());
        if (stateDialog != null) {
            SelectionDialogFragment fragment = (SelectionDialogFragment) stateDialog;
            fragment.dismiss();
        }

        Fragment storageSheet = getChildFragmentManager().findFragmentByTag(OfflineStorageSheet.class.getName());
        if (storageSheet != null) {
            OfflineStorageSheet fragment = (OfflineStorageSheet) storageSheet;
            fragment.dismiss();
        }

        Fragment optionSheet = getChildFragmentManager().findFragmentByTag(OptionSelectorDialog.class.getName());
        if (optionSheet != null) {
            OptionSelectorDialog fragment = (OptionSelectorDialog) optionSheet;
            fragment.dismiss();
        }

        if (controlView != null) {
            controlView.closeAllDialogs();
        }

        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    private void restoreVideoLayout() {
        // Acts only while the player layout is still inside the container; otherwise nothing is
        // moved.
        if (getActivity() != null && (fullScreenContainer != null) && (fullScreenContainer.findViewById(R.id.rlView) != null)) {
            playerLayout = (RelativeLayout) fullScreenContainer.findViewById(R.id.rlView);

            fullScreenContainer.removeView(playerLayout);

            //now change the parent for the layout
            videoLayout.addView(playerLayout);

            fullScreenContainer.setVisibility(View.GONE);

            //now remove fullscreen layout from the activity content
            ((ViewGroup) requireActivity().findViewById(android.R.id.content)).removeView(fullScreenContainer);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (showControls) {
            // Shows the last known offline state again on the restored view.
            if (offlineSaved) {
                showOfflineSaved();
            } else {
                showSaveOffline();
            }
        }
    }


    /**
     * Resolves the media id in the same way as onQueued, then starts two queries filtered by that
     * id: one for saved media items and one for download status. Each answers through its own
     * DownloadQueryListener.
     */
    private void refreshOfflineState(VdoInitParams initParams) {
        // Returns early when the fragment is detached, since the download manager needs a context.
        if (getContext() == null) {
            return;
        }
        VdoDownloadManager downloadManager = VdoDownloadManager.getInstance(requireContext());

        String mediaId;
        try {
            if (this.playbackInfo != null)
                mediaId = Logger2.mediaIdFromPlaybackInfo(this.playbackInfo);
            else
                mediaId = initParams.mediaId;
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            Logger2.logError(TAG, Log.getStackTraceString(e));
            mediaId = null;
        } catch (JSONException e) {
            Logger2.logError(TAG, Log.getStackTraceString(e));
            mediaId = null;
        }

        if (mediaId != null) {
            VdoDownloadManager.Query query = new VdoDownloadManager.Query();

            // A rejected filter is logged and the refresh ends without querying.
            try {
                query.setFilterByMediaId(mediaId);
            } catch (Exception e) {
                Logger2.logError(TAG, e.getMessage());
                return;
            }

            downloadManager.getSavedMediaItems(query, new DownloadQueryListener(this, initParams, 0));
            downloadManager.query(query, new DownloadQueryListener(this, initParams, 1));
        }
    }

    /**
     * Any saved item shows the saved state. With none, the save button appears only when the
     * params carry both playbackInfo and a token; otherwise the media is shown as saved, so no
     * save action is offered.
     */
    private void onSavedItemsLoaded(VdoInitParams initParams, List list) {
        if (!list.isEmpty()) {
            showOfflineSaved();
        } else if (initParams.playbackInfo != null && initParams.token != null) {
            showSaveOffline();
        } else {
            showOfflineSaved();
        }
    }

    private void onDownloadStatusLoaded(VdoInitParams initParams, List downloadStatusList) {
        // Returns at once while offlineSaved is true. Because it starts true, this result counts
        // only after showSaveOffline has run.
        if (offlineSaved) return;

        if (!downloadStatusList.isEmpty()) {

            showOfflineSaved();
        } else if (initParams.playbackInfo != null && initParams.token != null) {
            showSaveOffline();
        } else {

            showOfflineSaved();
        }
    }

    /**
     * Marks the media saved: the button gets the done icon and loses its click listener, and the
     * cast button is hidden.
     */
    private void showOfflineSaved() {
        // Without a control view there is no button, and offlineSaved keeps its value.
        if (controlView == null) return;
        offlineSaved = true;
        ImageButton imageButton = (ImageButton) controlView.findViewById(R.id.vdo_save_offline);
        imageButton.setImageResource(R.drawable.vdo_ic_outline_cloud_done_24);
        imageButton.setOnClickListener(null);
        controlView.setSavedOffline(true);
        controlView.setCastVisibility(false);
    }


    /**
     * Reverses showOfflineSaved: restores the save icon, the click listener and the cast button.
     */
    private void showSaveOffline() {
        if (controlView == null) return;
        offlineSaved = false;
        ImageButton imageButton = (ImageButton) controlView.findViewById(R.id.vdo_save_offline);
        imageButton.setImageResource(R.drawable.vdo_ic_outline_save_offline_24);
        imageButton.setOnClickListener(saveOfflineClickListener);
        controlView.setSavedOffline(false);
        controlView.setCastVisibility(true);
    }

    private void onSaveOfflineClick(View view) {
        openDownloadOptions(otp, playbackInfo, customPlayerId);
    }

    private void openDownloadOptions(String otp, String playbackInfo, String customPlayerId) {
        // Set before the dialog shows, so a queued download for this media produces the toast in
        // onQueued.
        downloadDialogShowing = true;
        // Tagged with the class name so dismissAllDialogs can find it. Both app token listeners
        // are passed as stored, and either may still be null.
        new OptionSelectorDialog(otp, playbackInfo, customPlayerId, downloadOptionsListener, offlineListenerV2, offlineListener)
                .show(getChildFragmentManager(), OptionSelectorDialog.class.getName());
    }

    public void setFullscreenActionListener(FullScreenActionListener listener) {
        this.fullscreenActionListener = listener;
    }

    /**
     * Needs sdkGuard from onCreate. Before onViewCreated has found the child fragment, the
     * listener is stored but initialization does nothing.
     */
    public void initialize(PlayerHost.InitializationListener listener) {
        sdkGuard.logCaller();

        this.initializationListener = listener;

        initializePlayerFragment();
    }

    @Override
    public void onStop() {
        sdkGuard.logCaller();

        Log.d(TAG, "onStop called");

        if (showControls) {

            VdoDownloadManager.getInstance(requireContext()).removeEventListener(downloadEventListener);
            // Above API 23 this cleanup happens here; onPause does it at or below that level.
            // onResume then builds a new Cast player.
            if (Util.SDK_INT > 23) {
                controlView.releaseScrubPlayer();

                if (castPlayer != null) {
                    castPlayer.setSessionAvailabilityListenerWeakRef(null);
                    castPlayer.release();
                }
                // Cleared even when it was already null, so onResume always creates a fresh Cast
                // player.
                castPlayer = null;

                if (castContextRef != null && castContextRef.get() != null) {
                    castContextRef.get().removeCastStateListener(castStateListener);
                }
            }

            /* Remove pip event listener on Activity */
            if (getActivity() != null) {
                getActivity().removeOnPictureInPictureModeChangedListener(pipChangedListener);
            }

            // removing remaining listeners

            if (player != null) {
                if (playbackEventListener != null) {
                    player.removePlaybackEventListener(playbackEventListener);
                }
            }

            if (audioFocusHelper != null) {
                // Audio focus is released on every stop when controls are shown.
                audioFocusHelper.abandon();
            }

        }

        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

        // on API 23 and below the player is released here, above that in onStop
        if (showControls) {

            if (Util.SDK_INT <= 23) {
                controlView.releaseScrubPlayer();

                if (castPlayer != null) {
                    castPlayer.setSessionAvailabilityListenerWeakRef(null);
                    castPlayer.release();
                }
                castPlayer = null;

                if (castContextRef != null && castContextRef.get() != null) {
                    castContextRef.get().removeCastStateListener(castStateListener);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Calls the child fragment's onResume directly from here.
        if (playerFragment != null) {
            playerFragment.onResume();
        }
        if (showControls) {
            if (PlayerUtils.INSTANCE.isCastAvailable(requireContext()) && castContextRef != null
                    && castContextRef.get() != null) {
                CastContext castContext = castContextRef.get();
                // A fresh Cast player is built on each resume and paired with the release in
                // onPause or onStop.
                castPlayer = new CastVdoPlayer(castContext);
                castPlayer.setSessionAvailabilityListenerWeakRef(castSessionListener);
                // With a session present, playback moves to the Cast player if it reports the
                // session available, and to the local player otherwise. With no session, the Cast
                // player tries to join using the last parameters.
                if (castContext.getSessionManager().getCurrentCastSession() != null) {
                    switchPlayer(castPlayer.isCastSessionAvailable() ? castPlayer : this.player, false);
                } else {
                    if (initParams != null)
                        castPlayer.joinSession(initParams);
                }

                castContext.addCastStateListener(castStateListener);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // remove back press callback
        if (backPressCallback != null) {
            backPressCallback.remove();
        }

        // Cleared even without controls; the listener is only set when controls are shown.
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);

        if (showControls) {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerFragment != null)
            playerFragment.removeInitializationListener(playerInitListener);
        // Once the view is null, showOfflineSaved, showSaveOffline and the Cast state listener no
        // longer touch it.
        controlView = null;
        castSessionListener = null;
    }

    private void onDownloadOptionsSelected(DownloadOptions options, int[] selectedTracks, boolean enqueue) {
        Log.i(TAG, selectedTracks.length + " options selected: " + Arrays.toString(selectedTracks));
        startDownload(options, selectedTracks, enqueue);
    }

    private void startDownload(DownloadOptions options, int[] selectedTracks, boolean enqueue) {
        // Combines the chosen options with the selected track indices into a request. enqueue
        // selects enqueueV2; otherwise saveOffline is used.
        DownloadSelections selections = new DownloadSelections(options, selectedTracks);

        DownloadRequest request = new DownloadRequest.Builder(selections).build();
        VdoDownloadManager downloadManager = VdoDownloadManager.getInstance(requireContext());

        try {
            if (enqueue) {
                downloadManager.enqueueV2(request);
            } else {
                downloadManager.saveOffline(request);
            }

        } catch (IllegalArgumentException | IllegalStateException e) {
            final String error = "enqueue failed: " + e.getMessage();
            Log.e(TAG, error);
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without controls the app manages fullscreen itself, so this and enterFullScreen only log an
     * error.
     */
    public void exitFullScreen() {
        if (!showControls) {
            Log.e(VdoPlayerUIFragment.class.getName(), "Please manage exit fullscreen mode within your custom implementation.");
            return;
        }
        // restore orientation
        setFullscreen(false);
    }

    public void enterFullScreen() {
        if (!showControls) {
            Log.e(VdoPlayerUIFragment.class.getName(), "Please manage fullscreen mode within your custom implementation.");
            return;
        }

        setFullscreen(true);
    }

    @Deprecated
    public void setVideoStretchMode(int mode) {
        sdkGuard.logCaller();
        if (playerFragment != null) {
            playerFragment.setVideoStretchMode(mode);
        }
    }

    @Deprecated
    public int getVideoStretchMode() {
        sdkGuard.logCaller();
        return playerFragment != null ? playerFragment.getVideoStretchMode() : 0;
    }

    /**
     * Forwarded only while the child fragment exists; calls made earlier are dropped.
     */
    public void setResizeMode(int resizeMode) {
        sdkGuard.logCaller();
        if (playerFragment != null) {
            playerFragment.setResizeMode(resizeMode);
        }
    }

    public int getResizeMode() {
        sdkGuard.logCaller();
        if (playerFragment != null) {
            return playerFragment.getResizeMode();
        }
        okio.a.o("Player is not initialized yet");
        // Returns 0 when there is no child fragment.
        return 0;
    }

    public void setAspectRatio(float aspectRatio) {
        sdkGuard.logCaller();
        if (playerFragment != null) {
            playerFragment.setAspectRatio(aspectRatio);
        }
    }

    public void addOnSavedOfflineListener(OnSaveOfflineListener onSaveOfflineListener) {
        sdkGuard.logCaller();
        offlineListener = onSaveOfflineListener;
    }

    public void addOnSavedOfflineListenerV2(OnSaveOfflineListenerV2 onSaveOfflineListener) {
        sdkGuard.logCaller();
        offlineListenerV2 = onSaveOfflineListener;
    }

    /**
     * Behaves like the back callback but never forwards the press to the activity. On TV it only
     * hides visible controls.
     */
    public void setBackPressCalled() {
        if (isTelevision() && controlView.controllerVisible()) {
            controlView.hide();
        } else if ((!isTelevision())) {
            if ((fullscreen) &&
                    (fullScreenContainer == null || fullScreenContainer.getVisibility() == View.VISIBLE)) {
                setFullscreen(false);
                controlView.setFullscreenState(false);
            }
        }
    }

    /**
     * Seeks relative to the current position, clamped to the range from 0 to the duration, and
     * moves the seekbar at once. Example: at 3000 ms with duration 10000, seekBy(-5) targets -2000
     * and is clamped to 0, while seekBy(10) targets 13000 and is clamped to 10000.
     */
    public final void seekBy(int seconds) {
        sdkGuard.logCaller();
        if (player != null) {
            // Locks the loader; the gesture listener's onSeekEnd unlocks it.
            if (controlView != null) controlView.lockLoader(true);
            long target = seconds * 1000L + player.getCurrentTime();
            if (target < 0L) {
                target = 0L;
            }
            if (target > player.getDuration()) {
                target = player.getDuration();
            }
            if (controlView != null) controlView.setSeekbarProgress((int) target);
            player.seekTo(target);
        }
    }

    private boolean isTelevision() {
        // Reads the current UI mode on every call, so a mode change is seen on the next check.
        UiModeManager uiModeManager = (UiModeManager) requireContext().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Called from onInflate or onCreate; creates the guard itself when it runs before onCreate.
     */
    private void setShowControls(boolean showControls) {
        if (sdkGuard == null) {
            // onInflate may run before onCreate
            sdkGuard = SyncScheduler.getInstance2(requireContext());
        }

        sdkGuard.logCaller();
        this.showControls = showControls;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.v(TAG, "onSaveInstanceState called");
        super.onSaveInstanceState(outState);

        // Saves nothing unless both otp and playbackInfo are known, so a later restore sets the
        // fields to null.
        if (showControls && otp != null && playbackInfo != null) {
            outState.putString("otp", otp);
            outState.putString("playbackInfo", playbackInfo);
            outState.putString("customPlayerId", customPlayerId);
            outState.putParcelable("vdoInitParams", initParams);
        }
    }

    /**
     * Restores state onto the newly active player. A Cast player that is already playing just
     * rejoins. A Cast target joins the session, or loads when joining fails. A local player seeks
     * to the saved resume time and applies autoplay, unless initializing is true.
     */
    private void restorePlaybackState(VdoPlayer newPlayer, boolean initializing) {
        if (castPlayer != null && castPlayer.isVideoPlaying() && initParams != null) {
            castPlayer.joinSession(initParams);
        } else {
            if (newPlayer == null) {
                return;
            }

            if (initParams != null) {
                if (newPlayer == this.castPlayer) {
                    if (!castPlayer.joinSession(initParams))
                        castPlayer.load(initParams);
                } else if (!initializing) {
                    newPlayer.seekTo(initParams.resumeTimeMs);
                    newPlayer.setPlayWhenReady(initParams.autoplay);
                }
            }
        }
    }

    /**
     * Switches activePlayer. It first copies the outgoing player's position and play state into
     * initParams, then stops or pauses the other player and restores state on the new one.
     */
    private void switchPlayer(VdoPlayer player, boolean playWhenReady) {
        if (activePlayer != player) {

            // Without loaded parameters there is nothing to carry over, so the switch is skipped
            // and activePlayer keeps its value.
            if (initParams == null) {
                return;
            }

            if (activePlayer != null) {
                // clone playback state of currently active player in VdoInitParams
                playing = activePlayer.getPlayWhenReady();
                long resumeTime = activePlayer.getCurrentTime();
                // A position of 0 falls back to the value stored for the media in AnnotationStore;
                // any lookup or parse failure keeps 0.
                if (resumeTime == 0) {
                    try {
                        resumeTime = Integer.parseInt((String) AnnotationStore.getInstance(getContext()).getStoredValue(initParams.mediaId).first);
                    } catch (Exception ignored) {
                    }
                }
                // update initParams for playback data
                initParams = initParams.getBuilder()
                        .setResumeTime((int) resumeTime)
                        .setAutoplay(playing)
                        .build();

            }

            // A null target only stops the outgoing player.
            if (player == null) {
                if (activePlayer != null) {
                    activePlayer.stop();
                }
            } else {
                // stop other player if any is active
                if (player == castPlayer) {
                    if (this.player != null) {
                        this.player.setPlayWhenReady(false); // pause and don't clear
                    }
                } else if (castPlayer != null) {
                    castPlayer.stop();
                }
            }
            activePlayer = player;
            // playWhenReady is passed as restorePlaybackState's initializing flag; when it is
            // true, the local player keeps its current position.
            restorePlaybackState(player, playWhenReady);
        }
    }

    private void onSystemUiVisibilityChanged(int visibility) {
        Log.v(TAG, "onSystemUiVisibilityChange");
        // A cleared fullscreen flag means the system bars are showing, so the controls are shown
        // too.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            Log.v(TAG, "system ui visible, making controls visible");
            setControllerShown(true);
        }
    }

    /**
     * Always returns true.
     */
    private boolean toggleFullscreen(boolean isFullscreen) {
        setFullscreen(isFullscreen);
        return true;
    }

    /**
     * Builds the container with a black background, centered content and vertical orientation,
     * hidden; moveToFullscreenContainer attaches it and makes it visible.
     */
    public final void createFullScreenContainer() {
        fullScreenContainer = new LinearLayout(getActivity());
        fullScreenContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreenContainer.setGravity(Gravity.CENTER);
        fullScreenContainer.setBackgroundColor(0xff000000);
        fullScreenContainer.setOrientation(LinearLayout.VERTICAL);
        fullScreenContainer.setVisibility(View.GONE);
    }

    /**
     * Runs after the restore delay. In landscape it only marks the controls as fullscreen. In
     * portrait it consumes pendingFullscreenRestore and moves the player into the container or
     * back to its inline layout, according to the fullscreen flag.
     */
    private void restoreAfterPip() {
        if (getActivity() != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                controlView.setFullscreenState(true);
            } else if (pendingFullscreenRestore) {
                pendingFullscreenRestore = false;
                if (fullscreen) {
                    controlView.setFullscreenState(true);
                    moveToFullscreenContainer();
                } else {
                    controlView.setFullscreenState(false);
                    restoreVideoLayout();
                }
            }
        }
    }

    /**
     * Enters or leaves fullscreen. It records the telemetry event, sets the orientation, resizes
     * the player view, moves it between the inline layout and the container, updates the system UI
     * and tells the app listener. Nothing happens without a child fragment.
     */
    private void setFullscreen(boolean enteringFullscreen) {
        Log.v(TAG, ((enteringFullscreen) ? "enter" : "exit") + " fullscreen");
        if (playerFragment != null) {
            String eventName = enteringFullscreen ? "fullScreenEnter" : "fullScreenExit";
            // A repeated request for the same transition returns here before doing any work, so
            // entering twice notifies only once.
            if (eventName.equals(lastFullscreenEvent)) {
                return;
            }
            notifyCallback(eventName);
            lastFullscreenEvent = eventName;
            if (fullScreenContainer == null) {
                createFullScreenContainer();
            }
            if (enteringFullscreen) {
                // orientation is left alone when triggered by a configuration change
                if (!PlayerUtils.INSTANCE.isCalledFrom("onConfigurationChanged")) {
                    // A portrait-shaped video (aspect ratio below 1.0 and not 0) is locked to
                    // sensor portrait. Every other case, including a ratio of 0, goes to sensor
                    // landscape. Example: 0.5625 picks portrait and 1.7778 picks landscape.
                    if (player != null && player.getPlayerOptions() != null && player.getPlayerOptions().getAspectRatio() < 1.0
                            && player.getPlayerOptions().getAspectRatio().doubleValue() != 0.0) {
                        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                playerFragment.requireView().setLayoutParams(params);

                fullscreen = true;
                moveToFullscreenContainer();
            } else {
                // Goes back to the orientation captured in onViewCreated.
                requireActivity().setRequestedOrientation(originalOrientation);


                // Width always fills the parent. Height fills only in landscape, wraps in
                // portrait, and otherwise uses the saved default params.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    RelativeLayout.LayoutParams paramsFull = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    playerFragment.requireView().setLayoutParams(paramsFull);
                }
                else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                        RelativeLayout.LayoutParams paramsPort = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        playerFragment.requireView().setLayoutParams(paramsPort);
                    } else
                        playerFragment.requireView().setLayoutParams(defaultLayoutParams);
                }
                fullscreen = false;
                restoreVideoLayout();
            }
            if (controlView != null) {
                controlView.setFitsSystemWindows(false);
                playerFragment.getView().setFitsSystemWindows(false);
            }
            updateFullscreenUi();
            // The app listener receives the final fullscreen value after the UI has been updated.
            if (fullscreenActionListener != null) {
                fullscreenActionListener.onFullscreenAction(fullscreen);
            }
        }
    }

    /**
     * Moves playerLayout out of videoLayout into the container on the activity's content view. The
     * container is first detached from any earlier parent, because a view can have only one
     * parent.
     */
    private void moveToFullscreenContainer() {

        if (getActivity() == null) {
            return;
        }

        ViewGroup decor = (ViewGroup) getActivity().findViewById(android.R.id.content);
        if (fullScreenContainer.getParent() != null) {
            ((ViewGroup) fullScreenContainer.getParent()).removeView(fullScreenContainer);
        }
        decor.addView(fullScreenContainer);

        // Clears whatever the container held before the player layout goes in.
        fullScreenContainer.removeAllViews();


        videoLayout.removeView(playerLayout);


        fullScreenContainer.addView(playerLayout);


        fullScreenContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Leaves fullscreen only when controls are shown and the stored orientation is landscape.
     */
    @Deprecated
    public void onBackPressed() {
        sdkGuard.logCaller();
        if (showControls && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreen(false);
            controlView.setFullscreenState(false);
        }
    }

    /**
     * Applies or restores the system UI flags and the action bar to match fullscreen, then syncs
     * the control view's fullscreen state. Nothing happens while detached.
     */
    private void updateFullscreenUi() {
        if (getActivity() != null) {

            if (fullscreen) {
                // enter fullscreen
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(0x1606);
                // The action bar is hidden on entry, but shown on exit only if it was showing when
                // the fragment was created.
                if (requireActivity() instanceof AppCompatActivity &&
                        ((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
                    Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).hide();
                }
            } else {
                // exit fullscreen
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
                if (requireActivity() instanceof AppCompatActivity &&
                        ((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
                    if (actionBarWasShowing) {
                        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).show();
                    }
                }
            }
            if (controlView != null) {
                controlView.setFullscreenState(fullscreen);
            }
        }
    }

    /**
     * Uses controlView without a check, so it is only called where controls exist.
     */
    private void setControllerShown(boolean visible) {
        Log.v(TAG, ((visible) ? "show" : "hide") + " controls");
        if (visible) {
            controlView.show();
        } else {
            controlView.hide();
        }
    }

    private void scheduleRestore() {
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(this::restoreAfterPip, PIP_RESTORE_DELAY_MILLIS);
    }

    private void initializePlayerFragment() {
        if (playerFragment != null) {
            // The same playerInitListener is passed on every call; onDestroy removes it from the
            // child fragment.
            playerFragment.initialize(playerInitListener);
        }
    }

    private Boolean getGesturesEnabled() {
        // Returns null when any part of the options chain is missing, so callers can tell an
        // unknown setting from an explicit false.
        if (player == null || player.getPlayerOptions() == null || player.getPlayerOptions().getPlayerConfig() == null || player.getPlayerOptions().getPlayerConfig().uiConfig() == null) {
            return null;
        } else
            return player.getPlayerOptions().getPlayerConfig().uiConfig().gesturesEnabled();
    }

    private boolean hasPipFeature() {
        return requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    private boolean isPipAllowed() {
        // Checks the picture-in-picture app op for this uid and package. API 29 and later use
        // unsafeCheckOpNoThrow, API 26 to 28 use checkOpNoThrow, and earlier versions return
        // false.
        AppOpsManager manager = (AppOpsManager) requireContext().getSystemService(Context.APP_OPS_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                        requireActivity().getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            return manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                    requireActivity().getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return false;
    }

    /**
     * pip is not used on TV.
     */
    private boolean isPipSupported() {

        // All four conditions must hold; a TV, a device without the feature, a denied app op or an
        // API level below 26 each rule it out.
        return !isTelevision() && hasPipFeature() && isPipAllowed() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    private void enterPictureInPictureModeInternal() {
        try {
            // Uses default picture-in-picture params; any failure is logged and the activity stays
            // as it is.
            if (isPipSupported()) {
                requireActivity().enterPictureInPictureMode(
                        new PictureInPictureParams.Builder()
                                .build());
            }
        } catch (Exception e) {
            Logger2.logError(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Events go only to the current session, with empty data; before onLoaded finds a session they
     * are dropped.
     */
    private void notifyCallback(String event) {
        if (session != null) {
            session.recordEventWithData(event, "");
        }
    }

    private void onNetworkStateChanged(Boolean hasNetwork) {
        if (controlView != null) {
            // Shows the cast button only while a network is available.
            controlView.setCastVisibility(hasNetwork);
        }
    }

    /**
     * Both listener types are passed to the download options dialog; the annotation marks the
     * callback for use off the main thread.
     */
    public interface OnSaveOfflineListener {
        @WorkerThread
        String retrievePersistableOtp(@NonNull String videoId);
    }

    /**
     * Same role as the listener above, asked for a token instead of an otp.
     */
    public interface OnSaveOfflineListenerV2 {
        @WorkerThread
        String retrievePersistableToken(@NonNull String videoId);
    }
}

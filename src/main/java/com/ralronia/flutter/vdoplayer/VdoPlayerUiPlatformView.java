/*
 * Hosts a native video player inside a Flutter platform view and bridges it to Dart. The
 * constructor builds a LinearLayout around a FrameLayout; when that frame is attached to a window,
 * a player fragment is placed into it and handed this object as its listener, and a successful
 * initialization stores the VdoPlayer and registers for its playback events. Dart calls arrive
 * through the per-view method channel and act on that player, while player events flow back over
 * the same channel and, when Dart is listening, the event channel. Unless showControls is set, the
 * view also runs a media session and audio focus tied to playback state, and dispose releases what
 * was set up.
 */
package com.ralronia.flutter.vdoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerSetting;
import com.ralronia.aegis.player.VdoTimeLine;
import com.ralronia.aegis.ui.view.FullScreenActionListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ComposeValueHelpers;

class VdoPlayerUiPlatformView implements PlatformView,
        MethodChannel.MethodCallHandler, PlayerHost.InitializationListener,
        VdoPlayer.PlaybackEventListener, FullScreenActionListener {

    /**
     * Three bit flags ORed together, 512 | 4 | 2 = 518, used as the action set when
     * initializeMediaSession publishes the first playback state.
     */
    public static final long MEDIA_ACTIONS_PLAY_PAUSE = 512 | 4 | 2;
    private static final String TAG = "VdoPlayerUiPlatformView";
    public final Consumer<PictureInPictureModeChangedInfo> pipListener;
    private final Context context;
    private final int id;
    public VdoFlutterPlayerUiFragment playerFragment;
    public final int frameLayoutId;
    @NonNull
    private final LinearLayout linearLayout;
    private final boolean showControls;
    private final Activity activity;
    private final double aspectRatio;
    private static final int IMPLEMENTATION_ERROR = -101;
    /**
     * Offset added to the platform view id to get the container view id, so each view has its own
     * fragment container.
     */
    private static int FRAME_LAYOUT_OFFSET = 30;
    @Nullable
    private VdoPlayer vdoPlayer;
    @Nullable
    private MethodChannel.Result loadResult;
    @Nullable
    private EventChannel.EventSink playerEventSink;
    private MethodChannel methodChannel;
    private MediaSessionCompat mSession;
    private final WeakReference<AudioManager> audioManager;
    /**
     * Resumes on a focus gain and pauses on a permanent loss; transient losses fall into the
     * default branch and leave playback unchanged.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            if (vdoPlayer != null) {
                                vdoPlayer.setPlayWhenReady(true);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            if (vdoPlayer != null) {
                                vdoPlayer.setPlayWhenReady(false);
                            }
                            break;

                        default:
                            break;

                    }

                }
            };

    public VdoPlayerUiPlatformView(Context context, int id,
                                   BinaryMessenger messenger,
                                   Map<String, Object> args,
                                   Activity activity) {
        this.pipListener = this::notifyPictureInPictureChanged;
        this.activity = activity;
        this.context = context;
        this.id = id;
        // Missing args or keys give showControls false and an aspect ratio of 16/9, about 1.78.
        this.showControls = args != null && args.containsKey("showControls")
                ? (Boolean) args.get("showControls") : false;
        this.aspectRatio = args != null && args.containsKey("aspectRatio")
                ? (Double) args.get("aspectRatio") : 16 / 9.f;

        linearLayout = new LinearLayout(context);
        linearLayout.setClickable(false);
        linearLayout.setGravity(Gravity.CENTER);

        this.playerFragment = new VdoFlutterPlayerUiFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showControls", showControls);
        playerFragment.setArguments(bundle);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setKeepScreenOn(true);
        // the fragment container id is derived from the platform view id
        frameLayoutId = FRAME_LAYOUT_OFFSET + id;
        frameLayout.setId(frameLayoutId);
        linearLayout.addView(frameLayout);
        // Runs on every attach to a window, and each run repeats the fragment replacement and
        // initialization.
        frameLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                initializePlayerFragment();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });

        // Both channel names are built from the view id by a helper, so the Dart side of each view
        // talks on its own channels.
        methodChannel = new MethodChannel(messenger, ComposeValueHelpers.concatIntString(id, "com" +
                ".ralronia.flutter.vdoplayer_"));
        methodChannel.setMethodCallHandler(this);

        new EventChannel(messenger,
                ComposeValueHelpers.concatIntString(id, "com.ralronia.flutter.vdoplayer.events_")
        ).setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                playerEventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                playerEventSink = null;
            }
        });
        // Held through a WeakReference; onPlayerStateChanged and dispose read it back with get().
        AudioManager audioManager = (AudioManager) activity.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = new WeakReference<>(audioManager);
    }

    private void initializeMediaSession() {
        // Sets the activity's media controller to this session's controller, wiring the player in
        // through MediaSessionCallback.
        mSession = new MediaSessionCompat(activity, TAG);
        mSession.setActive(true);
        MediaControllerCompat.setMediaController(activity, mSession.getController());
        MediaMetadataCompat mediaMetadata = new MediaMetadataCompat.Builder().build();
        mSession.setMetadata(mediaMetadata);
        MediaSessionCallback mediaSessionCallback = new MediaSessionCallback(vdoPlayer);
        mSession.setCallback(mediaSessionCallback);
        // 1 = idle, 4 = ended
        int playbackState = vdoPlayer != null
                && vdoPlayer.getPlaybackState() != 1
                && vdoPlayer.getPlaybackState() != 4
                && vdoPlayer.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // The first state must be published with explicit actions, because the three-argument
        // updatePlaybackState later reads actions back from the current session state. This method
        // is reached from onInitializationSuccess after vdoPlayer is set, so the state is
        // published here.
        if (vdoPlayer != null && !showControls) {
            updatePlaybackState(playbackState,
                    VdoPlayerUiPlatformView.MEDIA_ACTIONS_PLAY_PAUSE,
                    vdoPlayer.getCurrentTime(), vdoPlayer.getPlaybackSpeed());
        }
    }

    private void initializePlayerFragment() {
        // commitNow attaches the fragment synchronously, so initialize and the listener setup that
        // follow act on a fragment already in the container.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(frameLayoutId, playerFragment, "VdoPlayerUIFragment")
                    .commitNow();
            if (this.playerFragment != null) {
                // Tells Dart the player starts out of fullscreen each time the fragment is placed.
                methodChannel.invokeMethod("onFullscreenAction", false);
            }
            playerFragment.initialize(this);
            playerFragment.setFullscreenActionListener(this);
            playerFragment.setAspectRatio((float) aspectRatio);
            ((FragmentActivity) activity).addOnPictureInPictureModeChangedListener(pipListener);
        } else {
            // Without a FragmentActivity there is no fragment manager to host the player, so Dart
            // gets an onPlatformException with code -101 instead.
            String errMsg = activity.getClass().getSimpleName() +
                    " is not a subclass of FlutterFragmentActivity, try extending from FlutterFragmentActivity instead";
            Log.e(TAG, errMsg);
            ErrorDescription error = new ErrorDescription(IMPLEMENTATION_ERROR,
                    errMsg, -1);
            Map<String, Object> argument = new HashMap<>();
            argument.put("errorDescription", MessageUtils.errorInfoMap(error));
            methodChannel.invokeMethod("onPlatformException",
                    argument);
        }
    }

    private void notifyPictureInPictureChanged(PictureInPictureModeChangedInfo info) {
        if (methodChannel != null) {
            methodChannel.invokeMethod("onPictureInPictureModeChanged", info.isInPictureInPictureMode());
        }
    }

    /**
     * Maps the Dart enum's string form to a resize mode number. Example: "ResizeMode.zoom" gives
     * 4, while "ResizeMode.fit" and any unknown string give 0.
     */
    private int mapResizeMode(String resizeModeString) {
        switch (resizeModeString) {
            case "ResizeMode.fixedWidth":
                return 1;

            case "ResizeMode.fixedHeight":
                return 2;
            case "ResizeMode.fill":
                return 3;
            case "ResizeMode.zoom":
                return 4;

            case "ResizeMode.fit":
            default:
                return 0;

        }
    }

    /**
     * Returns true only when the request result equals AUDIOFOCUS_REQUEST_GRANTED; the same
     * listener later abandons focus.
     */
    private boolean requestAudioFocus(AudioManager mAudioManager) {
        int result = mAudioManager.requestAudioFocus(audioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
    }

    /**
     * A null language turns captions off and reports success. Otherwise the first captions track
     * whose language equals lang exactly is selected, so "en" does not match "EN". Returns false
     * when there is no match or no player yet.
     */
    private boolean setSubtitleLanguage(String lang) {
        boolean match = false;
        if (vdoPlayer != null) {
            if (lang == null) {
                Track disableSubtitle = Track.DISABLE_CAPTIONS;
                vdoPlayer.setSelectedTracks(new Track[]{disableSubtitle});
                return true;
            }
            Track[] availableTracks = vdoPlayer.getAvailableTracks();
            for (Track track : availableTracks) {
                // type 3 is a captions track
                if (track.type == 3
                        && lang.equals(track.language)) {
                    vdoPlayer.setSelectedTracks(new Track[]{track});
                    match = true;
                    break;
                }
            }
        }
        return match;
    }

    /**
     * Selects the first available track with the given id; an unknown id changes nothing, and the
     * caller is not told.
     */
    private void setTrack(int trackId) {
        if (vdoPlayer != null) {
            Track track = null;
            // try to match track id
            for (Track t : vdoPlayer.getAvailableTracks()) {
                if (t.id == trackId) {
                    track = t;
                    break;
                }
            }
            // set if track exists
            if (track != null) {
                vdoPlayer.setSelectedTracks(new Track[]{track});
            }
        }
    }

    @Override
    public void dispose() {
        // The stored playback mode decides whether the player keeps going after the view goes
        // away: only the DEFAULT mode stops it here.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.ralronia" +
                ".flutter.sharedprefs", Context.MODE_PRIVATE);
        String strMode = sharedPreferences.getString("vdoPlaybackMode", null);
        if (playerFragment != null && activity instanceof FragmentActivity) {
            if (vdoPlayer != null &&
                    (VdoPlayerSetting.VdoPlaybackMode.DEFAULT
                            == RalroniaFlutterPlugin.getVdoPlaybackMode(strMode))) {
                vdoPlayer.stop();
            }
            FragmentManager supportFragmentManager =
                    ((FragmentActivity) activity).getSupportFragmentManager();
            // Removal uses commitAllowingStateLoss because the activity may already have saved its
            // state when the view is disposed; a destroyed fragment manager is skipped entirely.
            if (!supportFragmentManager.isDestroyed()) {
                Fragment fragment = supportFragmentManager.findFragmentById(playerFragment.getId());
                Objects.requireNonNull(fragment);
                supportFragmentManager.beginTransaction()
                        .remove(fragment
                        ).commitAllowingStateLoss();
            }
            playerFragment = null;
        }

        // Audio focus and the media session are only set up when showControls is false, so they
        // are released under the same condition.
        if (audioManager != null
                && !showControls) {
            AudioManager audioManager2 = audioManager.get();
            audioManager2.abandonAudioFocus(audioFocusChangeListener);
        }

        if (mSession != null && !showControls) {
            mSession.release();
        }

        // Undoes the listener added in initializePlayerFragment so the activity stops calling back
        // into a disposed view.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).removeOnPictureInPictureModeChangedListener(pipListener);
        }
    }

    @Override
    public void onBufferUpdate(long l) {
        methodChannel.invokeMethod("onBufferUpdate", l);
    }

    @Override
    public void onDeInitializationSuccess() {

    }

    @Override
    public void onError(VdoInitParams vdoInitParams, final ErrorDescription errorDescription) {
        Map<String, Object> errorMap = new HashMap<>();
        // Dart's method channel receives the embed info together with the error, while the event
        // stream receives only the error description.
        errorMap.put("embedInfo", VdoInitParamsToMap.convert(vdoInitParams));
        errorMap.put("errorDescription", MessageUtils.errorInfoMap(errorDescription));
        methodChannel.invokeMethod("onError",
                errorMap);

        if (null != playerEventSink) {
            Map<String, Object> errorMap2 = com.fasterxml.jackson.databind.jsontype.impl.a.k("name", "onError");
            errorMap2.put("errorDescription", MessageUtils.errorInfoMap(
                    errorDescription));
            playerEventSink.success(errorMap2);
        }
    }

    @Override
    public boolean onFullscreenAction(boolean b) {
        methodChannel.invokeMethod("onFullscreenAction", b);
        return false;
    }

    @Override
    public void onInitializationFailure(PlayerHost playerHost,
                                        ErrorDescription errorDescription) {

    }

    @Override
    public void onInitializationSuccess(PlayerHost playerHost,
                                        VdoPlayer vdoPlayer,
                                        boolean b) {
        // Stored before anything else, because onMethodCall ignores every call until vdoPlayer is
        // non-null.
        this.vdoPlayer = vdoPlayer;
        vdoPlayer.addPlaybackEventListener(this);
        // Signals Dart that the player exists and that method calls will now be handled.
        methodChannel.invokeMethod("onPlatformPlayerCreated", id);

        if (!showControls) {
            // first time initialization will be done here once vdoPlayer instance is ready
            initializeMediaSession();
        }
    }

    @Override
    public void onLoadError(VdoInitParams vdoInitParams, final ErrorDescription errorDescription) {
        Log.e(TAG, "onLoadError " + errorDescription);
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("embedInfo", VdoInitParamsToMap.convert(vdoInitParams));
        errorMap.put("errorDescription", MessageUtils.errorInfoMap(errorDescription));
        methodChannel.invokeMethod("onLoadError",
                errorMap);
        if (null != loadResult) {
            // The error code becomes the string code of the reply, so a code of 5 is sent as "5".
            // The result is cleared afterwards so it is never answered twice.
            loadResult.error(String.valueOf(errorDescription.errorCode), errorDescription.errorMsg, errorMap);
            loadResult = null;
        }

        if (null != playerEventSink) {
            Map<String, Object> errorMap2 = com.fasterxml.jackson.databind.jsontype.impl.a.k("name", "onError");
            errorMap2.put("errorDescription", MessageUtils.errorInfoMap(errorDescription));
            playerEventSink.success(errorMap2);
        }
    }

    @Override
    public void onLoaded(VdoInitParams vdoInitParams) {
        Log.i(TAG, "onLoaded");
        methodChannel.invokeMethod("onLoaded",
                VdoInitParamsToMap.convert(vdoInitParams));

        if (null != loadResult && null != vdoPlayer) {
            // A pending load is answered with a map built from the player's current media.
            Map<String, Object> lResultMap = MessageUtils.loadResultMap(vdoPlayer.getCurrentMedia());
            loadResult.success(lResultMap);
            loadResult = null;
        }

        // Pushes the current track lists right after loading, in the same shape as
        // onTracksChanged, so Dart has them without waiting for a change.
        if (null != playerEventSink && null != vdoPlayer) {
            Track[] availableTracks = vdoPlayer.getAvailableTracks();
            Track[] selectedTracks = vdoPlayer.getSelectedTracks();
            Map<String, Object> tracksMap = com.fasterxml.jackson.databind.jsontype.impl.a.k("name", "onTracksChanged");
            tracksMap.put("available", MessageUtils.trackMapList(availableTracks));
            tracksMap.put("selected", MessageUtils.trackMapList(selectedTracks));
            playerEventSink.success(tracksMap);
        }
    }

    @Override
    public void onLoading(VdoInitParams vdoInitParams) {
        Log.i(TAG, "onLoading");
        methodChannel.invokeMethod("onLoading",
                VdoInitParamsToMap.convert(vdoInitParams));
    }

    @Override
    public void onMediaEnded(VdoInitParams vdoInitParams) {
        Log.i(TAG, "onMediaEnded");
        methodChannel.invokeMethod("onMediaEnded",
                VdoInitParamsToMap.convert(vdoInitParams));
        if (null != playerEventSink) {
            Map<String, Object> mediaEndedMap = com.fasterxml.jackson.databind.jsontype.impl.a.k("name", "onMediaEnded");
            playerEventSink.success(mediaEndedMap);
        }
    }

    @Override
    public void onMetaDataLoaded(PlayerOption playerOption) {

    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Calls arriving before onInitializationSuccess are dropped without a reply.
        if (null == vdoPlayer) return;

        switch (methodCall.method) {
            case "load":
                Map<String, Object> loadMap = methodCall.arguments();
                Boolean isRestore = (Boolean) loadMap.get("restore");
                // With restore true nothing is loaded, but the result is still kept, so the next
                // onLoaded or onLoadError answers it.
                if (!isRestore) {

                    Map<String, Object> embedInfoMap = (Map<String, Object>) loadMap.get(
                            "embedInfo");

                    VdoInitParams vdoInitParams = new EmbedInfoToVdoInitParams(embedInfoMap).convert();
                    vdoPlayer.load(vdoInitParams);
                }
                // The reply is deferred: it is answered by onLoaded or onLoadError, not here.
                loadResult = result;
                break;
            case "setPlayWhenReady":
                vdoPlayer.setPlayWhenReady((Boolean) methodCall.arguments);
                result.success(null);
                break;
            case "getPlayWhenReady":
                boolean playWhenReady = vdoPlayer.getPlayWhenReady();
                result.success(playWhenReady);
                break;
            case "getPlaybackProperty":
                String property = (String) methodCall.arguments;
                Object value = vdoPlayer.getPlaybackProperty(property);
                result.success(value);
                break;
            case "getPlaybackAndBufferedPositions":
                Map<String, Long> positions = new HashMap<>();

                long position = vdoPlayer.getCurrentTime();
                long bufferedPosition = vdoPlayer.getBufferedTime();
                // Negative times are reported as 0, so a position of -1 is sent as 0.
                positions.put("position", position < 0 ? 0 : position);
                positions.put("bufferedPosition", bufferedPosition < 0 ? 0 : bufferedPosition);

                result.success(positions);
                break;
            case "setSubtitleLanguage":
                boolean haveTrack = setSubtitleLanguage((String) methodCall.arguments);
                result.success(haveTrack);
                break;
            case "seek":
                // Dart sends the seek target as an int, cast here to Integer.
                vdoPlayer.seekTo((Integer) methodCall.arguments);
                result.success(null);
                break;
            case "setVideoTrack":
            case "setAudioTrack":
                // Video and audio selection share one lookup by track id.
                setTrack((Integer) methodCall.arguments);
                result.success(null);
                break;
            case "setPlaybackSpeed":
                // Dart numbers arrive as double and are narrowed to float, so 1.5 stays 1.5.
                double speed = (double) methodCall.arguments;
                vdoPlayer.setPlaybackSpeed((float) speed);
                result.success(null);
                break;
            case "getDuration":
                long duration = vdoPlayer.getDuration();
                result.success(duration);
                break;
            case "enterFullScreen":
                // Fullscreen, resize mode and back-press calls do nothing without a fragment.
                if (null != playerFragment) {
                    playerFragment.enterFullScreen();
                    result.success(null);
                }
                break;
            case "exitFullScreen":
                if (null != playerFragment) {
                    playerFragment.exitFullScreen();
                    result.success(null);
                }
                break;
            case "setResizeMode":
                if (null != playerFragment) {
                    String modeString = (String) methodCall.arguments;
                    playerFragment.setResizeMode(mapResizeMode(modeString));
                    result.success(null);
                }
                break;
            case "setAdaptive":
                // Selecting the SET_ADAPTIVE marker track hands track choice back to the player.
                vdoPlayer.setSelectedTracks(new Track[]{Track.SET_ADAPTIVE});
                result.success(null);
                break;
            case "onBackPressed":
                if (null != playerFragment) {
                    playerFragment.setBackPressCalled();
                    result.success(null);
                }
                break;
            case "stop":
                result.success(null);
                break;
            case "packUp":
                result.success(null);
                break;
            default:
                // Any method name not listed above is reported to Dart as not implemented.
                result.notImplemented();
                break;
        }
    }

    @Override
    public void onPlaybackSpeedChanged(float speed) {
        // The speed change goes only to the event stream, and only while it has a listener.
        if (null != playerEventSink) {
            Map<String, Object> speedMap = com.fasterxml.jackson.databind.jsontype.impl.a.k("name", "onPlaybackSpeedChanged");
            speedMap.put("value", speed);
            playerEventSink.success(speedMap);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (null != playerEventSink) {
            Map<String, Object> stateMap = com.fasterxml.jackson.databind.jsontype.impl.a.k("name", "onPlayerStateChanged");
            stateMap.put("playWhenReady", playWhenReady);
            stateMap.put("playbackState", MessageUtils.playerStateName(playbackState));
            playerEventSink.success(stateMap);

        }

        // 4 = ended, 1 = idle
        boolean playing = playWhenReady && playbackState != 4
                && playbackState != 1;
        // The media session exists only when showControls is false and a player is set, so both
        // conditions guard the update. The three-argument overload keeps the actions already
        // published.
        boolean ignore = vdoPlayer == null || showControls;
        if (!ignore) {
            int playbackStateCompat = playing ? PlaybackStateCompat.STATE_PLAYING
                    : PlaybackStateCompat.STATE_PAUSED;
            updatePlaybackState(playbackStateCompat,
                    vdoPlayer.getCurrentTime(),
                    vdoPlayer.getPlaybackSpeed());
        }

        if (showControls) {
            return;
        }

        // Focus is requested whenever playback runs and given up only when media ends; a plain
        // pause keeps it.
        if (playing) {
            boolean granted = requestAudioFocus(audioManager.get());
            if (!granted) {
                Log.i(TAG, "Audio focus not granted");
            }
        } else if (playbackState == 4) {
            audioManager.get().abandonAudioFocus(audioFocusChangeListener);
        }

    }

    @Override
    public void onProgress(long l) {
        methodChannel.invokeMethod("onProgress", l);
    }

    @Override
    public void onSeekTo(long l) {
        methodChannel.invokeMethod("onSeekTo", l);
    }

    @Override
    public void onTimelineChanged(VdoTimeLine vdoTimeLine, int i) {

    }

    @Override
    public void onTracksChanged(Track[] availableTracks, Track[] selectedTracks) {
        // Track changes are pushed only to the event stream, with both the available and the
        // selected lists.
        boolean ignore = null == playerEventSink;

        if (!ignore) {
            Map<String, Object> tracksMap = com.fasterxml.jackson.databind.jsontype.impl.a.k("name", "onTracksChanged");
            tracksMap.put("available", MessageUtils.trackMapList(availableTracks));
            tracksMap.put("selected", MessageUtils.trackMapList(selectedTracks));
            playerEventSink.success(tracksMap);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return linearLayout;
    }

    /**
     * Maps media-session play and pause to the player captured when the session was created. Skip
     * requests only reach the base class.
     */
    public static class MediaSessionCallback extends MediaSessionCompat.Callback {

        private final VdoPlayer player;

        public MediaSessionCallback(VdoPlayer vdoPlayer) {
            player = vdoPlayer;
        }

        @Override
        public void onPause() {
            super.onPause();
            player.setPlayWhenReady(false);
        }

        @Override
        public void onPlay() {
            super.onPlay();
            player.setPlayWhenReady(true);
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
        }
    }

    /**
     * Precondition: mSession exists and already has a playback state, since the action set is read
     * from that state and reused unchanged.
     */
    private void updatePlaybackState(int playbackState, long currentTime, float playbackSpeed) {
        updatePlaybackState(playbackState,
                mSession.getController().getPlaybackState().getActions(),
                currentTime,
                playbackSpeed);
    }

    private void updatePlaybackState(int playbackState, long actions, long currentTime, float playbackSpeed) {
        // Position and speed are stored with the state, so controllers can extrapolate progress
        // from currentTime at the given rate.
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder().setActions(actions);
        builder.setState(playbackState, currentTime, playbackSpeed);

        mSession.setPlaybackState(builder.build());
    }
}

/*
 * Stacks the video surface, watermark overlay, black shutter, album art and captions inside
 * aspect-ratio containers, and builds a player once initialization has been requested and a
 * surface exists. initialize() marks this view active by sending its UUID on a local broadcast,
 * and every registered view with another id deinitializes on receiving it. Whichever of
 * initialize() and surfaceCreated comes second runs initializeIfReady, which either opens an
 * in-process PlaybackSession (DEFAULT mode) or connects a MediaController to VdoPlaybackService.
 * startPlayback then wraps the player in a PlayerDelegate and notifies InitializationListeners.
 * The flags packedUp, deinitialized, initRequested, surfaceReady and initPending gate the
 * asynchronous callbacks, and packUp undoes the setup until restore, resume or initialize is
 * called.
 */
package com.ralronia.aegis.player;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;
import androidx.media3.ui.CaptionStyleCompat;

import com.google.android.gms.cast.framework.CastContext;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.albumart.AlbumArtView;
import com.ralronia.aegis.core.albumart.BlackOverlayView;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.CaptionGlobalStyle;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.playback.AutoSizeFrameLayout;
import com.ralronia.aegis.core.playback.CaptionView;
import com.ralronia.aegis.core.playback.PlaybackCallbacks;
import com.ralronia.aegis.core.playback.PlaybackSession;
import com.ralronia.aegis.core.playback.PlayerConfig;
import com.ralronia.aegis.core.playback.PlayerDelegate;
import com.ralronia.aegis.core.playback.AspectRatioFrameLayout;
import com.ralronia.aegis.core.playback.VideoSurfaceView;
import com.ralronia.aegis.core.threading.SyncScheduler;
import com.ralronia.aegis.core.watermark.SubtitleEntry;
import com.ralronia.aegis.core.watermark.WatermarkView;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Posters;
import com.ralronia.aegis.player.internal.VdoPlaybackService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;

/**
 * A view that hosts the video surface, watermarks, captions and album art.
 */
public class VdoPlayerView extends AutoSizeFrameLayout implements PlayerHost {

    /**
     * Local broadcast action for watermark annotations; the payload sits under
     * VDO_PLAYER_ANNOTATION as Base64 JSON, and the target view's id under VDO_PLAYER_VIEW_ID.
     */
    public static final String VDO_PLAYER_ANNOTATION_FILTER = "vdo_player_annotation_filter";
    public static final String VDO_PLAYER_ANNOTATION = "vdo_player_annotation";
    public static final String VDO_PLAYER_VIEW_ID = "vdo_player_view_id";

    /**
     * interface to receive callbacks when underlying Player is ready
     */
    public interface Callback {
        void onPrepared();
    }

    // Unique UUID attached to the video player
    private final String viewId;
    /**
     * Wraps the current player; stays null until startPlayback, and getPlayer throws while it is
     * null.
     */
    private PlayerDelegate playerImpl;
    /**
     * Only assigned in DEFAULT mode; in other modes the player comes from the MediaController
     * instead.
     */
    private PlaybackSession playbackSession;

    /**
     * Pending or completed MediaController connection, released by packUp.
     */
    private ListenableFuture controllerFuture;
    /**
     * Raw media3 player (session player or controller) on which the shared PlayerListener is
     * registered.
     */
    private androidx.media3.common.Player player;

    /**
     * Used to post the not-ready notification from startPlayback; it is separate from handler, so
     * clearing handler does not cancel that post.
     */
    private final Handler mainHandler;
    /**
     * Each public entry point calls logCaller on it first.
     */
    private final SyncScheduler threadGuard;

    // Defines how the video / album art should be resized
    private int resizeMode;

    // Aspect ratio of the player view
    private float aspectRatio2 = 16f / 9;
    /**
     * Each layer has its own container, so aspect ratio and resize mode are applied to video,
     * album art and captions separately.
     */
    private final AspectRatioFrameLayout playerContainer;
    private final AspectRatioFrameLayout albumArtContainer;
    private final AspectRatioFrameLayout captionContainer;

    // Expected values: 1 or 2
    private int videoStretchMode = 1;
    /**
     * 0 means no video size is known yet; applyAspectMode does nothing until it is set.
     */
    private float videoAspect = 0;
    /**
     * 0 means album art has not reported a ratio, so mode 1 leaves that container's ratio alone.
     */
    private float albumAspect = 0;

    // Player view components
    private final VideoSurfaceView surfaceView;
    private final WatermarkView watermarkView;
    private final BlackOverlayView shutterView;
    private final AlbumArtView albumArtView;

    // UUID of the player which is in a state to play the video.
    private String activeViewId;
    /**
     * Params of the content now on screen; null after deinitialization, so the next first frame
     * stores fresh ones.
     */
    private VdoInitParams initParams;
    /**
     * A copy-on-write set lets listeners be added or removed while the notify loops iterate, and
     * adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<InitializationListener> initListeners
            = new CopyOnWriteArraySet<>();
    /**
     * Latest option delivered by optionCallback; stays null until then, which makes showPosterArt
     * and resetShutter skip their album-art handling.
     */
    private PlayerOption playerOption;

    /**
     * Set by packUp and cleared by initialize, restore and resume; most callbacks return early
     * while it is true.
     */
    private boolean packedUp = false;
    private boolean surfaceReady = false;
    private boolean initRequested = false;
    private boolean stateReceiverRegistered = false;
    private boolean deinitialized = false;
    /**
     * Set by the shutter's onReady and cleared when listeners are notified; PlayerListener skips
     * its delayed reset while it is true.
     */
    private boolean initPending = false;
    /**
     * Only set when the view detaches with a player; onAttachedToWindow re-adds the listener only
     * in that case.
     */
    private boolean detachedFromWindow = false;
    /**
     * PlayerListener posts its delayed shutter resets here, and onReady clears everything queued
     * on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Callback to receive latest player option configuration
     */
    private final PlaybackCallbacks.OptionCallback optionCallback = option ->
            VdoPlayerView.this.applyPlayerOption(option);
    /**
     * A missing player config or caption config passes null, which hides the captions.
     */
    private void applyPlayerOption(PlayerOption playerOption) {
        this.playerOption = playerOption;
        updateCaptionStyle(playerOption.getPlayerConfig() != null
                && playerOption.getPlayerConfig().getCaptionConfig() != null
                ? playerOption.getPlayerConfig().getCaptionConfig().getCaptionStyle() : null);
    }

    private final PlaybackCallbacks.SizeCallback sizeCallback = (width, height, pixelRatio) ->
            VdoPlayerView.this.updateAspectRatio(width, height, pixelRatio);
    private void updateAspectRatio(int videoWidth, int videoHeight, float pixelWidthHeightRatio) {
        // Zero or negative dimensions, and updates after deinitialization, are ignored.
        if (videoWidth > 0 && videoHeight > 0 && !deinitialized) {
            // A pixel ratio of 0 or less counts as square pixels. For example, 1440x1080 with
            // pixel ratio 1.333 gives 1440*1.333/1080 ≈ 1.78, the same as 1920x1080 with ratio 1.
            float f = pixelWidthHeightRatio > 0 ? pixelWidthHeightRatio : 1.0f;
            videoAspect = videoWidth * f / videoHeight;
            applyAspectMode(videoStretchMode);
        }
    }

    private final PlaybackCallbacks.WatermarkCallback watermarkCallback = new PlaybackCallbacks.WatermarkCallback() {
        @Override
        public void onWatermarks(SubtitleEntry[] subtitleEntries) {
            // Watermarks that arrive after packUp or deinitialization are dropped.
            if (isPackedUp(VdoPlayerView.this) || isDeinitialized(VdoPlayerView.this)) {
                Logger2.logDebug("VdoPlayerView", "wm: exited before complete");
                return;
            }
            getWatermarkView(VdoPlayerView.this).setWms(subtitleEntries);
        }
    };

    private final AlbumArtView.AspectRatioListener albumArtListener = new AlbumArtView.AspectRatioListener() {
        @Override
        public void onAspectRatioChanged(float newAspectRatio) {
            if (isPackedUp(VdoPlayerView.this) || isDeinitialized(VdoPlayerView.this)
                    || getAlbumArtContainer(VdoPlayerView.this) == null) {
                Logger2.logDebug("VdoPlayerView", "wm: exited before complete");
                return;
            }
            // Stored so that applyAspectMode can reapply the album ratio in stretch mode 1.
            setAlbumAspect(VdoPlayerView.this, newAspectRatio);
            getAlbumArtContainer(VdoPlayerView.this).setAspectRatio(newAspectRatio);
        }
    };

    /**
     * Callback to receive surface lifecycle events
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger2.logDebug("VdoPlayerView","surfChanged: " + format + ", "
                    + width + " x " + height);

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logger2.logDebug("VdoPlayerView","surf ready");
            // The flag is set before the packedUp check, so a later restore or initialize still
            // sees a ready surface.
            surfaceReady = true;
            if (isPackedUp(VdoPlayerView.this)) {
                Logger2.logDebug("VdoPlayerView","surf: exited before complete");
                return;
            }

            // When initialize ran before the surface existed, initialization completes here, and
            // receivers are registered first if they are missing.
            if (isInitRequested(VdoPlayerView.this)) {
                if (!isStateReceiverRegistered(VdoPlayerView.this)) {
                    registerReceiversFor(VdoPlayerView.this);
                }
                if (!isDeinitialized(VdoPlayerView.this)) {
                    initFromSurface(VdoPlayerView.this);
                }
            }

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Logger2.logDebug("VdoPlayerView","surfDestroyed");
            // Clearing the flag stops initializeIfReady until the next surfaceCreated.
            surfaceReady = false;
        }
    };

    private final VideoSurfaceView.ShutterListener shutterCallback = new VideoSurfaceView.ShutterListener() {
        @Override
        public void onReady(VdoInitParams initParams) {
            getWatermarkView(VdoPlayerView.this).setVisibility(View.VISIBLE);
            setInitParams(VdoPlayerView.this, initParams);
            getHandler(VdoPlayerView.this).removeCallbacksAndMessages(null);
            markInitialized(VdoPlayerView.this);
        }

        @Override
        public void onShutter() {
            // The black overlay covers the surface and watermark until resetShutter hides it.
            showShutterView();
        }
    };

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The id that was broadcast becomes this view's active id even when it belongs to
                // another view, which makes annotations for this view ignored from then on.
                final String viewId = intent.getStringExtra("vdo_active_player_view_id");
                setActiveViewId(VdoPlayerView.this, viewId);
                // Another view's id deinitializes this one unless it is already packed up; its own
                // id, or any id while packed up, shows the player again.
                if (!getViewId(VdoPlayerView.this).equals(getActiveViewId(VdoPlayerView.this))
                        && !isPackedUp(VdoPlayerView.this)) {
                    deInitialize(VdoPlayerView.this);
                } else {
                    showPlayer(VdoPlayerView.this);
                }
            }
        }
    };

    private final BroadcastReceiver annotationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String encodedWMData = intent.getStringExtra(VDO_PLAYER_ANNOTATION);
                String viewId = intent.getStringExtra(VDO_PLAYER_VIEW_ID);
                // Only annotations addressed to the active view are applied, and none while packed
                // up.
                if (!viewId.equals(getActiveViewId(VdoPlayerView.this))
                        || isPackedUp(VdoPlayerView.this)) {
                    return;
                }
                if (encodedWMData != null) {
                    try {
                        // The chain is Base64 (no wrap), then UTF-8 text, then JSON entries. Bad
                        // Base64 raises IllegalArgumentException and bad JSON raises
                        // JSONException; both are logged and the watermark is left unchanged.
                        byte[] decoded = Base64.decode(encodedWMData, Base64.NO_WRAP);
                        String jsonWMS = new String(decoded, "UTF-8");
                        SubtitleEntry[] subtitleEntries = Logger2.parseSubtitles(jsonWMS);
                        if (getWatermarkView(VdoPlayerView.this) != null) {
                            getWatermarkView(VdoPlayerView.this).setWms(subtitleEntries);
                        }
                    } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
                        Logger2.logError("VdoPlayerView", Log.getStackTraceString(e));
                    }
                }
            }
        }
    };
    private CaptionView captionView;


    /**
     * These static bridges give PlayerListener and the anonymous callbacks access to private state
     * and methods.
     */
    public static void deInitialize(VdoPlayerView playerView) {
        playerView.onDeInitialized();
    }

    public static void showPlayer(VdoPlayerView playerView) {
        playerView.showPlayerView();
    }

    public static String getActiveViewId(VdoPlayerView playerView) {
        return playerView.activeViewId;
    }

    public static boolean isInitPending(VdoPlayerView v) {
        return v.initPending;
    }

    public static Player getActivePlayer(VdoPlayerView v) {
        return v.player;
    }

    /**
     * Sets initPending to true.
     */
    public static void markInitialized(VdoPlayerView v) {
        v.initPending = true;
    }

    /**
     * Hides the shutter and, for video content, the album art.
     */
    public static void onPlaybackChanged(VdoPlayerView v) {
        v.resetShutter();
    }

    public static VdoInitParams getInitParams(VdoPlayerView v) {
        return v.initParams;
    }

    public static Handler getHandler(VdoPlayerView v) {
        return v.handler;
    }

    public static void setInitParams(VdoPlayerView v, VdoInitParams p) {
        v.initParams = p;
    }

    /**
     * Notifies listeners with wasPlaying false.
     */
    public static void notifyNotReady(VdoPlayerView v) {
        v.notifyInitialized();
    }

    public static WatermarkView getWatermarkView(VdoPlayerView v) {
        return v.watermarkView;
    }

    public static String getViewId(VdoPlayerView v) {
        return v.viewId;
    }

    public static void setSurfaceReady(VdoPlayerView v, boolean surfaceReady) {
        v.surfaceReady = surfaceReady;
    }

    public static boolean isInitRequested(VdoPlayerView v) {
        return v.initRequested;
    }

    public static boolean isStateReceiverRegistered(VdoPlayerView v) {
        return v.stateReceiverRegistered;
    }

    public static void registerReceiversFor(VdoPlayerView v) {
        v.registerReceivers();
    }

    /**
     * Passes wasPlaying true to initializeIfReady.
     */
    public static void initFromSurface(VdoPlayerView v) {
        v.initializeIfReady(true);
    }

    public static boolean isDeinitialized(VdoPlayerView v) {
        return v.deinitialized;
    }

    public static AspectRatioFrameLayout getAlbumArtContainer(VdoPlayerView v) {
        return v.albumArtContainer;
    }

    public static boolean isPackedUp(VdoPlayerView v) {
        return v.packedUp;
    }

    public static void setAlbumAspect(VdoPlayerView v, float aspectRatio) {
        v.albumAspect = aspectRatio;
    }

    public static void setActiveViewId(VdoPlayerView v, String activeViewId) {
        v.activeViewId = activeViewId;
    }

    public static void onMediaControllerReady(VdoPlayerView v, MediaController controller, boolean wasPlaying) {
        v.startPlayback(controller, wasPlaying);
    }

    public VdoPlayerView(Context context) {
        this(context, null);
    }

    public VdoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VdoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A new random id for each instance; it identifies this view in broadcasts and keys its
        // PlaybackSession.
        this.viewId = UUID.randomUUID().toString();
        mainHandler = new Handler(Looper.getMainLooper());
        threadGuard = SyncScheduler.getInstance2(context);

        setBackgroundColor(Color.BLACK);
        this.surfaceView = new VideoSurfaceView(this.getContext(), null);

        surfaceView.setSurfCallback(surfaceCallback);
        surfaceView.setShutterCallback(shutterCallback);
        surfaceView.setId(Logger2.ViewIdGenerator.generate());

        this.watermarkView = new WatermarkView(this.getContext());
        // Stays hidden until the first rendered frame or the shutter's onReady.
        watermarkView.setVisibility(View.INVISIBLE);

        this.shutterView = new BlackOverlayView(this.getContext());

        this.albumArtView = new AlbumArtView(this.getContext());
        albumArtView.setListener(albumArtListener);

        this.albumArtContainer = new AspectRatioFrameLayout(this.getContext());
        // Stays hidden until setAlbumArt is called.
        albumArtContainer.setVisibility(View.GONE);

        this.playerContainer = new AspectRatioFrameLayout(this.getContext());
        this.captionContainer = new AspectRatioFrameLayout(this.getContext());

        // Add layout params
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        this.captionView = new CaptionView(this.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Adding order sets the stacking: surface at the bottom, watermark above it, shutter on
        // top so it can hide both.
        playerContainer.addView(this.surfaceView, layoutParams);
        playerContainer.addView(this.watermarkView, layoutParams);
        playerContainer.addView(this.shutterView, layoutParams);

        captionContainer.addView(this.captionView, params);

        albumArtContainer.addView(albumArtView, layoutParams);
        // The album art container copies the player container's default resize mode; the caption
        // container keeps its own default until setResizeMode changes the value.
        resizeMode = playerContainer.getResizeMode();
        albumArtContainer.setResizeMode(resizeMode);

        // Album art is drawn over the video and captions over both.
        this.addView(playerContainer, layoutParams);
        this.addView(albumArtContainer, layoutParams);
        this.addView(captionContainer, layoutParams);
    }

    // Shows an error text in the view when the foreground media playback permission is missing
    private boolean checkForegroundServicePermission(Context context) {
        // This message is only logged; the visible text below falls back to a different resource.
        String message = PlayerUtils.INSTANCE.getStoredString(getContext(),
                "PLAYBACK_ERROR_MESSAGE", R.string.vdo_playback_detail_error_msg);

        PackageManager pm = context.getPackageManager();
        // Apps targeting Android 14 and higher must declare the new type when they
        // requisition a foreground service.
        // Required type: FOREGROUND_SERVICE_MEDIA_PLAYBACK
        final boolean targetsAndroid14
                = context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
        // The service can run when the app targets below Android 14, the device runs below 14, or
        // the permission is granted. For example, an app targeting 34 on an SDK 33 device passes.
        final boolean canRunService
                = !targetsAndroid14
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE  // at run time
                || pm.checkPermission(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean hasRequiredPermission = true;
        if (!canRunService) {
            Log.e("VdoPlayerView", message);
            hasRequiredPermission = false;
        } else if (targetsAndroid14) {
            try {
                // App targeting Android 14: is required permission added in manifest?
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                final boolean requiredPermissionIsInManifest =
                        Arrays.asList(packageInfo.requestedPermissions)
                                .contains(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK);
                if (!requiredPermissionIsInManifest) {
                    Log.e("VdoPlayerView", message);
                    hasRequiredPermission = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("VdoPlayerView", e.getMessage());
            }
        }
        // On failure a centered white error text is added over the view, and false tells the
        // caller not to connect the controller.
        if (!hasRequiredPermission) {
            TextView textView = new TextView(getContext());
            textView.setText(PlayerUtils.INSTANCE.getStoredString(getContext(), "PLAYBACK_ERROR_MESSAGE", R.string.vdo_playback_error_message));
            textView.setGravity( Gravity.CENTER );
            textView.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(textView, params);
        }
        return hasRequiredPermission;
    }

    private void startDefaultPlayback(boolean resume) {
        PlayerConfig.setVdoPlayingPlaybackMode(getContext(), VdoPlayerSetting.VdoPlaybackMode.DEFAULT.toString());
        // The session is keyed by viewId, and releasePlayer releases it with the same key.
        playbackSession = PlaybackSession.create(getContext(), viewId);
        startPlayback(playbackSession.getPlayer(), resume);
    }

    private void notifyInitialized() {
        notifyInitializationSuccess(false);
    }
    private void initializeIfReady(boolean wasPlaying) {
        // Both the request and a surface are needed, so whichever of initialize() and
        // surfaceCreated comes second performs initialization.
        if (!(initRequested && surfaceReady)) {
            return;
        }
        Logger2.logDebug("VdoPlayerView","rinit");
        String playbackMode = PlayerConfig.getVdoRequestedPlaybackMode(getContext());
        // The requested mode is copied into the playing mode, which packUp later reads to decide
        // whether to pause.
        PlayerConfig.setVdoPlayingPlaybackMode(getContext(), playbackMode);
        if (!playbackMode.equals(VdoPlayerSetting.VdoPlaybackMode.DEFAULT.toString())) {
            if (checkForegroundServicePermission(getContext())) {
                connectMediaController(wasPlaying);
            }
        } else {
            startDefaultPlayback(wasPlaying);
        }
    }

    private void notifyInitializationSuccess(boolean wasPlaying) {
        // While packed up nothing is notified and initPending keeps its value.
        if (this.packedUp) {
            Logger2.logDebug("VdoPlayerView", "packed up");
            return;
        }
        initPending = false;
        for (InitializationListener l: initListeners) {
            l.onInitializationSuccess(this, playerImpl, wasPlaying);
        }
    }

    private void registerAnnotationReceiver() {
        // Unregistering first keeps a single registration when this runs repeatedly.
        unregisterAnnotationReceiver();
        IntentFilter filter = new IntentFilter(VDO_PLAYER_ANNOTATION_FILTER);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(annotationReceiver, filter);
    }

    private void registerReceivers() {
        registerStateReceiver();
        registerAnnotationReceiver();
    }

    private void registerStateReceiver() {
        unregisterStateReceiver();
        IntentFilter filter = new IntentFilter("vdo_player_state_filter");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(stateReceiver, filter);
        // surfaceCreated checks this flag to decide whether receivers still need registering.
        stateReceiverRegistered = true;
    }

    private void releaseMediaController() {
        if (controllerFuture != null) {
            MediaController.releaseFuture(controllerFuture);
        }
    }

    /**
     * A single instance, so the add and remove calls in attach, detach, packUp and showPlayerView
     * all refer to the same listener.
     */
    private Player.Listener playerListener = new PlayerListener(this);

    /**
     * Runs when the state broadcast names this view or when the view is already packed up; it
     * clears deinitialized so callbacks work again.
     */
    private void showPlayerView() {
        surfaceView.setVisibility(View.VISIBLE);
        deinitialized = false;
        if (player != null) {
            player.addListener(playerListener);
        }
    }

    private void showPosterArt() {
        // Without a player option nothing changes. With options but no posters only the surface is
        // hidden; otherwise the first poster's URL is loaded as album art.
        if (playerOption != null) {
            surfaceView.setVisibility(INVISIBLE);
            if (playerOption.getPosters() != null && !playerOption.getPosters().isEmpty()) {
                this.setAlbumArt(((Posters) playerOption.getPosters().get(0)).getUrl(), null);
            }
        }
    }

    private void unregisterAnnotationReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(annotationReceiver);
    }

    private void unregisterReceivers() {
        unregisterStateReceiver();
        unregisterAnnotationReceiver();
    }

    private void unregisterStateReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(stateReceiver);
        stateReceiverRegistered = false;
    }

    /**
     * @see PlayerHost#initialize(InitializationListener)
     */
    @Override
    public void initialize(InitializationListener initializationListener) {

        threadGuard.logCaller();
        packedUp = false;
        registerReceivers();

        // This view becomes active and broadcasts its id. Every registered view receives it,
        // including this one, which then shows its player; the others deinitialize unless packed
        // up.
        activeViewId = viewId;
        final Intent intent = new Intent("vdo_player_state_filter");
        intent.putExtra("vdo_active_player_view_id", activeViewId);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        Log.i("VdoPlayer", "Init VdoPlayer/1.29.5 " +
                "[" + Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER +
                ", " + Build.VERSION.SDK_INT + "]");

        // The listener joins the set before the init attempt, so it is present if initialization
        // completes during this call.
        addInitializationListener(initializationListener);
        initRequested = true;
        initializeIfReady(false);
    }


    /**
     * @see PlayerHost#getPlayer()
     */
    @Override
    public VdoPlayer getPlayer() throws PlayerHostNotReadyException {
        // Throws until startPlayback has created the delegate.
        threadGuard.logCaller();
        if (this.playerImpl == null) {
            throw new PlayerHostNotReadyException();
        }
        return this.playerImpl;
    }

    /**
     * @see PlayerHost#addInitializationListener(InitializationListener)
     */
    @Override
    public void addInitializationListener(InitializationListener initializationListener) {

        threadGuard.logCaller();
        if (initializationListener != null) {
            this.initListeners.add(initializationListener);
        }
    }

    /**
     * @see PlayerHost#removeInitializationListener(InitializationListener)
     */
    @Override
    public void removeInitializationListener(InitializationListener initializationListener) {

        threadGuard.logCaller();
        if (initializationListener != null) {
            this.initListeners.remove(initializationListener);
        }
    }

    public final boolean isReady() {
        threadGuard.logCaller();
        // Requires a delegate that is not packed and a view that is not packed up.
        return this.playerImpl != null && !this.playerImpl.isPacked() && !packedUp;
    }

    /**
     * Note: Not supported in use cases having no UI (background media player)
     * @see PlayerHost#setAspectRatio(float)
     */
    @Override
    public void setAspectRatio(float aspectRatio) {

        threadGuard.logCaller();
        // Non-positive ratios are ignored; valid ones are stored and passed to the superclass
        // layout.
        if (aspectRatio > 0) {
            this.aspectRatio2 = aspectRatio;
            super.setAspectRatio(aspectRatio);
        }
    }

    public void showShutterView() {
        shutterView.show();
    }

    private void resetShutter() {
        shutterView.hide();
        // When the option is missing or audio-only, album art stays visible as the only picture.
        if (playerOption == null || playerOption.getAudioOnly()) {
            return;
        }
        disableAlbumArt();
    }

    @Deprecated
    public void setVideoStretchMode(int stretchMode) {
        threadGuard.logCaller();
        // The same mode returns early; values other than 1 and 2 are logged and ignored.
        if (videoStretchMode == stretchMode) {
            return;
        }
        if (stretchMode != 1 && stretchMode != 2) {
            Log.w("VdoPlayerView", "Invalid video stretch mode : " + stretchMode);
            return;
        }
        videoStretchMode = stretchMode;
        // Mode 2 sets resize mode 0 and mode 1 sets resize mode 3; the aspect ratios themselves
        // are not reapplied here.
        if (stretchMode == 2) {
            setResizeMode(0);
            return;
        }
        setResizeMode(3);
    }

    private void applyAspectMode(int stretchMode) {
        // Nothing happens until a video aspect has been reported.
        if (captionContainer == null || playerContainer == null || albumArtContainer == null || videoAspect == 0) {
            return;
        }
        // Mode 1 pins the video and caption containers to the content ratio, and the album
        // container to its own ratio. Mode 2 applies -1 to all three, and any other mode leaves
        // them untouched.
        if (stretchMode == 1) {
            playerContainer.setAspectRatio(videoAspect);
            captionContainer.setAspectRatio(videoAspect);
            if (albumAspect != 0) {
                albumArtContainer.setAspectRatio(albumAspect);
            }
        } else if (stretchMode == 2) {
            playerContainer.setAspectRatio(-1);
            captionContainer.setAspectRatio(-1);
            albumArtContainer.setAspectRatio(-1);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null && detachedFromWindow) {
            player.addListener(playerListener);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener stops first-frame callbacks from touching a detached view.
        if (player != null) {
            detachedFromWindow = true;
            player.removeListener(playerListener);
        }
    }

    /**
     * Packs up the view and associated resources.
     */
    public void packUp() {
        threadGuard.logCaller();

        // Receivers go first, so no state or annotation broadcast arrives while the view is being
        // packed up.
        unregisterReceivers();

        String playerMode = PlayerConfig.getVdoPlayingPlaybackMode(getContext());
        // Only DEFAULT mode clears playWhenReady before the stop; in controller mode it is left as
        // it was.
        if (playerMode.equals(VdoPlayerSetting.VdoPlaybackMode.DEFAULT.toString())) {
            pausePlayer();
        }

        if (player != null) {
            player.removeListener(playerListener);
        }
        if (playerImpl != null) {
            playerImpl.stop();
            playerImpl.pack();
        }
        releaseMediaController();

        watermarkView.clear();
        // Set last, so the early-return checks in callbacks take effect once teardown has
        // finished.
        packedUp = true;
    }

    /**
     * Pauses the player at the current position.
     */
    public void pausePlayer() {
        threadGuard.logCaller();

        if (playerImpl != null) {
            playerImpl.setPlayWhenReady(false);
        }
    }

    public final boolean isPlaying() {
        threadGuard.logCaller();
        return this.playerImpl != null && this.playerImpl.getPlayWhenReady()
                && this.playerImpl.getPlaybackState() == Player.STATE_READY;
    }

    /**
     * Releases the playback session of this view.
     */
    public void releasePlayer() {
        try {
            // Any exception from the release is logged rather than thrown.
            PlaybackSession.release(this.getContext(), viewId);
        } catch (Exception e) {
            Logger2.logError("VdoPlayerView", Log.getStackTraceString(e));
        }
    }

    /**
     * Restores the player after a call to packUp.
     */
    public void restore(PlaybackState dummy) {
        threadGuard.logCaller();
        // Re-registers receivers and retries initialization with wasPlaying true; if the surface
        // does not exist yet, surfaceCreated finishes the work.
        packedUp = false;
        this.initRequested = true;
        registerReceivers();
        initializeIfReady(true);
    }

    /**
     * Marks this view as active again and requests initialization.
     */
    public void resume() {
        threadGuard.logCaller();

        // Only sets flags; initialization runs on the next surfaceCreated, which also registers
        // receivers if needed, or on restore or initialize.
        packedUp = false;
        this.initRequested = true;
    }

    /**
     * Returns latest state of the underlying player
     */
    public PlaybackState getLastPlaybackState() {
        threadGuard.logCaller();

        if (playerImpl != null) {
            return playerImpl.buildPlaybackState();
        }
        return null;
    }

    /**
     * @return resize mode for player view
     */
    public int getResizeMode() {
        threadGuard.logCaller();
        return resizeMode;
    }

    /**
     * @param resizeMode video resize mode
     */
    public void setResizeMode(int resizeMode) {
        threadGuard.logCaller();
        // An unchanged value is ignored; a new one is pushed to all three containers.
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            playerContainer.setResizeMode(resizeMode);
            captionContainer.setResizeMode(resizeMode);
            albumArtContainer.setResizeMode(resizeMode);
        }
    }

    /**
     * @return video stretch mode
     */
    @Deprecated
    public int getVideoStretchMode() {
        threadGuard.logCaller();
        return videoStretchMode;
    }

    /**
     * Any parse failure, such as a null or unknown string, yields the default; "#FF0000", for
     * example, parses to opaque red.
     */
    private int parseColor(String colorString, int defaultColor) {
        int color;
        try {
            color = Color.parseColor(colorString);
        } catch (Exception e) {
            color = defaultColor;
        }
        return color;
    }

    public void updateCaptionStyle(@Nullable CaptionGlobalStyle style) {
        if (captionView == null) {
            return;
        }
        // A null style hides visible captions and applies nothing else.
        if (style == null) {
            if (captionView.isShowing()) {
                captionView.hide();
            }
            return;
        }
        int textColor = parseColor(style.getColor(), CaptionStyleCompat.DEFAULT.foregroundColor);
        int backgroundColor = parseColor(style.getBackgroundColor(), CaptionStyleCompat.DEFAULT.backgroundColor);
        // Only the text and background colors come from the style; window color, edge and typeface
        // keep the defaults.
        CaptionStyleCompat styleCompat = new CaptionStyleCompat(textColor,
                backgroundColor, CaptionStyleCompat.DEFAULT.windowColor,
                CaptionStyleCompat.DEFAULT.edgeType, CaptionStyleCompat.DEFAULT.edgeColor, CaptionStyleCompat.DEFAULT.typeface);
        captionView.setStyle(styleCompat);
        float captionScale = style.getCaptionScaleFactor();
        // A scale of 0 leaves the current text size unchanged.
        if (captionScale != 0) {
            float captionSize = style.getCaptionMaxFont();
            captionView.setTextSize(captionScale, captionSize);
        }
    }

    private void onPlayerInit(Player player) {
        // A player in READY or BUFFERING state counts as playing for the listeners.
        boolean wasPlaying = isPlayerActive(player);
        notifyInitializationSuccess(wasPlaying);
    }

    private boolean isPlayerActive(Player player) {
        return player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    private void connectMediaController(boolean wasPlaying) {
        // The callbacks run on the thread that completes the future. A failure is logged, and
        // listeners are not notified.
        controllerFuture = new MediaController.Builder(getContext(),
                new SessionToken(getContext(),
                        new ComponentName(getContext(), VdoPlaybackService.class)))
                .buildAsync();

        Futures.addCallback(
                controllerFuture,
                new FutureCallback<MediaController>(){

                    @Override
                    public void onSuccess(MediaController player) {
                        onMediaControllerReady(VdoPlayerView.this, player, wasPlaying);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger2.logError("VdoPlayerView", Log.getStackTraceString(t));
                    }
                },
                MoreExecutors.directExecutor());
    }

    private void onDeInitialized() {
        // Listeners hear of deinitialization first. Then poster art is shown, the flag blocks the
        // aspect and watermark callbacks, and initParams is cleared before packUp tears down the
        // player.
        for (InitializationListener l: initListeners) {
            l.onDeInitializationSuccess();
        }
        showPosterArt();
        deinitialized = true;
        initParams = null;
        packUp();
    }

    private void startPlayback(Player player, boolean wasPlaying) {
        // Clearing the request means a recreated surface does not start a second initialization.
        initRequested = false;
        // If a cast session with a remote media client exists, the local player is paused.
        if (PlayerUtils.INSTANCE.isCastAvailable(getContext())) {
            CastContext castContext = CastContext.getSharedInstance();
            if (castContext != null && castContext.getSessionManager().getCurrentCastSession() != null &&
                    castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() != null) {
                player.pause();
            }
        }
        this.player = player;
        // The listener is registered before preparation, so the first rendered frame is seen.
        player.addListener(playerListener);
        this.playerImpl = new PlayerDelegate(getContext(), player, surfaceView, new WeakReference<>(captionView),
            new WeakReference<>(sizeCallback), new WeakReference<>(watermarkCallback), optionCallback
        );
        // onPlayerInit runs when prepareFromCurrentItem invokes the callback, reporting READY or
        // BUFFERING as wasPlaying.
        playerImpl.prepareFromCurrentItem(viewId, () -> onPlayerInit(player));
        // A player not yet READY or BUFFERING also gets a notification with wasPlaying false,
        // posted to the main thread separately from the prepare callback.
        if (!isPlayerActive(player)) {
            mainHandler.post(() -> notifyNotReady(this));
        }
    }

    public void disableAlbumArt() {
        albumArtContainer.setVisibility(View.GONE);
    }

    public void setAlbumArt(@Nullable String url, @Nullable Uri albumArtUri) {
        albumArtContainer.setVisibility(View.VISIBLE);
        // Loads using the view's current size, which is 0x0 before the first layout.
        albumArtView.load(url, albumArtUri, getWidth(), getHeight());
    }
}

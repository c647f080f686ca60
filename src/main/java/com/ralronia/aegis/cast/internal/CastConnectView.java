/*
 * Builds the overlay shown while casting: the title of the media on the receiver, the connected
 * device's name, a prompt to play the current video on the cast device, and a disconnect button.
 * updateView reads the receiver's current media through the CastContext and either updates the
 * views at once or waits on a LiveData for a title. setCastContext must be called before
 * updateView or any click, and setCastVideoPlayerListener before the play prompt is tapped,
 * because neither field is null-checked.
 */
package com.ralronia.aegis.cast.internal;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.logging.Logger2;

import org.json.JSONObject;

public class CastConnectView extends FrameLayout {

    private final LinearLayout container;
    private final TextView titleView;
    private final TextView deviceInfoView;
    private final View playOnCastView;
    private final Context hostContext;
    private final Button disconnectButton;
    private DisconnectListener listener;
    private CastContext castContext;
    /**
     * Holds the LiveData last observed by updateView and its observer, so a later call can detach
     * the previous observer before attaching a new one; otherwise each call would add another
     * permanent observer.
     */
    private MutableLiveData statusLiveData;
    private Observer<String> statusObserver;


    public CastConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CastConnectView(Context context) {
        this(context, null);
    }

    public CastConnectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One handler serves all clickable views and tells them apart by reference in onClick. The
        // root view gets it too but matches no branch, so tapping it does nothing.
        ClickHandler clickHandler = new ClickHandler();
        LayoutInflater.from(context).inflate(R.layout.vdo_cast_connect_screen, this);

        container = findViewById(R.id.container_all);
        container.setVisibility(VISIBLE);
        container.setOnClickListener(clickHandler);

        playOnCastView = findViewById(R.id.playOnCast);
        playOnCastView.setOnClickListener(clickHandler);


        disconnectButton = findViewById(R.id.btn_disconnect);
        disconnectButton.setText(PlayerUtils.INSTANCE.getStoredString(context, "DISCONNECT", R.string.cast_disconnect));
        disconnectButton.setOnClickListener(clickHandler);

        titleView = findViewById(R.id.tvTitle);
        titleView.setVisibility(VISIBLE);

        deviceInfoView = findViewById(R.id.deviceInfo);
        deviceInfoView.setVisibility(VISIBLE);
        deviceInfoView.setOnClickListener(clickHandler);

        setOnClickListener(clickHandler);

        hostContext = context;
    }

    public static void showTitleFor(CastConnectView view, CastSession castSession, String title) {
        view.showTitle(castSession, title);
    }

    private void showTitle(CastSession castSession, String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        playOnCastView.setVisibility(GONE);
        setDeviceInfo(castSession);
    }

    private void endSession() {
        castContext.getSessionManager().endCurrentSession(true);
    }

    public interface DisconnectListener {
        void onDisconnect();
    }

    private void disconnectIfConnected() {
        // Only a connected current session makes a tap on the play prompt notify the listener;
        // with no session, or a disconnected one, the tap is ignored.
        if (castContext.getSessionManager().getCurrentCastSession() != null && castContext.getSessionManager().getCurrentCastSession().isConnected()) {
            listener.onDisconnect();
        }
    }

    private void setDeviceInfo(@Nullable CastSession castSession) {
        CastDevice castDevice = castSession != null ? castSession.getCastDevice() : null;
        if (castDevice != null) {
            PlayerUtils playerUtils = PlayerUtils.INSTANCE;
            String connectWith = playerUtils.getStoredString(hostContext, "CONNECT_WITH", R.string.vdo_now_playing_on);
            // The stored prefix and the friendly name are joined with no separator, so any spacing
            // must be in the prefix string. With no session or device the previous text stays.
            deviceInfoView.setText(connectWith + castDevice.getFriendlyName());
        }
    }

    public void updateView(boolean visible, String fullPlaybackInfo, MutableLiveData isVideoLoadedStatusLiveData) {
        container.setVisibility(visible ? VISIBLE : GONE);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();

        try {
            // When the receiver already has media, the title comes from the meta entry of its
            // custom data. The receiver's playbackInfo is then compared with fullPlaybackInfo,
            // which must be non-null.
            if (session != null && session.getRemoteMediaClient() != null && session.getRemoteMediaClient().getMediaInfo() != null) {
                JSONObject customData = session.getRemoteMediaClient().getMediaInfo().getCustomData();
                String incomingVideoPlaybackInfo = customData != null ? customData.optString("playbackInfo") : null;
                String metaString = customData != null ? customData.optString("meta") : null;

                MetaParser metaParser = new MetaParser(metaString);
                titleView.setText(metaParser.getTitle());

                // Equal strings mean this video is the one casting, so the title shows and the
                // play prompt hides; otherwise the reverse. With no custom data the incoming value
                // is null, so the prompt shows.
                boolean isPlaying = fullPlaybackInfo.equals(incomingVideoPlaybackInfo);
                titleView.setVisibility(isPlaying ? VISIBLE : GONE);
                playOnCastView.setVisibility(isPlaying ? GONE : VISIBLE);

                setDeviceInfo(castContext.getSessionManager().getCurrentCastSession());
                return;
            }

            if (isVideoLoadedStatusLiveData == null) {
                return;
            }

            // No media loaded on the receiver yet: wait for the load status
            Observer<String> vdoObserver = title -> showTitleFor(this, session, title);
            if (statusLiveData != null && statusObserver != null) {
                statusLiveData.removeObserver(statusObserver);
            }
            statusLiveData = isVideoLoadedStatusLiveData;
            statusObserver = vdoObserver;
            // observeForever is not tied to a lifecycle, so the observer stays until a later
            // updateView replaces it. Each emitted title sets the title, hides the prompt and
            // refreshes device info from the session captured here.
            isVideoLoadedStatusLiveData.observeForever(vdoObserver);
        } catch (Exception e) {
            // An exception from the session chain, the parsing or the LiveData is logged and
            // swallowed, leaving the views partly updated.
            Logger2.error("CastConnectView", Log.getStackTraceString(e));
        }
    }


    public void setCastContext(CastContext castContext) {
        this.castContext = castContext;
    }


    public void setCastVideoPlayerListener(DisconnectListener listener) {
        this.listener = listener;
    }

    public final class ClickHandler implements OnClickListener {
        private ClickHandler() {
        }

        @Override
        public void onClick(View view) {
            if (view == disconnectButton) {
                endSession();
            } else if (view == playOnCastView) {
                disconnectIfConnected();
            } else if (view == deviceInfoView || view == container) {

                try {
                    // A missing session, media client, media info, custom data or meta key throws
                    // here. The exception is swallowed and the expanded controls do not open, so
                    // they open only when the receiver holds media with meta data.
                    JSONObject customData = castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo().getCustomData();
                    new MetaParser(customData.getString("meta"));

                    Intent intent = new Intent(hostContext, CustomExpandedControlsActivity.class);
                    hostContext.startActivity(intent);
                } catch (Exception ignore) {
                }
            }
        }
    }
}

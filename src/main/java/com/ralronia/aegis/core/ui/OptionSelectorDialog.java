/*
 * Shows a bottom sheet that fetches a video's downloadable tracks and lets the user pick which to
 * save offline. Once the view exists, a background thread picks a credential, preferring one
 * returned by a save-offline listener over the given otp, and asks an OptionsDownloader for the
 * options. The answer comes back through optionsCallback, which swaps the loading view for one
 * radio button per video track. The first audio track is preselected and checked buttons add their
 * track index to selectedTracks. Download hands the sorted indices to the DownloadListener and
 * closes; cancel clears the selection and closes.
 */
package com.ralronia.aegis.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.databinding.OptionSelectorBinding;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadOptions;
import com.ralronia.aegis.offline.OptionsDownloader;
import com.ralronia.aegis.ui.view.VdoPlayerUIFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class OptionSelectorDialog extends BottomSheetDialogFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "OptionSelectorDialog";

    /**
     * Credential and media data passed to fetchOptions once the view exists; the otp is used only
     * when no listener returns a credential.
     */
    private final String otp;
    private final String playbackInfo;
    private final String extraInfo;
    /**
     * Either listener may be null; each is asked for a credential for the video id.
     */
    private final VdoPlayerUIFragment.OnSaveOfflineListener otpListener;
    private final VdoPlayerUIFragment.OnSaveOfflineListenerV2 tokenListener;
    /**
     * Indices into downloadOptions.availableTracks, held as Integer so remove(Object) drops a
     * value rather than a position.
     */
    private final List<Integer> selectedTracks = new ArrayList<>();
    private DownloadOptions downloadOptions;
    private long mediaDuration;
    /**
     * True when a listener returned a credential; set in fetchOptions and forwarded with the
     * download request.
     */
    private Boolean tokenAvailable = false;
    private DownloadListener downloadListener;
    private OptionSelectorBinding binding;

    public OptionSelectorDialog(String otp, String playbackInfo, String extraInfo, DownloadListener listener,
                                VdoPlayerUIFragment.OnSaveOfflineListenerV2 tokenListener,
                                VdoPlayerUIFragment.OnSaveOfflineListener otpListener) {

        this.downloadListener = listener;
        this.otp = otp;
        this.playbackInfo = playbackInfo;
        this.extraInfo = extraInfo;
        this.otpListener = otpListener;
        this.tokenListener = tokenListener;
    }

    /**
     * Returns positions, not tracks, in array order; e.g. types [1, 2, 2] with trackType 2 give
     * [1, 2], and no match gives an empty array.
     */
    private static int[] getTrackIndexes(Track[] tracks, int trackType) {
        List<Integer> tracksArrayList = new ArrayList<>();
        for (int i = 0; i < tracks.length; i++) {
            if (trackType == tracks[i].type) {
                tracksArrayList.add(i);
            }
        }
        int[] trackIndices = new int[tracksArrayList.size()];
        for (int i = 0; i < tracksArrayList.size(); i++) {
            trackIndices[i] = tracksArrayList.get(i);
        }
        return trackIndices;
    }

    /**
     * Audio bitrate is added so a video label covers the whole download; e.g. 800000 + 128000 =
     * 928000, integer-divided by 1024, shows 906 kbps, and the same sum with the duration gives
     * the size. A null audio track adds 0.
     */
    private static String buildTrackLabel(Context context, Track track, Track audioTrack, long duration) {

        int audioBitRate = audioTrack != null ? audioTrack.bitrate : 0;
        return ErrorMessageProvider.getInstance(context).translate("BITRATE", "Bitrate") + " : " +
                ((track.bitrate + audioBitRate) / 1024) + " kbps" + ", Size: " +
                PlayerUtils.INSTANCE.formatFileSize(track.bitrate + audioBitRate, duration);
    }

    private void showTrackOptions(ViewGroup trackOptionView, Context context, Track[] availableTracks) {

        // Resolves the theme's selectable background to a resource id for the buttons' touch
        // feedback; the TypedArray must be recycled after reading.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        int attributeResId = a.getResourceId(0, 0);
        a.recycle();

        // track type 1 is audio, 2 is video
        int[] audioIndices = getTrackIndexes(availableTracks, 1);
        Log.i(TAG, audioIndices.length + " audio tracks at " + Arrays.toString(audioIndices));
        // The first audio track is selected before any button exists, so the download includes it
        // though the user only picks a video track.
        if (audioIndices.length != 0) {
            selectedTracks.add(audioIndices[0]);
        }
        Track audio = audioIndices.length != 0 ? availableTracks[audioIndices[0]] : null;
        int[] videoIndices = getTrackIndexes(availableTracks, 2);
        Log.i(TAG, videoIndices.length + " video tracks at " + Arrays.toString(videoIndices));

        // mediaDuration must already be set here, since the labels use it; showOptions assigns it
        // before calling in.
        addTrackButtons(binding.trackButtonsLayout, attributeResId, availableTracks, videoIndices, audio);
    }

    private void fetchOptions(final String playbackInfo, final String otp, final String extraInfo) {

        String videoId = null;
        String token = null;

        try {
            // A parse failure leaves videoId and token null, so the given otp is used.
            videoId = Logger2.mediaIdFromPlaybackInfo(playbackInfo);
            if (otpListener != null) {
                token = otpListener.retrievePersistableOtp(videoId);
            }
            // When both listeners are set, this result replaces the otp listener's, even if it is
            // null.
            if (tokenListener != null){
                token = tokenListener.retrievePersistableToken(videoId);
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            Logger2.logError(TAG, Log.getStackTraceString(e));
        }
        tokenAvailable = token != null;
        try {
            // a stored token or otp takes the place of the given otp
            final String credential = tokenAvailable ? token : otp;
            final boolean isToken = Logger2.isToken(credential);

            // The credential's form, not which argument it came from, picks the endpoint.
            if (isToken) {

                // The token path needs the video id; the otp path below takes the playback info.
                if (videoId == null) {
                    // Caught below and only logged, so neither callback runs.
                    throw new IllegalArgumentException("Invalid media id");
                }
                OptionsDownloader downloader = new OptionsDownloader(requireContext());
                // The downloader reports through optionsCallback; the callback, not this method,
                // updates the view.
                downloader.downloadOptionsWithToken(credential, videoId, extraInfo, optionsCallback);
                return;
            }

            OptionsDownloader downloader = new OptionsDownloader(requireContext());
            downloader.downloadOptionsWithOtp(
                    credential,
                    playbackInfo,
                    extraInfo,
                    optionsCallback);

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Static entry point used by the background handler posted in onViewCreated.
     */
    public static void requestOptions(OptionSelectorDialog dialog, String playbackInfo, String otp, String extraInfo) {
        dialog.fetchOptions(playbackInfo, otp, extraInfo);
    }

    /**
     * Static bridges let DialogClickListener reach the private click handlers.
     */
    public static void handleDownloadClick(OptionSelectorDialog dialog, View view) {
        dialog.onDownloadClicked(view);
    }

    public static void handleCancelClick(OptionSelectorDialog dialog, View view) {
        dialog.onCancelClicked(view);
    }

    /**
     * Stores the options and duration before building buttons, because the labels read
     * mediaDuration; it needs the view binding, so it works only after onCreateView.
     */
    public final void showOptions(DownloadOptions options, long duration) {

        downloadOptions = options;
        mediaDuration = duration;
        showTrackOptions(binding.trackOptionsLayout, requireContext(), downloadOptions.availableTracks);
    }

    @Override
    public int getTheme() {
        return R.style.NoBackgroundDialogTheme;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only radio buttons carry a track index tag; any other compound button is ignored.
        if (buttonView instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) buttonView;
            // The tag is the int index set in addTrackButtons, boxed to Integer, so the remove
            // below matches by value.
            Integer checkedTag = (Integer) radioButton.getTag();
            Objects.requireNonNull(checkedTag);
            boolean isSelected = radioButton.isChecked();
            if (!isSelected) {
                selectedTracks.remove(checkedTag);
            } else {

                // The contains check keeps an index from being listed twice, e.g. when the
                // preselected audio track's own button is checked.
                if (!selectedTracks.contains(checkedTag)) {
                    selectedTracks.add(checkedTag);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Opened fully expanded so the track list is not cut off at the collapsed height.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        BottomSheetBehavior<?> bottomSheetBehavior = dialog.getBehavior();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = OptionSelectorBinding.inflate(inflater, container, false);
        Activity activity = requireActivity();
        // Copies the activity's layout direction so the sheet follows right-to-left layouts like
        // its host.
        int layoutDirection = activity.getWindow().getDecorView().getLayoutDirection();

        binding.getRoot().setBackgroundResource(R.drawable.vdo_rounded_dialog);
        binding.getRoot().setLayoutDirection(layoutDirection);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        //translations
        binding.titleText.setText(PlayerUtils.INSTANCE.getStoredString(
                requireContext(),
                "AVAILABLE_TRACKS",
                R.string.vdo_available_tracks
        ));

        binding.hintText.setText(PlayerUtils.INSTANCE.getStoredString(
                requireContext(),
                "SELECT_ANY_ONE_TO_DOWNLOAD",
                R.string.vdo_select_any_one_to_download
        ));

        binding.downloadButton.setText(PlayerUtils.INSTANCE.getStoredString(
                requireContext(),
                "DOWNLOAD",
                R.string.vdo_download
        ));

        binding.loadingText.setText(PlayerUtils.INSTANCE.getStoredString(
                requireContext(),
                "LOADING",
                R.string.vdo_loading
        ));

        // The loading view shows until optionsCallback swaps it for the content.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        // Code 0 maps to cancel and any other code to download in DialogClickListener.
        binding.cancelButton.setOnClickListener(new DialogClickListener(this,0));
        binding.downloadButton.setOnClickListener(new DialogClickListener(this,1));

        try {
            // Options are fetched on a fresh background thread, keeping the request off the main
            // thread.
            HandlerThread thread = new HandlerThread("OptionSelectorDialog");
            thread.start();
            new Handler(thread.getLooper()).post(
                    () -> requestOptions(this, playbackInfo, otp, extraInfo));
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    private void onDownloadClicked(View view) {
        startDownload();
    }

    private void onCancelClicked(View view) {
        cancelSelection();
    }

    private void startDownload() {
        // With nothing selected the sheet stays open and only shows a hint.
        if (selectedTracks.size() < 1) {
            Toast.makeText(requireContext(), getResources().getString(R.string.vdo_select_any_one_track_to_download),
                    Toast.LENGTH_LONG).show();
            return;
        }
        int[] tracks = new int[selectedTracks.size()];
        for (int i = 0; i < selectedTracks.size(); i++) {
            tracks[i] = selectedTracks.get(i);
        }
        // Ascending order whatever the click order; e.g. a selection of [3, 0] is sent as [0, 3].
        Arrays.sort(tracks);

        // The listener gets the options as fetched, the chosen indices and whether a
        // listener-supplied credential was used.
        downloadListener.onDownloadRequested(downloadOptions, tracks, tokenAvailable);

        dismiss();
    }

    private void addTrackButtons(
            ViewGroup layout, int attributeResId, Track[] tracks, int[] videoTrackIndexes, Track audio) {
        // One button per video track, tagged with its position in tracks so onCheckedChanged can
        // record it.
        for (int index : videoTrackIndexes) {
            Track track = tracks[index];
            RadioButton radioButton = new RadioButton(requireContext());
            radioButton.setText(buildTrackLabel(requireContext(), track, audio, mediaDuration));
            radioButton.setBackgroundResource(attributeResId);
            radioButton.setTag(index);
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setOnCheckedChangeListener(this);

            layout.addView(radioButton);
        }

        // Audio-only media gets a single button for its audio track instead.
        if (videoTrackIndexes.length == 0 && audio != null) {
            RadioButton radioButton = new RadioButton(requireContext());
            radioButton.setText(buildTrackLabel(requireContext(), audio, null, mediaDuration));
            radioButton.setBackgroundResource(attributeResId);
            // Looks the audio track up by equality to tag the button with a position in tracks.
            radioButton.setTag(Arrays.asList(tracks).indexOf(audio));
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setOnCheckedChangeListener(this);
            layout.addView(radioButton);
        }
    }

    private void cancelSelection() {
        // Clearing drops the preselected audio index too.
        selectedTracks.clear();
        dismiss();
    }

    public interface DownloadListener {

        /**
         * When called from startDownload, tracks holds sorted indices into options.availableTracks
         * and is not empty.
         */
        void onDownloadRequested(DownloadOptions options, int[] tracks, boolean tokenAvailable);

    }

    /**
     * Receives the result of the request started in fetchOptions.
     */
    public final OptionsDownloader.Callback optionsCallback = new OptionsDownloader.Callback() {
        @Override
        public void onOptionsReceived(DownloadOptions options) {

            Log.i(TAG, "onOptionsReceived");
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
            try {
                // showOptions calls requireContext, which throws IllegalStateException once the
                // sheet is detached; that case is logged instead of crashing.
                showOptions(options, options.mediaInfo.duration);
            } catch (IllegalStateException e) {
                Logger2.logError(TAG, Log.getStackTraceString(e));
            }

        }

        @Override
        public void onOptionsNotReceived(ErrorDescription reason) {
            // The answer can come after the sheet was closed; a detached sheet has no context.
            if (!isAdded()) {
                return;
            }

            String errorMessage = "onOptionsNotReceived : " + reason.toString();

            Log.e(TAG, errorMessage);
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
            dismiss();
        }
    };
}

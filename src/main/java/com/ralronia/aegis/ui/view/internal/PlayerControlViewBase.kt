/*
 * Draws the player's on-screen controls and keeps them in step with a VdoPlayer. Playback events
 * come in through one listener, which is moved to each new player in setPlayer, and update the
 * seek bar, time labels, loader and play/pause icon. A main-thread handler polls the position
 * every PROGRESS_INTERVAL_MS and hides the controls HIDE_DELAY_MS after the last interaction. Menu
 * buttons pass numbered option lists to the host's MenuListener, and a caption search dialog seeks
 * to a tapped cue. Companion entry points let callers outside the class hide the controls, refresh
 * progress, set cast state, seek or record a caption search event.
 */
package com.ralronia.aegis.ui.view.internal

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralronia.aegis.R
import com.ralronia.aegis.core.appinfo.PlayerUtils
import com.ralronia.aegis.core.telemetry.PlayerSession
import com.ralronia.aegis.core.telemetry.SessionRegistry
import com.ralronia.aegis.core.ui.CaptionSearchStep
import com.ralronia.aegis.core.ui.MenuListener
import com.ralronia.aegis.media.Chapter
import com.ralronia.aegis.media.ErrorDescription
import com.ralronia.aegis.media.PlayerOption
import com.ralronia.aegis.media.Track
import com.ralronia.aegis.player.VdoInitParams
import com.ralronia.aegis.player.VdoPlayer
import com.ralronia.aegis.player.VdoTimeLine
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener
import com.ralronia.aegis.ui.view.FullScreenActionListener
import com.ralronia.aegis.ui.view.VdoParamsGenerator
import java.io.Serializable

/**
 * Base class for VdoPlayerControlView which comes with the default player controls UI.
 */
open class PlayerControlViewBase @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context!!, attrs, defStyle) {

    open fun setVdoParamsGenerator(vdoParamsGenerator: VdoParamsGenerator?) {

    }

    // Searches the selected subtitle while the query changes; errors are shown in errorView
    private fun createCaptionSearchListener(
        errorView: AppCompatTextView,
        adapter: SubtitleSearchAdapter
    ): SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {

        // Each change to a non-empty query starts a new search; an empty query clears the result
        // list and the error. With no player, nothing is searched and the previous results stay on
        // screen. Returning true marks the change as handled.
        override fun onQueryTextChange(newText: String): Boolean {
            if (newText.length > 0) {
                sendCationSearchStep(CaptionSearchStep.SEARCH)
                player?.searchInSelectedSubtitle(newText, object : SubtitleSearchListener {
                    // Known error kinds get a stored string looked up by key, with a string
                    // resource passed as the fallback. A null or unlisted error leaves the error
                    // view visible with empty text.
                    override fun onError(error: SubtitleSearchListener.Error?) {
                        errorView.visibility = View.VISIBLE
                        when (error) {
                            SubtitleSearchListener.Error.CAPTION_NOT_SELECTED -> errorView.text =
                                PlayerUtils.getStoredString(context, "CAPTION_NOT_SELECTED", R.string.vdo_caption_not_selected)
                            SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE -> errorView.text =
                                PlayerUtils.getStoredString(context, "UNABLE_TO_PARSE_CAPTION_FILE", R.string.vdo_unable_to_parse_caption_file)
                            SubtitleSearchListener.Error.INVALID_FILE_URL -> errorView.text =
                                PlayerUtils.getStoredString(context, "INVALID_FILE_URL", R.string.vdo_invalid_file_url)
                            SubtitleSearchListener.Error.NETWORK_ERROR -> errorView.text =
                                PlayerUtils.getStoredString(context, "NETWORK_ERROR", R.string.vdo_network_error)
                            else -> errorView.text = ""
                        }
                    }

                    // A successful search hides any earlier error before the adapter gets the
                    // cues.
                    override fun onResult(results: List<SubtitleCue>?) {
                        errorView.visibility = View.GONE
                        adapter.setCues(results)
                    }
                })
            } else {
                adapter.clearCues()
                errorView.visibility = View.GONE
            }
            return true
        }

        // Returning false leaves submit handling to the SearchView, since searching already
        // happens on every change.
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }
    }


    /**
     * The player the controls drive. Null until the host hands one over, so every action checks it.
     */
    @JvmField
    protected var player: VdoPlayer? = null
    private var menuListener: MenuListener? = null
    private var fullscreenActionListener: FullScreenActionListener? = null
    private var controllerVisibilityListener: ControllerVisibilityListener? = null
    private var pipRequestListener: PipRequestListener? = null
    /**
     * Set only by stallPlayerControls and cleared by setPlayer, so it is non-null only while the
     * controls are stalled.
     */
    private var stallListener: DownloadActionListener? = null

    private val controlsRoot: View
    private val playPauseButton: ImageButton
    private val fullscreenButton: ImageButton
    private val castButton: ImageButton
    private val loader: ProgressBar
    private val positionText: TextView
    private val durationText: TextView
    private val seekBar: CustomAppCompatSeekbar

    /**
     * Bound to the main looper, so every posted task runs on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = ForwardingRunnable(this, 0)
    private val progressTask = ForwardingRunnable(this, 1)

    /**
     * Starts true, so the first hide() reports GONE to the visibility listener.
     */
    private var controllerShown = true
    private var fullscreen = false
    private var savedOffline = false
    private var castVisible = true
    /**
     * OR-ed into every updateLoader call, so player events cannot hide the loader while it is set.
     */
    private var loaderLocked = false
    private var stalled = false
    private var errorEncountered = false
    private var videoLoaded = false
    private var controlsLocked = false
    private var seekPreview = false
    private var inPictureInPicture = false
    /**
     * True while the user drags the seek bar, so player progress does not overwrite the drag
     * position.
     */
    private var tracking = false
    private var displayCutoutMode = 0
    private var captionSearchDialog: Dialog? = null
    private var captionSearchStep: CaptionSearchStep? = null

    /**
     * Registered only on the current player; setPlayer removes it from the old one before adding
     * it to the new one.
     */
    private val playbackListener = object : VdoPlayer.PlaybackEventListener {
        // A new load clears the results of the previous media before the loader appears.
        override fun onLoading(params: VdoInitParams?) {
            videoLoaded = false
            errorEncountered = false
            updateLoader(true)
        }

        override fun onLoaded(params: VdoInitParams?) {
            videoLoaded = true
            updateTimeline()
        }

        // Load and playback errors both hide the loader, unless it is locked.
        override fun onLoadError(params: VdoInitParams?, description: ErrorDescription?) {
            errorEncountered = true
            updateLoader(false)
        }

        override fun onError(params: VdoInitParams?, description: ErrorDescription?) {
            errorEncountered = true
            updateLoader(false)
        }

        // At the end of the media the controls come back and the hide timer restarts. In
        // picture-in-picture nothing happens.
        override fun onMediaEnded(params: VdoInitParams?) {
            show()
        }

        // Every other state hides the loader unless it is locked. The icon is refreshed because
        // playWhenReady arrives with the state change.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // state 2 is buffering
            updateLoader(playbackState == 2)
            updatePlayPause()
        }

        override fun onPlaybackSpeedChanged(speed: Float) {}

        override fun onSeekTo(millis: Long) {
            setSeekbarProgress(millis.toInt())
        }

        override fun onTracksChanged(availableTracks: Array<out Track>?, selectedTracks: Array<out Track>?) {}

        // The buffered position is drawn as the seek bar's secondary progress, in the same
        // millisecond units as the primary progress.
        override fun onBufferUpdate(bufferTime: Long) {
            seekBar.secondaryProgress = bufferTime.toInt()
        }

        override fun onMetaDataLoaded(option: PlayerOption?) {
            updateTimeline()
        }

        // Skipped while dragging, so a user's scrub is not pulled back to the playing position.
        override fun onProgress(millis: Long) {
            if (!tracking) setSeekbarProgress(millis.toInt())
        }

        override fun onTimelineChanged(timeLine: VdoTimeLine?, reason: Int) {
            updateTimeline()
        }
    }

    init {
        // Inflated into this view. The !! lookups fail at construction if the layout lacks any of
        // these ids.
        LayoutInflater.from(getContext()).inflate(R.layout.vdo_player_control_layout, this, true)
        controlsRoot = findViewById<View>(R.id.vdo_controls_root)!!
        playPauseButton = findViewById<ImageButton>(R.id.vdo_play_pause)!!
        fullscreenButton = findViewById<ImageButton>(R.id.vdo_fullscreen)!!
        castButton = findViewById<ImageButton>(R.id.vdo_cast_button)!!
        loader = findViewById<ProgressBar>(R.id.vdo_loader)!!
        positionText = findViewById<TextView>(R.id.vdo_position)!!
        durationText = findViewById<TextView>(R.id.vdo_duration)!!
        seekBar = findViewById<CustomAppCompatSeekbar>(R.id.vdo_seekbar)!!

        playPauseButton.setOnClickListener { onPlayPauseClicked() }
        fullscreenButton.setOnClickListener {
            // Asks for the opposite of the current state. The icon changes only when the host
            // calls setFullscreenState.
            fullscreenActionListener?.onFullscreenAction(!fullscreen)
            scheduleHide()
        }
        findViewById<View>(R.id.vdo_speed_button)!!.setOnClickListener { openSpeedControl() }
        findViewById<View>(R.id.vdo_quality_button)!!.setOnClickListener { openVideoMenu() }
        findViewById<View>(R.id.vdo_captions_button)!!.setOnClickListener { openCaptionMenu() }
        findViewById<View>(R.id.vdo_menu_button)!!.setOnClickListener { openSettingsMenu() }
        findViewById<View>(R.id.vdo_pip_button)!!.setOnClickListener { pipRequestListener?.onPipRequested() }
        seekBar.setSeekBarChangeListener(object : CustomAppCompatSeekbar.OnSeekListener {
            // The hide timer is cancelled so the controls stay visible while the user drags.
            override fun onTrackingStarted(seekbar: CustomAppCompatSeekbar, progress: Int) {
                tracking = true
                handler.removeCallbacks(hideTask)
            }

            override fun onSeekProgress(seekbar: CustomAppCompatSeekbar, progress: Int, fromUser: Boolean) {
                // Only the time label follows the drag; the player seeks when the drag ends.
                positionText.text = PlayerUtils.formatTime(progress)
            }

            override fun onTrackingStopped(seekbar: CustomAppCompatSeekbar, progress: Int) {
                tracking = false
                // The player seeks once, at release, and then the hide timer restarts.
                handleLongCallback(this@PlayerControlViewBase, progress.toLong())
                scheduleHide()
            }

            override fun onFocusLost() {
                // Losing focus ends tracking without a seek.
                tracking = false
            }
        })
        // Makes taps reach performClick, which toggles the controls.
        isClickable = true
        // Reads the cast state shared through PlayerUtils.selectedIndex.
        updateCastButton()
    }

    /**
     * Hands the controls a new player. Any stall of the previous one ends here.
     */
    open fun setPlayer(newPlayer: VdoPlayer?) {
        // Handing over the same player again does nothing, so the listener is never added twice.
        if (player === newPlayer) return
        player?.removePlaybackEventListener(playbackListener)
        player = newPlayer
        stalled = false
        stallListener = null
        newPlayer?.addPlaybackEventListener(playbackListener)
        updateTimeline()
        updatePlayPause()
        // Any pending poll is removed first, so at most one progress loop runs. A null player
        // leaves polling stopped.
        handler.removeCallbacks(progressTask)
        if (newPlayer != null) handler.post(progressTask)
    }

    fun setMenuListener(listener: MenuListener?) {
        menuListener = listener
    }

    fun setFullscreenActionListener(listener: FullScreenActionListener?) {
        fullscreenActionListener = listener
    }

    fun setControllerVisibilityListener(listener: ControllerVisibilityListener?) {
        controllerVisibilityListener = listener
    }

    fun setPipRequestListener(listener: PipRequestListener?) {
        pipRequestListener = listener
    }

    /**
     * Freezes the controls after the player went away. A tap on play then asks the listener to
     * bring the player back.
     */
    fun stallPlayerControls(listener: DownloadActionListener?) {
        // Polling stops and the icon falls back to play, because updatePlayPause treats a stalled
        // player as not playing.
        stalled = true
        stallListener = listener
        handler.removeCallbacks(progressTask)
        updateLoader(false)
        updatePlayPause()
    }

    fun isPlayerStalled(): Boolean = stalled

    fun hasEncounteredError(): Boolean = errorEncountered

    fun isControlsLocked(): Boolean = controlsLocked

    fun isVideoLoaded(): Boolean = videoLoaded

    /**
     * While locked the loader stays on screen, whatever the player reports.
     */
    fun lockLoader(lock: Boolean) {
        loaderLocked = lock
        // Unlocking hides the loader even if the player is buffering, until the next state change
        // shows it again.
        updateLoader(lock)
    }

    /**
     * Indexes SPEEDS directly, e.g. 2 gives 1.0f. An index outside 0..6 throws.
     */
    fun getSpeed(position: Int): Float = SPEEDS[position]

    fun controllerVisible(): Boolean = controllerShown

    fun show() {
        // The controls never appear in picture-in-picture mode.
        if (inPictureInPicture) return
        controlsRoot.visibility = View.VISIBLE
        // The listener hears only real changes. The hide timer restarts on every call.
        if (!controllerShown) {
            controllerShown = true
            controllerVisibilityListener?.onVisibilityChange(View.VISIBLE)
        }
        scheduleHide()
    }

    fun hide() {
        handler.removeCallbacks(hideTask)
        controlsRoot.visibility = View.GONE
        if (controllerShown) {
            controllerShown = false
            controllerVisibilityListener?.onVisibilityChange(View.GONE)
        }
    }

    /**
     * A tap on the controls' background toggles them.
     */
    override fun performClick(): Boolean {
        // The toggle runs before the superclass call, which fires any click listener and returns
        // its result.
        if (controllerShown) hide() else show()
        return super.performClick()
    }

    fun setFullscreenState(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        fullscreenButton.setImageResource(if (fullscreen) R.drawable.vdo_ic_fullscreen_exit else R.drawable.vdo_ic_fullscreen)
    }

    fun isFullscreen(): Boolean = fullscreen

    fun setSavedOffline(saved: Boolean) {
        savedOffline = saved
    }

    fun setCastVisibility(visible: Boolean) {
        castVisible = visible
        updateCastButton()
    }

    /**
     * The cast button shows while allowed and some cast device is around (cast state above 1).
     */
    fun updateCastButton() {
        castButton.visibility = if (castVisible && PlayerUtils.selectedIndex > 1) View.VISIBLE else View.GONE
    }

    fun setSeekbarProgress(progress: Int) {
        // Sets the bar and the label together, so they always show the same millisecond value.
        seekBar.progress = progress
        positionText.text = PlayerUtils.formatTime(progress)
    }

    fun getSeekbarProgress(): Int = seekBar.progress

    /**
     * During a double-tap seek preview the controls stay on screen.
     */
    fun updateDoubleTapSeekPreview(previewing: Boolean) {
        // seekPreview is set before show(), so the scheduleHide inside show() does not arm the
        // timer. The removeCallbacks also clears a pending hide when show() returned early in
        // picture-in-picture.
        seekPreview = previewing
        if (previewing) {
            show()
            handler.removeCallbacks(hideTask)
        } else {
            scheduleHide()
        }
    }

    fun setDisplayCutoutMode(mode: Int) {
        displayCutoutMode = mode
    }

    fun setPictureInPictureMode(inPictureInPicture: Boolean) {
        this.inPictureInPicture = inPictureInPicture
        if (inPictureInPicture) hide()
    }

    /**
     * Stops the periodic position updates; setPlayer starts them again.
     */
    fun releaseScrubPlayer() {
        handler.removeCallbacks(progressTask)
        handler.removeCallbacks(hideTask)
    }

    fun closeAllDialogs() {
        // Dismissing triggers the dialog's own listener, but the field is also cleared here right
        // away.
        captionSearchDialog?.dismiss()
        captionSearchDialog = null
    }

    fun openSpeedControl() {
        // The selection is the index PlayerUtils.indexOfClosest gives for the current speed,
        // passed as a string. Menu type 1 is the speed case that SelectionDialogFragment formats
        // as "1.25x"-style rows. With no player, the speed is taken as 1.0.
        val current = player?.playbackSpeed ?: 1.0f
        menuListener?.openOptionMenu(1, PlayerUtils.indexOfClosest(SPEEDS, current).toString(), SPEEDS.toList())
    }

    fun openChapterMenu() {
        val chapters: List<Chapter> = player?.playerOptions?.chapters ?: emptyList()
        // Chapters go into an ArrayList, the list type SelectionDialogFragment.newInstance
        // accepts. No selection is passed.
        menuListener?.openOptionMenu(2, null, ArrayList(chapters))
    }

    fun openVideoMenu() {
        openTrackMenu(3, Track.TYPE_VIDEO)
    }

    fun openCaptionMenu() {
        openTrackMenu(6, Track.TYPE_CAPTIONS)
    }

    fun openClearStorageBottomSheetFragment() {
        menuListener?.openOfflineStorageMenu()
    }

    /**
     * Settings entries are the action keys the host's item listener understands. Save offline is
     * offered only while the media is not saved.
     */
    fun openSettingsMenu() {
        // With chapters present and the media not saved, the sheet gets nine keys, in this order:
        // captions, quality, speed, chapters, captionSearch, saveOffline, clearOfflineVideos,
        // feedback, aboutPlayer. Saved media without chapters gets seven.
        val keys = arrayListOf("captions", "quality", "speed")
        if (!player?.playerOptions?.chapters.isNullOrEmpty()) keys.add("chapters")
        keys.add("captionSearch")
        if (!savedOffline) keys.add("saveOffline")
        keys.addAll(listOf("clearOfflineVideos", "feedback", "aboutPlayer"))
        menuListener?.openOptionMenu(4, null, keys)
    }

    /**
     * Shows the caption search box; a tapped result seeks the player to that cue.
     */
    fun openSubtitleSearchDialog() {
        // Any open search dialog is closed first, so at most one exists.
        closeAllDialogs()
        val dialog = Dialog(context, R.style.NoBackgroundDialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.vdo_caption_search_dialog_view, null)
        val searchView = view.findViewById<SearchView>(R.id.et_search)!!
        val results = view.findViewById<RecyclerView>(R.id.rv_search_result)!!
        val errorView = view.findViewById<AppCompatTextView>(R.id.tv_error_msg)!!
        // A tapped cue records SELECT, seeks to the cue's start time and closes the dialog.
        val adapter = SubtitleSearchAdapter(context, false, 0, 0) { cue ->
            sendCationSearchStep(CaptionSearchStep.SELECT)
            player?.seekTo(cue.startTime)
            dialog.dismiss()
        }
        results.layoutManager = LinearLayoutManager(context)
        results.adapter = adapter
        searchView.setOnQueryTextListener(createCaptionSearchListener(errorView, adapter))
        dialog.setContentView(view)
        // The field is cleared only if it still points at this dialog, so dismissing an older
        // dialog never drops a newer one.
        dialog.setOnDismissListener { if (captionSearchDialog === dialog) captionSearchDialog = null }
        captionSearchDialog = dialog
        // OPEN is recorded before the dialog shows.
        sendCationSearchStep(CaptionSearchStep.OPEN)
        dialog.show()
    }

    fun getCaptionSearchDialog(): Dialog? = captionSearchDialog

    private fun openTrackMenu(menuType: Int, trackType: Int) {
        // Without a player no menu opens.
        val current = player ?: return
        val items = ArrayList<OptionItem>()
        var selected: Int? = null
        val selectedTracks = current.selectedTracks ?: emptyArray()
        for (track in current.availableTracks ?: emptyArray()) {
            if (track.type != trackType) continue
            // The selection is the row index the track will take. If several matching tracks are
            // selected, the last one wins.
            if (selectedTracks.contains(track)) selected = items.size
            items.add(TrackItem(track, trackLabel(track)))
        }
        if (trackType == Track.TYPE_CAPTIONS) {
            // Captions always end with "Off", which becomes the selection when no caption track is
            // selected. For example, two caption tracks with none selected give a selection of
            // "2", the "Off" row.
            if (selected == null) selected = items.size
            items.add(TrackItem(Track.DISABLE_CAPTIONS, "Off"))
        }
        if (trackType == Track.TYPE_VIDEO) {
            // "Auto" is always appended to video. When the player is adaptive, it replaces any
            // selected track as the checked row.
            if (current.isAdaptive) selected = items.size
            items.add(TrackItem(Track.SET_ADAPTIVE, "Auto"))
        }
        menuListener?.openOptionMenu(menuType, selected?.toString(), items)
    }

    private fun trackLabel(track: Track): String = when (track.type) {
        Track.TYPE_VIDEO -> PlayerUtils.getTrackLabel(track, 0, 0) ?: track.toString()
        else -> track.label ?: track.language ?: track.toString()
    }

    /**
     * Records the step on the playing media's analytics session, when the player has one.
     */
    private fun sendCationSearchStep(step: CaptionSearchStep) {
        // Stored before the lookup, because handlePlayerSession reads captionSearchStep when it
        // records the event.
        captionSearchStep = step
        Log.d("PlayerControlViewBase", "caption search step $step")
        val mediaId = player?.currentMedia?.mediaId ?: return
        val registry = SessionRegistry.getInstance()
        // The registry is asked with the flag false first, then true. With no session, nothing is
        // recorded beyond the debug log.
        val session = registry.getSession(mediaId, false) ?: registry.getSession(mediaId, true) ?: return
        ForwardingFunction(this, 1).invoke(session)
    }

    private fun onPlayPauseClicked() {
        // While stalled, a tap only notifies the stall listener and leaves playback untouched.
        if (stalled) {
            stallListener?.onDismiss()
            return
        }
        val current = player ?: return
        current.playWhenReady = !current.playWhenReady
        updatePlayPause()
        scheduleHide()
    }

    private fun updatePlayPause() {
        // A null player counts as not playing, so it shows the play icon.
        val playing = player?.playWhenReady == true && !stalled
        playPauseButton.setImageResource(if (playing) R.drawable.vdo_ic_pause else R.drawable.vdo_ic_play)
        playPauseButton.contentDescription = if (playing) "Pause" else "Play"
    }

    private fun updateLoader(loading: Boolean) {
        loader.visibility = if (loading || loaderLocked) View.VISIBLE else View.GONE
    }

    private fun updateTimeline() {
        val current = player ?: return
        val duration = current.duration
        // A duration of zero or less keeps the previous max and duration text, but the position is
        // still updated.
        if (duration > 0) {
            seekBar.max = duration.toInt()
            durationText.text = PlayerUtils.formatTime(duration.toInt())
            val chapters = current.playerOptions?.chapters
            // Chapter marks are drawn only when the duration is known and there are chapters.
            if (!chapters.isNullOrEmpty()) seekBar.setChapters(chapters, duration)
        }
        setSeekbarProgress(current.currentTime.toInt())
    }

    private fun scheduleHide() {
        handler.removeCallbacks(hideTask)
        // Any earlier hide is cancelled, so the delay always counts from the latest interaction.
        // Nothing is posted while hidden or during a seek preview.
        if (!seekPreview && controllerShown) handler.postDelayed(hideTask, HIDE_DELAY_MS)
    }

    private fun updateProgress() {
        // With no player, the loop ends here because nothing is reposted.
        val current = player ?: return
        if (!tracking) setSeekbarProgress(current.currentTime.toInt())
        handler.removeCallbacks(progressTask)
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both tasks stop on detach; setPlayer starts polling again.
        handler.removeCallbacks(progressTask)
        handler.removeCallbacks(hideTask)
    }

    /**
     * An entry of an option sheet; the sheet shows its label.
     */
    open class OptionItem(val label: String) : Serializable {
        /**
         * The option sheet prints items through toString, so the label is what the user sees.
         */
        override fun toString(): String = label
    }

    /**
     * A track entry of the quality, audio or caption sheet.
     */
    class TrackItem(@Transient val track: Track, label: String) : OptionItem(label) {
        /**
         * Equality and hash use only the track, so two entries match even if their labels differ.
         * The option sheet relies on this to check the selected row.
         */
        override fun equals(other: Any?): Boolean = other is TrackItem && other.track == track
        override fun hashCode(): Int = track.hashCode()
    }

    fun interface PipRequestListener {
        fun onPipRequested()
    }

    fun interface ControllerVisibilityListener {
        fun onVisibilityChange(visibility: Int)
    }

    /**
     * Told when the user dismisses the stalled controls, to bring the player back.
     */
    fun interface DownloadActionListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Seven steps; openSpeedControl sends indexes into this array, and getSpeed reads them
         * back.
         */
        private val SPEEDS = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)
        private const val HIDE_DELAY_MS = 3000L
        private const val PROGRESS_INTERVAL_MS = 500L

        @JvmStatic
        fun runScheduledTask(owner: PlayerControlViewBase) {
            owner.hide()
        }

        @JvmStatic
        fun runPendingTask(owner: PlayerControlViewBase) {
            owner.updateProgress()
        }

        @JvmStatic
        fun onFlagChanged(owner: PlayerControlViewBase, flag: Boolean) {
            owner.setCastVisibility(flag)
        }

        @JvmStatic
        fun onValueChanged(owner: PlayerControlViewBase, value: Int) {
            // PlayerUtils holds this value, so it affects the cast check of every control view;
            // only this instance's button is refreshed now.
            PlayerUtils.selectedIndex = value
            owner.updateCastButton()
        }

        @JvmStatic
        fun handleLongCallback(owner: PlayerControlViewBase, positionMs: Long): Any {
            // Does nothing without a player. The Any return value is always Unit.
            owner.player?.seekTo(positionMs)
            return Unit
        }

        @JvmStatic
        fun handlePlayerSession(owner: PlayerControlViewBase, session: PlayerSession): Any {
            // Records the latest caption search step name, or an empty string if no step has been
            // recorded yet.
            session.recordEventWithData("captionSearch", owner.captionSearchStep?.name ?: "")
            return Unit
        }
    }
}

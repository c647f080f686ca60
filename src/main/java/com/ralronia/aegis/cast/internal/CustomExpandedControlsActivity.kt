/*
 * Builds a Cast expanded-controller screen for media playing on a remote receiver. onCreate reads
 * the receiver item's custom data through MetaParser to get player options and captions, then
 * binds title, artwork, seek bar, time, skip, play/pause and caption views to the Cast
 * UIMediaController, hiding any control the UI config turns off. Buttons for volume, chapters,
 * caption search and speed open dialogs, and chapter and speed picks come back through one shared
 * ItemClickListener that seeks or changes the rate on the RemoteMediaClient. The session manager
 * arrives later, in onResume, and the volume dialog needs it. Caption search runs typed text
 * against the first caption and lists matching cues, and picking one seeks the receiver.
 */
package com.ralronia.aegis.cast.internal

import android.app.AlertDialog
import android.content.Context
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.ralronia.aegis.R
import com.ralronia.aegis.cast.internal.volume.SeekBarCastAwareVolumizer
import com.ralronia.aegis.core.playback2.SubtitleSearcher
import com.ralronia.aegis.core.caption.MetaParser
import com.ralronia.aegis.core.appinfo.PlayerUtils
import com.ralronia.aegis.core.binding.ActivityBinding
import com.ralronia.aegis.core.ui.ItemClickListener
import com.ralronia.aegis.media.Caption
import com.ralronia.aegis.media.Chapter
import com.ralronia.aegis.media.PlayerOption
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener
import com.ralronia.aegis.ui.view.VdoPlayerUIFragment
import com.ralronia.aegis.ui.view.internal.SelectionDialogFragment
import com.ralronia.aegis.ui.view.internal.SubtitleSearchAdapter

import java.util.concurrent.Executor

/**
 * Extends the Cast framework's ExpandedControllerActivity, whose uiMediaController carries the
 * view bindings set up in onCreate.
 */
class CustomExpandedControlsActivity : ExpandedControllerActivity() {

    /**
     * Set in onCreate before any view access; every other method reads it afterwards.
     */
    lateinit var binding: ActivityBinding

    /**
     * Stays null when building the parser throws; the later uses all go through safe calls and
     * then do nothing.
     */
    private var metaParser: MetaParser? = null
    private var playerOption: PlayerOption? = null
    /**
     * Null until the CastContext task started in onResume succeeds, and showVolumeDialog requires
     * it to be set.
     */
    private var sessionManager: SessionManager? = null

    /**
     * Filled once in onCreate from MetaParser and readable from outside; caption search only ever
     * uses its first entry.
     */
    var captions: ArrayList<Caption>? = null
        private set

    /**
     * An index into playbackSpeeds and speedLabels, not a rate; it becomes null when no speed
     * options were built.
     */
    private var selectedSpeed: Int? = 1

    /**
     * Built together with speedLabels by buildPlaybackSpeeds, so the label at index i names the
     * rate at index i.
     */
    private var playbackSpeeds: ArrayList<Float>? = null

    private var speedLabels: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Custom data of the item currently loaded on the receiver; its "meta" string is what
        // MetaParser reads for options and captions.
        val currentItem =
            uiMediaController.remoteMediaClient?.mediaInfo?.customData
        try {
            metaParser = MetaParser(currentItem?.getString("meta"))
        } catch (e: Exception) {
            // meta parsing failed, so finish the activity
            finish()
        }
        playerOption = metaParser?.getPlayerOption(null, null)
        val captionList = ArrayList<Caption>()
        // The list is stored before it is filled, so captions is never null after this line, and
        // the caption-button checks below depend only on its size.
        captions = captionList
        metaParser?.addCaptions(captionList)

        uiMediaController.bindTextViewToMetadataOfCurrentItem(
            binding.tvTitle,
            MediaMetadata.KEY_TITLE
        )
        uiMediaController.bindTextViewToMetadataOfCurrentItem(
            binding.tvSubtitle,
            MediaMetadata.KEY_SUBTITLE
        )

        // Artwork is requested at the window's pixel width and height so the background image is
        // sized for the screen.
        val windowSize = getUsableWindowSize(getSystemService(WindowManager::class.java)!!)
        uiMediaController.bindImageViewToImageOfCurrentItem(
            binding.ivBackground,
            ImageHints(
                4,
                windowSize.x,
                windowSize.y
            ),
            R.drawable.vdo_logo_thumb
        )

        // Each control button gets a ControlsClickListener with this activity and its own code: 0
        // here for volume, 1 for chapters, 2 for caption search, 3 for speed.
        binding.btnVolume.setOnClickListener(ControlsClickListener(this, 0))

        // Only an explicit false hides a control; a missing option, config or flag leaves it
        // shown. When shown, the seek bar is refreshed every 1000 ms.
        if (playerOption?.playerConfig?.uiConfig()?.seekBarEnabled() == false)
            binding.seekBar.visibility = View.INVISIBLE
        else
            uiMediaController.bindSeekBar(binding.seekBar, 1000L)
        if (playerOption?.playerConfig?.uiConfig()?.timeEnabled() == false) {
            binding.tvDuration.visibility = View.INVISIBLE
            binding.tvPosition.visibility = View.INVISIBLE
        } else {
            uiMediaController.bindTextViewToStreamPosition(binding.tvPosition, true)
            uiMediaController.bindTextViewToStreamDuration(binding.tvDuration)
        }
        if (playerOption?.playerConfig?.uiConfig()?.forwardEnabled() == false) {
            binding.btnForward.visibility = View.INVISIBLE
        } else {
            // The forward button is bound only when a seek interval exists, and the Cast API takes
            // that value as a skip step in milliseconds; rewind below follows the same rule.
            playerOption?.playerConfig?.uiConfig()?.seekInterval()
                ?.let {
                    uiMediaController.bindViewToForward(
                        binding.btnForward,
                        it.toLong()
                    )
                }
        }
        if (playerOption?.playerConfig?.uiConfig()?.rewindEnabled() == false) {
            binding.btnRewind.visibility = View.INVISIBLE
        } else {
            playerOption?.playerConfig?.uiConfig()?.seekInterval()
                ?.let {
                    uiMediaController.bindViewToRewind(
                        binding.btnRewind,
                        it.toLong()
                    )
                }
        }
        if (playerOption?.playerConfig?.uiConfig()?.playPauseEnabled() == false) {
            binding.btnPlayPause.visibility = View.INVISIBLE
        } else {
            val imageDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.vdo_ic_play,
                null
            )
            val imagePauseDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.vdo_ic_pause,
                null
            )
            val imagePlayDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.vdo_ic_pause,
                null
            )
            uiMediaController.bindImageViewToPlayPauseToggle(
                binding.btnPlayPause,
                imageDrawable, imagePauseDrawable, imagePlayDrawable, null,
                false
            )
        }

        // != false keeps chapters on when the flag is absent. Only a non-null, empty chapter list
        // hides the button, so a null list still gets the click listener.
        if (playerOption?.playerConfig?.uiConfig()?.chaptersEnabled() != false) {
            if (playerOption?.chapters?.size == 0) {
                binding.btnChapters.visibility = View.GONE
            } else {

                binding.btnChapters.setOnClickListener(ControlsClickListener(this, 1))
            }
        } else {
            binding.btnChapters.visibility = View.GONE
        }

        if (playerOption?.playerConfig?.uiConfig()?.captionsEnabled() != false) {
            // captions is never null here, so the button hides only when MetaParser supplied no
            // caption at all.
            if (captions != null && captions!!.size == 0) {
                binding.btnCaptionSearch.visibility = View.GONE
            } else {
                binding.btnCaptionSearch.setOnClickListener(ControlsClickListener(this, 2))
            }
        } else {
            binding.btnCaptionSearch.visibility = View.GONE
        }

        // The closed-caption toggle follows the same captionsEnabled flag and caption count as the
        // caption search button.
        if (playerOption?.playerConfig?.uiConfig()?.captionsEnabled() != false) {

            if (captions != null && captions!!.size == 0) {
                binding.btnClosedCaption.visibility = View.GONE
            } else {
                uiMediaController.bindViewToClosedCaption(binding.btnClosedCaption)
            }
        } else {
            binding.btnClosedCaption.visibility = View.GONE
        }

        if (playerOption?.playerConfig?.uiConfig()?.speedEnabled() == false) {
            binding.tvSpeed.visibility = View.GONE
        } else {
            binding.tvSpeed.setOnClickListener(ControlsClickListener(this, 3))
        }

        // Example: options [0.5, 1, 1.5, 2] give rates [0.5, 1.0, 1.5, 2.0] and labels "0.5x",
        // "1x", "1.5x", "2x"; the index closest to 1.0 is 1, so the speed view reads "1x".
        playbackSpeeds =
            buildPlaybackSpeeds(playerOption?.playerConfig?.uiConfig()?.playbackSpeedOptions())
        selectedSpeed = if (playbackSpeeds != null) {
            PlayerUtils.indexOfClosest(
                playbackSpeeds!!.toFloatArray(), 1.0f
            )
        } else {
            null
        }
        // speedLabels is filled alongside playbackSpeeds, so a non-null index has a matching
        // label.
        selectedSpeed?.let { binding.tvSpeed.text = speedLabels?.get(it) }

        // The receiver is set to normal rate so playback matches the label chosen as closest to
        // 1.0.
        uiMediaController.remoteMediaClient?.setPlaybackRate(1.0)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }

    override fun onResume() {
        super.onResume()
        // getSharedInstance returns a task; the executor here runs each job it is handed directly
        // on the calling thread, and on success the session manager and device name are filled in.
        CastContext.getSharedInstance(this, Executor { it.run() })
            .addOnSuccessListener { context -> onCastContextReady(context) }
    }

    private fun onCastContextReady(castContext: CastContext) {
        sessionManager = castContext.sessionManager
        updateCastDeviceName(castContext.sessionManager?.currentCastSession)
    }

    private fun updateCastDeviceName(castSession: CastSession?) {
        // A missing session, a missing device or an empty friendly name clears the label and
        // returns before the preload update.
        if (castSession == null || castSession.castDevice == null ||
            TextUtils.isEmpty(
                castSession.castDevice
                    ?.friendlyName
            )
        ) {
            binding.tvCastDevice.text = ""
            return
        } else {
            // The label is the text PlayerUtils.getStoredString returns for "CONNECT_WITH" with
            // R.string.vdo_connect_with, followed by the device's friendly name with no separator
            // added.
            binding.tvCastDevice.text = (PlayerUtils.getStoredString(
                this,
                "CONNECT_WITH",
                R.string.vdo_connect_with
            ) + castSession.castDevice
                ?.friendlyName)
        }
        uiMediaController.onPreloadStatusUpdated()
    }

    /**
     * Replaces playbackSpeeds and speedLabels with new parallel lists built from the options; null
     * or empty options leave both untouched and just return the current playbackSpeeds.
     */
    private fun buildPlaybackSpeeds(playbackSpeedOptions: java.util.ArrayList<Number>?) : ArrayList<Float>? {

        if (playbackSpeedOptions == null || playbackSpeedOptions.isEmpty()) {
            return playbackSpeeds
        }

        playbackSpeeds = ArrayList()
        speedLabels = ArrayList()

        for (speed in playbackSpeedOptions) {
            val value = speed.toDouble()
            playbackSpeeds!!.add(value.toFloat())

            // A label keeps a decimal only when the first decimal digit is nonzero: 1.5 gives 15 %
            // 10 = 5 and "1.5x"; 2.0 gives 20 % 10 = 0 and "2x"; 1.25 gives 12 % 10 = 2 and
            // "1.25x".
            if ((10 * value).toInt() % 10 != 0) {
                speedLabels!!.add(String.format("%sx", value.toFloat()))
            } else {
                speedLabels!!.add(String.format("%sx", value.toInt()))
            }
        }
        return playbackSpeeds
    }

    /**
     * Shared callback for both selection dialogs. The type matches the value passed to
     * SelectionDialogFragment.newInstance: 2 for chapters and 1 for speeds. Without a remote media
     * client, every pick is ignored.
     */
    private val selectionListener: ItemClickListener =
        object : ItemClickListener {
            override fun onItemClick(data: Any, id: Int, type: Int?) {

                if (uiMediaController.remoteMediaClient != null) {
                    if (type != null) {
                        if (2 == type && data is Chapter) {
                            val chapter = data
                            try {
                                // Chapter start times are multiplied by 1000 because
                                // MediaSeekOptions positions are in milliseconds; any exception
                                // from building or sending the seek is swallowed.
                                val seekOptions = MediaSeekOptions.Builder()
                                    .setPosition(
                                        chapter.startTime * 1000L
                                    )
                                    .build()
                                uiMediaController.remoteMediaClient?.seek(seekOptions)
                            } catch (e: Exception) {
                            }
                        }

                        if (1 == type && data is Float) {
                            val speed = data
                            try {

                                // The label comes from the speed closest to the chosen value,
                                // while the rate sent to the receiver is looked up by the item id,
                                // so both rely on the dialog listing playbackSpeeds in the same
                                // order.
                                selectedSpeed = if (playbackSpeeds != null) {
                                    PlayerUtils.indexOfClosest(
                                        playbackSpeeds!!.toFloatArray(), speed
                                    )
                                } else {
                                    null
                                }
                                (binding.tvSpeed).text =
                                    speedLabels?.get(selectedSpeed!!) + ""
                                if (playbackSpeeds != null) {
                                    uiMediaController.remoteMediaClient?.setPlaybackRate(
                                        playbackSpeeds!![id].toDouble()
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }

    /**
     * Builds a dialog around a volume SeekBar driven by SeekBarCastAwareVolumizer, which is
     * registered as an observer of this activity's lifecycle. It requires sessionManager to have
     * been set by the CastContext callback from onResume.
     */
    fun showVolumeDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val volumeView = layoutInflater.inflate(R.layout.vdo_cast_volume, null)
        val volumeSeekBar = volumeView.findViewById<SeekBar>(R.id.seek_bar_volume)!!
        alertDialogBuilder.setView(volumeView)
        val castAwareVolumizer =
            SeekBarCastAwareVolumizer(
                this, sessionManager!!, volumeSeekBar
            )
        lifecycle.addObserver(castAwareVolumizer)
        alertDialogBuilder.create()
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.show()
    }

    /**
     * A type 2 dialog is created only when playerOption has a chapter list; otherwise the safe
     * calls below show nothing.
     */
    fun showChapterDialog() {
        var dialogFragment: SelectionDialogFragment? = null
        if (playerOption?.chapters != null) {
            // dialog type 2 lists chapters
            dialogFragment =
                SelectionDialogFragment.newInstance(
                    2,
                    "",
                    ArrayList(playerOption?.chapters!!)
                )
        }
        dialogFragment?.setActionCallback(selectionListener)
        dialogFragment?.show(
            supportFragmentManager, VdoPlayerUIFragment::class.java.name
        )
    }

    /**
     * Passes the selected index as text, together with a copy of playbackSpeeds, to a type 1
     * dialog; nothing opens when no speeds were built.
     */
    fun showSpeedDialog() {
        var dialogFragment: SelectionDialogFragment? = null
        if (playbackSpeeds != null) {
            // dialog type 1 lists playback speeds
            dialogFragment = SelectionDialogFragment.newInstance(
                1, selectedSpeed.toString(),
                ArrayList(playbackSpeeds!!.toMutableList())
            )
        }
        dialogFragment?.setActionCallback(selectionListener)
        dialogFragment?.show(
            supportFragmentManager, VdoPlayerUIFragment::class.java.name
        )
    }

    /**
     * Builds a search dialog whose query listener feeds results into a SubtitleSearchAdapter;
     * tapping a cue seeks the receiver there and closes the dialog.
     */
    fun showCaptionSearchDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val searchView = layoutInflater.inflate(R.layout.vdo_caption_search_dialog_view, null, false)
        val edtSearch = searchView.findViewById<SearchView>(R.id.et_search)!!
        edtSearch.queryHint = PlayerUtils.getStoredString(
            this, "TYPE_HERE", R.string.vdo_type_here
        )
        val rvResult = searchView.findViewById<RecyclerView>(R.id.rv_search_result)!!
        val errorMessage = searchView.findViewById<AppCompatTextView>(R.id.tv_error_msg)!!
        alertDialogBuilder.setView(searchView)
        val alertDialog = alertDialogBuilder.create()
        // Keeps the soft keyboard visible so typing can start as soon as the dialog opens.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val adapter = SubtitleSearchAdapter(
            this, false, 0L, 0L
        ) { cue -> seekToCue(alertDialog, cue) }
        rvResult.adapter = adapter
        rvResult.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        edtSearch.setOnQueryTextListener(CaptionQueryListener(errorMessage, this, adapter))
        // The layout direction is applied only once the dialog's window and decor view exist,
        // which is why it waits for the show callback.
        alertDialog.setOnShowListener { onSearchDialogShow(alertDialog, edtSearch) }
        alertDialog.show()
    }

    private fun onSearchDialogShow(alertDialog: AlertDialog, edtSearch: SearchView) {
        alertDialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        edtSearch.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
    }

    /**
     * Cue start times are passed unchanged, so they are taken as milliseconds already; a null cue
     * leaves the dialog open and sends no seek.
     */
    private fun seekToCue(alertDialog: AlertDialog, cue: SubtitleCue?) {
        if (cue != null) {
            val seekOptions = MediaSeekOptions.Builder()
                .setPosition(
                    cue.startTime
                ).build()
            uiMediaController.remoteMediaClient!!.seek(seekOptions)
            alertDialog.dismiss()
        }
    }

    /**
     * Starts a new caption search on every non-empty text change, always against the first
     * caption. Clearing the text empties the result list and hides the error view; submitting does
     * nothing extra.
     */
    class CaptionQueryListener : SearchView.OnQueryTextListener {

        private val view: AppCompatTextView
        private val activity: CustomExpandedControlsActivity
        private val adapter: SubtitleSearchAdapter

        internal constructor(
            view: AppCompatTextView, activity: CustomExpandedControlsActivity,
            adapter: SubtitleSearchAdapter
        ) {
            this.view = view
            this.activity = activity
            this.adapter = adapter
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }

        /**
         * Returning true marks each change as handled; a fresh SubtitleSearcher and result
         * listener are created for every change.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            if (newText.isNotEmpty()) {
                val subtitleSearcher = SubtitleSearcher()
                subtitleSearcher.search(activity.captions?.get(0),
                    newText,
                    CaptionSearchResultListener(view, activity, adapter)
                )
            } else {
                adapter.clearCues()
                view.visibility = View.GONE
            }
            return true
        }

        /**
         * Routes the outcome of one search back to the dialog: errors go to the message view, and
         * results replace the adapter's cues.
         */
        class CaptionSearchResultListener : SubtitleSearchListener {

            private val view: AppCompatTextView
            private val activity: CustomExpandedControlsActivity
            private val adapter: SubtitleSearchAdapter

            internal constructor(view: AppCompatTextView, activity: CustomExpandedControlsActivity, adapter: SubtitleSearchAdapter) {
                this.view = view
                this.activity = activity
                this.adapter = adapter
            }

            override fun onError(error: SubtitleSearchListener.Error?) {
                // display error message
                view.visibility = View.VISIBLE
                // A null or unmatched error still leaves the message view visible, with empty
                // text.
                when (error) {
                    SubtitleSearchListener.Error.CAPTION_NOT_SELECTED -> view.text = activity.getString(
                        R.string.vdo_caption_not_selected
                    )
                    SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE -> view.text = activity.getString(
                        R.string.vdo_unable_to_parse_caption_file
                    )
                    SubtitleSearchListener.Error.INVALID_FILE_URL -> view.text =
                        activity.getString(R.string.vdo_invalid_file_url)
                    SubtitleSearchListener.Error.NETWORK_ERROR -> view.text =
                        activity.getString(R.string.vdo_network_error)
                    else -> view.text = ""
                }
            }

            override fun onResult(cues: List<SubtitleCue>) {
                // hide error message if shown
                view.visibility = View.GONE
                adapter.setCues(cues)
            }
        }
    }

    /**
     * On API 30 and up, reads the current window bounds; older versions fall back to the default
     * display's metrics in pixels.
     */
    private fun getScreenSize() : Point {
        val size = Point()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= 30) {
            val bounds = windowManager.currentWindowMetrics.bounds
            size.x = bounds.width()
            size.y = bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            size.x = displayMetrics.widthPixels
            size.y = displayMetrics.heightPixels
        }
        return size
    }

    /**
     * On API 30 and up, returns the full width and height of the current window bounds; below
     * that, the result of getScreenSize.
     */
    private fun getUsableWindowSize(windowManager: WindowManager) : Point {
        if (Build.VERSION.SDK_INT >= 30) {
            val windowInsets = windowManager.currentWindowMetrics.windowInsets
            val windowInsetsCompat = WindowInsetsCompat
                    .toWindowInsetsCompat(windowInsets, window.decorView.rootView)
            val insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
            val cutout = windowInsetsCompat.displayCutout
            if (cutout != null) {
                Insets.max(insets, Insets.of(
                        cutout.safeInsetLeft,
                        cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom
                )
                )
            }
            return Point(windowManager.currentWindowMetrics.bounds.width(),
                    windowManager.currentWindowMetrics.bounds.height())
        } else {
            return getScreenSize()
        }
    }
}

/*
 * Gathers stateless helpers for a video player: time, size and track-label formatting, localized
 * menu labels and icons, Parcel and Base64 round-tripping of player init params, DRM and decoder
 * capability probes, chapter windowing, and the feedback and about dialogs. Most strings shown to
 * users pass through getStoredString, which asks ErrorMessageProvider to translate a key and falls
 * back to a string resource. The feedback path runs showFeedbackDialog, then buildFeedbackJson,
 * then sendPlaybackReport. The only shared state is the public selectedIndex field; the debounce
 * closures each keep their own job and value.
 */
package com.ralronia.aegis.core.appinfo

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.AlertDialog
import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker

import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralronia.aegis.R
import com.ralronia.aegis.core.models.ErrorInfo
import com.ralronia.aegis.core.models.PlaybackCredentials
import com.ralronia.aegis.core.models.PlaybackReport
import com.ralronia.aegis.core.network.HttpClient
import com.ralronia.aegis.core.ui.FeedbackOptions
import com.ralronia.aegis.media.Chapter
import com.ralronia.aegis.media.Track
import com.ralronia.aegis.player.VdoInitParams

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.text.DecimalFormat
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PlayerUtils {
    var selectedIndex = 1

    @JvmStatic
    fun getSystemLanguageTag() :String {
        // Resources.getSystem() reflects the device configuration, not any locale override applied
        // to the app's own resources, so the first device locale is returned, e.g. "en-US".
        val locale = Resources.getSystem().configuration.locales[0]
        return locale.toLanguageTag()
    }

    private fun isNotTelevision(context: Context): Boolean {
        val modeMgr = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return modeMgr.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Cast counts as available only on non-TV devices with Play services reporting SUCCESS and a
     * CastContext that can be obtained.
     */
    fun isCastAvailable(context: Context) : Boolean {
        var castAvailable: Boolean =
            isNotTelevision(context)
                    && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        try {
            // This call runs even when the earlier checks already failed; only whether it throws
            // affects the result.
            CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            castAvailable = false
        }
        return castAvailable
    }

    /**
     * Hours appear only when non-zero, so 3,725,000 ms gives "01:02:05" while 125,000 ms gives
     * "02:05"; any negative input gives "00:00".
     */
    fun formatTime(milliSeconds: Int): String {
        if (milliSeconds < 0) {
            return "00:00"
        }
        // Integer division drops the sub-second part, so 1,999 ms counts as 1 second.
        val seconds = (milliSeconds / 1000).toLong()
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        var displayStr = ""
        if (hours > 0) {
            displayStr += if (hours < 10) "0$hours:" else "$hours:"
        }

        if (minutes > 0) {
            displayStr += if (minutes < 10) "0$minutes:" else "$minutes:"
        } else {
            displayStr += "00:"
        }

        displayStr += if (secs < 10) "0$secs" else "$secs"
        return displayStr
    }

    @JvmStatic
    fun indexOfClosest(speeds: FloatArray, target: Float): Int {
        var closest = 0
        var min = abs(speeds[0] - target)
        for (i in 1..<speeds.size) {
            val value = abs(speeds[i] - target)
            // The strict comparison keeps the earlier index when two speeds are equally close.
            if (value < min) {
                closest = i
                min = value
            }
        }
        return closest
    }

    /**
     * A null argument makes the !! throw, which the catch turns into "00:00"; minutes are taken
     * modulo 60, so 3,725 seconds print as "02:05".
     */
    fun formatSeconds(seconds: Int?): String? {
        try {
            return java.lang.String.format(Locale.US, "%02d:%02d", (seconds!! / 60) % 60, seconds % 60)
        } catch (e: Exception) {
            return "00:00"
        }
    }

    /**
     * Each branch matches when key is a substring of the literal, so "speed" and "spe" both map to
     * the SPEED label; the first matching branch wins and anything unmatched gets the NOTHING
     * label.
     */
    fun getLocalizedLabel(context: Context, key: String): String {
        return when {
            "captions".contains(key) -> getStoredString(context, "CAPTIONS", R.string.vdo_captions)
            "aboutPlayer".contains(key) -> getStoredString(context, "ABOUT_PLAYER", R.string.vdo_about_player)
            "speed".contains(key) -> getStoredString(context, "SPEED", R.string.vdo_video_speed)
            "quality".contains(key) -> getStoredString(context, "VIDEO_QUALITY", R.string.vdo_video_quality)
            "chapters".contains(key) -> getStoredString(context, "CHAPTERS", R.string.vdo_chapters)
            "clearOfflineVideos".contains(key) -> getStoredString(context, "CLEAR_OFFLINE_VIDEOS", R.string.vdo_clear_offline_videos)
            "feedback".contains(key) -> getStoredString(context, "FEEDBACK", R.string.vdo_feedback)
            "captionSearch".contains(key) -> getStoredString(context, "CAPTION_SEARCH", R.string.vdo_caption_search)
            "saveOffline".contains(key) -> getStoredString(context, "SAVE_OFFLINE", R.string.vdo_save_offline)
            else -> getStoredString(context, "NOTHING", R.string.vdo_nothing)
        }
    }

    /**
     * Uses the same substring matching and branch order as getLocalizedLabel; an unmatched key
     * returns 0, which is not a valid resource id, so callers must check for it before using it as
     * a drawable.
     */
    fun getMenuIcon(key: String) : Int {
        return when {
            "captions".contains(key) -> R.drawable.vdo_ic_outline_closed_caption_off_24
            "aboutPlayer".contains(key) -> R.drawable.vdo_ic_about
            "speed".contains(key) -> R.drawable.vdo_ic_video_speed
            "quality".contains(key) -> R.drawable.vdo_ic_outline_high_quality_24
            "chapters".contains(key) -> R.drawable.vdo_ic_chapters
            "clearOfflineVideos".contains(key) -> R.drawable.vdo_ic_outline_delete_forever_24
            "feedback".contains(key) -> R.drawable.vdo_ic_feedabck
            "captionSearch".contains(key) -> R.drawable.vdo_ic_baseline_manage_search_24
            "saveOffline".contains(key) -> R.drawable.vdo_ic_outline_save_offline_24
            else -> 0
        }
    }

    fun roundTo2(double: Double) : Double {
        // BigDecimal(Double) keeps the exact binary value of the double, so HALF_UP rounding
        // applies to that value and not to its decimal spelling.
        return BigDecimal(double).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    // returns "-" when the estimated size is 0
    fun formatFileSize(bitRate: Int, milliSeconds: Long): String? {
        // Seconds * bits per second / 8 -> bytes
        val fileSize = (milliSeconds / 1000 * bitRate) / 8
        // Because milliseconds are divided by 1000 before multiplying, any duration under one
        // second, or a zero bitrate, leads here.
        if (fileSize == 0L) {
            return "-"
        }
        // Example: 8,000,000 bps over 10,000 ms gives 10,000,000 bytes, about 9.54 MB, which the
        // next branch prints as "10 MB".
        val mega = fileSize / (1024f * 1024f)
        // Any non-zero size below one MB is shown as "1 MB" rather than "0 MB".
        if (mega < 1.0f) {
            return java.lang.String.format(Locale.US, "%1\$d MB", 1)
        } else if (mega < 1000.0f) {
            return java.lang.String.format(Locale.US, "%1\$.0f MB", mega)
        }

        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.CEILING
        val giga: Double = (mega / 1024).toDouble()
        return java.lang.String.format(
            Locale.US,
            "%f GB",
            ((giga * 10).roundToInt()) / 10.0
        )
    }

    @JvmStatic
    fun getTrackLabel(track: Track?, maxAudioTrackBitrate: Int, milliSeconds: Long): String? {
        // Uses an existing label as is; otherwise the label is built from the video bitrate plus
        // the maximum audio bitrate, and the size estimate is appended only when a duration is
        // known.
        if (track!!.label == null || track.label!!.isEmpty())
            // Example: bitrate 1,000,000 plus audio 128,000 gives 1,128,000 / 1024 = "1101kbps";
            // over 60,000 ms that is 8,460,000 bytes, so the label reads "1101kbps  •  8 MB".
            return if ((milliSeconds == 0L))
                String.format(
                    Locale.US, "%s",
                    "" + ((track.bitrate + maxAudioTrackBitrate) / 1024) + "kbps"
                )
            else
                String.format(
                    Locale.US, "%s  •  %s",
                    "" + ((track.bitrate + maxAudioTrackBitrate) / 1024) + "kbps",
                    formatFileSize(track.bitrate + maxAudioTrackBitrate, milliSeconds)
                )
        else
            return track.label
    }

    // Passes the latest value to action after delayMillis; at most one pending job runs at a time
    fun  <T> debounce(
        delayMillis: Long,
        scope: CoroutineScope,
        action: (T) -> Unit
    ): (T) -> Unit {
        var job: Job? = null
        var param: T? = null

        return { newParam: T ->
            param = newParam
            // Calls that arrive while a job is pending only overwrite param and do not restart the
            // timer, so the action fires delayMillis after the first call of a burst.
            if (job == null || job?.isCompleted == true) {
                job = scope.launch {
                    delay(delayMillis)
                    // The cast holds because param is always assigned before the job that reads it
                    // is launched.
                    @Suppress("UNCHECKED_CAST")
                    action(param as T)
                }
            }
        }
    }

    fun isAppInForeground(): Boolean {
        val appProcessInfo = RunningAppProcessInfo()
        // getMyMemoryState fills the info for the calling process, so this reports whether this
        // app's own process is in the foreground.
        ActivityManager.getMyMemoryState(appProcessInfo)
        return appProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    @JvmStatic
    fun encodeParams(params: VdoInitParams): String {
        // writeParcelable records the class name ahead of the data, which lets decodeParams
        // rebuild the object with readParcelable.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(params, 0)
        val bytes = parcel.marshall()
        // The bytes are copied out by marshall before the Parcel goes back to the pool.
        parcel.recycle()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    @JvmStatic
    fun decodeParams(params: String): VdoInitParams? {
        val bytes = Base64.decode(params, Base64.DEFAULT)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0)
        val decodedParams : VdoInitParams?
        if (Build.VERSION.SDK_INT >= 33) {
            decodedParams = parcel.readParcelable(
                VdoInitParams::class.java.classLoader,
                VdoInitParams::class.java
            )
        } else {
            decodedParams =
                parcel.readParcelable<VdoInitParams>(VdoInitParams::class.java.classLoader)
        }
        parcel.recycle()
        return decodedParams
    }

    @JvmStatic
    fun paramsFromMediaItem(mediaItem: MediaItem): VdoInitParams? {
        // Expects the extras string under "vdoInitParams" in the Base64 format written by
        // encodeParams; no extras or no such key yields null.
        val extras = mediaItem.mediaMetadata.extras
        extras?.getString("vdoInitParams")?.let {
            return decodeParams(it)
        }
        return null
    }

    fun getTrueFlag(): Boolean? {
        return try {
            true
        } catch (e: Exception) {
            false
        }
    }

    enum class SecurityLevel {
        L1, L3, NOT_SET
    }

    /** The strings of a JSON array, in order. */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseJsonArray(json: String): ArrayList<String> {
        val array = JSONArray(json)
        val list = ArrayList<String>()
        for (i in 0 until array.length()) list.add(array.getString(i))
        return list
    }

    /**
     * Opens the offline licence of a key set at the given security level (L1: the framework's
     * Widevine provider, else the L3 one); throws DrmSessionException when it cannot be opened.
     */
    @JvmStatic
    @Throws(androidx.media3.exoplayer.drm.DrmSession.DrmSessionException::class)
    fun testSecurityLevel(
        httpDataSourceFactory: androidx.media3.datasource.HttpDataSource.Factory,
        keySetId: ByteArray?,
        securityLevel: SecurityLevel
    ) {
        // Any level other than L1, including NOT_SET, uses the DrmProviderRunnable(2) provider.
        val drmSessionManager = androidx.media3.exoplayer.drm.DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                androidx.media3.common.C.WIDEVINE_UUID,
                if (securityLevel == SecurityLevel.L1) androidx.media3.exoplayer.drm.FrameworkMediaDrm.DEFAULT_PROVIDER
                else com.ralronia.aegis.core.license.DrmProviderRunnable(2)
            )
            .build(androidx.media3.exoplayer.drm.HttpMediaDrmCallback(null, false, httpDataSourceFactory))
        // The remaining duration is discarded; success is signalled only by the call returning
        // without throwing.
        androidx.media3.exoplayer.drm.OfflineLicenseHelper(
            drmSessionManager,
            androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher()
        ).getLicenseDurationRemainingSec(keySetId)
    }

    /**
     * Leans towards true: a missing MIME type or any other exception, or no decoder at all for the
     * type, counts as supported.
     */
    fun isFormatSupported(context: Context, format: Format): Boolean {
        return try {
            val decoderInfos =
                MediaCodecSelector.DEFAULT.getDecoderInfos(
                    format.sampleMimeType!!,
                    true, false
                )
            if (decoderInfos.isNotEmpty()) {
                for (decoderInfo in decoderInfos) {
                    if (!decoderInfo.isFormatSupported(format)) {
                        continue
                    }
                    val width = format.width
                    val height = format.height
                    val frameRate = format.frameRate
                    // Landscape or square formats must pass the decoder's size and frame-rate
                    // check; a portrait format, e.g. 1080x1920, instead needs a window at least
                    // 1080 wide and 1920 tall.
                    if (width >= height) {
                        if (decoderInfo.isVideoSizeAndRateSupportedV21(width, height, frameRate)) {
                            return true
                        }
                    } else if (height > width && isScreenLarge(context, width, height)) {
                        return true
                    }
                }
                // Reached when decoders exist but none accepted the format under the rules above.
                false
            } else {
                true
            }
        } catch (e: Exception) {
            true
        }
    }

    private fun isScreenLarge(context: Context, width: Int, height: Int): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // API 30 and up read the current window bounds; older releases fall back to the default
        // display metrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            bounds.width() >= width && bounds.height() >= height
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels >= width && displayMetrics.heightPixels >= height
        }

    }

    @JvmStatic
    fun filterChapters(startTime: Long, endTime: Long, chapters: ArrayList<Chapter>?) : ArrayList<Chapter> {

        val filteredChapters = arrayListOf<Chapter>()
        if (chapters.isNullOrEmpty()) {
            return filteredChapters
        }

        var first = false
        for (i in chapters.indices) {
            val cTime = chapters[i].startTime.toLong()*1000
            if (startTime <= cTime && cTime <= endTime) {
                // Only once, and only when the window starts after zero and the first match is not
                // the first chapter, the chapter before it is inserted at 0, so the window opens
                // inside a titled chapter.
                if(!first && i>0 && startTime >0)
                {
                    filteredChapters.add(Chapter(chapters[i-1].title, 0))
                    first = true
                }
                // The offset is converted back to whole seconds, dropping any remainder below one
                // second.
                val time = (cTime - startTime).toInt()
                filteredChapters.add(Chapter(chapters[i].title, time /1000))
            }
        }
        return filteredChapters
    }

    private fun readSdkInfo(platform: SdkInfo.Platform): SdkInfo {
        // The BuildConfig fields are static, so they are read with get(null); a missing class or
        // field throws, and findSdkInfo catches that.
        val bc: Class<*> = Class.forName(platform.buildConfigClass)
        return SdkInfo(
            platform,
            bc.getField("VDO_VERSION_NAME")[null] as String,
            bc.getField("VDO_VERSION_CODE")[null] as Int,
        )
    }

    /**
     * Tries React Native first and Flutter second; the first BuildConfig class found wins, and
     * null means neither is on the classpath.
     */
    private fun findSdkInfo(): SdkInfo? {
        try {
            return readSdkInfo(SdkInfo.Platform.REACT_NATIVE)
        }catch (e: Exception){}
        try {
            return readSdkInfo(SdkInfo.Platform.FLUTTER)
        }catch (e: Exception){}
        return null
    }

    @Throws(JSONException::class)
    fun getSdkInfoJson() = findSdkInfo()?.let {
        JSONObject()
            .put("name", it.platform.label)
            .put("version", it.versionName)
            .put("versionCode", it.versionCode)
    }

    /**
     * Only text that parses as a JSON object or array counts, so a bare value such as "5" or
     * "\"a\"" returns false.
     */
    fun isJson(s: String): Boolean {
        try {
            JSONObject(s)
        } catch (ex: Exception) {
            try {
                JSONArray(s)
            } catch (ex1: Exception) {
                return false
            }
        }
        return true
    }

    // Looks for a method name containing methodName among the first frames of the current stack
    fun isCalledFrom(methodName: String): Boolean {
        val stackTrace = Thread.currentThread().stackTrace
        // Frame 0 is skipped and at most 14 frames are checked; a match on part of a method name
        // is enough, so "load" also matches "preload".
        for (i in 1 until stackTrace.size.coerceAtMost(15)) {
            if (stackTrace[i].getMethodName().contains(methodName)) return true
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    fun showFeedbackDialog(context: Context, otp: String, playbackInfo: String): Dialog {
        // Starts at 0, matching the picker's minValue, so submitting without scrolling sends the
        // first feedback category.
        var selectedItem = Ref.IntRef()
        var containerView = LinearLayout(context)
        containerView.orientation = LinearLayout.VERTICAL
        var editTextlayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins and the 400 picker height are raw pixels, so they look smaller on denser
        // screens.
        editTextlayoutParams.setMargins(50, 0, 50, 0)
        var npLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            400
        )
        npLayoutParams.setMargins(50, 0, 50, 0)
        val numberPicker = NumberPicker(context)
        numberPicker.layoutParams = npLayoutParams
        numberPicker.minValue = 0
        numberPicker.maxValue = FeedbackOptions.labelResIds().size - 1
        val strings = FeedbackOptions.labelResIds().map { r -> context.getString(r) }
        numberPicker.displayedValues = strings.toTypedArray()
        numberPicker.wrapSelectorWheel = true
        numberPicker.setOnValueChangedListener { numberPicker, oldVal, newVal ->
            selectedItem.element = newVal
        }
        val feedbackSendView = EditText(context)
        feedbackSendView.layoutParams = editTextlayoutParams
        feedbackSendView.setBackgroundResource(R.drawable.vdo_input_box_bg)
        feedbackSendView.textSize = 16.0f
        feedbackSendView.hint = getStoredString(context, "ENTER_YOUR_FEEDBACK",R.string.vdo_enter_your_feedback)
        feedbackSendView.maxLines = 2

        containerView.addView(numberPicker)
        containerView.addView(feedbackSendView)

        // Submit reads the category and text at click time, builds the report and posts it before
        // dismissing; show() means the returned dialog is already visible.
        val feedbackDialog = AlertDialog.Builder(context).setPositiveButton(
                getStoredString(context, "SUBMIT" , R.string.vdo_submit)) { dg, i ->
            val category = context.getString(FeedbackOptions.labelResIds()[selectedItem.element])
            val description = feedbackSendView.text.toString()
            val playbackReportJson = buildFeedbackJson(category, description, otp, playbackInfo)
            sendPlaybackReport(context, playbackReportJson)
            dg.dismiss()
        }
            .setNegativeButton(getStoredString(context, "DISCARD", R.string.vdo_discard)) { dg, i -> dg.dismiss() }
            .setView(containerView)
            .setTitle(getStoredString(context, "FEEDBACK_ABOUT_PLAYER" , R.string.vdo_feedback_about_player))
            .setIcon(R.drawable.vdo_logo_thumb)
            .show()
        return feedbackDialog
    }

    private fun buildFeedbackJson(
        category: String,
        description: String,
        otp: String,
        playbackInfo: String
    ): String {
        // playbackInfo goes into both the credentials and the report itself.
        val credentials = PlaybackCredentials(otp, playbackInfo)
        val errorInfo = ErrorInfo(category, description)
        return PlaybackReport(
            playbackInfo,
            credentials,
            errorInfo,
        ).toString()
    }

    private fun sendPlaybackReport(context: Context, json: String?) {
        val destURL = URL("https://www.video-platform.example/api/playback/report")
        // A null body is sent as an empty string; the callback ignores both outcomes, so delivery
        // failures are silent.
        HttpClient(context).post(destURL, json ?: "", PlaybackReportCallback())
    }

    private class PlaybackReportCallback : HttpClient.Callback {
        override fun onSuccess(response: String?) {}
        override fun onFailure(errorCode: HttpClient.ErrorCode?, msg: String?) {}
    }

    fun getStoredString(context: Context?, key: String, defaultValue: Int): String {
        // The resource string is resolved first and passed as the fallback, and whatever translate
        // returns is shown; a null context throws here.
        val default = context!!.getString(defaultValue)
        return ErrorMessageProvider.getInstance(context).translate(key, default)
    }

    fun showAboutDialog(context: Context): Dialog? {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.NoBackgroundDialogTheme)
        bottomSheetDialog.setContentView(R.layout.vdo_about_player_dialog_view)
        val ivCross = bottomSheetDialog.findViewById<ImageView>(R.id.iv_close)
        val tvVersion = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tvVersion)
        val tvSecureVideo = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tvSecureVideoStreaming)

        tvSecureVideo?.text = getStoredString(context, "SECURE_VIDEO_STREAMING",R.string.vdo_secure_video_ralronia)

        ivCross?.setOnClickListener (object : View.OnClickListener {
            override fun onClick(p0: View?) {
                bottomSheetDialog.dismiss()
            }
        })

        // The version text is fixed in code rather than read from BuildConfig.
        tvVersion?.text = "1.29.5";

        // Expanding in the show listener makes the sheet open at full height instead of its peek
        // height; the !! throws if the Material sheet container is missing.
        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        })
        bottomSheetDialog.show()
        return bottomSheetDialog
    }

    @JvmStatic
    fun deleteFile(path: String?) {
        if (path != null) {
            val file = File(path)
            if (file.exists()) {
                if (!file.delete()) {
                    Log.e("Utils", "Failed to delete file: $path")
                }
            } else {
                Log.e("Utils", "File does not exist: $path")
            }
        }
    }

    /**
     * Each Platform pairs the label reported in getSdkInfoJson with the BuildConfig class that
     * readSdkInfo loads by reflection.
     */
    class SdkInfo(val platform: Platform, val versionName: String, val versionCode: Int) {
        enum class Platform (val label: String, val buildConfigClass: String) {
            REACT_NATIVE("react-native", "com.ralronia.rnbridge.BuildConfig"),
            FLUTTER("flutter", "com.ralronia.flutter.vdoplayer.BuildConfig")
        }
    }
}

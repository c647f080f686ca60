/*
 * Prefetches the opening part of a DASH or HLS stream into the media cache in the background, and
 * saves its poster and metadata alongside it. A caller gets a one-time request from buildRequest,
 * which stores the cache data-source factory in companion fields and packs the manifest URI,
 * caption arrays, poster URL, metadata and size limit into the WorkManager input. doWork reads
 * that input, picks the manifest type from the URL text and hands off to preloadVideo.
 * preloadVideo launches a coroutine that downloads segments until the byte limit is reached, while
 * a second coroutine fetches the poster and writes to AnnotationStore.
 */
package com.ralronia.aegis.player.internal.cache

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.dash.offline.DashDownloader
import androidx.media3.exoplayer.hls.offline.HlsDownloader
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralronia.aegis.core.download.DownloadUtil
import com.ralronia.aegis.core.download.FileDownloader
import com.ralronia.aegis.core.license.AnnotationStore
import com.ralronia.aegis.media.PlayerOption
import com.ralronia.aegis.player.cache.Config
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPreloadWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    /**
     * Holds the coroutine started by preloadVideo; because it runs in GlobalScope, it is not tied
     * to this worker and is not cancelled when WorkManager stops the worker.
     */
    private var preloadJob: Job? = null

    private val logTag = "VideoPreloadWorker"

    override fun doWork(): Result {
        return try {
            // Get the input data from the worker
            val mediaUri = inputData.getString("manifest_uri")
            // The three caption arrays are parallel: entry i of each describes the same caption,
            // in the order buildRequest added them.
            val captionUrls = inputData.getStringArray("caption_urls")
            val captionLabels = inputData.getStringArray("caption_labels")
            val captionLangs = inputData.getStringArray("caption_langs")
            val posterUrl = inputData.getString("poster_url")
            val metaData = inputData.getString("meta_data")
            val metaUrl = inputData.getString("meta_url")
            val mediaId = inputData.getString("media_id")
            val languageCode = inputData.getString("language_code")
            // Defaults to false when the key is absent; the flag is passed on to preloadVideo.
            val isAudioOnly = inputData.getBoolean("audio_only", false)
            // Get the media URI and MIME type
            if (mediaUri == null) {
                // Return failure if input data is incomplete
                return Result.failure()
            }
            // Only the URL text decides the type, so an address without ".mpd" or ".m3u8" gets
            // VIDEO_UNKNOWN.
            val mimeType = getMimeType(mediaUri.toString())
            // The cache size is in megabytes and falls back to the companion config when the
            // request carries none; the call returns once the coroutine is launched, so success is
            // reported before any bytes are cached.
            preloadVideo(
                inputData.getLong("cache_size", config.cacheSize),
                mediaId, metaData, metaUrl, languageCode, posterUrl, mediaUri, captionUrls, captionLabels, captionLangs, isAudioOnly, mimeType
            )
            // If preloading succeeds, return success
            Result.success()
        } catch (e: Exception) {
            // If preloading fails, return failure
            Result.failure()
        }
    }

    private fun preloadVideo(
        contentSizeInMb: Long,
        mediaId: String?,
        metaData: String?, metaUrl: String?,
        languageCode: String?,
        posterUrl: String?,
        manifestUrl: String?, captionUrls: Array<String>?, captionLabels: Array<String>?, captionLangs: Array<String>?, isAudioOnly: Boolean,
        mimeType: String?
    ) {

        // For example, 50 MB gives 50 * 1024 * 1024 = 52,428,800 bytes, the threshold the progress
        // listeners compare against.
        val taskSizeInBytes = contentSizeInMb * 1024 * 1024 //the value is in mb, convert it to
        // bytes format

        try {
            // A null manifest gives a null URI and the method returns without launching anything.
            val parsedUri = manifestUrl?.let { Uri.parse(it) }
            if (parsedUri == null) return

            // Runs on the IO dispatcher so the blocking downloader calls stay off the worker
            // thread.
            preloadJob = GlobalScope.launch(Dispatchers.IO) {
                // Work kept over a restart of the process runs before buildRequest stores a factory.
                val factory = dataSourceFactory ?: DownloadUtil.getDownloadDataSourceFactory(applicationContext)
                var mediaItem = MediaItem.Builder()
                    .setUri(parsedUri)
                    .setMimeType(mimeType)
                    .build()

                if (!captionUrls.isNullOrEmpty())
                    mediaItem = addSubtitles(
                        captionUrls,
                        captionLabels,
                        captionLangs,
                        mediaItem
                    )

                // Any type other than MPD, including VIDEO_UNKNOWN, is handled by the HLS
                // downloader.
                val isMpdUri = mimeType == MimeTypes.APPLICATION_MPD
                if (isMpdUri) {

                    // The downloader writes through the factory's cache, so the segments it
                    // fetches are what later playback reads from that cache.
                    val dashDownloader = DashDownloader.Factory(factory).create(mediaItem)
                    if (!posterUrl.isNullOrEmpty()) {
                        // The poster and metadata save runs in its own coroutine before the
                        // download starts, so it proceeds alongside the segment download and is
                        // unaffected by its outcome.
                        launchMetadataSave(
                            applicationContext,
                            posterUrl,
                            mediaId, metaUrl, languageCode, metaData
                        )
                    }
                    try {
                        // stop once the requested amount has been cached
                        dashDownloader.download { _, bytesDownloaded, _ ->
                            if (bytesDownloaded >= taskSizeInBytes) {
                                // Cancelling from inside the progress callback stops further
                                // segments; the limit is checked per progress report, so slightly
                                // more than the limit can end up cached.
                                dashDownloader.cancel()
                            }
                        }
                    } catch (e: Exception) {
                        //if download is cancelled or fails, do nothing
                    }
                } else {
                    // Same flow as the DASH branch, except that a failure here is logged.
                    val hlsDownloader = HlsDownloader.Factory(factory).create(mediaItem)
                    if (!posterUrl.isNullOrEmpty()) {
                        launchMetadataSave(
                            applicationContext, posterUrl,
                            mediaId, metaUrl, languageCode, metaData
                        )
                    }
                    try {
                        // stop once the requested amount has been cached
                        hlsDownloader.download { _, bytesDownloaded, _ ->
                            if (bytesDownloaded >= taskSizeInBytes) {
                                hlsDownloader.cancel()
                            }
                        }
                    } catch (e: Exception) {
                        // Cancellation from the size limit also ends in this handler, so a logged
                        // trace does not by itself mean the preload failed.
                        Log.e(
                            logTag,
                            android.util.Log.getStackTraceString(e)
                        )
                    }

                }
            }
        } catch (ex: Exception) {
            // Only errors from parsing the URI or launching the coroutine reach here; errors
            // inside the coroutine are handled there.
            Log.d(logTag, ex.toString())
        }
    }

    private fun getMimeType(manifestUrl: String): String {
        return when {
            // The ".mpd" check runs first, so "a.m3u8?x=b.mpd" is treated as DASH.
            manifestUrl.contains(".mpd") -> MimeTypes.APPLICATION_MPD
            manifestUrl.contains(".m3u8") -> MimeTypes.APPLICATION_M3U8
            else -> MimeTypes.VIDEO_UNKNOWN
        }
    }

    private fun addSubtitles(
        captionUrls: Array<String>?,
        captionLabels: Array<String>?,
        captionLangs: Array<String>?,
        mediaItem: MediaItem
    ): MediaItem {
        try {
            // Each caption becomes one WebVTT subtitle configuration; the MIME type is fixed
            // regardless of the URL.
            val subtitleConfigurations: MutableList<MediaItem.SubtitleConfiguration> =
                mutableListOf()
            // The manual index reads the label and language at the same position as the URL,
            // relying on the arrays being parallel.
            var index = 0
            captionUrls?.forEach { captionUrl ->
                val configuration =
                    MediaItem.SubtitleConfiguration.Builder(Uri.parse(captionUrl))
                        .setMimeType(MimeTypes.TEXT_VTT)
                        .setLanguage(captionLangs?.get(index))
                        .setLabel(captionLabels?.get(index))
                        .build()
                subtitleConfigurations.add(configuration)
                index++
            }

            // Replaces any subtitle configurations the item already had with the new list.
            return mediaItem.buildUpon().setSubtitleConfigurations(subtitleConfigurations).build()
        } catch (ex: Exception) {
        }
        // Reached when building any entry throws, for example when the label or language array is
        // shorter than the URL array; the item is then returned with no captions added.
        return mediaItem
    }

    /**
     * Collect poster and metadata and store it in [AnnotationStore]
     */
    private fun launchMetadataSave(
        context: Context, posterUrl: String?,
        mediaId: String?, metaUrl: String?, languageCode: String?, metaData: String?
    ) {
        // Uses the default dispatcher and is independent of the preload coroutine.
        GlobalScope.launch {
            val appContext = context.applicationContext
            val annotationStore = AnnotationStore.getInstance(appContext)
            // The record is saved only when the poster fetch gives a path.
            val localPosterLocation = fetchPoster(appContext, posterUrl, mediaId)
            if (localPosterLocation != null) {
                // limit to 10 records
                if (annotationStore.count() > 10) {
                    // The check runs before the save: at 10 records the save makes 11, and the
                    // next save empties the store first, so it starts again from one.
                    annotationStore.clear(appContext)
                }
                annotationStore.save(
                    mediaId,
                    posterUrl,
                    localPosterLocation, metaUrl, languageCode, metaData
                )
            }
        }
    }

    private suspend fun fetchPoster(
        context: Context,
        posterUrl: String?,
        mediaId: String?
    ): String? {
        // The file name is the URL's last path segment, e.g. ".../img/cover.jpg" becomes offline
        // dir/posters/cover.jpg, so two posters with the same final segment share one file.
        val posterLocation =
            File(DownloadUtil.getOfflineDir(context), "posters/" + Uri.parse(posterUrl).lastPathSegment).absolutePath
        return withContext(Dispatchers.IO) {
            var complete = false
            FileDownloader().apply {
                // The listener is what ends the wait below; it sets the flag when the downloader
                // reports completion.
                setListener { complete = true }
                download(posterUrl, posterLocation, mediaId)
            }
            // wait for download completion
            while (!complete) {
                // Polls every 100 ms, holding an IO thread until the listener fires.
                Thread.sleep(100)
            }
            if (complete) posterLocation else null
        }
    }

    /** The progress steps of a preload: each cancels its downloader once the limit is cached. */
    object PreloadTask {
        /**
         * contentLength and percent are ignored; with a limit of 52,428,800 the downloader is
         * cancelled at the first report of at least that many bytes.
         */
        @JvmStatic
        fun onDashProgress(limit: Long, downloader: DashDownloader, contentLength: Long, bytesDownloaded: Long, percent: Float) {
            if (bytesDownloaded >= limit) downloader.cancel()
        }

        @JvmStatic
        fun onHlsProgress(limit: Long, downloader: HlsDownloader, contentLength: Long, bytesDownloaded: Long, percent: Float) {
            if (bytesDownloaded >= limit) downloader.cancel()
        }
    }

    companion object {
        /**
         * WorkManager Data can carry only primitives, strings and arrays of them, so the factory
         * and cache are held here. Every worker reads whatever the most recent buildRequest
         * stored; before the first call it builds the download factory itself. The config's cache
         * size goes with each request's data.
         */
        private var dataSourceFactory: CacheDataSource.Factory? = null
        /**
         * Process-wide like the factory, so each buildRequest call replaces the previous value.
         */
        private var cache: SimpleCache? = null
        /**
         * Its cacheSize is the fallback doWork uses when the input carries no "cache_size".
         */
        private var config = Config()

        fun buildRequest(
            dataSourceFactory: CacheDataSource.Factory?,
            simpleCache: SimpleCache?,
            mediaId: String?,
            manifestUri: Uri, metaData: String?, metaUrl: String?, languageCode: String?, playerOption: PlayerOption,
            config: Config
        ):OneTimeWorkRequest{
            // These writes happen on every call, so a worker that runs later uses the factory from
            // the most recent request, not necessarily the one it was built with.
            this.cache = simpleCache
            this.dataSourceFactory = dataSourceFactory
            this.config = config
            // Entries may be null when a caption lacks a URL, label or language, but the positions
            // stay aligned across the three lists.
            val captionUrls = ArrayList<String?>()
            val captionLabels = ArrayList<String?>()
            val captionLangs = ArrayList<String?>()
            // With no captions the arrays are written empty, and the worker then skips adding
            // subtitles.
            playerOption.captions?.let { captions ->
                for (caption in captions) {
                    captionUrls.add(caption.url)
                    captionLabels.add(caption.label)
                    captionLangs.add(caption.lang)
                }
            }
            // Setup data to be passed to background worker class
            val data = Data.Builder()
                .putString("manifest_uri", manifestUri.toString())
                .putStringArray("caption_urls", captionUrls.toTypedArray<String?>())
                .putStringArray("caption_labels", captionLabels.toTypedArray<String?>())
                .putStringArray("caption_langs", captionLangs.toTypedArray<String?>())
                .putString("meta_data", metaData)
                .putString("meta_url", metaUrl)
                .putString("media_id", mediaId)
                .putString("language_code", languageCode)
                .putBoolean("audio_only", playerOption.audioOnly)
                .putLong("cache_size", config.cacheSize)
                .putString(
                    "poster_url",
                    playerOption.posters.let { posters ->
                        if (!posters.isNullOrEmpty()) posters[0].url else ""
                    }
                )
                .build()

            // The request has no constraints and is only built here; it runs once it is enqueued
            // with WorkManager.
            return OneTimeWorkRequest.Builder(VideoPreloadWorker::class.java)
                .setInputData(data)
                .build()
        }

    }
}

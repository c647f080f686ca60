package com.ralronia.aegis.player.cache

import android.content.Context
import android.net.Uri

import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import com.ralronia.aegis.core.caption.MetaFetcher
import com.ralronia.aegis.core.caption.MetaParser
import com.ralronia.aegis.core.download.DownloadUtil
import com.ralronia.aegis.core.license.AnnotationStore
import com.ralronia.aegis.core.logging.MpdUtils
import com.ralronia.aegis.media.PlayerOption
import com.ralronia.aegis.player.VdoInitParams
import com.ralronia.aegis.player.internal.cache.VideoPreloadWorker

import kotlin.jvm.JvmStatic

/**
 * Manages video pre-caching.
 * Handles metadata fetching and enqueues download work.
 */
class VdoPreCacheManager private constructor(context: Context) {

    /**
     * The application context is held so that this long-lived singleton does not keep an Activity
     * alive.
     */
    private val appContext = context.applicationContext
    /**
     * The factory and cache are built on first enqueue, not at construction. Kotlin's default lazy
     * is synchronized, so each is created once.
     */
    private val dataSourceFactoryLazy = lazy { createDataSourceFactory() }
    private val cacheLazy = lazy { createCache() }

    private fun getDataSourceFactory(): CacheDataSource.Factory =
        dataSourceFactoryLazy.value
    private fun getCache(): SimpleCache =
        cacheLazy.value

    /**
     * Initiates pre-caching for the specified video.
     * Fetches metadata using in-memory params generated from the mediaId.
     *
     * @param mediaId The unique ID of the video.
     */
    fun cacheVideo(mediaId: String) {
        cacheVideo(mediaId, null, null)
    }

    /**
     * Clears all previously cached content.
     */
    fun clearCache() {
        // This clears both the downloaded media cache and the stored annotations.
        DownloadUtil.clearCache(appContext)
        AnnotationStore.getInstance(appContext).clear()
    }

    /**
     * Initiates pre-caching for the specified video, optionally using a custom player ID.
     * Fetches metadata using in-memory params generated from the mediaId and customPlayerId.
     *
     * @param mediaId The unique ID of the video.
     * @param customPlayerId An optional custom player ID. If null or empty, the default is used.
     */
    fun cacheVideo(mediaId: String, customPlayerId: String?) {
        cacheVideo(mediaId, customPlayerId, null)
    }

    /**
     * Initiates pre-caching for the specified video, optionally using a custom player ID and language code.
     * Fetches metadata using in-memory params generated from the mediaId, customPlayerId, and languageCode.
     *
     * @param mediaId The unique ID of the video.
     * @param customPlayerId An optional custom player ID. If null or empty, the default is used.
     * @param languageCode An optional language code.
     */
    fun cacheVideo(mediaId: String, customPlayerId: String?, languageCode: String?) {
        requestMeta(mediaId, customPlayerId, languageCode)
    }

    /**
     * Requests metadata using in-memory params generated from the mediaId.
     */
    private fun requestMeta(mediaId: String, customPlayerId: String?, languageCode: String?) {
        val metaBaseUrl = "https://meta.media.example/api/meta/o/"
        // For example, mediaId "abc" with customPlayerId "p1" gives the base followed by
        // "abc/player/p1". A null or empty player ID leaves just "abc".
        var url = metaBaseUrl + mediaId
        if (!customPlayerId.isNullOrEmpty()) {
            url += "/player/$customPlayerId"
        }
        val metaFetcher = MetaFetcher(appContext)
        val params = VdoInitParams.Builder()
            .setVideoId(mediaId)
            .setPlayerLanguage(languageCode)
            .build()
        val callback = object : MetaFetcher.MetaListener {
            override fun onMetaReceived(
                token: Any?,
                statusCode: Int,
                meta: String,
                mediaLoadDuration: Long,
                metaUrl: String,
                languageCode: String?
            ) {
                // Only the path of the meta URL is passed on, so the scheme, host and query are
                // dropped.
                val metaPath = Uri.parse(metaUrl).path
                enqueuePreload(mediaId, meta, metaPath, languageCode)
            }

            // Failures end the request here, so no preload is enqueued and the caller is not told.
            override fun onMetaNotReceived(
                token: Any?,
                statusCode: Int,
                response: String?,
                error: Throwable?,
                metaUrl: String?,
                languageCode: String?
            ) {
            }

            override fun onMetaUrlFailed(
                token: Any?,
                statusCode: Int,
                metaUrl: String?,
                isCronet: Boolean,
                stackTrace: String?
            ) {
            }
        }
        // Start the meta fetching process
        metaFetcher.start(url, params.languageCode, params, callback)
    }

    private fun enqueuePreload(mediaId: String, metaData: String, metaUrl: String?, languageCode: String?) {
        val mp = MetaParser(metaData)
        val renditions = mp.getDashSources()
        // Metadata with no renditions or no base URL is skipped without any signal to the caller.
        if (renditions == null || renditions.size == 0) {
            return
        }
        val baseUrl = mp.getDashUrl()
        if (baseUrl == null) {
            return
        }
        val baseUri = if (baseUrl.isNotEmpty()) Uri.parse(baseUrl) else null
        val format: PlayerOption = mp.getPlayerOption(mediaId, null)

        // A locally saved MPD takes priority over the base URL. If saving throws or returns null,
        // the base URL is used instead.
        var uri: Uri? = baseUri
        try {
            val newUri = MpdUtils.saveMpd(appContext, mediaId, metaData)
            if (newUri != null) {
                uri = newUri
            }
        } catch (e: Exception) {
            // Ignore
        }

        // This is null only when the base URL was empty and no MPD was saved; in that case no work
        // is enqueued.
        if (uri != null) {
            val request = VideoPreloadWorker.buildRequest(
                getDataSourceFactory(),
                getCache(),
                mediaId,
                uri,
                metaData,
                metaUrl,
                languageCode,
                format,
                config
            )
            val workManager = WorkManager.getInstance(appContext)
            // The work name is the final URI, so with KEEP a second request for the same URI is
            // dropped while earlier work with that name is still pending or running.
            workManager.enqueueUniqueWork(
                uri.toString(),
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }

    private fun createDataSourceFactory(): CacheDataSource.Factory {
        return DownloadUtil.getDownloadDataSourceFactory(appContext)
    }

    private fun createCache(): SimpleCache {
        return DownloadUtil.getMediaCache(appContext)
    }

    companion object {
        @JvmStatic
        fun dataSourceFactoryOf(manager: VdoPreCacheManager): CacheDataSource.Factory =
            manager.createDataSourceFactory()

        @JvmStatic
        fun cacheOf(manager: VdoPreCacheManager): SimpleCache = manager.createCache()

        @Volatile
        private var instance: VdoPreCacheManager? = null

        private var config: Config = Config()

        /**
         * Retrieves a singleton instance of the VdoPreCacheManager.
         *
         * @param context The application context.
         * @param config  Configuration settings for caching.
         * @return A non-null VdoPreCacheManager instance.
         */
        @JvmStatic
        fun getInstance(context: Context, config: Config): VdoPreCacheManager {
            // Config is applied only when the instance is first created; later calls with a
            // different Config return the existing instance and leave the stored config unchanged.
            return instance ?: synchronized(this) {
                instance ?: VdoPreCacheManager(context.applicationContext).also {
                    instance = it
                    VdoPreCacheManager.config = config
                }
            }
        }

        /**
         * Retrieves a singleton instance of the VdoPreCacheManager with default configuration.
         *
         * @param context The application context.
         * @return A non-null VdoPreCacheManager instance.
         */
        @JvmStatic
        fun getInstance(context: Context): VdoPreCacheManager {
            // The default Config takes effect only if no instance exists yet.
            return getInstance(context.applicationContext, Config())
        }
    }
}

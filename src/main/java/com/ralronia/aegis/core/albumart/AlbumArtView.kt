/*
 * Shows album art that is loaded in the background from a locally stored file, a content URI or an
 * HTTP URL, and sizes itself to the image's aspect ratio. load starts a coroutine that prefers the
 * file path AnnotationStore keeps for the source and otherwise uses the given uri. decodeBitmap
 * first reads only the image bounds, then publishes the ratio on the main thread and requests
 * layout, then decodes again with a power-of-two sample size. onMeasure reads that shared
 * aspectRatio to shrink one side, and a load with a new source or uri cancels the job still
 * running.
 */
package com.ralronia.aegis.core.albumart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import com.ralronia.aegis.core.license.AnnotationStore
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumArtView(context: Context) : AppCompatImageView(context) {
    /**
     * Called on the main thread once the bounds are read, with the image width divided by its
     * height.
     */
    fun interface AspectRatioListener {
        fun onAspectRatioChanged(aspectRatio: Float)
    }

    var listener: AspectRatioListener? = null

    private var source: String? = null
    private var uri: Uri? = null
    /**
     * Stays 1 until the first bounds decode, so the view measures square before then.
     */
    private var aspectRatio = 1f
    private var job: Job? = null

    fun load(
        source: String?,
        uri: Uri?,
        width: Int,
        height: Int,
    ) {
        // A repeat call with the same source and uri does nothing, so rebinding does not reload
        // the image.
        if (source != this.source || uri != this.uri) {
            this.source = source
            this.uri = uri
            // withContext checks for cancellation, so a cancelled older job stops before it
            // reaches setImageBitmap.
            job?.cancel()
            job = GlobalScope.launch {
                //load from the locally stored file if any
                val path = AnnotationStore.getInstance(context).getLocalFilePath(source)
                // A non-empty local path wins over uri; when both are absent, options stays null
                // and decodeBitmap treats source as a URL to download.
                val options =
                    if (!path.isNullOrEmpty()) {
                        android.net.Uri
                            .fromFile(File(path))
                    } else {
                        uri
                    }
                val bitmap = decodeBitmap(context, source, options, width, height)
                withContext(Dispatchers.Main) {
                    // Receives null when decoding failed, which clears the previous image.
                    setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Keeps the spec size that fits the ratio. For a 400x300 spec and ratio 1, 1.33 > 1 gives
        // 300x300; for ratio 2 the height becomes 400 / 2, giving 400x200.
        if (width / height.toFloat() > aspectRatio) {
            width = (height * aspectRatio).toInt()
        } else {
            height = (width / aspectRatio).toInt()
        }
        setMeasuredDimension(width, height)
    }

    private suspend fun decodeBitmap(
        context: Context,
        source: String?,
        uri: Uri?,
        width: Int,
        height: Int,
    ): Bitmap? =
        withContext(Dispatchers.IO) {
            // Reads the stream twice: once for the bounds only, then once for the pixels, with the
            // same options object carried between the passes.
            val options = BitmapFactory.Options()
            var stream: InputStream? = null
            try {
                stream =
                    if (uri != null) {
                        context.contentResolver.openInputStream(uri)
                    } else {
                        // Only the first remote read sets a 2 s connect timeout; the second pass
                        // uses URL.openStream.
                        val connection = URL(source).openConnection() as HttpURLConnection
                        connection.doInput = true
                        connection.connectTimeout = 2000
                        connection.connect()
                        connection.inputStream
                    }
                // With this flag, decodeStream fills outWidth and outHeight without allocating
                // pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(stream, null, options)
                // The ratio is written on the main thread because onMeasure reads it there, and
                // requestLayout makes the view measure again with it.
                withContext(Dispatchers.Main) {
                    aspectRatio = options.outWidth.toFloat() / options.outHeight
                    listener?.onAspectRatioChanged(aspectRatio)
                    requestLayout()
                }
            } catch (err: IOException) {
                Log.e("AlbumArtView", Log.getStackTraceString(err))
                // Any IO failure in the first pass returns null and leaves the ratio unchanged.
                return@withContext null
            }
            try {
                options.inSampleSize = calculateInSampleSize(options, width, height)
                options.inJustDecodeBounds = false
                // The first pass has consumed the stream, so it is closed and the source is opened
                // again.
                stream?.close()
                stream =
                    if (uri != null) {
                        context.contentResolver.openInputStream(uri)
                    } else {
                        URL(source).openStream()
                    }
                val bitmap = BitmapFactory.decodeStream(stream, null, options)
                stream?.close()
                bitmap
            } catch (err: IOException) {
                Log.e("AlbumArtView", Log.getStackTraceString(err))
                null
            }
        }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        width: Int,
        height: Int,
    ): Int {
        // Halves the image until one more halving would drop below the requested size. For
        // 4000x3000 into 1000x750, the halves are 2000x1500: size 1 passes and becomes 2, size 2
        // passes (750 and 1000) and becomes 4, and size 4 fails, so 4 is returned. Unknown or
        // non-positive sizes, or an image that already fits, return 1.
        var sampleSize = 1
        if (options.outHeight > 0 && options.outWidth > 0 && height > 0 && width > 0) {
            if (options.outHeight > height || options.outWidth > width) {
                val halfHeight = options.outHeight / 2
                val halfWidth = options.outWidth / 2
                while (halfHeight / sampleSize >= height && halfWidth / sampleSize >= width) {
                    sampleSize *= 2
                }
            }
        }
        return sampleSize
    }

    companion object

}

/*
 * Fetches a file over HTTP on a two-thread pool shared by all instances. Each call streams the
 * response into a temporary file beside the target, renames that file over the target once the
 * copy is complete, and then posts onFileDownloaded with the media id to the main looper. Any
 * failure deletes the temporary file and is logged, and the listener is not called, so it hears
 * only about successful saves.
 */
package com.ralronia.aegis.core.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralronia.aegis.core.logging.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a side file of a media item (poster, caption, scrub preview) to a path and tells the
 * listener, on the main thread, once the file is saved.
 */
public class FileDownloader {
    private static final String TAG = "FileDownloader";
    /**
     * Static pool, so at most two downloads run at once across all instances and later calls wait
     * in its queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public interface Listener {
        void onFileDownloaded(String mediaId);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because a worker thread reads it while setListener may run on another thread; when
     * it is null, completions go unreported.
     */
    private volatile Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void download(String url, String path, String mediaId) {
        EXECUTOR.execute(() -> {
            File target = new File(path);
            // One temporary file per worker thread, so two downloads to one path don't share it.
            File temp = new File(path + "." + Thread.currentThread().getId() + ".part");
            HttpURLConnection connection = null;
            try {
                File parent = target.getParentFile();
                // Missing parent folders are created first; a failure here shows up later when the
                // temporary file cannot be opened.
                if (parent != null) parent.mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                // Only 2xx codes are accepted; a 404, for example, throws and lands in the catch,
                // which removes the partial file.
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) >= 0) out.write(buffer, 0, read);
                }
                // The target is replaced only after the whole body has been copied, so a reader of
                // the path never sees half a file.
                if (!temp.renameTo(target)) throw new IOException("Cannot save " + path);
                // Read once into a local, so the posted callback uses the listener that was set
                // when the file finished.
                Listener l = listener;
                if (l != null) mainHandler.post(() -> l.onFileDownloaded(mediaId));
            } catch (IOException | RuntimeException e) {
                temp.delete();
                Logger2.error(TAG, Log.getStackTraceString(e));
            } finally {
                // Runs on success and on failure; the connection stays null if the URL could not
                // be opened.
                if (connection != null) connection.disconnect();
            }
        });
    }
}

// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served here: only the members LoginOption uses.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: start() fetches the url with okhttp on a background thread into dirPath/fileName
 * and tells the listeners on the main thread. Nothing here pauses or cancels a download, so the
 * pause and cancel listeners are accepted and never called.
 */
public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final OkHttpClient client;
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(OkHttpClient client, String url, String dirPath, String fileName) {
        this.client = client;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        // Ids count up from 1 across all requests in this stub, whereas PRDownloader derives the
        // id from the url, folder and file name, so the same download gets the same id.
        int id = NEXT_ID.getAndIncrement();
        Thread worker = new Thread(() -> run(listener), "PRDownloader-" + id);
        worker.setDaemon(true);
        worker.start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(onStartOrResumeListener::onStartOrResume);
        }
        File file = new File(dirPath, fileName);
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    fail(listener, "HTTP " + response.code() + " for " + url);
                    return;
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // This stub writes straight into dirPath/fileName, where PRDownloader writes to a
                // temporary file and renames it once the download finishes.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (onProgressListener != null) {
                            Progress progress = new Progress(done, total);
                            mainHandler.post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (Exception e) {
            file.delete();
            fail(listener, e.toString());
        }
    }

    private void fail(OnDownloadListener listener, String message) {
        Error error = new Error(message);
        mainHandler.post(() -> listener.onError(error));
    }
}

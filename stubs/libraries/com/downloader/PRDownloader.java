// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served here: only the members LoginOption uses.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Entry point: initialize sets the HTTP client's timeouts, download describes a file to fetch into dirPath/fileName. */
public final class PRDownloader {

    private static OkHttpClient client = client(PRDownloaderConfig.newBuilder().build());

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        client = client(config);
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(client, url, dirPath, fileName);
    }

    private static OkHttpClient client(PRDownloaderConfig config) {
        return new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }
}

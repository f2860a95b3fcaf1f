// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served here: only the members LoginOption uses.
package com.downloader.request;

import okhttp3.OkHttpClient;

public class DownloadRequestBuilder {

    private final OkHttpClient client;
    private final String url;
    private final String dirPath;
    private final String fileName;

    /**
     * Takes an OkHttpClient here, whereas PRDownloader's builder takes only the url, folder and
     * file name.
     */
    public DownloadRequestBuilder(OkHttpClient client, String url, String dirPath, String fileName) {
        this.client = client;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(client, url, dirPath, fileName);
    }
}

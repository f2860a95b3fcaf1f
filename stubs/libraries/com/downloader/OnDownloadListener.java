// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served here: only the members LoginOption uses.
package com.downloader;

/** Told on the main thread when a download has been written in full, or has failed. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}

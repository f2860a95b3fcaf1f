// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served here: only the members LoginOption uses.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}

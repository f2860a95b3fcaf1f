// Stand-in for PRDownloader (com.mindorks.android:prdownloader), not served here: only the members LoginOption uses.
package com.downloader;

/** Why a download failed: an HTTP status the server answered with, or the exception met on the way. */
public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}

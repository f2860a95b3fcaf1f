// Stand-in for com.twilio.video.LocalVideoTrack (Twilio Video Android SDK): the camera track and
// the VideoViews that show it.
package com.twilio.video;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoTrack {
    private final List<VideoView> renderers = new ArrayList<>();
    private final boolean enabled;
    private boolean released;

    private LocalVideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    /** The capturer picks the camera; this stand-in records no pictures from it. */
    public static LocalVideoTrack create(Context context, boolean enabled, CameraCapturer capturer) {
        return new LocalVideoTrack(enabled);
    }

    public synchronized void addRenderer(VideoView videoView) {
        if (!released && !renderers.contains(videoView)) {
            renderers.add(videoView);
            videoView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public synchronized void release() {
        released = true;
        renderers.clear();
    }
}

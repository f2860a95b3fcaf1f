// Stand-in for com.twilio.video.RemoteVideoTrack (Twilio Video Android SDK): the other party's
// camera track; with no media engine here, a VideoView that renders it only becomes visible.
package com.twilio.video;

import android.view.View;

public class RemoteVideoTrack {

    RemoteVideoTrack() {
    }

    public void addRenderer(VideoView videoView) {
        videoView.setVisibility(View.VISIBLE);
    }
}

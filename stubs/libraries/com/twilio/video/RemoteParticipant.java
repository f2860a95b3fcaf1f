// Stand-in for com.twilio.video.RemoteParticipant (Twilio Video Android SDK): the other party in a
// room, known by its identity, who sends the video of its camera.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

public class RemoteParticipant {
    private final String identity;
    private final RemoteVideoTrack videoTrack = new RemoteVideoTrack();

    RemoteParticipant(String identity) {
        this.identity = identity;
    }

    /** The listener hears, on the main thread, that this party's camera track is subscribed. */
    public void setListener(Listener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onVideoTrackSubscribed(this, new RemoteVideoTrackPublication(), videoTrack));
    }

    @Override
    public String toString() {
        return identity;
    }

    public interface Listener {
        void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication,
                                    RemoteVideoTrack remoteVideoTrack);
    }
}

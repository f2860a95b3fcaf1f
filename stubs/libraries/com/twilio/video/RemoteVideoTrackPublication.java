// Stand-in for com.twilio.video.RemoteVideoTrackPublication (Twilio Video Android SDK): a video
// track that the other party publishes in the room.
package com.twilio.video;

public class RemoteVideoTrackPublication {

    RemoteVideoTrackPublication() {
    }
}

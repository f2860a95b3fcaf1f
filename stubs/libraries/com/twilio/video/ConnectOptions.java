// Stand-in for com.twilio.video.ConnectOptions (Twilio Video Android SDK): the access token and room
// name a connect() call carries (the local tracks are taken and dropped: no media is sent).
package com.twilio.video;

import java.util.List;

public class ConnectOptions {
    private final String accessToken;
    private final String roomName;

    private ConnectOptions(Builder builder) {
        this.accessToken = builder.accessToken;
        this.roomName = builder.roomName;
    }

    String getAccessToken() {
        return accessToken;
    }

    String getRoomName() {
        return roomName;
    }

    public static class Builder {
        private final String accessToken;
        private String roomName;

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        /** The tracks published in the room; this stand-in sends no media anywhere. */
        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            return this;
        }

        public Builder videoTracks(List<LocalVideoTrack> videoTracks) {
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}

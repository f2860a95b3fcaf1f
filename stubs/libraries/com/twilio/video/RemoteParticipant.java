// Stand-in for com.twilio.video.RemoteParticipant (Twilio Video Android SDK): the other party in a
// room, known by its identity.
package com.twilio.video;

public class RemoteParticipant {
    private final String identity;

    RemoteParticipant(String identity) {
        this.identity = identity;
    }

    @Override
    public String toString() {
        return identity;
    }
}

// Stand-in for com.twilio.video.Video (Twilio Video Android SDK): no Twilio room service or native
// media engine here, so connect() joins the named room locally and reports the other party joining.
package com.twilio.video;

import android.content.Context;

public abstract class Video {

    /**
     * Joins the room named in the options with its access token. The listener hears, on the main
     * thread, onConnected and then onParticipantConnected for the party that is already waiting in
     * the room; a missing token or room name fails with onConnectFailure instead.
     */
    public static synchronized Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        if (context == null || connectOptions == null || roomListener == null) {
            throw new NullPointerException("context, connectOptions and roomListener must not be null");
        }
        Room room = new Room(connectOptions.getRoomName(), roomListener);
        room.connect(connectOptions);
        return room;
    }
}

// Stand-in for com.twilio.video.Room (Twilio Video Android SDK): a room joined on this device only;
// its events go to the Room.Listener on the main thread.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Room {
    private final String name;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private boolean connecting = true;
    private boolean disconnected = false;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    void connect(ConnectOptions options) {
        handler.post(() -> {
            boolean failed;
            synchronized (this) {
                if (disconnected) {
                    return;
                }
                connecting = false;
                // Only checks that both values are non-empty. Any non-empty token joins here,
                // whereas Twilio's service rejects a token it can't verify.
                failed = TextUtils.isEmpty(options.getAccessToken()) || TextUtils.isEmpty(name);
                disconnected = failed;
            }
            if (failed) {
                listener.onConnectFailure(this, new TwilioException("Access token or room name missing"));
                return;
            }
            listener.onConnected(this);
            // The caller opened the room and is waiting in it.
            RemoteParticipant participant = new RemoteParticipant("caller");
            synchronized (this) {
                if (disconnected) {
                    return;
                }
                remoteParticipants.add(participant);
            }
            listener.onParticipantConnected(this, participant);
        });
    }

    public synchronized List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    /** Leaves the room; the listener hears onDisconnected once, if the room was joined. */
    public synchronized void disconnect() {
        if (disconnected) {
            return;
        }
        disconnected = true;
        remoteParticipants.clear();
        if (!connecting) {
            handler.post(() -> listener.onDisconnected(this, null));
        }
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        /**
         * This stub never calls this method, because its one participant never leaves.
         */
        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);
    }
}

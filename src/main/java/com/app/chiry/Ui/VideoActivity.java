/*
 * Picks the first pane from the intent: the ringing pane for an unanswered incoming call,
 * otherwise it answers at once. answer shows the connecting pane, creates local audio and
 * front-camera tracks when both permissions are held, and joins the room; when permissions must be
 * asked first, the result handler joins with or without tracks. The room listener switches to the
 * video pane once a remote participant is present and starts a call clock that runs once. Every
 * way out ends in finish, and onDestroy stops the clock, leaves the room and releases the tracks.
 */
package com.app.chiry.Ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;
import com.app.chiry.Utils.Utils;
import com.bumptech.glide.Glide;
import com.twilio.video.CameraCapturer;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoView;

import java.util.Collections;
import java.util.Locale;

/**
 * Video call with a provider, started from the "videocall" push. The extras come from
 * MyGcmListenerService or HeadsUpNotificationActionReceiver: roomname, token (the access token),
 * username and userimage (the caller), isIncoming (ringing, not answered yet) and
 * isIncomingAnswer (answered from the notification). Answering joins the room; the call pane shows
 * once the caller is in it.
 */
public class VideoActivity extends AppCompatActivity {

    /** The id MyGcmListenerService posts the ringing notification under. */
    public static final int CALL_NOTIFICATION_ID = 120;
    /**
     * Request code for the combined camera and microphone request, matched again in
     * onRequestPermissionsResult.
     */
    static final int REQUEST_MEDIA = 101;

    Activity activity;
    @BindView(R.id.primary_video_view)
    VideoView primaryVideoView;
    @BindView(R.id.thumbnail_video_view)
    VideoView thumbnailVideoView;
    @BindView(R.id.voiceImg)
    ImageView voiceImg;
    @BindView(R.id.videoImg)
    ImageView videoImg;
    @BindView(R.id.imgDisconnect)
    ImageView imgDisconnect;
    @BindView(R.id.rrOutgoing)
    RelativeLayout rrOutgoing;
    @BindView(R.id.rrVideoChat)
    RelativeLayout rrVideoChat;
    @BindView(R.id.rrIncoming)
    RelativeLayout rrIncoming;
    @BindView(R.id.ImgUserOutgoing)
    CircleImageView ImgUserOutgoing;
    @BindView(R.id.ImgUserInComing)
    CircleImageView ImgUserInComing;
    @BindView(R.id.txtUserNameOutgoing)
    TextView txtUserNameOutgoing;
    @BindView(R.id.txtUserNameInComing)
    TextView txtUserNameInComing;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.disconnectOutgoing)
    ImageView llDisconnectOutgoing;
    @BindView(R.id.connect)
    ImageView connect;
    @BindView(R.id.disconnectInComing)
    ImageView llDisconnect;
    @BindView(R.id.switchCameraAction)
    AppCompatImageView switchCameraAction;
    @BindView(R.id.switchAudioAction)
    AppCompatImageView switchAudioAction;

    String roomName, accessToken, userName, userImage;
    /**
     * Non-null from connectToRoom until onDisconnected or onDestroy clears it.
     */
    Room room;
    LocalAudioTrack localAudioTrack;
    LocalVideoTrack localVideoTrack;
    CameraCapturer cameraCapturer;
    /**
     * Set by the first answer, so the connect button and onCreate can never both join the room.
     */
    boolean answered = false;

    /**
     * Bound to the main looper, so the clock writes txtTime on the UI thread.
     */
    final Handler timerHandler = new Handler(Looper.getMainLooper());
    long callStartTime;
    boolean timerStarted = false;
    final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Time counts from callStartTime on the monotonic clock, so changing the wall clock
            // has no effect. Example: 125 000 ms elapsed gives 125 s and shows 02:05; past 99
            // minutes the minutes field just widens, as in 100:00.
            long seconds = (SystemClock.elapsedRealtime() - callStartTime) / 1000;
            txtTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // Reschedules itself every second; only the removeCallbacks in onDestroy ends the
            // loop.
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        activity = this;
        ButterKnife.bind(this);

        roomName = getIntent().getStringExtra("roomname");
        accessToken = getIntent().getStringExtra("token");
        userName = getIntent().getStringExtra("username");
        userImage = getIntent().getStringExtra("userimage");
        boolean isIncoming = getIntent().getBooleanExtra("isIncoming", false);
        boolean isIncomingAnswer = getIntent().getBooleanExtra("isIncomingAnswer", false);

        // The call screen replaces the ringing notification.
        NotificationManagerCompat.from(this).cancel(CALL_NOTIFICATION_ID);

        txtUserNameInComing.setText(userName);
        txtUserNameOutgoing.setText(userName);
        Glide.with(activity).load(userImage).placeholder(R.drawable.placeholder).into(ImgUserInComing);
        Glide.with(activity).load(userImage).placeholder(R.drawable.placeholder).into(ImgUserOutgoing);

        // Decline, cancel while connecting and hang up all end the call.
        llDisconnect.setOnClickListener(v -> hangUp());
        llDisconnectOutgoing.setOnClickListener(v -> hangUp());
        imgDisconnect.setOnClickListener(v -> hangUp());
        switchCameraAction.setOnClickListener(v -> switchCamera());

        // Only ringing and not yet answered shows the incoming pane; an outgoing start, an answer
        // from the notification, or no extras at all answers immediately.
        if (isIncoming && !isIncomingAnswer) {
            showPane(rrIncoming);
        } else {
            answer();
        }
    }

    @OnClick({R.id.connect, R.id.switchAudioAction, R.id.cardArrowBack})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.connect:
                answer();
                break;
            case R.id.switchAudioAction:
                switchAudio();
                break;
            case R.id.cardArrowBack:
                hangUp();
                break;
        }
    }

    /**
     * Shows "connecting" with the caller's name and joins the room, with camera and microphone
     * once they are allowed.
     */
    void answer() {
        if (answered) {
            return;
        }
        answered = true;
        showPane(rrOutgoing);
        // Both permissions are needed together; with only one granted no local track is made and a
        // request is shown.
        if (hasMediaPermissions()) {
            createLocalTracks();
            connectToRoom();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_MEDIA);
        }
    }

    boolean hasMediaPermissions() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_MEDIA) {
            if (hasMediaPermissions()) {
                createLocalTracks();
            } else {
                // Joined without sending media: the caller can still be seen and heard.
                Utils.showToast(activity, getString(R.string.video_permission_needed));
            }
            // The room is joined whatever the user chose; without tracks the fields stay null and
            // connectToRoom adds none.
            connectToRoom();
        }
    }

    void createLocalTracks() {
        localAudioTrack = LocalAudioTrack.create(this, true);
        // Capture starts on the front camera, which is why the thumbnail is mirrored from the
        // start.
        cameraCapturer = new CameraCapturer(this, CameraCapturer.CameraSource.FRONT_CAMERA);
        localVideoTrack = LocalVideoTrack.create(this, true, cameraCapturer);
        // The user's own camera goes to the small view; the caller's track goes to the primary
        // view once subscribed.
        localVideoTrack.addRenderer(thumbnailVideoView);
        thumbnailVideoView.setMirror(true);
    }

    void connectToRoom() {
        ConnectOptions.Builder builder = new ConnectOptions.Builder(accessToken).roomName(roomName);
        // Tracks are optional: when permission was refused, the room is joined without sending any
        // media.
        if (localAudioTrack != null) {
            builder.audioTracks(Collections.singletonList(localAudioTrack));
        }
        if (localVideoTrack != null) {
            builder.videoTracks(Collections.singletonList(localVideoTrack));
        }
        // Kept so onDestroy can disconnect; onDisconnected sets it back to null.
        room = Video.connect(this, builder.build(), roomListener);
    }

    final Room.Listener roomListener = new Room.Listener() {
        @Override
        public void onConnected(Room room) {
            // If the caller was in the room before us, this is the only place their listener is
            // attached; otherwise onParticipantConnected does it. Only the first participant is
            // watched.
            if (!room.getRemoteParticipants().isEmpty()) {
                room.getRemoteParticipants().get(0).setListener(participantListener);
                showVideoChat();
            }
        }

        @Override
        public void onConnectFailure(Room room, TwilioException twilioException) {
            Utils.showToast(activity, twilioException.getMessage());
            // A failed join closes the screen after the error text is shown.
            finish();
        }

        @Override
        public void onDisconnected(Room room, TwilioException twilioException) {
            // Cleared so onDestroy does not disconnect a room that is already gone.
            VideoActivity.this.room = null;
            // When hangUp already called finish, the activity is finishing, and this avoids
            // finishing it a second time.
            if (!isFinishing()) {
                finish();
            }
        }

        @Override
        public void onParticipantConnected(Room room, RemoteParticipant remoteParticipant) {
            remoteParticipant.setListener(participantListener);
            // showVideoChat can be reached from both onConnected and here; its timerStarted flag
            // keeps the clock from restarting.
            showVideoChat();
        }

        @Override
        public void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant) {
            // The caller left: the call is over.
            Utils.showToast(activity, getString(R.string.video_call_ended));
            // Closing the screen is enough; onDestroy then leaves the room and releases the local
            // tracks.
            hangUp();
        }
    };

    /** The caller's camera fills the primary view once its track is subscribed. */
    final RemoteParticipant.Listener participantListener = new RemoteParticipant.Listener() {
        @Override
        public void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication,
                                           RemoteVideoTrack remoteVideoTrack) {
            // Remote video is drawn only after its track is subscribed; before that the primary
            // view stays empty.
            remoteVideoTrack.addRenderer(primaryVideoView);
        }
    };

    void showVideoChat() {
        showPane(rrVideoChat);
        // The start time is taken once, at the first switch to the video pane, not when the room
        // is joined.
        if (!timerStarted) {
            timerStarted = true;
            callStartTime = SystemClock.elapsedRealtime();
            timerHandler.post(timerRunnable);
        }
    }

    void showPane(RelativeLayout pane) {
        // Exactly one of the three panes is visible afterwards; passing any other layout hides all
        // three.
        rrIncoming.setVisibility(pane == rrIncoming ? View.VISIBLE : View.GONE);
        rrOutgoing.setVisibility(pane == rrOutgoing ? View.VISIBLE : View.GONE);
        rrVideoChat.setVisibility(pane == rrVideoChat ? View.VISIBLE : View.GONE);
    }

    /** Mutes or unmutes the microphone; voiceImg marks the muted state. */
    void switchAudio() {
        // Nothing to mute when the call has not been answered yet or the permissions were refused.
        if (localAudioTrack == null) {
            return;
        }
        // The new state is the opposite of the current one, so two taps return the microphone to
        // where it was.
        boolean enable = !localAudioTrack.isEnabled();
        localAudioTrack.enable(enable);
        switchAudioAction.setImageResource(enable ? R.drawable.screens_mic_on : R.drawable.screens_mic_off);
        voiceImg.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    void switchCamera() {
        // Null before answer and when the permissions were refused, so the button does nothing
        // then.
        if (cameraCapturer == null) {
            return;
        }
        cameraCapturer.switchCamera();
        // Only the front camera's picture is shown mirrored.
        thumbnailVideoView.setMirror(cameraCapturer.getCameraSource() == CameraCapturer.CameraSource.FRONT_CAMERA);
    }

    /** Ends the call: onDestroy leaves the room. */
    void hangUp() {
        finish();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        // Stops the clock first, so the runnable cannot write to txtTime after the views are gone.
        timerHandler.removeCallbacks(timerRunnable);
        if (room != null) {
            // Leaving the room here covers every exit: decline, cancel, hang-up, the back arrow,
            // the system back button and the caller leaving.
            room.disconnect();
            room = null;
        }
        if (localAudioTrack != null) {
            // The tracks are released after the room is left and then nulled, so switchAudio and
            // connectToRoom see them as absent.
            localAudioTrack.release();
            localAudioTrack = null;
        }
        if (localVideoTrack != null) {
            localVideoTrack.release();
            localVideoTrack = null;
        }
        super.onDestroy();
    }
}

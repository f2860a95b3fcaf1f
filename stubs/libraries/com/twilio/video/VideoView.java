// Stand-in for com.twilio.video.VideoView (Twilio Video Android SDK), whose renderer needs Twilio's
// native WebRTC library; here a plain View that holds the place of a video surface and shows
// nothing (stays invisible) until a track renders to it.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View {

    public VideoView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    /** Flips the picture horizontally, as a front camera preview is shown. */
    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }
}

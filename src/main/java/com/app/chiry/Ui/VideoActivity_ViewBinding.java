/*
 * Wires the video-call screen's views into the activity. These are the main and thumbnail video
 * views, the voice, video and disconnect icons, the outgoing, in-call and incoming panels, the
 * caller images and names, the timer, and the call control icons. Three views, connect,
 * switch-audio and the back arrow, also send taps to the activity's OnClick. The one-argument
 * constructor binds against the window's decor view. unbind clears all eighteen activity fields,
 * then removes the three listeners, and throws if it is called a second time.
 */
package com.app.chiry.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;
import com.twilio.video.VideoView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept only so unbind can detach their listeners; the back arrow is not stored on the activity.
   */
  private View connectView;

  private View switchAudioActionView;

  private View cardArrowBackView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is absent from the layout or the view has
    // the wrong class. A layout change that drops any of these views therefore stops binding here.
    target.primaryVideoView = Utils.findRequiredViewAsType(source, R.id.primary_video_view, "field 'primaryVideoView'", VideoView.class);
    target.thumbnailVideoView = Utils.findRequiredViewAsType(source, R.id.thumbnail_video_view, "field 'thumbnailVideoView'", VideoView.class);
    target.voiceImg = Utils.findRequiredViewAsType(source, R.id.voiceImg, "field 'voiceImg'", ImageView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", ImageView.class);
    target.imgDisconnect = Utils.findRequiredViewAsType(source, R.id.imgDisconnect, "field 'imgDisconnect'", ImageView.class);
    target.rrOutgoing = Utils.findRequiredViewAsType(source, R.id.rrOutgoing, "field 'rrOutgoing'", RelativeLayout.class);
    target.rrVideoChat = Utils.findRequiredViewAsType(source, R.id.rrVideoChat, "field 'rrVideoChat'", RelativeLayout.class);
    target.rrIncoming = Utils.findRequiredViewAsType(source, R.id.rrIncoming, "field 'rrIncoming'", RelativeLayout.class);
    // The two caller images are typed as the app's CircleImageView, so the layout must use that
    // class for these ids.
    target.ImgUserOutgoing = Utils.findRequiredViewAsType(source, R.id.ImgUserOutgoing, "field 'ImgUserOutgoing'", CircleImageView.class);
    target.ImgUserInComing = Utils.findRequiredViewAsType(source, R.id.ImgUserInComing, "field 'ImgUserInComing'", CircleImageView.class);
    target.txtUserNameOutgoing = Utils.findRequiredViewAsType(source, R.id.txtUserNameOutgoing, "field 'txtUserNameOutgoing'", TextView.class);
    target.txtUserNameInComing = Utils.findRequiredViewAsType(source, R.id.txtUserNameInComing, "field 'txtUserNameInComing'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    // The layout id disconnectOutgoing is stored in a field named llDisconnectOutgoing and typed
    // as ImageView. Renaming either side means editing this mapping.
    target.llDisconnectOutgoing = Utils.findRequiredViewAsType(source, R.id.disconnectOutgoing, "field 'llDisconnectOutgoing'", ImageView.class);
    // Connect is both a field and a click target: one lookup, a cast, and then the same view gets
    // the debouncing listener.
    view = Utils.findRequiredView(source, R.id.connect, "field 'connect' and method 'OnClick'");
    target.connect = Utils.castView(view, R.id.connect, "field 'connect'", ImageView.class);
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The incoming disconnect view and the switch-camera view are bound as fields only. No
    // listener is attached here, so any tap handling for them is left to the activity.
    target.llDisconnect = Utils.findRequiredViewAsType(source, R.id.disconnectInComing, "field 'llDisconnect'", ImageView.class);
    target.switchCameraAction = Utils.findRequiredViewAsType(source, R.id.switchCameraAction, "field 'switchCameraAction'", AppCompatImageView.class);
    // Switch-audio is typed as AppCompatImageView and is both a stored field and routed to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.switchAudioAction, "field 'switchAudioAction' and method 'OnClick'");
    target.switchAudioAction = Utils.castView(view, R.id.switchAudioAction, "field 'switchAudioAction'", AppCompatImageView.class);
    switchAudioActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The back arrow is a click target only, with no activity field.
    view = Utils.findRequiredView(source, R.id.cardArrowBack, "method 'OnClick'");
    cardArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // The null check guards against double unbinding, because this.target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled in the same order they were bound, so that the activity does
    // not keep views alive after unbind.
    target.primaryVideoView = null;
    target.thumbnailVideoView = null;
    target.voiceImg = null;
    target.videoImg = null;
    target.imgDisconnect = null;
    target.rrOutgoing = null;
    target.rrVideoChat = null;
    target.rrIncoming = null;
    target.ImgUserOutgoing = null;
    target.ImgUserInComing = null;
    target.txtUserNameOutgoing = null;
    target.txtUserNameInComing = null;
    target.txtTime = null;
    target.llDisconnectOutgoing = null;
    target.connect = null;
    target.llDisconnect = null;
    target.switchCameraAction = null;
    target.switchAudioAction = null;

    // Listeners are removed from this binder's own references, which are then cleared as well.
    connectView.setOnClickListener(null);
    connectView = null;
    switchAudioActionView.setOnClickListener(null);
    switchAudioActionView = null;
    cardArrowBackView.setOnClickListener(null);
    cardArrowBackView = null;
  }
}

/*
 * Binds the eight views of a ChatListAdapter.ViewHolder by id from its item view and sets them
 * back to null on unbind. Each lookup goes through findRequiredViewAsType, so adapter_chat_list
 * must hold every id with the matching view type. unbind works only once: it clears its target
 * reference first, so a repeated call throws IllegalStateException.
 */
package com.app.chiry.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;

public class ChatListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder target;

  public ChatListAdapter$ViewHolder_ViewBinding(ChatListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtUnReadMsg = Utils.findRequiredViewAsType(source, R.id.txtUnReadMsg, "field 'txtUnReadMsg'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    // userImg is cast to the app's CircleImageView, so the layout must use that class for this id
    // and not a plain ImageView.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the null check above catches any later
    // unbind.
    this.target = null;

    target.txtUnReadMsg = null;
    target.txtTime = null;
    target.txtUserName = null;
    target.txtMsg = null;
    target.userImg = null;
    target.deleteImg = null;
    target.rootView = null;
    target.card = null;
  }
}

/*
 * Renders a support ticket's chat as a RecyclerView, with each row showing one message as a left
 * or right text bubble or a left or right image. The adapter keeps the caller's list object, so a
 * new message is added by appending it to that list and then calling addMessage. onBindViewHolder
 * picks one of four containers from the message's forReply and replyType values. It fills that
 * container's text or loads its image with Glide, and a tap on either image opens it in a
 * PhotoFullPopupWindow.
 */
package com.app.chiry.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.SupportChatDetailResponse;
import com.app.chiry.Ui.PhotoFullPopupWindow;
import com.app.chiry.Utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class TicketChattingAdapter extends RecyclerView.Adapter<TicketChattingAdapter.ViewHolder> {

    List<SupportChatDetailResponse> chatList = new ArrayList<>();
    Context context;

    /**
     * Holds chatList by reference, not as a copy, and addMessage relies on this because the caller
     * changes this same list.
     */
    public TicketChattingAdapter(Context context, List<SupportChatDetailResponse> chatList) {
        this.context = context;
        this.chatList = chatList;
    }

    /**
     * Closes the progress shown through Utils, then announces an insert at the last index. With
     * five messages after an append it notifies position 4, so the new message must already be the
     * last element.
     */
    public void addMessage() {
        Utils.dismissProgress();
        notifyItemInserted(chatList.size() - 1);
    }

    @NonNull
    @Override
    public TicketChattingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chatting, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull TicketChattingAdapter.ViewHolder holder, int position) {

        // For image rows the description holds the image URL, the same value Glide loads below, so
        // the popup opens that image. Both listeners are set on every bind, text rows included.
        holder.imgLeftSide.setOnClickListener(v -> new PhotoFullPopupWindow(context, v, chatList.get(position).getDescription()));

        holder.imgRightSide.setOnClickListener(v -> new PhotoFullPopupWindow(context, v, chatList.get(position).getDescription()));

        // Replies go on the left, own messages on the right; reply type "1" is text, anything else an image URL
        if (chatList.get(position).getForReply().equalsIgnoreCase("1")) {
            // Each branch sets all four containers, so exactly one is VISIBLE afterwards. A
            // recycled row that last showed another kind of message then hides its old bubble.
            if (chatList.get(position).getReplyType().equalsIgnoreCase("1")) {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.VISIBLE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.GONE);

                // unescapeJava turns escape sequences such as \n or \t in the stored text into the
                // real characters before display.
                holder.leftMsg.setText(StringEscapeUtils.unescapeJava(chatList.get(position).getDescription()));
                holder.leftTime.setText(chatList.get(position).getCreatedDate());
            } else {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.VISIBLE);

                // centerCrop fills the image view and crops the overflow. main_placeholder shows
                // while the URL loads.
                Glide.with(context)
                        .load(chatList.get(position).getDescription())
                        .placeholder(R.drawable.main_placeholder)
                        .centerCrop()
                        .into(holder.imgLeftSide);
                holder.leftImgTime.setText(chatList.get(position).getCreatedDate());
            }
        } else {
            // Any forReply other than "1" lands here, using the same replyType test as the left
            // side.
            if (chatList.get(position).getReplyType().equalsIgnoreCase("1")) {
                holder.relativeRight.setVisibility(View.VISIBLE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.GONE);
                holder.relativeLeftImg.setVisibility(View.GONE);

                holder.rightMsg.setText(StringEscapeUtils.unescapeJava(chatList.get(position).getDescription()));
                holder.rightTime.setText(chatList.get(position).getCreatedDate());
            } else {
                holder.relativeRight.setVisibility(View.GONE);
                holder.relativeLeft.setVisibility(View.GONE);
                holder.relativeRightImg.setVisibility(View.VISIBLE);
                holder.relativeLeftImg.setVisibility(View.GONE);

                Glide.with(context)
                        .load(chatList.get(position).getDescription())
                        .placeholder(R.drawable.main_placeholder)
                        .centerCrop()
                        .into(holder.imgRightSide);
                holder.rightImgTime.setText(chatList.get(position).getCreatedDate());
            }
        }
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * One layout holds the views for all four message kinds, and onBindViewHolder toggles their
     * visibility rather than using view types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLeft)
        RelativeLayout relativeLeft;
        @BindView(R.id.relativeRight)
        RelativeLayout relativeRight;
        @BindView(R.id.relativeRightImg)
        RelativeLayout relativeRightImg;
        @BindView(R.id.relativeLeftImg)
        RelativeLayout relativeLeftImg;
        @BindView(R.id.leftMsg)
        TextView leftMsg;
        @BindView(R.id.rightMsg)
        TextView rightMsg;
        @BindView(R.id.rightTime)
        TextView rightTime;
        @BindView(R.id.rightImgTime)
        TextView rightImgTime;
        @BindView(R.id.leftTime)
        TextView leftTime;
        @BindView(R.id.leftImgTime)
        TextView leftImgTime;
        @BindView(R.id.imgRightSide)
        ImageView imgRightSide;
        @BindView(R.id.imgLeftSide)
        ImageView imgLeftSide;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

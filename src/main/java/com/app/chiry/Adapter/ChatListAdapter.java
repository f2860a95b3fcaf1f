/*
 * Shows the chat inbox with one row per conversation: name, last message, unread count, avatar and
 * relative time. setAdapterChat replaces the whole list and redraws it. Tapping a row opens
 * ChattingActivity for that user. The delete icon asks for confirmation before passing the chat id
 * to DeleteChatClick.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.Interface.DeleteChatClick;
import com.app.chiry.R;
import com.app.chiry.Response.ChatInboxResponse;
import com.app.chiry.Ui.ChattingActivity;
import com.app.chiry.Utils.GetTimeAgo;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {
    Context context;
    DeleteChatClick deleteChatClick;

    /**
     * The adapter's own copy of the data. It starts empty, so no rows show until setAdapterChat is
     * called.
     */
    List<ChatInboxResponse> chatInboxResponseList = new ArrayList<>();

    public ChatListAdapter(Context context, DeleteChatClick deleteChatClick) {
        this.context = context;
        this.deleteChatClick = deleteChatClick;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * don't reach it. Passing null leaves the inbox empty. Either way every row is redrawn.
     */
    public void setAdapterChat(List<ChatInboxResponse> chatInboxResponseList) {
        this.chatInboxResponseList.clear();
        if (chatInboxResponseList != null) {
            this.chatInboxResponseList.addAll(chatInboxResponseList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_chat_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtUserName.setText(chatInboxResponseList.get(position).getName());
        // unescapeJava turns Java escape sequences in the message, such as \n, back into the
        // characters they stand for.
        holder.txtMsg.setText(StringEscapeUtils.unescapeJava(chatInboxResponseList.get(position).getMessage()));

        // An empty unread count hides the badge with INVISIBLE, which keeps its space in the row.
        // Both branches set visibility, so a recycled row never keeps an old badge.
        if (chatInboxResponseList.get(position).getUnreadMessages().equalsIgnoreCase("")) {
            holder.txtUnReadMsg.setVisibility(View.INVISIBLE);
        } else {
            holder.txtUnReadMsg.setVisibility(View.VISIBLE);
            holder.txtUnReadMsg.setText(chatInboxResponseList.get(position).getUnreadMessages());

        }

        Glide.with(context)
                .load(chatInboxResponseList.get(position).getImage())
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .into(holder.userImg);
        // The message date must be a numeric string; Long.parseLong throws NumberFormatException
        // otherwise, and the parsed number goes to GetTimeAgo.getTimeAgo.
        holder.txtTime.setText(GetTimeAgo.getTimeAgo(Long.parseLong(chatInboxResponseList.get(position).getMessageDate())));
        // Passes the other user's id and name, with ISUSERMESSAGE and FROMDETAIL both false.
        holder.card.setOnClickListener(v -> {
            context.startActivity(new Intent(context, ChattingActivity.class)
                    .putExtra(ChattingActivity.USERID, chatInboxResponseList.get(position).getId())
                    .putExtra(ChattingActivity.ISUSERMESSAGE, false)
                    .putExtra(ChattingActivity.USERNAME, chatInboxResponseList.get(position).getName())
                    .putExtra(ChattingActivity.FROMDETAIL, false)
            );

        });

        // setCancelable(false) lets only Yes or No close the dialog. Yes only hands the chat id to
        // the callback; the adapter does not touch its own list here, so the row goes away only
        // through a later setAdapterChat.
        holder.deleteImg.setOnClickListener(v -> {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new
                    MaterialAlertDialogBuilder(context)
                    .setCancelable(false)
                    .setMessage("Are you sure want delete this chat?")
                    .setPositiveButton("Yes", (dialog, id) -> {
                        if (deleteChatClick != null) {
                            deleteChatClick.onDeleteClick(chatInboxResponseList.get(position).getId());
                        }
                    })
                    .setNegativeButton("No", (dialog, id) -> dialog.dismiss());
            materialAlertDialogBuilder.show();
        });
    }

    @Override
    public int getItemCount() {
        return chatInboxResponseList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; ChatListAdapter$ViewHolder_ViewBinding
     * fills its fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtUnReadMsg)
        TextView txtUnReadMsg;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtMsg)
        TextView txtMsg;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.deleteImg)
        ImageView deleteImg;
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.card)
        CardView card;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows support tickets in a RecyclerView, one row per ticket with its title, description,
 * creation date and an open or closed status. setList replaces the whole list and redraws.
 * onBindViewHolder fills a row and wires two taps: the reopen label hands the position and ticket
 * id to an optional ReopenClicklistener, and the row itself opens TicketChatActivity for that
 * ticket. The list belongs to the adapter, so changes show only when they go through setList.
 */
package com.app.chiry.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.ReopenClicklistener;
import com.app.chiry.R;
import com.app.chiry.Response.GetTicketListResponse;
import com.app.chiry.Ui.TicketChatActivity;

import java.util.ArrayList;
import java.util.List;

public class SupportListAdapter extends RecyclerView.Adapter<SupportListAdapter.ViewHolder> {

    /**
     * setList copies the elements into this list, so the caller's list object is never held here.
     */
    List<GetTicketListResponse.Data> ticketList = new ArrayList<>();
    Context context;
    ReopenClicklistener reopenClicklistener;

    public SupportListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the adapter empty rather than failing. notifyDataSetChanged redraws every
     * row, since no per-item difference is computed.
     */
    public void setList(List<GetTicketListResponse.Data> list) {
        ticketList.clear();
        if (list != null) {
            ticketList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SupportListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_support_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull SupportListAdapter.ViewHolder holder, int position) {
        final GetTicketListResponse.Data data = ticketList.get(position);
        holder.txtTitle.setText(data.getTitle());
        holder.txtDesc.setText(data.getDescription());
        holder.txtCreateDate.setText(data.getCreatedDate());

        // Status "1" means open: green "(Open)" with the reopen label hidden. Any other value
        // falls to closed: red "(Close)" with the reopen label shown. Both branches set the
        // visibility because a recycled row would otherwise keep the previous ticket's state.
        if (data.getStatus().equals("1")) {
            holder.txtStatus.setText("(Open)");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.txtGreen));
            holder.txtReopen.setVisibility(View.GONE);
        } else {
            holder.txtStatus.setText("(Close)");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.txtRed));
            holder.txtReopen.setVisibility(View.VISIBLE);
        }

        // The listener is optional, so with none set a tap on reopen does nothing. The callback
        // gets the position and ticket id captured at bind time.
        holder.txtReopen.setOnClickListener(v -> {
            if (reopenClicklistener != null) {
                reopenClicklistener.onReopenClick(position, data.getId());
            }
        });

        // Opens the chat screen with the ticket's id, title and description as the extras
        // ticketId, ticketTitle and ticketDesc. They are read from ticketList at the position
        // captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, TicketChatActivity.class)
                    .putExtra("ticketId", ticketList.get(position).getId())
                    .putExtra("ticketTitle", ticketList.get(position).getTitle())
                    .putExtra("ticketDesc", ticketList.get(position).getDescription()));
        });
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }


    /**
     * The reopen tap reads this field when it happens, so a listener set after setList still
     * applies to rows already on screen.
     */
    public void setReopenClicklistener(ReopenClicklistener reopenClicklistener) {
        this.reopenClicklistener = reopenClicklistener;
    }

    /**
     * The class is static, so rows hold no reference to the adapter. ButterKnife.bind fills the
     * annotated fields from the inflated row in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtReopen)
        TextView txtReopen;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtCreateDate)
        TextView txtCreateDate;
        @BindView(R.id.txtClosed)
        TextView txtClosed;
        @BindView(R.id.txtReopenDate)
        TextView txtReopenDate;
        @BindView(R.id.linearReopen)
        LinearLayout linearReopen;
        @BindView(R.id.linearClose)
        LinearLayout linearClose;
        @BindView(R.id.linearCreate)
        LinearLayout linearCreate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows payment transactions in a RecyclerView. Each row has the doctor's name and photo, the
 * transaction date, and the formatted amount with a dollar sign. A status label appears only for
 * pay type "4". setAdapter replaces the adapter's own list with the given items and redraws every
 * row, and onBindViewHolder reads everything from that list by position.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;
import com.app.chiry.Response.TransactionResponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    Context context;
    List<TransactionResponse.Data> transactionList = new ArrayList<>();

    public TransactionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements into the adapter's list, and a null argument empties it instead of
     * failing.
     */
    public void setAdapter(List<TransactionResponse.Data> list) {
        transactionList.clear();
        if (list != null) {
            transactionList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TransactionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionAdapter.ViewHolder holder, int position) {
        holder.txtDrName.setText(transactionList.get(position).getDoctorName());
        holder.txtDate.setText(transactionList.get(position).getUserTransactionDate());
        // The sign is added here, so the amount is shown as getAmountFormatted returns it: "25.00"
        // displays as "$25.00".
        holder.txtPrice.setText("$" + transactionList.get(position).getAmountFormatted());

        // Loads the doctor's photo by URL, cropped to fill the round view, with the placeholder
        // drawable shown while it loads.
        Glide.with(context)
                .load(transactionList.get(position).getDoctorProfileImage())
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(holder.userImg);

        // The comparison ignores case. Both branches set the visibility, so a recycled row that
        // last showed a pay type "4" transaction does not keep the label.
        if (transactionList.get(position).getPayType().equalsIgnoreCase("4")) {
            holder.txtStatus.setVisibility(View.VISIBLE);
        } else {
            holder.txtStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.txtDrName)
        TextView txtDrName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtStatus)
        TextView txtStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

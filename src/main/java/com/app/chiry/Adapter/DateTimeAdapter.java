/*
 * Lists visits as one line of text each. setDateTime copies a list into dateTimeList and redraws,
 * and onBindViewHolder joins each visit's date and time for its row. PlanServiceAdapter creates
 * one of these for each service card.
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

import com.app.chiry.R;
import com.app.chiry.Request.DateAndTime;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per scheduled visit, showing its date and time. The adapter owns its list, which
 * starts empty and is replaced only through setDateTime.
 */
public class DateTimeAdapter extends RecyclerView.Adapter<DateTimeAdapter.ViewHolder> {
    Context context;
    /**
     * An owned copy, so later changes to the list given to setDateTime do not reach the rows.
     */
    List<DateAndTime> dateTimeList = new ArrayList<>();

    public DateTimeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given visits; null leaves the list empty.
     */
    public void setDateTime(List<DateAndTime> data) {
        // Clearing first means a call replaces the old visits instead of adding to them.
        dateTimeList.clear();
        if (data != null) {
            dateTimeList.addAll(data);
        }
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DateAndTime data = dateTimeList.get(position);
        String date = data.getDate() == null ? "" : data.getDate();
        String time = data.getTime() == null ? "" : data.getTime();
        // Nulls become empty strings, and the two parts are joined by two spaces and then trimmed.
        // Date "D" with no time gives "D", and a visit missing both gives an empty row.
        holder.txtTime.setText((date + "  " + time).trim());
    }

    @Override
    public int getItemCount() {
        return dateTimeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTime)
        TextView txtTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

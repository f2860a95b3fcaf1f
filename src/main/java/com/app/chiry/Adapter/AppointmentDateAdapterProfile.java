/*
 * Shows availability days as RecyclerView rows with a fixed highlight and passes taps to an
 * AppointmentDateClick callback. Unlike AppointmentDateAdapter, it reads no shared Const state and
 * never changes selectedPos, so in "appointment" mode the row at position 0 stays highlighted
 * whichever row is tapped. Each tap passes the row's slot list and day label to the callback, if
 * one was given.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.AppointmentDateClick;
import com.app.chiry.R;
import com.app.chiry.Response.AvailabilityData;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDateAdapterProfile extends RecyclerView.Adapter<AppointmentDateAdapterProfile.ViewHolder> {

    Context context;
    /**
     * Starts at 0 and is never reassigned in this class, so only position 0 can get the selected
     * look.
     */
    int selectedPos = 0;
    String type;
    List<AvailabilityData> availabilityDataList = new ArrayList<>();
    AppointmentDateClick appointmentDateClick;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    public AppointmentDateAdapterProfile(Context context, List<AvailabilityData> availabilityDataList, AppointmentDateClick appointmentDateClick, String type) {
        this.context = context;
        this.availabilityDataList = availabilityDataList;
        this.appointmentDateClick = appointmentDateClick;
        this.type = type;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtAvailableSlot)
        TextView txtAvailableSlot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public AppointmentDateAdapterProfile.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_availablility, parent, false);
        return new AppointmentDateAdapterProfile.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentDateAdapterProfile.ViewHolder holder, int position) {

        AvailabilityData model = availabilityDataList.get(position);

        // The "Next Available" row (case ignored) gets green date text and shows its total slot
        // text as it is; this branch sets no background.
        if (model.getDayAndDate().equalsIgnoreCase("Next Available")) {
            holder.txtDate.setText(model.getDayAndDate());
            holder.txtDate.setTextColor(context.getResources().getColor(R.color.txtGreen));
            holder.txtAvailableSlot.setText(model.getTotalSlotsAvailable());
        } else {
            holder.txtDate.setText(model.getDayAndDate());
            holder.txtDate.setTextColor(context.getResources().getColor(R.color.txtBlack));
            // Example: a total of "4" is shown as "4 Slots Available".
            holder.txtAvailableSlot.setText(model.getTotalSlotsAvailable() + " Slots Available");
            if (type.equalsIgnoreCase("appointment")) {
                if (selectedPos == position) {
                    holder.linear.setBackground(context.getResources().getDrawable(R.drawable.select_section_bg));
                    holder.txtDate.setTextColor(context.getResources().getColor(R.color.white));
                    holder.txtAvailableSlot.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.linear.setBackground(context.getResources().getDrawable(R.drawable.select_unsection_bg));
                    holder.txtDate.setTextColor(context.getResources().getColor(R.color.txtBlack));
                    holder.txtAvailableSlot.setTextColor(context.getResources().getColor(R.color.txtHint));
                }
            }
        }

        // A tap does not move the highlight; it only reaches the callback.
        holder.itemView.setOnClickListener(view -> {
            if (appointmentDateClick != null) {
                appointmentDateClick.onAppointmentDateClick(model.getSlotsAvailable(), model.getDayAndDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        return availabilityDataList.size();
    }
}

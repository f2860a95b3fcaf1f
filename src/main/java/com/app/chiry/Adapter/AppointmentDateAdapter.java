/*
 * Lists availability days as RecyclerView rows and tracks one selected day, sharing the chosen
 * slot with other code through the static Const.dateAndTime and Const.startTimestamp. While a row
 * is bound, if its slots contain the date-time already held in Const.dateAndTime, that row becomes
 * selected and is reported to the AppointmentDateClick callback, so an earlier choice is restored
 * when the list is drawn again. Tapping a row clears both Const values, moves the selection and
 * reports that row's slots and label. Highlighting applies only when type is "appointment".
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
import com.app.chiry.Utils.Const;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDateAdapter extends RecyclerView.Adapter<AppointmentDateAdapter.ViewHolder> {

    Context context;
    /**
     * -1 means no row is selected yet. The first bind sets it to 0 when no date-time is stored,
     * and both matching binds and taps move it.
     */
    int selectedPos = -1;
    String type;
    List<AvailabilityData> availabilityDataList = new ArrayList<>();
    AppointmentDateClick appointmentDateClick;
    /**
     * Makes the default selection run only on the first onBindViewHolder call, whichever position
     * that is, not on every bind.
     */
    boolean firstTime = true;

    public AppointmentDateAdapter(Context context, List<AvailabilityData> availabilityDataList, AppointmentDateClick appointmentDateClick, String type) {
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
    public AppointmentDateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_availablility, parent, false);
        return new AppointmentDateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentDateAdapter.ViewHolder holder, int position) {

        AvailabilityData model = availabilityDataList.get(position);

        // Example: if Const.dateAndTime equals a slot's getDateTimeFormat in row 3, binding row 3
        // selects it (in appointment mode) and fires the callback. The callback fires again each
        // time row 3 is rebound, and once for each matching slot.
        if (!Const.dateAndTime.equalsIgnoreCase("")) {
            for (int i = 0; i < model.getSlotsAvailable().size(); i++) {
                if (Const.dateAndTime.equalsIgnoreCase(model.getSlotsAvailable().get(i).getDateTimeFormat())) {
                    if (type.equalsIgnoreCase("appointment")) {
                        selectedPos = position;
                    }
                    if (appointmentDateClick != null) {
                        appointmentDateClick.onAppointmentDateClick(model.getSlotsAvailable(), model.getDayAndDate());
                    }
                }
            }
        }
        // A selection restored above takes priority, because row 0 is chosen only when no
        // date-time is stored.
        if (firstTime) {
            if (Const.dateAndTime.equalsIgnoreCase("")) {
                selectedPos = 0;
            }
            firstTime = false;
        }

        // The "Next Available" row shows its total slot text unchanged and in green, and it never
        // gets the selected background, even when selectedPos points at it.
        if (model.getDayAndDate().equalsIgnoreCase("Next Available")) {
            holder.txtDate.setText(model.getDayAndDate());
            holder.txtDate.setTextColor(context.getResources().getColor(R.color.txtGreen));
            holder.txtAvailableSlot.setText(model.getTotalSlotsAvailable());
            if (type.equalsIgnoreCase("appointment")) {
                holder.linear.setBackground(context.getResources().getDrawable(R.drawable.select_unsection_bg));
                holder.txtAvailableSlot.setTextColor(context.getResources().getColor(R.color.txtHint));
            }
        } else {
            holder.txtDate.setText(model.getDayAndDate());
            holder.txtDate.setTextColor(context.getResources().getColor(R.color.txtBlack));
            holder.txtAvailableSlot.setText(model.getTotalSlotsAvailable() + " Slots Available");
            // Outside appointment mode no background or text colour beyond the date colour is set
            // for ordinary rows.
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

        holder.itemView.setOnClickListener(view -> {
            // Clearing the stored choice before the redraw stops the restore loop above from
            // reselecting the old row during notifyDataSetChanged.
            Const.dateAndTime = "";
            Const.startTimestamp = "";
            if (type.equalsIgnoreCase("appointment")) {
                selectedPos = position;
                // A full redraw is needed because both the old and the new selected rows change
                // appearance.
                notifyDataSetChanged();
            }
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

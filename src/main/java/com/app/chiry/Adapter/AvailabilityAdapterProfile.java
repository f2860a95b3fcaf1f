/*
 * Lists time slots as labels, marking booked ones, and records a chosen slot in the static fields
 * of Const. Binding first gives each row a dark grey base if it is booked or a light grey one
 * otherwise. It then highlights the selected row and colours unbooked rows by date and time. A
 * click on a slot that has not passed stores its timestamps, time range and date-time text in
 * Const, moves selectedPos and rebinds all rows; the booked flag plays no part in clicks. Binding
 * reads Const.startTimestamp, so an earlier choice is highlighted again.
 */
package com.app.chiry.Adapter;

import android.annotation.SuppressLint;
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
import com.app.chiry.Response.SlotsAvailable;
import com.app.chiry.Utils.Const;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AvailabilityAdapterProfile extends RecyclerView.Adapter<AvailabilityAdapterProfile.ViewHolder> {

    Context context;
    /**
     * Position of the highlighted row, or -1 for none. It is set on click or when binding finds a
     * matching start timestamp, and is never cleared.
     */
    int selectedPos = -1;

    List<SlotsAvailable> slotsAvailables = new ArrayList<>();
    public AvailabilityAdapterProfile(Context context, List<SlotsAvailable> slotsAvailables) {
        this.context = context;
        this.slotsAvailables = slotsAvailables;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_time,parent, false);
        return new ViewHolder(view);
    }


    /**
     * today and time are fixed when the adapter is created, so the passed-slot check compares
     * against that moment, not the time of binding.
     */
    String todayDate = "";
    Date today = new Date();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    Date time = new Date(System.currentTimeMillis());
    /**
     * The "hh:mm a" pattern parses to a time of day alone. A slot "10:30 AM" against a "now" of
     * "02:15 PM" is not after it, so it counts as passed.
     */
    SimpleDateFormat timeFormat= new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.txtTime.setText(slotsAvailables.get(position).getTimeFormat());
        todayDate = dateFormat.format(today);


        String currentTime = timeFormat.format(time);
        String slotTimeText = slotsAvailables.get(position).getTimeFormat();


        Date slotTime = null;
        Date nowTime = null;
        // A failed parse is printed and leaves the value null, which the checks below treat as a
        // slot that has not passed.
        try {
            slotTime = timeFormat.parse((slotTimeText));
            nowTime = timeFormat.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Restores the highlight from the shared start timestamp on every bind; a slot whose start
        // timestamp is null cannot match.
        if (Const.startTimestamp != null && Const.startTimestamp.equalsIgnoreCase(slotsAvailables.get(position).getStartTimestamp())){
            selectedPos=position;
        }

        // getIsBooked() must not be null here. "1" marks a booked slot, which gets a dark grey
        // base; other slots get a light grey one. The branches below set the background again,
        // except for a booked slot that is not selected.
        if (slotsAvailables.get(position).getIsBooked().equalsIgnoreCase("1")){
            holder.txtTime.setBackground(context.getResources().getDrawable(R.drawable.unselect_dark_gray_time_bg));
        }else{
            holder.txtTime.setBackground(context.getResources().getDrawable(R.drawable.unselect_gray_time_bg));
        }

        if (selectedPos == position) {
            holder.txtTime.setBackground(context.getResources().getDrawable(R.drawable.select_time_bg));
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (slotsAvailables.get(position).getIsBooked().equalsIgnoreCase("1")) {
                // A booked slot keeps its dark grey base.
            } else if (todayDate.equalsIgnoreCase(slotsAvailables.get(position).getDateFormat())) {

                // Today's slots that have already passed are greyed out
                if (slotTime == null || nowTime == null || slotTime.after(nowTime)) {
                    holder.txtTime.setBackground(context.getResources().getDrawable(R.drawable.unselect_time_bg));
                } else {


                    holder.txtTime.setBackground(context.getResources().getDrawable(R.drawable.unselect_gray_time_bg));
                }

            } else {
                holder.txtTime.setBackground(context.getResources().getDrawable(R.drawable.unselect_time_bg));
            }
            // Text colour is reset for every unselected row, booked ones included, because a
            // recycled holder may still carry white from a selected row.
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.txtBlack));
        }

        // The listener reads position as captured at bind time, which the lint suppression on the
        // parameter allows.
        holder.itemView.setOnClickListener(view -> {

            String currentTime1 = timeFormat.format(time);
            String slotTimeText1 = slotsAvailables.get(position).getTimeFormat();

            Date slotTime1 = null;
            Date nowTime1 = null;
            try {
                slotTime1 = timeFormat.parse((slotTimeText1));
                nowTime1 = timeFormat.parse(currentTime1);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Today's slots are selectable only when their time of day is still ahead of the fixed
            // "now"; slots on other dates are always selectable.
            if (todayDate.equalsIgnoreCase(slotsAvailables.get(position).getDateFormat())) {
                if (slotTime1 == null || nowTime1 == null || slotTime1.after(nowTime1)) {


                    // Timestamps change only when the slot has a start timestamp, so a slot
                    // without one leaves the previous timestamps in Const.
                    if (slotsAvailables.get(position).getStartTimestamp() != null) {
                        Const.startTimestamp = slotsAvailables.get(position).getStartTimestamp();
                        Const.endTimestamp = slotsAvailables.get(position).getEndTimestamp();
                    }

                    Const.timeRange = slotsAvailables.get(position).getTiming();
                    Const.dateAndTime = slotsAvailables.get(position).getDateTimeFormat();

                    selectedPos = position;
                    // Rebinding every row clears the old highlight and draws the new one.
                    notifyDataSetChanged();
                }

            } else {
                if (slotsAvailables.get(position).getStartTimestamp() != null) {
                    Const.startTimestamp = slotsAvailables.get(position).getStartTimestamp();
                    Const.endTimestamp = slotsAvailables.get(position).getEndTimestamp();
                }
                Const.timeRange = slotsAvailables.get(position).getTiming();
                Const.dateAndTime = slotsAvailables.get(position).getDateTimeFormat();
                selectedPos = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return slotsAvailables.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtTime) TextView txtTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

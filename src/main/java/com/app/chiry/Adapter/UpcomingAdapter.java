/*
 * Shows the user's upcoming appointments as RecyclerView rows, one per AppointmentData in an
 * internal list that setAdapter replaces as a whole. Each row is inflated from
 * adapter_appointment_upcoming, and its views are bound by ButterKnife in the ViewHolder.
 * onBindViewHolder then fills the row from the appointment's doctor, time, OTP, status and payment
 * data. Status flags that arrive as strings decide whether the OTP block, the message icon and the
 * location pin are shown. Taps on the row, the pin and the message icon open the detail screen, a
 * map, or a chat with the doctor, each through the constructor's Context.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;
import com.app.chiry.Response.AppointmentData;
import com.app.chiry.Ui.AppointmentDetailActivity;
import com.app.chiry.Ui.ChattingActivity;
import com.app.chiry.Utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.ViewHolder> {
    /**
     * Owned by the adapter. setAdapter copies items in rather than keeping the caller's list, so
     * later changes to that list reach no row until setAdapter is called again.
     */
    List<AppointmentData> appointmentData = new ArrayList<>();
    /**
     * Starts activities, drives Glide and opens the map. Inflation uses the parent's context
     * instead.
     */
    Context context;

    public UpcomingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row. A null list leaves the adapter empty, and notifyDataSetChanged redraws
     * all visible rows.
     */
    public void setAdapter(List<AppointmentData> data) {
        appointmentData.clear();
        if (data != null) {
            appointmentData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appointment_upcoming, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The click lambdas below capture this item. Every listener is set again on each bind, so
        // a recycled holder never keeps handlers from an earlier appointment.
        AppointmentData data = appointmentData.get(position);
        holder.itemView.setOnClickListener(v -> {
            // The id arrives as a string and is parsed only when the row is tapped. The detail
            // screen receives it as an int extra together with the coordinates.
            int appointmentId = Integer.parseInt(data.getUserAppointmentId());
            context.startActivity(new Intent(context, AppointmentDetailActivity.class)
                    .putExtra(AppointmentDetailActivity.APPOINTMENTID, appointmentId)
                    .putExtra(AppointmentDetailActivity.LATITUDE, data.getLatitude())
                    .putExtra(AppointmentDetailActivity.LONGITUDE, data.getLongitude()));
        });
        holder.txtName.setText(data.getDoctorName());
        holder.txtProfessionName.setText(data.getDoctorProfessionNames());
        // A founder flag of "1", in any case, shows the rank badge. Any other value sets it GONE,
        // so the badge takes no space.
        if (data.getDoctorIsFounder().equalsIgnoreCase("1"))
            holder.rank.setVisibility(View.VISIBLE);
        else
            holder.rank.setVisibility(View.GONE);
        // The average arrives as text; for example, "4.5" shows four and a half stars.
        holder.ratingBar.setRating(Float.parseFloat(data.getDoctorRatingAverage()));
        holder.txtOTP.setText(data.getAuthenticationCode());
        holder.txtTime.setText(data.getAppointmentTimeText());
        // Glide shows the placeholder until the profile image loads, then crops the image to fill
        // the circular view.
        Glide.with(context).load(data.getDoctorProfileImage()).
                placeholder(R.drawable.placeholder).centerCrop().into(holder.userImg);

        holder.txtStatus.setText(data.getAppointmentStatus().getText());
        // Color.parseColor takes the server's color string as is; for example, "#FF0000" paints
        // the status text red.
        holder.txtStatus.setTextColor(Color.parseColor(data.getAppointmentStatus().getTextColor()));
        // Each show flag hides its view only when it equals "0"; any other value, such as "1",
        // shows it. Both branches set visibility because a recycled holder keeps the previous
        // row's state.
        if (data.getAppointmentStatus().getShowOtp().equalsIgnoreCase("0")) {
            holder.linearOTP.setVisibility(View.GONE);
        } else
            holder.linearOTP.setVisibility(View.VISIBLE);
        if (data.getAppointmentStatus().getShowMsgIcon().equalsIgnoreCase("0")) {
            holder.msgIcon.setVisibility(View.GONE);
        } else
            holder.msgIcon.setVisibility(View.VISIBLE);
        if (data.getAppointmentStatus().getShowLocationIcon().equalsIgnoreCase("0")) {
            holder.locationPin.setVisibility(View.GONE);
        } else
            holder.locationPin.setVisibility(View.VISIBLE);
        // Listeners are attached even when the icons are hidden, since a GONE view receives no
        // taps.
        holder.locationPin.setOnClickListener(v -> Utils.showMap(context, data.getLatitude(), data.getLongitude()));
        // Opens a user-to-doctor chat keyed by the doctor's id, marked as not opened from the
        // detail screen.
        holder.msgIcon.setOnClickListener(v -> context.startActivity(new Intent(context, ChattingActivity.class)
                .putExtra(ChattingActivity.ISUSERMESSAGE, true)
                .putExtra(ChattingActivity.USERID, data.getDoctorId())
                .putExtra(ChattingActivity.USERNAME, data.getDoctorName())
                .putExtra(ChattingActivity.FROMDETAIL, false)));
        // The payment text and the card color come from the same payment-status object; for
        // example, a bgColor of "#4CAF50" tints the card green.
        holder.txtPaymentStatus.setText(data.getPaymentStatus().getText());
        holder.cardPaymentStatus.setCardBackgroundColor(Color.parseColor(data.getPaymentStatus().getBgColor()));
    }

    @Override
    public int getItemCount() {
        return appointmentData.size();
    }

    /**
     * The fields are not private, so UpcomingAdapter$ViewHolder_ViewBinding can assign them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.txtOTP)
        TextView txtOTP;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtProfessionName)
        TextView txtProfessionName;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.rank)
        ImageView rank;
        @BindView(R.id.locationPin)
        ImageView locationPin;
        @BindView(R.id.msgIcon)
        ImageView msgIcon;
        @BindView(R.id.linearOTP)
        LinearLayout linearOTP;
        @BindView(R.id.txtPaymentStatus)
        TextView txtPaymentStatus;
        @BindView(R.id.cardPaymentStatus)
        CardView cardPaymentStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView when the holder is constructed, so the
            // views are ready before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of appointments as RecyclerView rows, one AppointmentData per row, inflated from
 * adapter_appointment. A caller builds it with a Context and pushes data through setAdapter, which
 * replaces the whole list and redraws. onBindViewHolder copies the doctor, service, timing, OTP
 * and status values into the row and uses the status flags to show or hide icons and to colour
 * texts. It also wires three taps: the row opens AppointmentDetailActivity, the pin opens a map
 * and the message icon opens ChattingActivity.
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

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {

    /**
     * Used for Glide image loads and to start activities from the click listeners.
     */
    Context context;
    /**
     * The adapter's own list; setAdapter refills it instead of keeping the caller's list, so later
     * changes to that list are not seen until setAdapter runs again.
     */
    List<AppointmentData> appointmentData = new ArrayList<>();

    public AppointmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is cleared before the null check, so passing null empties it rather than keeping
     * the old rows: 5 rows followed by setAdapter(null) gives getItemCount 0. notifyDataSetChanged
     * redraws every row because no per-item change is worked out.
     */
    public void setAdapter(List<AppointmentData> appointmentData) {
        this.appointmentData.clear();
        if (appointmentData != null) {
            this.appointmentData.addAll(appointmentData);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtProfessionName)
        TextView txtProfessionName;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtOTP)
        TextView txtOTP;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.rank)
        ImageView rank;
        @BindView(R.id.locationPin)
        ImageView locationPin;
        @BindView(R.id.msgIcon)
        ImageView msgIcon;
        @BindView(R.id.linearOTP)
        LinearLayout linearOTP;
        @BindView(R.id.txtServiceName)
        TextView txtServiceName;
        @BindView(R.id.txtTotalDuration)
        TextView txtTotalDuration;
        @BindView(R.id.txtBufferBefore)
        TextView txtBufferBefore;
        @BindView(R.id.txtBufferAfter)
        TextView txtBufferAfter;
        @BindView(R.id.txtPaymentStatus)
        TextView txtPaymentStatus;
        @BindView(R.id.cardPaymentStatus)
        CardView cardPaymentStatus;

        public ViewHolder(View view) {
            super(view);

            // ButterKnife.bind fills all the @BindView fields from view; without it they would
            // stay null.
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public AppointmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appointment, parent, false);
        return new AppointmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentAdapter.ViewHolder holder, int position) {

        // Every listener set below captures this obj, so a tap acts on the appointment bound to
        // the row at that moment.
        AppointmentData obj = appointmentData.get(position);

        // Handle click
        holder.itemView.setOnClickListener(view -> {
            // The id arrives as a String and is parsed only on tap, so a non-numeric id throws
            // NumberFormatException at click time, not during binding.
            int aptId = Integer.parseInt(obj.getUserAppointmentId());
            context.startActivity(new Intent(context, AppointmentDetailActivity.class)
                    .putExtra(AppointmentDetailActivity.APPOINTMENTID, aptId)
                    .putExtra(AppointmentDetailActivity.LATITUDE, obj.getLatitude())
                    .putExtra(AppointmentDetailActivity.LONGITUDE, obj.getLongitude()));
        });

        // Set Data
        holder.txtName.setText(obj.getDoctorName());
        holder.txtProfessionName.setText(obj.getDoctorProfessionNames());
        holder.txtServiceName.setText(obj.getServiceName());
        // An empty value clears the view's text. A null value from the getter
        // would throw here.
        if (!obj.getServiceDuration().equalsIgnoreCase("")) {
            // Example: a duration of "30" shows as "30 mins"; the two buffer fields below follow
            // the same rule.
            holder.txtTotalDuration.setText(obj.getServiceDuration() + " mins");
        } else {
            holder.txtTotalDuration.setText("");
        }
        if (!obj.getServiceBufferTimeBefore().equalsIgnoreCase("")) {
            holder.txtBufferBefore.setText(obj.getServiceBufferTimeBefore() + " mins");
        } else {
            holder.txtBufferBefore.setText("");
        }
        if (!obj.getServiceBufferTimeAfter().equalsIgnoreCase("")) {
            holder.txtBufferAfter.setText(obj.getServiceBufferTimeAfter() + " mins");
        } else {
            holder.txtBufferAfter.setText("");
        }
        // Only the string "1" (case ignored) shows the rank badge; any other value, including
        // empty, hides it with GONE so it takes no space.
        if (obj.getDoctorIsFounder().equalsIgnoreCase("1")) {
            holder.rank.setVisibility(View.VISIBLE);
        } else {
            holder.rank.setVisibility(View.GONE);
        }
        // The rating arrives as text: "4.5" gives four and a half stars, and an unparsable string
        // throws NumberFormatException while the row is bound.
        holder.ratingBar.setRating(Float.parseFloat(obj.getDoctorRatingAverage()));
        holder.txtOTP.setText(obj.getAuthenticationCode());
        holder.txtTime.setText(obj.getAppointmentTimeText());
        // Glide shows the placeholder while loading and center-crops the result; loading into a
        // recycled view replaces any earlier request made for that view.
        Glide.with(context)
                .load(obj.getDoctorProfileImage())
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .into(holder.userImg);
        holder.txtStatus.setText(obj.getAppointmentStatus().getText());
        // Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException on
        // an unknown string.
        holder.txtStatus.setTextColor(Color.parseColor(obj.getAppointmentStatus().getTextColor()));

        // Each of the three visibility flags hides its view only on "0", and any other value shows
        // it. Every branch sets visibility explicitly, so a recycled row never keeps the previous
        // appointment's state.
        if (obj.getAppointmentStatus().getShowOtp().equalsIgnoreCase("0")) {
            holder.linearOTP.setVisibility(View.GONE);
        } else {
            holder.linearOTP.setVisibility(View.VISIBLE);
        }

        if (obj.getAppointmentStatus().getShowMsgIcon().equalsIgnoreCase("0")) {
            holder.msgIcon.setVisibility(View.GONE);
        } else {
            holder.msgIcon.setVisibility(View.VISIBLE);
        }

        if (obj.getAppointmentStatus().getShowLocationIcon().equalsIgnoreCase("0")) {
            holder.locationPin.setVisibility(View.GONE);
        } else {
            holder.locationPin.setVisibility(View.VISIBLE);
        }

        // Listeners are set on every bind, even when the icon is hidden, which replaces those left
        // by the row's previous appointment.
        holder.locationPin.setOnClickListener(view -> {
            Utils.showMap(context, obj.getLatitude(), obj.getLongitude());
        });

        holder.msgIcon.setOnClickListener(view -> {
            context.startActivity(new Intent(context, ChattingActivity.class)
                    .putExtra(ChattingActivity.ISUSERMESSAGE, true)
                    .putExtra(ChattingActivity.USERID, obj.getDoctorId())
                    .putExtra(ChattingActivity.USERNAME, obj.getDoctorName())
                    .putExtra(ChattingActivity.FROMDETAIL, false));
        });

        holder.txtPaymentStatus.setText(obj.getPaymentStatus().getText());
        // The payment background colour follows the same Color.parseColor rule as the status text
        // colour.
        holder.cardPaymentStatus.setCardBackgroundColor(Color.parseColor(obj.getPaymentStatus().getBgColor()));
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own copy, so it matches what setAdapter last stored.
        return appointmentData.size();
    }
}

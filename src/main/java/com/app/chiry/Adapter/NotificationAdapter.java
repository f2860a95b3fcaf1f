/*
 * Shows a list of notifications in a RecyclerView, one row per item, and opens a screen when a row
 * is tapped. setAdapter replaces the adapter's own list and triggers a full redraw.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the row's views. onBindViewHolder
 * fills in the text, picks a colour scheme and attaches a click handler. Both the click target and
 * the colour are chosen by comparing the item's model string, ignoring case, against fixed names.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.NotificationListResponse;
import com.app.chiry.Ui.AddCardActivity;
import com.app.chiry.Ui.AppointmentDetailActivity;
import com.app.chiry.Ui.PaymentBillingActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    Context context;
    /**
     * Owned by the adapter: setAdapter copies items into it rather than keeping the caller's list,
     * so later changes to the caller's list do not show until setAdapter runs again.
     */
    List<NotificationListResponse.Data> notificationList = new ArrayList<>();

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    public void setAdapter(List<NotificationListResponse.Data> notificationList) {
        // Clearing first makes the call a full replacement; a null argument leaves the list empty,
        // and the RecyclerView then shows no rows.
        this.notificationList.clear();
        if (notificationList != null)
            this.notificationList.addAll(notificationList);
        // Redraws every row, because no finer change information is tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationListResponse.Data data = notificationList.get(position);

        holder.txtTitle.setText(data.getTitle());
        holder.txtTime.setText(data.getTime_ago());
        holder.txtDesc.setText(data.getDesc());

        // The lambda captures this position's data, so a tap opens the screen for the item bound
        // here. A model that matches none of the branches below makes the tap do nothing.
        // getModel() must not be null, since equalsIgnoreCase is called on it.
        holder.itemView.setOnClickListener(v -> {

            if (data.getModel().equalsIgnoreCase("appointmentWithin1HourAsUser") || data.getModel().equalsIgnoreCase("appointmentWithin10MinutesAsUser")||
                    data.getModel().equalsIgnoreCase("scheduleAppointmentForUser")|| data.getModel().equalsIgnoreCase("cancelledUserAppointmentAsUser")||
                    data.getModel().equalsIgnoreCase("rescheduleUserAppointmentAsUser")||data.getModel().equalsIgnoreCase("cancelUserAppointmentIfNotStart")) {

                // The appointment id is sent as an int extra here, so model_id must hold integer
                // text for these models. For example, "42" becomes 42.
                int ids = Integer.parseInt(data.getModel_id());
                context.startActivity(new Intent(context, AppointmentDetailActivity.class)
                        .putExtra(AppointmentDetailActivity.APPOINTMENTID, ids));

            } else if (data.getModel().equalsIgnoreCase("transactionSuccessForScheduleAppointment") ) {
                // This model opens the billing screen with no extras.
                context.startActivity(new Intent(context, PaymentBillingActivity.class));

            } else if (data.getModel().equalsIgnoreCase("paymentfailed")) {

                // Here the id is sent as a string built by concatenation (for example, 42 gives
                // "42"), along with a flag set to true under FROMNOTI.
                context.startActivity(new Intent(context, AddCardActivity.class)
                        .putExtra(AddCardActivity.APPOINTMENTID, "" + data.getModel_id())
                        .putExtra(AddCardActivity.FROMNOTI, true));

            }
        });

        // In this colour scheme chain the first matching group wins. Every branch sets the circle
        // background, the icon and the title colour, so a recycled row never keeps the scheme of
        // the item it showed before. A model may appear both here and in the click handler; the
        // two lists are checked independently.
        if (data.getModel().equalsIgnoreCase("rescheduleUserAppointmentAsUser") ||
                data.getModel().equalsIgnoreCase("rescheduleUserAppointmentByDoctor")) {
            holder.relativeCircle.setBackground(context.getResources().getDrawable(R.drawable.notification_circle_yellow));
            holder.icon.setImageResource(R.drawable.noti_yello_icon);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.notiYellow));
        } else if (data.getModel().equalsIgnoreCase("scheduleAppointmentForUser") ||
                data.getModel().equalsIgnoreCase("scheduleServiceForUser") ||
                data.getModel().equalsIgnoreCase("schedulePlanServiceByDoctor") ||
                data.getModel().equalsIgnoreCase("schedulePlanServiceByUser") ||
                data.getModel().equalsIgnoreCase("schedulePlanServiceForUser")) {
            holder.relativeCircle.setBackground(context.getResources().getDrawable(R.drawable.notification_circle_blue));
            holder.icon.setImageResource(R.drawable.noti_blue_icon);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.notiBlue));

        } else if (data.getModel().equalsIgnoreCase("cancelledUserAppointmentAsUser") ||
                data.getModel().equalsIgnoreCase("paymentfailed") ||
                data.getModel().equalsIgnoreCase("paymentfaild")||
                data.getModel().equalsIgnoreCase("cancelUserAppointment24Hours")
            ) {
            // Both spellings "paymentfailed" and "paymentfaild" map to red, but only
            // "paymentfailed" is handled on tap.
            holder.relativeCircle.setBackground(context.getResources().getDrawable(R.drawable.notification_circle_red));
            holder.icon.setImageResource(R.drawable.noti_red_icon);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.notiRed));

        } else if (data.getModel().equalsIgnoreCase("transactionSuccessForScheduleAppointment") ||
                data.getModel().equalsIgnoreCase("transactionSuccessForScheduleService")||
                data.getModel().equalsIgnoreCase("paymentsuccess")) {
            holder.relativeCircle.setBackground(context.getResources().getDrawable(R.drawable.notification_circle_green));
            holder.icon.setImageResource(R.drawable.noti_green_icon);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.notiGreen));

        } else if (data.getModel().equalsIgnoreCase("appointmentWithin1HourAsUser") ||
                data.getModel().equalsIgnoreCase("appointmentWithin10MinutesAsUser")||
                data.getModel().equalsIgnoreCase("appointmentWithin1HourAsDoctor") ||
                data.getModel().equalsIgnoreCase("appointmentWithin10MinutesAsDoctor") ||
                data.getModel().equalsIgnoreCase("followupAfterVisit1hourProviderProfile") ||
                data.getModel().equalsIgnoreCase("nextVisitNotScheduledAfterCompletedAppointment")
        ) {
            holder.relativeCircle.setBackground(context.getResources().getDrawable(R.drawable.notification_circle_purple));
            holder.icon.setImageResource(R.drawable.noti_purple_icon);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.notiPurple));

        } else {
            // Any model not listed above, including an empty one, falls back to dark blue.
            holder.relativeCircle.setBackground(context.getResources().getDrawable(R.drawable.notification_circle_dark_blue));
            holder.icon.setImageResource(R.drawable.noti_other_icon);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.notiDarkBlue));

        }

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Static, so it keeps no reference to the adapter. Its fields are filled by ButterKnife.bind
     * in the constructor and must not be read before that call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtDesc)
        TextView txtDesc;

        @BindView(R.id.txtTime)
        TextView txtTime;

        @BindView(R.id.relativeCircle)
        RelativeLayout relativeCircle;

        @BindView(R.id.icon)
        ImageView icon;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

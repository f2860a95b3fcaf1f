/*
 * Lists a provider's appointments with their date-time and type, and each row opens
 * AppointmentDetailActivity for its appointment. The list belongs to the caller and is read at
 * bind time. The click handler captures the row's data, so a tap uses the appointment bound to
 * that row.
 */
package com.app.chiry.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.DoctorDetailsResponse;
import com.app.chiry.Ui.AppointmentDetailActivity;

import java.util.List;

/**
 * The user's appointments with the provider whose profile is open: when and of which type. A tap
 * opens the appointment's details. The list is read by reference.
 */
public class ProfileAppointmentAdapter extends RecyclerView.Adapter<ProfileAppointmentAdapter.ViewHolder> {
    Activity activity;
    /**
     * Held by reference; get and size run directly on the caller's list.
     */
    List<DoctorDetailsResponse.Data.Appointments> appointmentsList;

    public ProfileAppointmentAdapter(Activity activity, List<DoctorDetailsResponse.Data.Appointments> appointmentsList) {
        this.activity = activity;
        this.appointmentsList = appointmentsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profile_appointment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoctorDetailsResponse.Data.Appointments data = appointmentsList.get(position);
        // The date-time comes preformatted in the response and is shown unchanged.
        holder.txtTime.setText(data.getAppointmentFullDateTimeFormat());
        // "1" virtual, "2" the client's place, anything else gym/office.
        if ("1".equalsIgnoreCase(data.getAppointmentType())) {
            holder.txtType.setText("Virtual");
        } else if ("2".equalsIgnoreCase(data.getAppointmentType())) {
            holder.txtType.setText("My Place");
        } else {
            // Reached for null as well as any other code, because the constant's equalsIgnoreCase
            // returns false for null; both type "3" and a missing type land here.
            holder.txtType.setText("Gym/Office");
        }
        // The listener is set again on each bind, replacing the one left from the holder's
        // previous row, and it uses the data captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            // The id arrives as a string and must be a whole number.
            int appointmentId = Integer.parseInt(data.getUserAppointmentId());
            // Passes the id as an int, together with the appointment's latitude and longitude,
            // under the detail activity's own extra keys. The parse runs only on tap, so an id
            // that is not a whole number throws NumberFormatException at that moment, not while
            // binding.
            activity.startActivity(new Intent(activity, AppointmentDetailActivity.class)
                    .putExtra(AppointmentDetailActivity.APPOINTMENTID, appointmentId)
                    .putExtra(AppointmentDetailActivity.LATITUDE, data.getLatitude())
                    .putExtra(AppointmentDetailActivity.LONGITUDE, data.getLongitude()));
        });
    }

    @Override
    public int getItemCount() {
        // Reports the size of the caller's list at the moment of asking.
        return appointmentsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtType)
        TextView txtType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists doctors as adapter_favourite rows in a RecyclerView. setAdapter swaps in a copy of the
 * given list and redraws. onBindViewHolder fills a row from one DoctorList item, loads its photo
 * with Glide, and shows the next free time and the founder badge only when the data calls for
 * them; tapping the row opens DoctorProfileActivity for that doctor.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.CustomView.CircleImageView;
import com.app.chiry.R;
import com.app.chiry.Response.DoctorList;
import com.app.chiry.Ui.DoctorProfileActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.ViewHolder> {

    Context context;
    List<DoctorList> doctorLists = new ArrayList<>();

    public DoctorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the adapter's own list, so null results in zero rows;
     * notifyDataSetChanged rebinds all rows.
     */
    public void setAdapter(List<DoctorList> doctorLists) {
        this.doctorLists.clear();
        if (doctorLists != null)
            this.doctorLists.addAll(doctorLists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_favourite, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoctorList doctorList = doctorLists.get(position);
        holder.txtName.setText(doctorList.getName());
        holder.txtProfessionName.setText(doctorList.getProfessionNames());
        holder.txtExperience.setText(doctorList.getExperienceYears());
        // The rating arrives as text and is parsed to a float, so "4.5" becomes a rating of 4.5f.
        holder.ratingBar.setRating(Float.parseFloat(doctorList.getRatingAverage()));
        holder.txtDistance.setText(doctorList.getDiff_distance());

        // An empty next-available string hides both the time and the status label; otherwise both
        // are shown and the time text is set. Both branches set visibility because a reused row
        // may carry the other state from an earlier item.
        if (doctorList.getNextAvailable().equalsIgnoreCase("")) {
            holder.txtTime.setVisibility(View.GONE);
            holder.txtStatus.setVisibility(View.GONE);
        } else {
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.txtTime.setText(doctorList.getNextAvailable());
        }

        // Glide shows the placeholder drawable while the profile image loads, then fills userImg
        // center-cropped.
        Glide.with(context).load(doctorList.getProfileimage()).centerCrop()
                .placeholder(R.drawable.placeholder).into(holder.userImg);

        holder.itemView.setOnClickListener(view -> {
            // The doctor's user id travels in the intent under the DOCTORID key.
            context.startActivity(new Intent(context, DoctorProfileActivity.class).putExtra(DoctorProfileActivity.DOCTORID, doctorList.getUserId()));
        });

        // Only an isFounder value of "1" shows the badge; the else branch hides it again on
        // recycled rows.
        if (doctorList.getIsFounder().equalsIgnoreCase("1")) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return doctorLists.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtProfessionName)
        TextView txtProfessionName;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.txtExperience)
        TextView txtExperience;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtDistance)
        TextView txtDistance;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.badge)
        ImageView badge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

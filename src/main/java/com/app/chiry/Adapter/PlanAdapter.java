/*
 * Shows plans as cards with the doctor's name, profession, photo and rating, the plan name and a
 * coloured status. onBindViewHolder also gives each card a fresh DateTimeAdapter for its nested
 * list, and a tap opens PlanDetailActivity with the plan id. The plan list comes from the
 * constructor and is read directly on each bind.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.PlanListResponse;
import com.app.chiry.Ui.PlanDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
    Context context;
    List<PlanListResponse.Data> planList = new ArrayList<>();
    /**
     * Reassigned on every bind, so it refers only to the adapter of the most recently bound card.
     */
    DateTimeAdapter dateTimeAdapter;

    public PlanAdapter(Context context, List<PlanListResponse.Data> planList) {
        this.context = context;
        this.planList = planList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanListResponse.Data data = planList.get(position);
        // Each bind builds a new nested adapter and layout manager, so a recycled card does not
        // keep the previous plan's nested list. Only the context is passed in here.
        dateTimeAdapter = new DateTimeAdapter(context);
        holder.recyclerData.setLayoutManager(new LinearLayoutManager(context));
        // Turning off nested scrolling lets the outer list handle scroll gestures over the inner
        // one.
        holder.recyclerData.setNestedScrollingEnabled(false);
        holder.recyclerData.setAdapter(dateTimeAdapter);

        holder.txtName.setText(data.getDoctorName());
        holder.txtProfessionName.setText(data.getDoctorProfessionNames());
        holder.txtPlanName.setText(data.getPlanName());
        // The average must be numeric text: for example, "4.5" sets four and a half stars, while
        // null or other text makes parseFloat throw.
        holder.ratingBar.setRating(Float.parseFloat(data.getDoctorRatingAverage()));
        holder.txtStatus.setText(data.getPlanStatusText());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; any other string throws
        // IllegalArgumentException.
        holder.txtStatus.setTextColor(Color.parseColor(data.getPlanStatusTextColor()));


        Glide.with(context).load(data.getThumbDoctorProfileImage())
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(holder.userImg);

        // Only the plan id is passed to the detail screen.
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, PlanDetailActivity.class)
                    .putExtra(PlanDetailActivity.PLANID, data.getId()));
        });

    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerData)
        RecyclerView recyclerData;

        @BindView(R.id.txtName)
        TextView txtName;

        @BindView(R.id.txtProfessionName)
        TextView txtProfessionName;

        @BindView(R.id.txtPlanName)
        TextView txtPlanName;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.userImg)
        ImageView userImg;

        @BindView(R.id.ratingBar)
        RatingBar ratingBar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

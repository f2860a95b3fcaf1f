package com.app.chiry.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Request.AllDateTime;
import com.app.chiry.Response.ServiceListResponse;

import java.util.List;

/**
 * A plan's schedule: one card per service with its place and the dated visits beneath. Both
 * lists are read by reference, so the owner refills them and notifies this adapter.
 */
public class PlanServiceAdapter extends RecyclerView.Adapter<PlanServiceAdapter.ViewHolder> {
    Activity activity;
    List<AllDateTime> allDateTimeList;
    /**
     * Services known to the screen, used to name a row's serviceId. A row whose service is not
     * in this list shows no name.
     */
    List<ServiceListResponse.Data> serviceList;
    /**
     * Whether each row offers a remove button, reported through the listener.
     */
    boolean isRemovable;
    CallBackListener callBackListener;

    public PlanServiceAdapter(Activity activity, List<AllDateTime> allDateTimeList, List<ServiceListResponse.Data> serviceList,
                              boolean isRemovable, CallBackListener callBackListener) {
        this.activity = activity;
        this.allDateTimeList = allDateTimeList;
        this.serviceList = serviceList;
        this.isRemovable = isRemovable;
        this.callBackListener = callBackListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plan_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllDateTime data = allDateTimeList.get(position);

        String serviceName = "";
        for (ServiceListResponse.Data service : serviceList) {
            if (service.getId() != null && service.getId().equalsIgnoreCase(data.getServiceId())) {
                serviceName = service.getName();
                break;
            }
        }
        holder.txtServiceName.setText(serviceName);
        holder.txtServiceName.setVisibility(serviceName == null || serviceName.isEmpty() ? View.GONE : View.VISIBLE);
        holder.txtLocation.setText(data.getLocation());

        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter(activity);
        holder.recyclerData.setLayoutManager(new LinearLayoutManager(activity));
        holder.recyclerData.setNestedScrollingEnabled(false);
        holder.recyclerData.setAdapter(dateTimeAdapter);
        dateTimeAdapter.setDateTime(data.getDateAndTime());

        holder.remove.setVisibility(isRemovable ? View.VISIBLE : View.GONE);
        holder.remove.setOnClickListener(v -> {
            if (callBackListener != null) {
                callBackListener.onRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return allDateTimeList.size();
    }

    public interface CallBackListener {
        /**
         * Reports the position of the row whose remove button was tapped.
         */
        void onRemoveClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtServiceName)
        TextView txtServiceName;
        @BindView(R.id.txtLocation)
        TextView txtLocation;
        @BindView(R.id.remove)
        ImageView remove;
        @BindView(R.id.recyclerData)
        RecyclerView recyclerData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

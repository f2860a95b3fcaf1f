/*
 * Lists a doctor's services, one card per entry, showing name, duration, price, description and a
 * label for the delivery type. A BookServiceClickListener receives the service's id, type, price,
 * duration and name when its card is tapped. The listener is supplied later through
 * setBookServiceClickListener, not the constructor, and taps are ignored while it is unset.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.BookServiceClickListener;
import com.app.chiry.R;
import com.app.chiry.Response.DoctorDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {
    Context context;
    List<DoctorDetailsResponse.Data.Services> serviceList = new ArrayList<>();
    BookServiceClickListener bookServiceClickListener;
public ServiceListAdapter(Context context,List<DoctorDetailsResponse.Data.Services> serviceList){
    this.context = context;
    // The list is held by reference and must not be null, since getItemCount calls size() on it.
    this.serviceList = serviceList;
}
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoctorDetailsResponse.Data.Services services = serviceList.get(position);
        holder.txtServiceName.setText(services.getName());
        // Values are joined as shown: a duration of 30 becomes "30Min" with no space, and a price
        // of 45 becomes "$45".
        holder.txtDuration.setText(services.getDuration()+"Min");
        holder.txtPrice.setText("$"+services.getPrice());
        holder.txtDesc.setText(services.getDescription());
        // Type codes are matched ignoring case. "1" shows Virtual, "2" shows In Home, and every
        // other value falls through to Office or gym. getType() must not be null here, or binding
        // throws.
        if(services.getType().equalsIgnoreCase("1")){
            holder.txtType.setText("Virtual");
        }else if(services.getType().equalsIgnoreCase("2")){
            holder.txtType.setText("In Home");
        }else {
            holder.txtType.setText("Office or gym");
        }
        holder.cardButton.setOnClickListener(v -> {
            if(bookServiceClickListener !=null){
                // position is the value captured at bind time, so the id, price, duration and name
                // come from whatever entry sits at that index when the card is tapped. The type
                // comes from the services object bound earlier.
                bookServiceClickListener.onBookServiceClick(serviceList.get(position).getId(),services.getType(),serviceList.get(position).getPrice(),serviceList.get(position).getDuration(),serviceList.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtServiceName)
        TextView txtServiceName;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtDuration)
        TextView txtDuration;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.cardButton)
        CardView cardButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Can be called before or after rows are bound, because handlers read the field only when a
     * card is clicked.
     */
    public void setBookServiceClickListener(BookServiceClickListener listener){
        this.bookServiceClickListener=listener;
    }
}

/*
 * Shows a doctor's specialties as a RecyclerView list, one text row per entry labelled with the
 * specialty name. It reads from the list given to the constructor and has no click handling.
 */
package com.app.chiry.Adapter;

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
import com.app.chiry.Response.DoctorDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class SpecialitiesAdapter extends RecyclerView.Adapter<SpecialitiesAdapter.ViewHolder> {
    Context context;
    List<DoctorDetailsResponse.Data.Specialties> specialtiesList = new ArrayList<>();
    public SpecialitiesAdapter (Context context,List<DoctorDetailsResponse.Data.Specialties> specialtiesList){
        this.context = context;
        // The list is held by reference, not copied. It must not be null, since getItemCount calls
        // size() on it.
        this.specialtiesList = specialtiesList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_specialities, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows map one to one to list indices. For example, a three-entry list gives rows 0 to 2
        // showing those entries' names.
        holder.txtSpeciality.setText(specialtiesList.get(position).getSpecialtiesName());
    }

    @Override
    public int getItemCount() {
        return specialtiesList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSpeciality)
        TextView txtSpeciality;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

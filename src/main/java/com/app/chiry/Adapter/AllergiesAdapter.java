/*
 * Lists allergies, showing each one's type name and its keyword in brackets. Tapping any row
 * refills the shared Const.allergies list with copies of every item and opens
 * AddedMedicationActivity with type "allergies", so that screen can work from Const.allergies.
 */
package com.app.chiry.Adapter;

import android.content.Context;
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
import com.app.chiry.Response.MedicalHistoryPersonalResponse;
import com.app.chiry.Ui.AddedMedicationActivity;
import com.app.chiry.Utils.Const;

import java.util.ArrayList;
import java.util.List;

public class AllergiesAdapter extends RecyclerView.Adapter<AllergiesAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, which is kept by reference, so
     * changes the caller makes show up after a notify.
     */
    List<MedicalHistoryPersonalResponse.Data.Allergies> allergies = new ArrayList<>();
    Context context;

    public AllergiesAdapter(Context context, List<MedicalHistoryPersonalResponse.Data.Allergies> allergies) {
        this.context = context;
        this.allergies = allergies;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_medication_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtTitle.setText(allergies.get(position).getAllergiesTypeName());
        holder.txt1.setText("(" + allergies.get(position).getKeyword() + ")");

        holder.itemView.setOnClickListener(view -> {
            // Clearing first keeps repeated taps from piling up duplicates. New Allergies objects
            // are built from keyword and type name instead of adding this adapter's own items.
            Const.allergies.clear();
            for (int i = 0; i < allergies.size(); i++) {
                MedicalHistoryPersonalResponse.Data.Allergies allergies1 = new MedicalHistoryPersonalResponse.Data.Allergies(allergies.get(i).getKeyword(), allergies.get(i).getAllergiesTypeName());
                Const.allergies.add(allergies1);
            }
            // The TYPE extra "allergies" makes the opened screen use the allergies branch.
            context.startActivity(new Intent(context, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "allergies"));
        });
    }

    @Override
    public int getItemCount() {
        return allergies.size();
    }

    /**
     * An inner class, unlike the one in AddedMedicationAdapter, so each holder keeps a reference
     * to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txt1)
        TextView txt1;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}

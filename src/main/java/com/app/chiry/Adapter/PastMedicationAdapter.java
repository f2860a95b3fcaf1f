/*
 * Lists past medications, one row per item, with its name and "(dosage, frequency)" detail. A tap
 * on any row fills the shared Const.medications list with copies of every item and starts
 * AddedMedicationActivity with type "pastMedication". It uses the same row layout and the same
 * shared list as the ongoing list, so the type extra is what tells the two apart.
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

public class PastMedicationAdapter extends RecyclerView.Adapter<PastMedicationAdapter.ViewHolder> {
    Context context;
    /**
     * Points at the caller's list after construction, so its size and contents follow the caller's
     * changes.
     */
    List<MedicalHistoryPersonalResponse.Data.Medication> pastMedication = new ArrayList<>();

    public PastMedicationAdapter(Context context, List<MedicalHistoryPersonalResponse.Data.Medication> pastMedication) {
        this.context = context;
        this.pastMedication = pastMedication;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_medication_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtTitle.setText(pastMedication.get(position).getMedicationName());
        // A null dosage or frequency name shows as the word null, for example "(null, Daily)",
        // because of string concatenation.
        holder.txt1.setText("(" + pastMedication.get(position).getDosageName() + ", " + pastMedication.get(position).getFrequencyName() + ")");

        holder.itemView.setOnClickListener(v -> {
            // Cleared before filling, so the shared list ends up the same size as this adapter's
            // list.
            Const.medications.clear();
            for (int i = 0; i < pastMedication.size(); i++) {
                // Copies carry the dosage and frequency ids plus the three names, in that
                // constructor order.
                MedicalHistoryPersonalResponse.Data.Medication medication = new MedicalHistoryPersonalResponse.Data.Medication(pastMedication.get(i).getDosageId(),
                        pastMedication.get(i).getFrequencyId(), pastMedication.get(i).getMedicationName(),
                        pastMedication.get(i).getDosageName(), pastMedication.get(i).getFrequencyName());
                Const.medications.add(medication);
            }

            context.startActivity(new Intent(context, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE,"pastMedication"));

        });

    }

    @Override
    public int getItemCount() {
        return pastMedication.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txt1)
        TextView txt1;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

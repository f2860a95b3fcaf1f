/*
 * Lists ongoing medications, one row per item, showing the name and a "(dosage, frequency)" line.
 * Tapping any row copies the whole list into the shared Const.medications list and opens
 * AddedMedicationActivity with type "onGoing"; the shared list is how the data reaches that
 * screen.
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

public class OngoingMedicationAdapter extends RecyclerView.Adapter<OngoingMedicationAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list itself, not a copy, so the caller's later edits to it change what
     * this adapter reports.
     */
    List<MedicalHistoryPersonalResponse.Data.Medication> ongoingMedication = new ArrayList<>();

    public OngoingMedicationAdapter(Context context, List<MedicalHistoryPersonalResponse.Data.Medication> ongoingMedication) {
        this.context = context;
        this.ongoingMedication = ongoingMedication;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_medication_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtTitle.setText(ongoingMedication.get(position).getMedicationName());
        // For dosage "10 mg" and frequency "Daily", this shows "(10 mg, Daily)".
        holder.txt1.setText("(" + ongoingMedication.get(position).getDosageName() + ", " + ongoingMedication.get(position).getFrequencyName() + ")");

        // The tap passes the full list, not only the tapped row, so position plays no part in what
        // the next screen receives.
        holder.itemView.setOnClickListener(v -> {

            // Clearing first keeps entries from an earlier tap, or from the past medication list,
            // out of the shared list.
            Const.medications.clear();
            for (int i = 0; i < ongoingMedication.size(); i++) {
                // Each entry is rebuilt from five fields, so the shared list holds new objects
                // that carry only these ids and names.
                MedicalHistoryPersonalResponse.Data.Medication medication = new MedicalHistoryPersonalResponse.Data.Medication(ongoingMedication.get(i).getDosageId(),
                        ongoingMedication.get(i).getFrequencyId(), ongoingMedication.get(i).getMedicationName(),
                        ongoingMedication.get(i).getDosageName(), ongoingMedication.get(i).getFrequencyName());

                Const.medications.add(medication);
            }

            context.startActivity(new Intent(context, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE,"onGoing"));

        });
    }

    @Override
    public int getItemCount() {
        return ongoingMedication.size();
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

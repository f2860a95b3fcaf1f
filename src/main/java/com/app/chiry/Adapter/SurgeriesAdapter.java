/*
 * Lists surgery names in a RecyclerView, reusing the medication row layout with its second text
 * hidden. Tapping any row first copies every surgery name, in list order, into the shared static
 * Const.healthIssueInjuriesSurgeryList. It then opens AddedMedicationActivity with TYPE set to
 * "surgeries". That screen gets the names through the static list, not through the intent.
 */
package com.app.chiry.Adapter;

import android.annotation.SuppressLint;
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

public class SurgeriesAdapter extends RecyclerView.Adapter<SurgeriesAdapter.ViewHolder> {

    Context context;
    List<MedicalHistoryPersonalResponse.Data.Surgeries> surgeries = new ArrayList<>();

    public SurgeriesAdapter(Context context, List<MedicalHistoryPersonalResponse.Data.Surgeries> surgeries) {
        this.context = context;
        // Keeps the caller's list by reference, replacing the empty list from the field
        // initializer, so later changes the caller makes appear after a notify call.
        this.surgeries = surgeries;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_medication_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull SurgeriesAdapter.ViewHolder holder, int position) {
        holder.txtTitle.setText(surgeries.get(position).getSurgeriesName());
        holder.txt1.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(v -> {
            // Clearing first keeps out names left from an earlier fill. The same full list is
            // built whichever row is tapped: three surgeries give three names even when only the
            // second row is tapped.
            Const.healthIssueInjuriesSurgeryList.clear();
            for (int j = 0; j < surgeries.size(); j++) {
                Const.healthIssueInjuriesSurgeryList.add(surgeries.get(j).getSurgeriesName());
            }
            context.startActivity(new Intent(context, AddedMedicationActivity.class)
                    .putExtra(AddedMedicationActivity.TYPE, "surgeries"));
        });
    }

    @Override
    public int getItemCount() {
        return surgeries.size();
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

/*
 * Lists health issues by name in a RecyclerView, reusing the adapter_medication_list row with its
 * second label hidden. Tapping any row copies every issue name, in list order, into the shared
 * Const.healthIssueInjuriesSurgeryList. It then opens AddedMedicationActivity with the type extra
 * "healthIssues", so the names travel through that shared list and not through the intent.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.MedicalHistoryPersonalResponse;
import com.app.chiry.Ui.AddedMedicationActivity;
import com.app.chiry.Utils.Const;

import java.util.ArrayList;
import java.util.List;

public class HealthIssueAdapter extends RecyclerView.Adapter<HealthIssueAdapter.ViewHolder> {
    List<MedicalHistoryPersonalResponse.Data.HealthIssues> healthIssues = new ArrayList<>();


    Context context;

    public HealthIssueAdapter(Context context, List<MedicalHistoryPersonalResponse.Data.HealthIssues> healthIssues) {
        this.context = context;
        this.healthIssues = healthIssues;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_medication_list, parent, false);
        return new HealthIssueAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtTitle.setText(healthIssues.get(position).getHealthIssuesName());
        // Hiding the second label on every bind keeps a recycled row from ever showing it.
        holder.txt1.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // Clearing first means the shared list holds only this adapter's names. With three
            // issues it ends up with exactly those three names, whichever row was tapped.
            Const.healthIssueInjuriesSurgeryList.clear();
            for (int i = 0; i < healthIssues.size(); i++) {
                Const.healthIssueInjuriesSurgeryList.add(healthIssues.get(i).getHealthIssuesName());
            }
            context.startActivity(new Intent(context, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "healthIssues"));
        });


    }

    @Override
    public int getItemCount() {
        return healthIssues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txt1)
        TextView txt1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }


    }
}

/*
 * Lists injuries by name in a RecyclerView, using the same adapter_medication_list row as the
 * health issue list with its second label hidden. A tap on any row replaces the contents of the
 * shared Const.healthIssueInjuriesSurgeryList with every injury name in list order. It then starts
 * AddedMedicationActivity with the type extra "injuries", which tells that screen what kind of
 * names the shared list now holds.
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

public class InjuriesAdapter extends RecyclerView.Adapter<InjuriesAdapter.ViewHolder> {
    List<MedicalHistoryPersonalResponse.Data.Injuries> injuries = new ArrayList<>();

    Context context;

    public InjuriesAdapter(Context context, List<MedicalHistoryPersonalResponse.Data.Injuries> injuries) {
        this.context = context;
        this.injuries = injuries;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_medication_list, parent, false);
        return new InjuriesAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InjuriesAdapter.ViewHolder holder, int position) {
        holder.txtTitle.setText(injuries.get(position).getInjuriesName());
        // The second label is hidden on each bind so recycled rows never show it.
        holder.txt1.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The shared list is emptied before filling, so names left by the health issue list or
            // an earlier tap do not remain. Two injuries always yield a list of exactly two names.
            Const.healthIssueInjuriesSurgeryList.clear();
            for (int i = 0; i < injuries.size(); i++) {
                Const.healthIssueInjuriesSurgeryList.add(injuries.get(i).getInjuriesName());
            }
            context.startActivity(new Intent(context, AddedMedicationActivity.class).putExtra(AddedMedicationActivity.TYPE, "injuries"));
        });


    }

    @Override
    public int getItemCount() {
        return injuries.size();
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

/*
 * Shows family medical history entries in a RecyclerView using the adapter_medication_list row
 * layout; each row gives an illness name and, in parentheses, the relation.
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
import com.app.chiry.Request.GetFamilyMedicalHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class FamilyMedicalAdapter extends RecyclerView.Adapter<FamilyMedicalAdapter.ViewHolder> {

    Context context;
    /**
     * Replaced in the constructor by the caller's list, so the adapter reads that same list and
     * this class has no setter to swap it; edits the caller makes appear once the RecyclerView is
     * notified.
     */
    List<GetFamilyMedicalHistoryResponse.Data> medicalHistoryList = new ArrayList<>();

    public FamilyMedicalAdapter(Context context, List<GetFamilyMedicalHistoryResponse.Data> medicalHistoryList) {
        this.context = context;
        this.medicalHistoryList = medicalHistoryList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_medication_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyMedicalAdapter.ViewHolder holder, int position) {

        holder.txtTitle.setText(medicalHistoryList.get(position).getIllnessName());
        // Wraps the relation in brackets, so "Mother" shows as "(Mother)".
        holder.txt1.setText("(" + medicalHistoryList.get(position).getRelation() + ")");
    }

    @Override
    public int getItemCount() {
        return medicalHistoryList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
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

/*
 * Shows a name-only row for each LanguageModel in a list the caller owns; rows come from
 * adapter_language, and ButterKnife binds their label.
 */
package com.app.chiry.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.LanguageModel;

import java.util.List;

/**
 * The languages a provider speaks, shown by name only. The list is read by reference, so the
 * owner refills it and notifies this adapter.
 */
public class PrefLanguageAdapter extends RecyclerView.Adapter<PrefLanguageAdapter.ViewHolder> {
    Activity activity;
    /**
     * The list is not copied, so changes the owner makes show only after it notifies the adapter,
     * and a null list fails at getItemCount.
     */
    List<LanguageModel> languageList;

    public PrefLanguageAdapter(Activity activity, List<LanguageModel> languageList) {
        this.activity = activity;
        this.languageList = languageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown; no other LanguageModel data plays a part in the row.
        holder.lblName.setText(languageList.get(position).getLanguageName());
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lblName)
        TextView lblName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Sets lblName through the generated binding; before this call it is null.
            ButterKnife.bind(this, itemView);
        }
    }
}

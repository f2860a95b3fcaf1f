/*
 * Shows selectable language chips, keeps the ids of the selected ones in languageId, and reports
 * that list to a LanguageClickListener. setLanguageList copies new models in and redraws. Binding
 * styles each row from its model's select flag and also adds selected ids, so preselected
 * languages are reported as rows appear. A tap flips the model's flag, updates languageId to
 * match, notifies the listener and redraws every row.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.LanguageClickListener;
import com.app.chiry.R;
import com.app.chiry.Response.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    List<LanguageModel> languageList = new ArrayList<>();
    List<String> languageId = new ArrayList<>();
    Context context;
    LanguageClickListener languageClickListener;

    public LanguageAdapter(Context context, LanguageClickListener languageClickListener) {
        this.context = context;
        this.languageClickListener = languageClickListener;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not affect the
     * rows, and null leaves the list empty. languageId is not reset here.
     */
    public void setLanguageList(List<LanguageModel> languageList) {
        this.languageList.clear();
        if (languageList != null) {
            this.languageList.addAll(languageList);
        }

        notifyDataSetChanged();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_language, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageModel item = languageList.get(position);
        holder.lblName.setText(item.getLanguageName());
        if (item.isSelect()) {
            holder.lblName.setBackground(context.getResources().getDrawable(R.drawable.lang_select_back));
            holder.lblName.setTextColor(context.getResources().getColor(R.color.white));
            // The contains check keeps ids unique, since every bind of a selected row, including
            // the redraws after each tap, reaches this line.
            if (!languageId.contains(languageList.get(position).getLanguageId())) {
                languageId.add(languageList.get(position).getLanguageId());
            }
            languageClickListener.onLanguageClick(languageId);
        } else {
            holder.lblName.setBackground(context.getResources().getDrawable(R.drawable.lang_unselect_back));
            holder.lblName.setTextColor(context.getResources().getColor(R.color.txtBlack));
        }


        holder.itemView.setOnClickListener(view -> {
            // item is the model captured when this row was bound, so the tap toggles that model's
            // own flag.
            if (item.isSelect()) {
                item.setSelect(false);
                // Ids are compared ignoring case, so an entry stored as "EN" is removed by a tap
                // on a model whose id is "en".
                for (int i = 0; i < languageId.size(); i++) {
                    if (languageList.get(position).getLanguageId().equalsIgnoreCase(languageId.get(i))) {
                        languageId.remove(languageId.get(i));
                    }
                }
            } else {
                item.setSelect(true);
                if (!languageId.contains(languageList.get(position).getLanguageId())) {
                    languageId.add(languageList.get(position).getLanguageId());
                }
            }
            if (languageClickListener != null) {
                languageClickListener.onLanguageClick(languageId);
            }

            // Redrawing all rows restyles the tapped chip and reruns the bind-time reporting for
            // each selected row.
            notifyDataSetChanged();


        });
    }


    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lblName)
        TextView lblName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }


    }
}

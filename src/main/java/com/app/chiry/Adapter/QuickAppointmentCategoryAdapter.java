package com.app.chiry.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.CategoryClick;
import com.app.chiry.R;
import com.app.chiry.Response.ProfessionList;

import java.util.ArrayList;
import java.util.List;

/**
 * Professions to pick one from for a quick appointment. A tap selects the profession, marks its
 * card and reports its id to the CategoryClick.
 */
public class QuickAppointmentCategoryAdapter extends RecyclerView.Adapter<QuickAppointmentCategoryAdapter.ViewHolder> {
    Activity activity;
    CategoryClick categoryClick;
    List<ProfessionList> professionList = new ArrayList<>();
    /**
     * Id of the chosen profession, kept by id so the mark stays right when pages are appended.
     */
    String selectedId = "";

    public QuickAppointmentCategoryAdapter(Activity activity, CategoryClick categoryClick) {
        this.activity = activity;
        this.categoryClick = categoryClick;
    }

    /**
     * Copies the given professions; null leaves the list empty.
     */
    public void setAdapter(List<ProfessionList> data) {
        professionList.clear();
        if (data != null) {
            professionList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_find_profession, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProfessionList data = professionList.get(position);
        holder.txtKeyWord.setText(data.getProfessionName());
        // The chosen card turns the selection colour with white text; the others keep the
        // profession's own colour, which must be text Color.parseColor accepts.
        if (selectedId.equalsIgnoreCase(data.getProfessionId())) {
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.models_selected));
            holder.txtKeyWord.setTextColor(Color.WHITE);
        } else {
            holder.card.setCardBackgroundColor(Color.parseColor(data.getColor()));
            holder.txtKeyWord.setTextColor(activity.getResources().getColor(R.color.models_text));
        }
        holder.itemView.setOnClickListener(v -> {
            selectedId = data.getProfessionId();
            categoryClick.onCategoryClickListener(data.getProfessionId());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return professionList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtKeyWord)
        TextView txtKeyWord;
        @BindView(R.id.card)
        CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

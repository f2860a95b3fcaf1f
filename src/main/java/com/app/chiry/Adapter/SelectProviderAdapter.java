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

import com.app.chiry.R;
import com.app.chiry.Utils.Const;

/**
 * Kinds of provider (the professions shared in Const.professions) to pick one from. A tap marks
 * the chosen card.
 */
public class SelectProviderAdapter extends RecyclerView.Adapter<SelectProviderAdapter.ViewHolder> {
    Activity activity;
    int selectedPosition = -1;

    public SelectProviderAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_find_profession, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtKeyWord.setText(Const.professions.get(position).getProfessionName());
        if (position == selectedPosition) {
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.models_selected));
            holder.txtKeyWord.setTextColor(Color.WHITE);
        } else {
            holder.card.setCardBackgroundColor(Color.parseColor(Const.professions.get(position).getColor()));
            holder.txtKeyWord.setTextColor(activity.getResources().getColor(R.color.models_text));
        }
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return Const.professions.size();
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

/*
 * Shows profession categories as colored cards in a RecyclerView. The adapter keeps no list of its
 * own: the count, text and color all come from the shared static Const.professions list. That list
 * must be filled before layout, since an empty list shows no cards, and any change to it needs
 * this adapter notified. Tapping a card opens DoctorListActivity for that profession.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.app.chiry.Ui.DoctorListActivity;
import com.app.chiry.Utils.Const;

public class FindProfessionCategoryAdapter extends RecyclerView.Adapter<FindProfessionCategoryAdapter.ViewHolder> {

    Context context;

    public FindProfessionCategoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_find_profession, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtKeyWord.setText(Const.professions.get(position).getProfessionName());
        // The stored color string is parsed by Color.parseColor, so "#FF8800" gives an orange
        // card.
        holder.card.setCardBackgroundColor(Color.parseColor(Const.professions.get(position).getColor()));
        holder.itemView.setOnClickListener(view -> {
            // Both the profession id and its name are passed, under DoctorListActivity's
            // PROFESSIONID and PROFESSION_NAME keys.
            context.startActivity(new Intent(context, DoctorListActivity.class)
                    .putExtra(DoctorListActivity.PROFESSIONID, Const.professions.get(position).getProfessionId())
                    .putExtra(DoctorListActivity.PROFESSION_NAME, Const.professions.get(position).getProfessionName()));
        });
    }

    @Override
    public int getItemCount() {
        // Follows Const.professions directly, so the row count is whatever that list holds at
        // layout time.
        return Const.professions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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

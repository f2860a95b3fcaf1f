/*
 * Lists profession categories in a RecyclerView. Each card shows the profession name, its count of
 * health professionals, a background colour taken from the data and an image loaded with Glide.
 * Tapping an item opens SelectLocationActivity with the profession id and name under the extra
 * keys defined in DoctorListActivity. The ViewHolder gets its views through ButterKnife.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.ProfessionList;
import com.app.chiry.Ui.DoctorListActivity;
import com.app.chiry.Ui.SelectLocationActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    List<ProfessionList> professions = new ArrayList<>();

    public CategoryAdapter(Context context, List<ProfessionList> professions) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so later changes to it show only after the
        // caller notifies the adapter.
        this.professions = professions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtTitle.setText(professions.get(position).getProfessionName());
        // The count is shown as it is with a fixed suffix, so 12 becomes "12 Health
        // Professionals".
        holder.txtSubTitle.setText(professions.get(position).getTotalHealthProfessionals() + " Health Professionals");
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, such as an
        // empty one, so every item needs a colour like "#RRGGBB".
        holder.cardView.setCardBackgroundColor(Color.parseColor(professions.get(position).getColor()));
        // The placeholder drawable shows until the image has loaded, or in its place if loading
        // fails.
        Glide.with(context)
                .load(professions.get(position).getImageUrl())
                .placeholder(R.drawable.main_placeholder)
                .into(holder.img);
        // The lambda captures the position from bind time, so the tap uses the item that was at
        // that position when the row was bound.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context,
                SelectLocationActivity.class)
                .putExtra(DoctorListActivity.PROFESSIONID,professions.get(position).getProfessionId())
                .putExtra(DoctorListActivity.PROFESSION_NAME,professions.get(position).getProfessionName()))
        );

        // The five Book Now colours repeat in a cycle, so every position sets a colour and a
        // recycled holder never keeps the colour it last had.
        if (position % 5 == 0) {
            holder.cardBookNow.setCardBackgroundColor(Color.parseColor("#FFDF9B"));
        } else if (position % 5 == 1) {
            holder.cardBookNow.setCardBackgroundColor(Color.parseColor("#FFB8AC"));
        } else  if (position % 5 == 2) {
            // Position 7 gives 7 % 5 = 2, so it takes this colour, the same as position 2.
            holder.cardBookNow.setCardBackgroundColor(Color.parseColor("#BDF098"));
        } else  if (position % 5 == 3) {
            holder.cardBookNow.setCardBackgroundColor(Color.parseColor("#B5A1FB"));
        } else if (position % 5 == 4) {
            holder.cardBookNow.setCardBackgroundColor(Color.parseColor("#9BCAF6"));
        }
    }

    @Override
    public int getItemCount() {
        return professions.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter;
     * CategoryAdapter$ViewHolder_ViewBinding fills these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSubTitle)
        TextView txtSubTitle;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.cardBookNow)
        CardView cardBookNow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Inflates social-medical rows for a RecyclerView and holds no item data of its own.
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

public class SocialMedicalAdapter extends RecyclerView.Adapter<SocialMedicalAdapter.ViewHolder> {
    Context context;
public SocialMedicalAdapter(Context context){
    this.context = context;
}
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_social_medical, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a fixed 8 rather than the size of any list, so the view always shows eight
        // rows.
        return 8;
    }

    /**
     * Static, unlike the other adapters' holders, so it keeps no reference to an adapter instance.
     * ButterKnife fills txtTitle from the row view when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows one text row per resource category, taking each name from categoryList. Rows are inflated
 * from adapter_blog_type, and ViewHolder finds their views through ButterKnife.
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
import com.app.chiry.Response.BlogTypeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of resource category names. The adapter owns its list, which starts empty.
 */
public class BlogCategoryAdapter extends RecyclerView.Adapter<BlogCategoryAdapter.ViewHolder> {
    Context context;
    /**
     * The item count comes straight from this list, so while it stays empty the view shows no
     * rows.
     */
    List<BlogTypeResponse.Data> categoryList = new ArrayList<>();

    public BlogCategoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so get cannot run past
        // the list.
        holder.txtName.setText(categoryList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        TextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills txtName through the generated binding class; without this call txtName stays
            // null.
            ButterKnife.bind(this, itemView);
        }
    }
}

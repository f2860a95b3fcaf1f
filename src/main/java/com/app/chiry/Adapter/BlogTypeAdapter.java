/*
 * Shows blog categories as a row of tabs, one of which is highlighted with blue text and a visible
 * underline. A tap reports the category id to the BlogTypeClick callback, then moves the highlight
 * and rebinds every row.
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

import com.app.chiry.Interface.BlogTypeClick;
import com.app.chiry.R;
import com.app.chiry.Response.BlogTypeResponse;

import java.util.ArrayList;
import java.util.List;

public class BlogTypeAdapter extends RecyclerView.Adapter<BlogTypeAdapter.ViewHolder> {

    Context context;
    List<BlogTypeResponse.Data> blogTypeList = new ArrayList<>();
    BlogTypeClick blogTypeClick;
    /**
     * Index of the highlighted tab. It starts at 0, so the first category is highlighted before
     * any tap.
     */
    int pos = 0;

    public BlogTypeAdapter(Context context, List<BlogTypeResponse.Data> blogTypeList, BlogTypeClick blogTypeClick) {
        this.context = context;
        this.blogTypeList = blogTypeList;
        this.blogTypeClick = blogTypeClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog_type,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtName.setText(blogTypeList.get(position).getName());

        if (position == pos){
            holder.txtName.setTextColor(context.getResources().getColor(R.color.txtBlue));
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.txtName.setTextColor(context.getResources().getColor(R.color.txtGray));
            // INVISIBLE keeps the underline's space in the layout, so tab sizes do not change when
            // the selection moves.
            holder.line.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            // The callback may be null, and the highlight still moves. It receives the category id
            // of the tapped row, not its position.
            if (blogTypeClick != null){
                blogTypeClick.onBlogTypeClick(blogTypeList.get(position).getCategoryId());
            }
            pos = position;
            // Rebinding all rows clears the previous tab's highlight.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return blogTypeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtName) TextView txtName;
        @BindView(R.id.line) TextView line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows blog posts in a RecyclerView and opens a post's details on tap. Each row fills in the
 * category, title and date, shows the HTML description in both a WebView and a TextView, and loads
 * an image with Glide. The adapter owns its list and replaces it only through setAdapter.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.BlogListResponse;
import com.app.chiry.Ui.BlogDetailsActivity;
import com.app.chiry.Utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.ViewHolder> {

    Context context;
    List<BlogListResponse.Data> blogList = new ArrayList<>();
    public BlogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shown items with the contents of list, and a null list leaves the adapter
     * empty. The elements are copied into the adapter's own list, so later adding or removing in
     * the caller's list does not change what is shown.
     */
    public void setAdapter(List<BlogListResponse.Data> list){
        blogList.clear();

        if (list != null){
            blogList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BlogListResponse.Data data = blogList.get(position);
        holder.txtCategory.setText(data.getCategoryName());
        holder.txtBlogTitle.setText(data.getTitle());

        // Colour 0 is fully transparent, so the row background shows through the web view.
        holder.webView.setBackgroundColor(0);

        // With a null base URL and history URL, the styled description loads as inline HTML.
        holder.webView.loadDataWithBaseURL(null, Utils.getStyledFont(data.getDescription()), "text/html", "utf-8", null);

        holder.txtDate.setText(data.getCreatedDate());

        Glide.with(context)
                .load(data.getImageUrl())
                .placeholder(R.drawable.main_placeholder)
                .centerCrop()
                .into(holder.blogImg);
        // Opens BlogDetailsActivity for this post's resource id, with FLAG set to false.
        holder.itemView.setOnClickListener(view -> {

            context.startActivity(new Intent(context, BlogDetailsActivity.class).putExtra(BlogDetailsActivity.RESOURCEID,data.getResourceId()).putExtra(BlogDetailsActivity.FLAG, false));
        });


        // Html.fromHtml with a flags argument exists only from API 24 (N), so older devices use
        // the one-argument form. The description is wrapped in a paragraph tag before parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtDesc.setText(Html.fromHtml("<p>"+data.getDescription()+"</p>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.txtDesc.setText(Html.fromHtml("<p>"+data.getDescription()+"</p>"));
        }
    }

    @Override
    public int getItemCount() {
        return blogList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtCategory) TextView txtCategory;
        @BindView(R.id.txtBlogTitle) TextView txtBlogTitle;
        @BindView(R.id.webView) WebView webView;
        @BindView(R.id.txtDate) TextView txtDate;
        @BindView(R.id.txtDesc) TextView txtDesc;
        @BindView(R.id.blogImg) ImageView blogImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

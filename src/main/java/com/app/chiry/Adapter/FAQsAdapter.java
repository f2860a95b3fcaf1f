/*
 * Lists FAQ titles in a RecyclerView, one adapter_faqs row per item. setFaqList replaces the
 * adapter's own copy of the items and redraws, and tapping a row opens FaqDetailsActivity for that
 * FAQ.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.FAQResponse;
import com.app.chiry.Ui.FaqDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQsAdapter extends RecyclerView.Adapter<FAQsAdapter.ViewHolder> {

    Context context;
    List<FAQResponse.Data> faqList = new ArrayList<>();
    /**
     * Clears then copies, so null yields zero rows; notifyDataSetChanged makes the RecyclerView
     * rebind every row.
     */
    public void setFaqList(List<FAQResponse.Data> faqList){
        this.faqList.clear();
        if (faqList != null)
            this.faqList.addAll(faqList);

        notifyDataSetChanged();
    }

    public FAQsAdapter(Context context) { this.context = context; }

    @NonNull
    @Override
    public FAQsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faqs, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows only the name; the id is kept for the click.
        FAQResponse.Data faq = faqList.get(position);

        holder.lblTitle.setText(faq.getName());

        // The FAQ id captured at bind time goes into the intent under the literal key "faq_id",
        // and the activity is started from the adapter's stored context.
        holder.itemView.setOnClickListener(view->{
            context.startActivity(new Intent(context, FaqDetailsActivity.class).putExtra("faq_id",faq.getId()));
        });
    }

    @Override
    public int getItemCount() {
        return faqList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lblTitle)
        TextView lblTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

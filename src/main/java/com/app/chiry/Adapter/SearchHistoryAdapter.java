/*
 * Shows past search keywords in a RecyclerView, one row per entry of the list passed in. Tapping a
 * keyword hands that keyword to SearchKeywordClick. Tapping the remove icon hands the entry's
 * history id and current row position to SearchHistoryRemoveClick. The adapter never changes the
 * list itself, so the caller owns removal and refresh.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.SearchHistoryRemoveClick;
import com.app.chiry.Interface.SearchKeywordClick;
import com.app.chiry.R;
import com.app.chiry.Response.SearchHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    Context context;
    List<SearchHistoryResponse.Data> searchHistoryList = new ArrayList<>();
    SearchKeywordClick searchKeywordClick;
    SearchHistoryRemoveClick searchHistoryRemoveClick;
    public SearchHistoryAdapter(Context context,  List<SearchHistoryResponse.Data> searchHistoryList, SearchKeywordClick searchKeywordClick,SearchHistoryRemoveClick searchHistoryRemoveClick){
        this.context = context;
        // The caller's list is kept by reference, so the item count and row text follow the
        // caller's changes once it notifies the adapter.
        this.searchHistoryList = searchHistoryList;
        this.searchKeywordClick = searchKeywordClick;
        this.searchHistoryRemoveClick = searchHistoryRemoveClick;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtKeyWord.setText(searchHistoryList.get(position).getKeyword());
        holder.txtKeyWord.setOnClickListener(v -> {
            // Position is read at click time rather than captured at bind, so a row that moved
            // still reports its current entry. NO_POSITION, for a removed row or a pending layout,
            // makes the click do nothing.
            int pos = holder.getAdapterPosition();
            if(searchKeywordClick !=null && pos != RecyclerView.NO_POSITION){
                searchKeywordClick.onSearchClick(searchHistoryList.get(pos).getKeyword());
            }
        });
        holder.remove.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if(searchHistoryRemoveClick !=null && pos != RecyclerView.NO_POSITION){
                // The pos passed along lets the listener remove that exact row. For example,
                // tapping the third row's icon sends that entry's id with 2.
                searchHistoryRemoveClick.onRemoveClick(searchHistoryList.get(pos).getUserSearchHistoryId(),pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchHistoryList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtKeyWord)
        TextView txtKeyWord;
        @BindView(R.id.remove)
        ImageView remove;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

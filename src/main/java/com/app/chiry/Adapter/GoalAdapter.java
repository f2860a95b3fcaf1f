/*
 * Shows a list of goals in a RecyclerView, one row per entry of the list passed in, with each row
 * showing the goal name in the country_item layout. Tapping a row's container hands that row's
 * position to the CountryAdapter.CallbackListen supplied by the caller. The caller then resolves
 * which goal was chosen from its own list.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.GetGoalResponse;

import java.util.ArrayList;

public class GoalAdapter extends RecyclerView.Adapter<GoalAdapter.MyViewHolder> {
    private Context context;

    ArrayList<GetGoalResponse.Data> goalList = new ArrayList<>();
    CountryAdapter.CallbackListen callbacklisten;


    /**
     * The list is stored by reference, not copied, so changes the caller makes to it show up once
     * the caller notifies the adapter.
     */
    public GoalAdapter(ArrayList<GetGoalResponse.Data> goalList, Context context, CountryAdapter.CallbackListen callbacklisten) {
        this.context = context;
        this.goalList = goalList;
        this.callbacklisten = callbacklisten;

    }


    @Override
    public GoalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item, parent, false);
        return new GoalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GoalAdapter.MyViewHolder holder, final int position) {
        holder.tvCountry.setText(goalList.get(position).getGoalName());

        // The listener uses the position this row was bound with, so a tap on the third row
        // reports clickItem(2) to the callback.
        holder.rl_bs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacklisten.clickItem(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes from goalList, which bound rows also read at the same index.
        return goalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCountry)
        TextView tvCountry;

        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CallbackListen {
        void clickItem(int pos);
    }
}

/*
 * Lists country names in a RecyclerView and sends the index of a tapped row back to the host
 * through CallbackListen. Rows are drawn from arrayCountry, the list the caller passed in, while
 * arrayList holds a separate copy of the same entries made at construction.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Response.CountryModel;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    private Context context;
    CallbackListen callbacklisten;
    ArrayList<CountryModel.Data> arrayCountry = new ArrayList<>();
    /**
     * Filled once in the constructor with the entries of arrayCountry; adding to or removing from
     * one list does not change the other.
     */
    ArrayList<CountryModel.Data> arrayList;

    public CountryAdapter(ArrayList<CountryModel.Data> arrayCountry, Context context,
                          CallbackListen callbacklisten) {
        this.context = context;
        this.callbacklisten = callbacklisten;
        this.arrayCountry = arrayCountry;
        arrayList = new ArrayList<>();
        arrayList.addAll(arrayCountry);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try {
            holder.tvCountry.setText(arrayCountry.get(position).getName());
            holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbacklisten.clickItem(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayCountry.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;
        @BindView(R.id.tvCountry)
        TextView tvCountry;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to handle a row tap; the int is the row's index in arrayCountry.
     */
    public interface CallbackListen {
        void clickItem(int position);
    }
}

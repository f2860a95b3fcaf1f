/*
 * Shows coupons in a RecyclerView, one adapter_coupons row per item. setAdapter replaces the
 * adapter's own list and triggers a full redraw; onBindViewHolder fills a row from the item at its
 * position, sets up a Show More/Show Less toggle for the description, and hands the promo code to
 * the ApplyCouponClick callback when Apply is tapped.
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

import com.app.chiry.Interface.ApplyCouponClick;
import com.app.chiry.R;
import com.app.chiry.Response.CouponListResponse;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

    Context context;
    /**
     * Receives the promo code of a tapped coupon; when it is null, tapping Apply does nothing.
     */
    ApplyCouponClick applyCouponClick;
    List<CouponListResponse.Data> couponList = new ArrayList<>();

    /**
     * Clears the adapter's own list and copies the given items into it, so a null argument leaves
     * zero rows and later edits to the caller's list are not seen; notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void setAdapter(List<CouponListResponse.Data> couponList) {
        this.couponList.clear();
        if (couponList != null)
            this.couponList.addAll(couponList);
        notifyDataSetChanged();
    }

    public CouponsAdapter(Context context, ApplyCouponClick applyCouponClick) {
        this.context = context;
        this.applyCouponClick = applyCouponClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coupons, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.txtTitle.setText(couponList.get(position).getName());
        holder.txtValidUpto.setText("Valid until " + couponList.get(position).getEndDate());
        holder.txtDesc.setText(couponList.get(position).getDesc());
        holder.txtCouponsCode.setText(couponList.get(position).getPromocode());
        // Type "1" puts a dollar sign before the value, and any other type puts a percent sign
        // after it: name "SAVE" with value "10" gives "SAVE $10" or "SAVE 10%". This text replaces
        // the plain name set above.
        if (couponList.get(position).getType().equalsIgnoreCase("1")) {
            holder.txtTitle.setText(couponList.get(position).getName() + " $" + couponList.get(position).getValue());
        } else {
            holder.txtTitle.setText(couponList.get(position).getName() + " " + couponList.get(position).getValue() + "%");
        }

        // Rows are reused, so each bind collapses the description and resets the label rather than
        // keeping the state of the previous item.
        holder.txtDesc.setVisibility(View.GONE);
        holder.txtViewDetail.setText("Show More");
        // The toggle reads the description's current visibility, so each tap flips between the
        // collapsed and expanded states.
        holder.txtViewDetail.setOnClickListener(view -> {
            if (holder.txtDesc.getVisibility() == View.VISIBLE) {
                holder.txtDesc.setVisibility(View.GONE);
                holder.txtViewDetail.setText("Show More");
            } else {
                holder.txtDesc.setVisibility(View.VISIBLE);
                holder.txtViewDetail.setText("Show Less");
            }
        });

        holder.txtApply.setOnClickListener(view -> {
            if (applyCouponClick != null) {
                applyCouponClick.onApplyCouponClick(couponList.get(position).getPromocode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtValidUpto)
        TextView txtValidUpto;
        @BindView(R.id.txtViewDetail)
        TextView txtViewDetail;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtApply)
        TextView txtApply;
        @BindView(R.id.txtCouponsCode)
        TextView txtCouponsCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

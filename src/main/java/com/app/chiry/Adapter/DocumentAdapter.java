/*
 * Lists document entries in a RecyclerView, one adapter_document row per item. setAdapter replaces
 * the adapter's own copy of the data and redraws. onBindViewHolder shows the doctor name, file
 * count, and upload day and month; tapping a row opens UploadDocumentActivity for that entry's
 * appointment id.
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
import com.app.chiry.Response.UserDocumentListResponse;
import com.app.chiry.Ui.UploadDocumentActivity;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {

    Context context;
    List<UserDocumentListResponse.Data> userDocumentList = new ArrayList<>();

    public DocumentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before copying, so a null argument gives an empty list and the caller's list is not
     * held.
     */
    public void setAdapter(List<UserDocumentListResponse.Data> userDocumentList) {
        this.userDocumentList.clear();
        if (userDocumentList != null)
            this.userDocumentList.addAll(userDocumentList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_document, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read once and reused below, including inside the click listener.
        UserDocumentListResponse.Data userDoc = userDocumentList.get(position);

        holder.txtDrName.setText(userDoc.getDoctorName());
        // The count is joined to fixed text, so a total of 3 reads "3 Files Uploaded".
        holder.txtFileUploaded.setText(userDoc.getTotalFile() + " Files Uploaded");
        holder.txtDate.setText(userDoc.getUploadedDay());
        holder.txtMonth.setText(userDoc.getUploadedMonth());


        // The lambda keeps the item taken at bind time. Its appointment id goes under
        // BOOKAPOINTMENTID, and FROM is set to the fixed value "userDocument".
        holder.itemView.setOnClickListener(view -> {
            context.startActivity(new Intent(context, UploadDocumentActivity.class)
                    .putExtra(UploadDocumentActivity.BOOKAPOINTMENTID, userDoc.getUserAppointmentId())
                    .putExtra(UploadDocumentActivity.FROM, "userDocument"));
        });
    }

    @Override
    public int getItemCount() {
        return userDocumentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDrName)
        TextView txtDrName;
        @BindView(R.id.txtFileUploaded)
        TextView txtFileUploaded;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtMonth)
        TextView txtMonth;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

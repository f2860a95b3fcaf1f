/*
 * Lists documents in a RecyclerView, one row per GetDocumentListResponse.Data. Each row shows the
 * file's real name, its type and its upload date. The remove icon asks for confirmation and then
 * passes the document id to the RemoveDocumentClick callback, so the deletion itself happens
 * outside this adapter. Tapping a row shows an image in a full-screen popup or opens a PDF or Word
 * file in FileOpenActivity. Both build the file URL from RetrofitClient.imgBaseUrl and the stored
 * file name.
 */
package com.app.chiry.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.Interface.RemoveDocumentClick;
import com.app.chiry.R;
import com.app.chiry.Response.GetDocumentListResponse;
import com.app.chiry.Ui.FileOpenActivity;
import com.app.chiry.Ui.PhotoFullPopupWindow;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class UploadDocAdapter extends RecyclerView.Adapter<UploadDocAdapter.ViewHolder> {

    List<GetDocumentListResponse.Data> documentList = new ArrayList<>();
    RemoveDocumentClick removeDocumentClick;
    Context context;

    public UploadDocAdapter(Context context, List<GetDocumentListResponse.Data> data, RemoveDocumentClick removeDocumentClick) {
        this.context = context;
        // The caller's list is kept, not copied. The caller owns it and must notify the adapter
        // after changing it.
        this.documentList = data;
        this.removeDocumentClick = removeDocumentClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_document_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetDocumentListResponse.Data data = documentList.get(position);

        holder.txtDocName.setText(data.getDocumentFileRealName());
        holder.txtType.setText(data.getDocumentType());
        holder.txtDate.setText(data.getUploadedDateFormated());

        holder.removeImg.setOnClickListener(v -> {
            // With no callback, the remove icon does nothing, and no dialog appears.
            if (removeDocumentClick != null) {
                // The dialog can't be cancelled from outside its buttons. Only Yes passes the id
                // on; No just closes the dialog.
                new MaterialAlertDialogBuilder(context).setCancelable(false).setMessage("Are you sure want to delete this document?")
                        .setPositiveButton("Yes", (dialog, which) ->
                                removeDocumentClick.OnRemoveClick(data.getUserAppointmentDocumentId()))
                        .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // The type is chosen by substring and case-sensitively. "scan.png" opens the image
            // popup, and "report.pdf" or "notes.docx" (which contains ".doc") opens the file
            // screen. "data.txt" or "photo.JPG" does nothing.
            if (data.getDocumentFileRealName().contains(".jpg") || data.getDocumentFileRealName().contains(".png") || data.getDocumentFileRealName().contains(".jpeg")) {
                // The full URL is the image base URL plus the stored file name. The instance is
                // not kept.
                new PhotoFullPopupWindow(context, v, RetrofitClient.imgBaseUrl + data.getDocumentFileName());
            } else if (data.getDocumentFileRealName().contains(".pdf") || data.getDocumentFileRealName().contains(".doc")) {
                // The stored file name builds the URL, while the real name is passed as the name
                // to show.
                context.startActivity(new Intent(context, FileOpenActivity.class)
                        .putExtra("extra_file_url", RetrofitClient.imgBaseUrl + data.getDocumentFileName())
                        .putExtra("extra_file_name", data.getDocumentFileRealName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDocName)
        TextView txtDocName;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.removeImg)
        ImageView removeImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

package com.app.chiry.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.chiry.R;
import com.app.chiry.Utils.Const;

/**
 * Shows and deletes the entries of one category held in shared static lists on Const, and the type
 * string passed to the constructor chooses the list. "onGoing" and "pastMedication" use
 * medications, "allergies" uses allergies, "healthIssues", "injuries" and "surgeries" share
 * healthIssueInjuriesSurgeryList, and "family" uses familyMedicalHistory. getItemCount,
 * onBindViewHolder and the delete dialog each branch on type in the same way, so a new type must
 * be added to all three. Deleting changes the Const list itself, so other code reading that list
 * sees the change.
 */
public class AddedMedicationAdapter extends RecyclerView.Adapter<AddedMedicationAdapter.ViewHolder> {
    Context context;
    /**
     * Compared with equalsIgnoreCase, so "Allergies" and "allergies" pick the same list.
     */
    String type;
    /**
     * True gives white title text, and false gives txtBlack.
     */
    boolean isSaveScreen;

    public AddedMedicationAdapter(Context context,
                                  String type,
                                  boolean isSaveScreen) {
        this.context = context;
        this.type = type;
        this.isSaveScreen = isSaveScreen;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_medication, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isSaveScreen) {
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.txtBlack));
        }

        // The row reads name(dosage, frequency) with no space before the bracket, so a medication
        // "A" with dosage "5mg" and frequency "daily" shows "A(5mg, daily)".
        if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
            holder.txtTitle.setText(Const.medications.get(position).getMedicationName() + "(" + Const.medications.get(position).getDosageName() + ", " + Const.medications.get(position).getFrequencyName() + ")");
        } else if (type.equalsIgnoreCase("allergies")) {
            holder.txtTitle.setText(Const.allergies.get(position).getAllergiesTypeName() + "(" + Const.allergies.get(position).getKeyword() + ")");
        } else if (type.equalsIgnoreCase("healthIssues") || type.equalsIgnoreCase("injuries") || type.equalsIgnoreCase("surgeries")) {
            // This list holds plain strings, so the entry is shown as it is.
            holder.txtTitle.setText(Const.healthIssueInjuriesSurgeryList.get(position));
        } else if (type.equalsIgnoreCase("family")) {
            holder.txtTitle.setText(Const.familyMedicalHistory.get(position).getIllnessName() + "(" + Const.familyMedicalHistory.get(position).getRelation() + ")");
        }

        // Tapping close asks for confirmation first. The message is picked by type, and if no type
        // matches, the dialog shows no message.
        holder.closeImg.setOnClickListener(view ->
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication"))
                builder.setMessage("Are you sure want to delete this medication?");
            else if (type.equalsIgnoreCase("allergies"))
                builder.setMessage("Are you sure want to delete this allergy?");
            else if (type.equalsIgnoreCase("healthIssues"))
                builder.setMessage("Are you sure want to delete this health issue?");
            else if (type.equalsIgnoreCase("injuries"))
                builder.setMessage("Are you sure want to delete this injury?");
            else if (type.equalsIgnoreCase("surgeries"))
                builder.setMessage("Are you sure want to delete this Surgery?");
            else if (type.equalsIgnoreCase("family"))
                builder.setMessage("Are you sure want to delete this illness?");

            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Removes the entry at the position this row had when it was bound.
                    // notifyDataSetChanged then rebinds every row, so the rows after it get new
                    // positions and new listeners.
                    if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
                        Const.medications.remove(position);
                        notifyDataSetChanged();
                    } else if (type.equalsIgnoreCase("allergies")) {
                        Const.allergies.remove(position);
                        notifyDataSetChanged();
                    } else if (type.equalsIgnoreCase("healthIssues") || type.equalsIgnoreCase("injuries") || type.equalsIgnoreCase("surgeries")) {
                        Const.healthIssueInjuriesSurgeryList.remove(position);
                        notifyDataSetChanged();
                    } else if (type.equalsIgnoreCase("family")) {
                        Const.familyMedicalHistory.remove(position);
                        notifyDataSetChanged();
                    }

                    // Dismisses the dialog after any removal, and also when no type matched and
                    // nothing was removed.
                    dialogInterface.dismiss();
                }
            });
            // "No" only closes the dialog and leaves the list as it was.
            builder.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();


        });


    }

    @Override
    public int getItemCount() {
        if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication"))
            return Const.medications.size();
        else if (type.equalsIgnoreCase("allergies"))
            return Const.allergies.size();
        else if (type.equalsIgnoreCase("healthIssues") || type.equalsIgnoreCase("injuries") || type.equalsIgnoreCase("surgeries"))
            return Const.healthIssueInjuriesSurgeryList.size();
        else if (type.equalsIgnoreCase("family"))
            return Const.familyMedicalHistory.size();
        // A type matching no branch reports zero rows, so onBindViewHolder is never called for it.
        return 0;
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields stay null until ButterKnife.bind
     * fills them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.closeImg)
        ImageView closeImg;

        public ViewHolder(View convertView) {
            super(convertView);
            // Must run in the constructor, because onBindViewHolder uses txtTitle and closeImg
            // straight away.
            ButterKnife.bind(this, convertView);
        }
    }
}

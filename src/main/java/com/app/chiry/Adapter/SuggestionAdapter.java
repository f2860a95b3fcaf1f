/*
 * Shows a list of name suggestions whose source is picked by the type string. "onGoing" or
 * "pastMedication" uses the medication list, and the other matching words use the allergies,
 * health issues, injuries, surgeries or family illness lists. The constructor takes all six lists,
 * but only the one matching type is read for the row count, the row text and the tap. Tapping a
 * row passes its name to the AddMedicationClick method for that category.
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

import com.app.chiry.Interface.AddMedicationClick;
import com.app.chiry.R;
import com.app.chiry.Response.AllergiesListResponse;
import com.app.chiry.Response.GetIllnessListResponse;
import com.app.chiry.Response.HealthIssueListResponse;
import com.app.chiry.Response.InjuriesListResponse;
import com.app.chiry.Response.MedicationListResponse;
import com.app.chiry.Response.SurgeriesListResponse;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {
    Context context;
    List<MedicationListResponse.Data> medicationList = new ArrayList<>();
    List<AllergiesListResponse.Data> allergiesList = new ArrayList<>();
    List<HealthIssueListResponse.Data> healthIssueList = new ArrayList<>();
    List<InjuriesListResponse.Data> injuriesList = new ArrayList<>();
    List<SurgeriesListResponse.Data> surgeriesList = new ArrayList<>();
    List<GetIllnessListResponse.Data> illnessList = new ArrayList<>();
    /**
     * Compared with equalsIgnoreCase everywhere, so "ALLERGIES" and "allergies" select the same
     * list. It must be non-null, because every method calls equalsIgnoreCase on it.
     */
    String type;
    /**
     * A single listener receives all six categories through separate methods. When it is null,
     * taps do nothing.
     */
    AddMedicationClick addMedicationClick;
    public SuggestionAdapter(Context context,String type,List<MedicationListResponse.Data> medicationList,AddMedicationClick addMedicationClick,
                             List<AllergiesListResponse.Data> allergiesList,
                             List<HealthIssueListResponse.Data> healthIssueList,
                             List<InjuriesListResponse.Data> injuriesList,
                             List<SurgeriesListResponse.Data> surgeriesList,
                             List<GetIllnessListResponse.Data> illnessList){
        this.context = context;
        this.type = type;
        this.medicationList = medicationList;
        this.addMedicationClick = addMedicationClick;
        this.allergiesList = allergiesList;
        this.healthIssueList = healthIssueList;
        this.injuriesList = injuriesList;
        this.surgeriesList = surgeriesList;
        // Lists are stored by reference. Only the one selected by type must be non-null, since
        // getItemCount and onBindViewHolder never touch the others.
        this.illnessList = illnessList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The branch order here must match getItemCount and the click handler, because the row
        // index is valid only for the list whose size was reported. For example, type "injuries"
        // with 4 entries gives positions 0 to 3 into injuriesList.
        if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
            holder.txtName.setText(medicationList.get(position).getMedicationName());
        } else if (type.equalsIgnoreCase("allergies")) {
            holder.txtName.setText(allergiesList.get(position).getAllergiesTypeName());
        } else if (type.equalsIgnoreCase("healthIssues")) {
            holder.txtName.setText(healthIssueList.get(position).getHealthIssuesName());
        } else if (type.equalsIgnoreCase("injuries")) {
            holder.txtName.setText(injuriesList.get(position).getInjuriesName());
        } else if (type.equalsIgnoreCase("surgeries")) {
            holder.txtName.setText(surgeriesList.get(position).getSurgeriesName());
        } else if (type.equalsIgnoreCase("family")) {
            // Any other type sets no text, but that case never binds because getItemCount returns
            // 0 for it.
            holder.txtName.setText(illnessList.get(position).getIllnessName());
        }
        holder.itemView.setOnClickListener(v -> {
            // "ongoing" here and "onGoing" elsewhere compare equal under equalsIgnoreCase, so
            // medication rows route to onAddMedicationClick.
            if (type.equalsIgnoreCase("ongoing") || type.equalsIgnoreCase("pastMedication")) {
                if(addMedicationClick !=null){
                    // position is the value captured at bind time, so the name sent is whatever
                    // sits at that index of the list when the row is tapped.
                    addMedicationClick.onAddMedicationClick(medicationList.get(position).getMedicationName());
                }
            } else if (type.equalsIgnoreCase("allergies")) {
                if(addMedicationClick !=null){
                    addMedicationClick.onAllergiesClick(allergiesList.get(position).getAllergiesTypeName());
                }
            } else if (type.equalsIgnoreCase("healthIssues")) {
                if(addMedicationClick !=null){
                    addMedicationClick.onHealthIssueClick(healthIssueList.get(position).getHealthIssuesName());
                }
            } else if (type.equalsIgnoreCase("injuries")) {
                if(addMedicationClick !=null){
                    addMedicationClick.onInjuriesClick(injuriesList.get(position).getInjuriesName());
                }
            } else if (type.equalsIgnoreCase("surgeries")) {
                if(addMedicationClick !=null){
                    addMedicationClick.onSurgeriesClick(surgeriesList.get(position).getSurgeriesName());
                }
            } else if (type.equalsIgnoreCase("family")) {
                if(addMedicationClick !=null){
                    // Each category calls its own listener method with only the display name, so
                    // the receiver learns the category from which method fires.
                    addMedicationClick.onFamilyIllnessClick(illnessList.get(position).getIllnessName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Chooses the list size by the same type test as binding. For example, "pastMedication"
        // with 5 medications gives 5 rows.
        if (type.equalsIgnoreCase("onGoing") || type.equalsIgnoreCase("pastMedication")) {
            return medicationList.size();
        } else if (type.equalsIgnoreCase("allergies")) {
            return allergiesList.size();
        } else if (type.equalsIgnoreCase("healthIssues")) {
            return healthIssueList.size();
        } else if (type.equalsIgnoreCase("injuries")) {
            return injuriesList.size();
        } else if (type.equalsIgnoreCase("surgeries")) {
            return surgeriesList.size();
        } else if (type.equalsIgnoreCase("family")) {
            return illnessList.size();
        }
        // Unrecognised types show an empty list instead of throwing.
        return 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtName)
        TextView txtName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

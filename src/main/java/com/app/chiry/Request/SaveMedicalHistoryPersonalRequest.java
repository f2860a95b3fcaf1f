/*
 * Sends one part of the personal medical history at a time. Each Data constructor fills the
 * language type and token plus one group (height, weight or ongoing medication) and leaves every
 * other field null.
 */
package com.app.chiry.Request;

import com.app.chiry.Response.AllergiesListModel;
import com.app.chiry.Response.OngoingMedicationListModel;

import java.util.List;

public class SaveMedicalHistoryPersonalRequest {

    public SaveMedicalHistoryPersonalRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String height_ft;
        String height_in;
        String weight;
        List<OngoingMedicationListModel> ongoingMedication;
        List<String> injuries;
        List<String> surgeries;
        List<String> healthIssues;
        List<AllergiesListModel> allergies;
        List<OngoingMedicationListModel> pastMedication;

        public Data(String langType, String token, String height_ft, String height_in) {
            this.langType = langType;
            this.token = token;
            this.height_ft = height_ft;
            this.height_in = height_in;
        }

        /**
         * The three-String form sets weight and the four-String form above sets height in feet and
         * inches, so the argument count alone decides which group is filled.
         */
        public Data(String langType, String token, String weight) {
            this.langType = langType;
            this.token = token;
            this.weight = weight;
        }

        /**
         * Keeps the caller's medication list reference rather than a copy.
         */
        public Data(String langType, String token, List<OngoingMedicationListModel> ongoingMedication) {
            this.langType = langType;
            this.token = token;
            this.ongoingMedication = ongoingMedication;
        }


    }
}

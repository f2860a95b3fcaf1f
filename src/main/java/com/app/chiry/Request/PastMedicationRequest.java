/*
 * Request body that wraps a Data object with a language type, a token and a list of
 * OngoingMedicationListModel entries.
 */
package com.app.chiry.Request;

import com.app.chiry.Response.OngoingMedicationListModel;

import java.util.List;

public class PastMedicationRequest {
    Data data;

    public PastMedicationRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        String langType;
        String token;
        List<OngoingMedicationListModel> pastMedication;

        /**
         * The list reference is stored as given, with no copy, so any later change the caller
         * makes to the list shows up in this request.
         */
        public Data(String langType, String token, List<OngoingMedicationListModel> medicationListModels) {
            this.langType = langType;
            this.token = token;
            this.pastMedication = medicationListModels;
        }
    }
}

/*
 * Sends a list of AllergiesListModel entries with the language type and token inside a Data
 * payload.
 */
package com.app.chiry.Request;

import com.app.chiry.Response.AllergiesListModel;

import java.util.List;

public class SaveAllergiesRequest {

    public SaveAllergiesRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        List<AllergiesListModel> allergies;

        /**
         * The list reference is stored, not copied, so edits to the caller's list after
         * construction show up here.
         */
        public Data(String langType, String token, List<AllergiesListModel> allergies) {
            this.langType = langType;
            this.token = token;
            this.allergies = allergies;
        }
    }
}

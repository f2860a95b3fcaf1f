/*
 * Sends a list of FamilyIllnessModel entries, a type from this same package, with the language
 * type and token inside a Data payload; the list reference is kept as passed.
 */
package com.app.chiry.Request;

import java.util.List;

public class SaveFamilyIllnessRequest {

    public SaveFamilyIllnessRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        List<FamilyIllnessModel> familyIllness;

        public Data(String langType, String token, List<FamilyIllnessModel> familyIllness) {
            this.langType = langType;
            this.token = token;
            this.familyIllness = familyIllness;
        }
    }
}

/*
 * Holds a reply with a status, a message and a list of Data entries, each with ids, a relation and
 * an illness name. The outer class has no constructor or setters, so its fields stay null unless
 * they are set by code in this package or by reflection.
 */
package com.app.chiry.Request;

import java.util.List;

public class GetFamilyMedicalHistoryResponse {
    List<GetFamilyMedicalHistoryResponse.Data> data;
    String status;
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        String userFamilyIllnessId;
        String userId;
        String illnessId;
        String relation;

        String illnessName;

        /**
         * Sets only relation and illnessName. The three id fields stay null, so their getters
         * return null for objects built here.
         */
        public Data(String relation,String illnessName) {
            this.relation=relation;
            this.illnessName=illnessName;
        }



        public String getUserFamilyIllnessId() {
            return userFamilyIllnessId;
        }

        public String getUserId() {
            return userId;
        }

        public String getIllnessId() {
            return illnessId;
        }

        public String getRelation() {
            return relation;
        }

        public String getIllnessName() {
            return illnessName;
        }


    }
}

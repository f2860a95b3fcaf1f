/*
 * Request body that nests its values under a single data field. The inner Data holds a language
 * type, a token, a plan id and a plan status, all as strings.
 */
package com.app.chiry.Request;

public class AcceptDeclinePlanRequest {
    Data data;
    public AcceptDeclinePlanRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String planId;
        String planStatus;

        public Data(String langType, String token, String planId, String planStatus) {
            this.langType = langType;
            this.token = token;
            this.planId = planId;
            this.planStatus = planStatus;
        }
    }
}

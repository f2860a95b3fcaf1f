/*
 * Requests a page of plan appointments filtered by a plan status and search text, with page and
 * limit as Strings and the language type and token, inside a Data payload.
 */
package com.app.chiry.Request;

public class UserPlanAppointmentRequest {

    public UserPlanAppointmentRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String page;
        String limit;
        String planStatus;
        String search;

        public Data(String langType, String token, String page, String limit, String planStatus, String search) {
            this.langType = langType;
            this.token = token;
            this.page = page;
            this.limit = limit;
            this.planStatus = planStatus;
            this.search = search;
        }
    }
}

/*
 * Request body whose data field holds a language type, a token and a plan id, the same shape as
 * AppointmentDetailRequest with a plan id in place of the appointment id.
 */
package com.app.chiry.Request;

public class PlanDetailRequest {
    Data data;

    public PlanDetailRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String planId;

        public Data(String langType, String token, String planId) {
            this.langType = langType;
            this.token = token;
            this.planId = planId;
        }
    }
}

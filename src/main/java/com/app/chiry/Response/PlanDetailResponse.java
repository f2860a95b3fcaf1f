/*
 * Wraps one plan's details in Data: its name, provider, goals and habits as text, an acceptance
 * state as text, and serviceData, a list of AllDateTime entries from the Request package.
 */
package com.app.chiry.Response;

import com.app.chiry.Request.AllDateTime;

import java.util.List;

/**
 * One plan with its schedule of services.
 */
public class PlanDetailResponse {

    String status;
    String message;
    Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * isAcceptRequest: "0" pending, "1" accepted, "2" declined.
         */
        String planName, doctorName, goals, programOrHabits, isAcceptRequest;
        /**
         * Null when the key is absent; check before iterating.
         */
        List<AllDateTime> serviceData;

        public String getPlanName() {return planName;}
        public String getDoctorName() {return doctorName;}
        public String getGoals() {return goals;}
        public String getProgramOrHabits() {return programOrHabits;}
        /**
         * Text, so compare it with equals rather than as a number.
         */
        public String getIsAcceptRequest() {return isAcceptRequest;}
        public List<AllDateTime> getServiceData() {return serviceData;}
    }
}

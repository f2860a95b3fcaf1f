/*
 * Carries one page of plans together with status, message and a page total. Each Data row puts the
 * plan's own fields next to the assigned doctor's profile fields. Every value is a string, filled
 * reflectively because there are no setters.
 */
package com.app.chiry.Response;

import java.util.List;

public class PlanListResponse {

    String status;
    String message;
    /**
     * Page total as text; callers must parse it before any paging arithmetic.
     */
    String totalPages;
    List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Static nested class, so a mapper can build it without an outer PlanListResponse.
     */
    public static class Data {
        String id;
        /**
         * The status label and its colour arrive from the payload as strings. Nothing here derives
         * them from status.
         */
        String doctorId,planStatusTextColor,planStatusText;
        String userId;
        String planName;
        String goals;
        String programOrHabits;
        String createdDate;
        String updatedDate;
        String status;
        String doctorName;
        String doctorEmail;
        String doctorProfileImage;
        String thumbDoctorProfileImage;
        String doctorRatingAverage;
        String doctorProfessionNames;

        public String getPlanStatusText() {return planStatusText;}
        public String getPlanStatusTextColor() {return planStatusTextColor;}
        public String getId() {return id;}
        public String getDoctorId() {return doctorId;}
        public String getUserId() {return userId;}
        public String getPlanName() {return planName;}
        public String getGoals() {return goals;}
        public String getProgramOrHabits() {return programOrHabits;}
        public String getCreatedDate() {return createdDate;}
        public String getUpdatedDate() {return updatedDate;}
        public String getStatus() {return status;}
        public String getDoctorName() {return doctorName;}
        public String getDoctorEmail() {return doctorEmail;}
        public String getDoctorProfileImage() {return doctorProfileImage;}
        public String getThumbDoctorProfileImage() {return thumbDoctorProfileImage;}
        public String getDoctorRatingAverage() {return doctorRatingAverage;}
        public String getDoctorProfessionNames() {return doctorProfessionNames;}
    }

}

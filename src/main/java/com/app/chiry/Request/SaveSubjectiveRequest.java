/*
 * Attaches subjective notes to an appointment by id (a goal text, pain and function scales and a
 * complaint text), with the language type and token, in a Data payload.
 */
package com.app.chiry.Request;

public class SaveSubjectiveRequest {

    public SaveSubjectiveRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String userAppointmentId;
        String goalText;
        /**
         * Both scales are Strings, so no numeric range is enforced or converted here.
         */
        String painScale;
        String functionScale;
        String complaintGetting;

        public Data(String langType, String token, String userAppointmentId, String goalText, String painScale, String functionScale, String complaintGetting) {
            this.langType = langType;
            this.token = token;
            this.userAppointmentId = userAppointmentId;
            this.goalText = goalText;
            this.painScale = painScale;
            this.functionScale = functionScale;
            this.complaintGetting = complaintGetting;
        }
    }
}

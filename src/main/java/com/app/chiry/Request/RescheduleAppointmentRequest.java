/*
 * Moves an existing appointment, identified by id, to a new start and end date-time and a time
 * range text, packed with the language type and token into a Data payload.
 */
package com.app.chiry.Request;

public class RescheduleAppointmentRequest {

    public RescheduleAppointmentRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String userAppointmentId;
        String startDateTime;
        String endDateTime;
        String timeRange;

        /**
         * All six parameters are Strings matched by position, so a swapped start and end compiles
         * silently.
         */
        public Data(String langType, String token, String userAppointmentId, String startDateTime, String endDateTime, String timeRange) {
            this.langType = langType;
            this.token = token;
            this.userAppointmentId = userAppointmentId;
            this.startDateTime = startDateTime;
            this.endDateTime = endDateTime;
            this.timeRange = timeRange;
        }
    }
}

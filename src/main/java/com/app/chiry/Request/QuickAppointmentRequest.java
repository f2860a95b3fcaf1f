/*
 * Carries the language type, token, profession id and appointment type for a quick appointment,
 * nested in a Data payload.
 */
package com.app.chiry.Request;

public class QuickAppointmentRequest {

    public QuickAppointmentRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;

        /**
         * All four parameters are Strings bound by position, so passing them in the wrong order
         * still compiles.
         */
        public Data(String langType, String token, String professionId, String appointmentType) {
            this.langType = langType;
            this.token = token;
            this.professionId = professionId;
            this.appointmentType = appointmentType;
        }

        String professionId;
        String appointmentType;

    }
}

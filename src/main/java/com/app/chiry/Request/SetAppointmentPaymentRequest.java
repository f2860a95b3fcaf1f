/*
 * Pays for one appointment, identified by appointmentId, with the card holder name, number, expiry
 * month and year and cvv, plus the language type and token, in a Data payload.
 */
package com.app.chiry.Request;

public class SetAppointmentPaymentRequest {

    public SetAppointmentPaymentRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String appointmentId;
        String holderName;
        String number;
        String expMonth;
        String expYear;
        String cvv;

        /**
         * Unlike SaveCardRequest, there is no isDefault flag; every value is a String stored as
         * given.
         */
        public Data(String langType, String token, String appointmentId, String holderName, String number, String expMonth, String expYear, String cvv) {
            this.langType = langType;
            this.token = token;
            this.appointmentId = appointmentId;
            this.holderName = holderName;
            this.number = number;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.cvv = cvv;
        }
    }
}

/*
 * Request body that wraps a Data object with a language type, a token, an appointment id, a doctor
 * id, a rating and feedback. The rating is carried as a string, not a number, so its numeric form
 * is up to the caller.
 */
package com.app.chiry.Request;

public class DoctorRatingRequest {
    Data data;

    public DoctorRatingRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String appointmentId;
        String doctorId;
        String rating;
        String feedback;


        public Data(String langType, String token, String appointmentId, String doctorId, String rating, String feedback) {
            this.langType = langType;
            this.token = token;
            this.appointmentId = appointmentId;
            this.doctorId = doctorId;
            this.rating = rating;
            this.feedback = feedback;
        }
    }

}

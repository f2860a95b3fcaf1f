/*
 * Wraps the language type, token and the id of one appointment document in a nested Data payload,
 * which the outer constructor stores as passed, nulls included.
 */
package com.app.chiry.Request;

public class RemoveDocRequest {

    public RemoveDocRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String userAppointmentDocumentId;

        public Data(String langType, String token, String userAppointmentDocumentId) {
            this.langType = langType;
            this.token = token;
            this.userAppointmentDocumentId = userAppointmentDocumentId;
        }
    }
}

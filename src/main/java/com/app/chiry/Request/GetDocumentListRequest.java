/*
 * Request body that wraps a Data object with a language type, a token, search text, a user
 * appointment id, a doctor id, a selected date, page and limit, all strings.
 */
package com.app.chiry.Request;

public class GetDocumentListRequest {
    Data data;

    public GetDocumentListRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String search;
        String userAppointmentId;
        String doctorId;
        String selectedDate;
        String page;
        String limit;

        /**
         * Eight string arguments fill the fields in declaration order. The date is passed as text,
         * so its format is set by the caller.
         */
        public Data(String langType, String token, String search, String userAppointmentId, String doctorId, String selectedDate, String page, String limit) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.userAppointmentId = userAppointmentId;
            this.doctorId = doctorId;
            this.selectedDate = selectedDate;
            this.page = page;
            this.limit = limit;
        }
    }
}

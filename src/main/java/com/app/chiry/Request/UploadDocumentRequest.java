/*
 * Sends a document entry for an appointment, by id, with its document type and two file names,
 * plus the language type and token, in a Data payload.
 */
package com.app.chiry.Request;

public class UploadDocumentRequest {

    public UploadDocumentRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String userAppointmentId;
        String documentType;
        String documentFileRealName;
        String documentFileName;

        /**
         * documentFileRealName and documentFileName are adjacent String parameters, so passing
         * them swapped compiles and stores each under the other's name.
         */
        public Data(String langType, String token, String userAppointmentId, String documentType, String documentFileRealName, String documentFileName) {
            this.langType = langType;
            this.token = token;
            this.userAppointmentId = userAppointmentId;
            this.documentType = documentType;
            this.documentFileRealName = documentFileRealName;
            this.documentFileName = documentFileName;
        }
    }
}

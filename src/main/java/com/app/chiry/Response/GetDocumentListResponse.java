/*
 * Holds one page of uploaded document records with a status, message and page count, read only
 * through getters. No constructors or setters are declared, so the fields can be filled only by
 * reflection or by code in this package. Any field left unset reads as null. Every value,
 * including totalPages and the dates, is a String, so callers must parse numbers and dates
 * themselves.
 */
package com.app.chiry.Response;

import java.util.List;

public class GetDocumentListResponse {
    String status;
    String message;
    String totalPages;
    /**
     * getData returns this list itself, not a copy, so a change one caller makes to it is seen by
     * every later caller.
     */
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
     * One document entry: identifiers, file names and upload times, each a plain string that its
     * getter returns unchanged.
     */
    public static class Data {
        String userAppointmentDocumentId;
        String userId;
        String doctorId;
        String userAppointmentId;
        String documentType;
        String documentFileRealName;
        String documentFileName;
        String documentFileNameUrl;
        /**
         * The upload moment is kept in several string forms side by side. Nothing here derives one
         * form from another, so they can disagree if the incoming values do.
         */
        String uploadedDate;
        String uploadedDateFormated;
        String uploadedDay;
        String uploadedMonth;
        String uploadedDateTime;

        public String getUserAppointmentDocumentId() {
            return userAppointmentDocumentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getUserAppointmentId() {
            return userAppointmentId;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getDocumentFileRealName() {
            return documentFileRealName;
        }

        public String getDocumentFileName() {
            return documentFileName;
        }

        public String getUploadedDateFormated() {
            return uploadedDateFormated;
        }

        public String getUploadedDay() {
            return uploadedDay;
        }

        public String getUploadedMonth() {
            return uploadedMonth;
        }

        public String getUploadedDateTime() {
            return uploadedDateTime;
        }

        public String getUploadedDate() {
            return uploadedDate;
        }

        public String getDocumentFileNameUrl() {
            return documentFileNameUrl;
        }
    }
}

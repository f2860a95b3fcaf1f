/*
 * Wraps one page of a user's appointment documents: status, message, total page count and a list
 * of entries. Each entry ties a document to its user, doctor and appointment, and gives its type,
 * two file names, a file URL and the upload moment split several ways. All values are strings and
 * nothing here assigns them, so missing fields read as null.
 */
package com.app.chiry.Response;

import java.util.List;

public class UserDocumentListResponse {

    String status;
    String message;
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

    public static class Data {

        String userId;
        /**
         * totalFile is a field of each entry, not of the page wrapper, so a count read from it
         * belongs to that entry.
         */
        String totalFile;
        String doctorId;
        String doctorName;
        String userAppointmentDocumentId;
        String userAppointmentId;
        String documentType;
        /**
         * The real file name, the stored file name and the URL in documentFileNameUrl are three
         * separate strings; nothing here builds the URL from either name.
         */
        String documentFileRealName;
        String documentFileName;
        String uploadedDate;
        /**
         * The upload moment arrives as five strings (raw date, formatted date, day, month,
         * date-time), and none is computed from another here.
         */
        String uploadedDateFormated;
        String uploadedDay;
        String uploadedMonth;
        String uploadedDateTime;
        String documentFileNameUrl;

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

        public String getDoctorName() {
            return doctorName;
        }

        public String getTotalFile() {
            return totalFile;
        }
    }

}

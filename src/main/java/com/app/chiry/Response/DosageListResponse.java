/*
 * Holds one page of dosage options: status, message and totalPages as strings, plus a data list of
 * id and name pairs. totalPages is text, so paging logic has to parse it.
 */
package com.app.chiry.Response;

import java.util.List;

public class DosageListResponse {

    String status, message, totalPages;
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

    public static class Data{
        String dosageId, dosageName;

        public String getDosageId() {
            return dosageId;
        }

        public String getDosageName() {
            return dosageName;
        }
    }

}

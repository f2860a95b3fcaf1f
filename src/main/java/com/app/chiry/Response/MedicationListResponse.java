/*
 * Holds a status, message, page count and a list of medication id/name pairs, read only through
 * getters.
 */
package com.app.chiry.Response;

import java.util.List;

public class MedicationListResponse {
    String status;
    String message, totalPages;
    /**
     * The getter hands back this same list, and it is null when the source sends none.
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

    public static class Data {
        String medicationId, medicationName;

        public String getMedicationId() {
            return medicationId;
        }

        public String getMedicationName() {
            return medicationName;
        }
    }
}

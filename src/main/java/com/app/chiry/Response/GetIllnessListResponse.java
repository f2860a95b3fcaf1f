/*
 * Holds a status, message, page count and a list of illness id/name pairs, with no setters.
 */
package com.app.chiry.Response;

import java.util.List;

public class GetIllnessListResponse {
    String status;
    String message, totalPages;
    /**
     * Reads as null when the source omits it, so callers must null-check before iterating.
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
        String illnessId,illnessName;

        public String getIllnessId() {
            return illnessId;
        }

        public String getIllnessName() {
            return illnessName;
        }
    }
}

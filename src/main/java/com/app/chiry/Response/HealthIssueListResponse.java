/*
 * Holds a status, message, page count and a list of health issue id/name pairs, with getters only.
 */
package com.app.chiry.Response;

import java.util.List;

public class HealthIssueListResponse {
    String status;
    String message, totalPages;
    /**
     * Returned by reference, so a caller that edits the list changes what later getData calls see.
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
        String healthIssuesId, healthIssuesName;

        public String getHealthIssuesId() {
            return healthIssuesId;
        }

        public String getHealthIssuesName() {
            return healthIssuesName;
        }
    }
}

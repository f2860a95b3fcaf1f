/*
 * Wraps a paged list of profession categories with the response status and message. data holds
 * ProfessionList items directly instead of a nested Data class.
 */
package com.app.chiry.Response;

import java.util.List;

public class ProfessionalListResponse {
    String status;
    String message;
    String totalPages;
    List<ProfessionList> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public List<ProfessionList> getData() {
        return data;
    }
}

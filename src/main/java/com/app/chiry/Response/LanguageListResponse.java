/*
 * Holds a status, message, page count and a list of LanguageModel entries, each of which carries
 * its own selection flag.
 */
package com.app.chiry.Response;

import java.util.List;

public class LanguageListResponse {
    String status, message, totalPages;
    List<LanguageModel> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public List<LanguageModel> getData() {
        return data;
    }
}

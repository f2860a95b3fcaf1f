/*
 * Returns a page of saved search keywords with status, message and a page count. Each Data entry
 * pairs a history id with the owning user id and the keyword text.
 */
package com.app.chiry.Response;

import java.util.List;

public class SearchHistoryResponse {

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


    /**
     * Static nested class, so it can be created without an enclosing SearchHistoryResponse.
     */
    public static class Data {
        String userSearchHistoryId;
        String userId;
        String keyword;

        public String getUserSearchHistoryId() {
            return userSearchHistoryId;
        }

        public String getUserId() {
            return userId;
        }

        public String getKeyword() {
            return keyword;
        }
    }

}

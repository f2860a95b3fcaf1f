/*
 * Holds one page of support tickets with status, message and a text page count; each Data row is
 * an id, a title, a description, a creation date and its own status.
 */
package com.app.chiry.Response;

import java.util.List;

/**
 * One page of the user's support tickets.
 */
public class GetTicketListResponse {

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
        /**
         * status is "1" while the ticket is open.
         */
        String id, title, description, createdDate, status;

        public String getId() {return id;}
        public String getTitle() {return title;}
        public String getDescription() {return description;}
        public String getCreatedDate() {return createdDate;}
        /**
         * This is the ticket's own state, separate from the reply's status on the outer class.
         */
        public String getStatus() {return status;}
    }
}

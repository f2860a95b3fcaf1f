/*
 * Holds status, message, a page count kept as text and a list of id and name entries; data stays
 * null if the reply omits that key.
 */
package com.app.chiry.Response;

import java.util.List;

/**
 * One page of FAQ questions; the answer is fetched per question.
 */
public class FAQResponse {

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

    /**
     * Text, not a number; parse it before use.
     */
    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

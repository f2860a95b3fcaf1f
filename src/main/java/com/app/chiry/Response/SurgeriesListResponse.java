/*
 * Wraps one page of a surgeries listing: a status, a message, the page count and the entries, each
 * an id with a name.
 */
package com.app.chiry.Response;

import java.util.List;

public class SurgeriesListResponse {

    String status;
    String message;
    /**
     * totalPages is a string, so paging code must parse it before comparing it with a page number.
     */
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
        String surgeriesId;
        String surgeriesName;

        public String getSurgeriesId() {
            return surgeriesId;
        }

        public String getSurgeriesName() {
            return surgeriesName;
        }
    }

}

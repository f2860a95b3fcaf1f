/*
 * Holds one page of resource summaries under the usual status and message, with the page count
 * kept as text. There are no setters, so every value arrives only through the JSON parser, and
 * each Data row carries the ids and display text for one resource.
 */
package com.app.chiry.Response;

import java.util.List;

/**
 * One page of resources (blogs). status and totalPages are Strings.
 */
public class BlogListResponse {

    String status;
    String message;
    String totalPages;
    /**
     * Null when the key is absent.
     */
    List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the raw text; a caller comparing it with a page number must parse it first.
     */
    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * description is HTML.
         */
        String resourceId, title, categoryName, description, imageUrl, createdDate;

        public String getResourceId() {return resourceId;}
        public String getTitle() {return title;}
        public String getCategoryName() {return categoryName;}
        public String getDescription() {return description;}
        public String getImageUrl() {return imageUrl;}
        public String getCreatedDate() {return createdDate;}
    }
}

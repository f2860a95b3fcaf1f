package com.app.chiry.Response;

import java.util.List;

/**
 * Resource categories.
 */
public class BlogTypeResponse {

    String status;
    String message;
    List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        String categoryId;
        String name;

        /**
         * Lets the screen add its own entry, such as "All" with an empty id.
         */
        public Data(String categoryId, String name) {
            this.categoryId = categoryId;
            this.name = name;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }
    }
}

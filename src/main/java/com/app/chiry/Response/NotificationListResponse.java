/*
 * Holds a status, message, page count and a list of notification entries. Each entry carries a
 * title, a description, sender and receiver, a referenced model and its id, timestamps and its own
 * status, all as strings read through getters.
 */
package com.app.chiry.Response;

import java.util.List;

public class NotificationListResponse {
    String status;
    String message, totalPages;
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
        String id;
        /**
         * time_ago is kept as given. Nothing here computes it from createdDate, so the two can
         * differ.
         */
        String time_ago;
        String title;
        String desc;
        String send_from;
        String send_to;
        /**
         * model and model_id are returned as given. Nothing here resolves them to another object
         * or checks that they match.
         */
        String model;
        String model_id;
        String updatedDate;
        String createdDate;
        /**
         * Each entry's status is separate from the outer response status, and the two are never
         * compared here.
         */
        String status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getSend_from() {
            return send_from;
        }

        public String getSend_to() {
            return send_to;
        }

        public String getModel() {
            return model;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getStatus() {
            return status;
        }

        public String getTime_ago() {
            return time_ago;
        }
    }
}

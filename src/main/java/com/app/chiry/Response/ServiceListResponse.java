/*
 * Gives one page of services with status, message and a page count. Each Data entry has the same
 * fields as ServiceDoctorDetailResponse.ServiceData but is a static nested class, so it can be
 * built without an outer instance.
 */
package com.app.chiry.Response;

import java.util.List;

public class ServiceListResponse {

    String status;
    String message;
    /**
     * Page total as text; parse it before comparing it with the requested page.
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
        String id;
        String userId;
        String name;
        String type;
        String duration;
        /**
         * Price, duration and the buffer times stay strings, so callers must handle missing or
         * non-numeric text before parsing.
         */
        String price;
        String bufferTimeAfter;
        String bufferTimeBefore;
        String description;
        String updatedDate;
        String createdDate;
        String status;
        String serviceShareLink;

        public String getDescription() {
            return description;
        }

        public String getServiceShareLink() {
            return serviceShareLink;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getDuration() {
            return duration;
        }

        public String getPrice() {
            return price;
        }

        public String getBufferTimeAfter() {
            return bufferTimeAfter;
        }

        public String getBufferTimeBefore() {
            return bufferTimeBefore;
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
    }
}

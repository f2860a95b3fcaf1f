/*
 * Holds a status, message, page count and a list of injury id/name pairs, read through getters
 * only.
 */
package com.app.chiry.Response;

import java.util.List;

public class InjuriesListResponse {
    String status;
    String message, totalPages;
    /**
     * Null when the source leaves it out, so a caller must check it before looping.
     */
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
        String injuriesId,injuriesName;

        public String getInjuriesId() {
            return injuriesId;
        }

        public String getInjuriesName() {
            return injuriesName;
        }
    }
}

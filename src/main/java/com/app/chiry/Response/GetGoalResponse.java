/*
 * Holds a status, message, page count and a list of goal id/name pairs, set only from outside and
 * read through getters.
 */
package com.app.chiry.Response;

import java.util.ArrayList;
import java.util.List;

public class GetGoalResponse {
    String status;
    String message, totalPages;
    ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalPages() {
        return totalPages;
    }

    /**
     * The field is declared as ArrayList but returned as List, so callers can rely only on the
     * List interface.
     */
    public List<Data> getData() {
        return data;
    }

    public static class Data {
        String goalId,goalName;

        public String getGoalId() {
            return goalId;
        }

        public String getGoalName() {
            return goalName;
        }
    }
}

package com.app.chiry.Response;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * The home screen's data in one reply.
 */
public class DashBoardResponse {

    String status;
    String message;
    Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        List<ProfessionList> professions;
        List<AppointmentData> upcomingAppointments;
        /**
         * Raw JSON: an object (read as ResourcesAndBlogs) when there is a featured resource,
         * anything else when there is none.
         */
        JsonElement resourcesAndBlogs;

        public List<ProfessionList> getProfessions() {
            return professions;
        }

        public List<AppointmentData> getUpcomingAppointments() {
            return upcomingAppointments;
        }

        public JsonElement getResourcesAndBlogs() {
            return resourcesAndBlogs;
        }

        public static class ResourcesAndBlogs {
            /**
             * description is HTML.
             */
            String resourceId, categoryName, title, description, imageUrl;

            public String getResourceId() {return resourceId;}
            public String getCategoryName() {return categoryName;}
            public String getTitle() {return title;}
            public String getDescription() {return description;}
            public String getImageUrl() {return imageUrl;}
        }
    }
}

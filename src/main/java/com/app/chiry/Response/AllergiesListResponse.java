/*
 * Carries one page of allergy types from a list call: status, message and totalPages as strings,
 * plus a data list of id and name pairs. Nothing here assigns the fields, so each getter returns
 * null until the object is filled from outside, for example by deserializing JSON with matching
 * keys.
 */
package com.app.chiry.Response;

import java.util.List;

public class AllergiesListResponse {

    String status, message, totalPages;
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

    public static class Data{
        String allergiesTypeId, allergiesTypeName;

        public String getAllergiesTypeId() {
            return allergiesTypeId;
        }

        public String getAllergiesTypeName() {
            return allergiesTypeName;
        }
    }

}

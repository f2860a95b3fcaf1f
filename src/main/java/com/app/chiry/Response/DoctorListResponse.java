package com.app.chiry.Response;

import java.util.List;

/**
 * One page of providers. noNearMessageDisplay is "" unless the server has a note about no
 * providers near the given location.
 */
public class DoctorListResponse {

    String status;
    String message;
    String totalPages;
    String noNearMessageDisplay;
    List<DoctorList> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getNoNearMessageDisplay() {
        return noNearMessageDisplay;
    }

    public List<DoctorList> getData() {
        return data;
    }
}

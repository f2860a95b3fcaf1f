package com.app.chiry.Response;

/**
 * The data of a CMS page reply; description is HTML.
 */
public class CMSResponse {
    String description;

    public String getDescription() {
        return description;
    }
}

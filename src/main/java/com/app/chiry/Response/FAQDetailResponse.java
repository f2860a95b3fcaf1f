package com.app.chiry.Response;

/**
 * The data of one FAQ's reply; description is the answer as HTML.
 */
public class FAQDetailResponse {
    String description;

    public String getDescription() {
        return description;
    }
}

/*
 * Request body that wraps a Data object for a paged query: language type, token, country and state
 * ids, page, limit and a search string.
 */
package com.app.chiry.Request;

public class CityRequest {
    private CityRequest.Data data;
    public CityRequest(CityRequest.Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String countryId;
        String stateId;
        String page;
        String limit;
        String search;

        /**
         * All seven arguments are strings stored in field order, so page and limit travel as text.
         */
        public Data(String langType, String token, String countryId, String stateId, String page, String limit, String search) {
            this.langType = langType;
            this.token = token;
            this.countryId = countryId;
            this.stateId = stateId;
            this.page = page;
            this.limit = limit;
            this.search = search;
        }
    }
}

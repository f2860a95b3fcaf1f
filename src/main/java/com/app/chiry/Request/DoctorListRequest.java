/*
 * Request body that wraps a Data object for a paged list: language type, token, page, limit,
 * search, profession id, an isNear value and latitude and longitude, all strings.
 */
package com.app.chiry.Request;

public class DoctorListRequest {
    Data data;

    public DoctorListRequest(Data data) {
        this.data = data;
    }
    public static class Data{
        String langType;
        String token;
        String page;
        String limit;
        String search;
        String professionId;
        String isNear;
        String latitude;
        String longitude;

        /**
         * The nine strings are stored in declaration order. Because isNear sits between
         * professionId and the coordinates, arguments must follow that order.
         */
        public Data(String langType, String token, String page, String limit, String search, String professionId,String isNear,  String latitude, String longitude) {
            this.langType = langType;
            this.token = token;
            this.page = page;
            this.limit = limit;
            this.search = search;
            this.professionId = professionId;
            this.isNear = isNear;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}

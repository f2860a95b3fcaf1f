/*
 * Request body that wraps one Data object holding thirteen string values: language type, token,
 * doctor id, appointment type, location, latitude, longitude, card id, a free-consult flag, a
 * coupon code, start and end date-times and a time range.
 */
package com.app.chiry.Request;

public class BookAppointmentRequest {
    Data data;

    public BookAppointmentRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String doctorId;
        String appointmentType;
        String location;
        String latitude;
        String longitude;
        String userCardId;
        String isfreeconsult;
        String discountCouponCode;
        String startDateTime;
        String endDateTime;
        String timeRange;

        /**
         * Takes all thirteen values by position, in field order. Because every parameter is a
         * String, swapping two arguments still compiles, so callers must match this order exactly.
         */
        public Data(String langType, String token, String doctorId, String appointmentType, String location, String latitude, String longitude, String userCardId, String isfreeconsult, String discountCouponCode, String startDateTime, String endDateTime, String timeRange) {
            this.langType = langType;
            this.token = token;
            this.doctorId = doctorId;
            this.appointmentType = appointmentType;
            this.location = location;
            this.latitude = latitude;
            this.longitude = longitude;
            this.userCardId = userCardId;
            this.isfreeconsult = isfreeconsult;
            this.discountCouponCode = discountCouponCode;
            this.startDateTime = startDateTime;
            this.endDateTime = endDateTime;
            this.timeRange = timeRange;
        }
    }

}

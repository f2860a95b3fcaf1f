/*
 * Request body that wraps one Data object holding eleven string values: language type, token,
 * doctor id, service id, location, latitude, longitude, card id, start and end date-times and a
 * coupon code.
 */
package com.app.chiry.Request;

public class BookServiceRequest {
    Data data;

    public BookServiceRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String doctorId;
        String serviceId;
        String location;
        String latitude;
        String longitude;
        String userCardId;
        String startDateTime;
        String endDateTime;
        String discountCouponCode;

        /**
         * The parameters cardId, startDate and endDate are stored in userCardId, startDateTime and
         * endDateTime. The coupon code comes last here, after the dates, unlike in
         * BookAppointmentRequest.
         */
        public Data(String langType, String token, String doctorId, String serviceId, String location, String latitude, String longitude, String cardId, String startDate, String endDate, String discountCouponCode) {
            this.langType = langType;
            this.token = token;
            this.doctorId = doctorId;
            this.serviceId = serviceId;
            this.location = location;
            this.latitude = latitude;
            this.longitude = longitude;
            this.userCardId = cardId;
            this.startDateTime = startDate;
            this.endDateTime = endDate;
            this.discountCouponCode = discountCouponCode;
        }
    }

}

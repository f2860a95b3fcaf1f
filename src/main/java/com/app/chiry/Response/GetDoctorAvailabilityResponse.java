/*
 * Holds one provider's availability reply: Data joins a DoctorData record with a list of
 * AvailabilityData entries. Everything in DoctorData is text, including the rating, the prices and
 * the coordinates, so callers parse those values before doing arithmetic or building a location
 * from them.
 */
package com.app.chiry.Response;

import java.util.List;

/**
 * A provider's prices and place with the days and slots still free.
 */
public class GetDoctorAvailabilityResponse {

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
        DoctorData doctorData;
        /**
         * Null if the key is absent from the reply; check before indexing or iterating.
         */
        List<AvailabilityData> availabilityData;

        public DoctorData getDoctorData() {
            return doctorData;
        }

        public List<AvailabilityData> getAvailabilityData() {
            return availabilityData;
        }

        public static class DoctorData {
            /**
             * A price is "" when the provider does not offer that type of appointment.
             */
            String name, professionNames, ratingAverage, profileimage, virtualPrice, mobilePrice, onsitePrice, address, latitude, longitude;

            public String getName() {return name;}
            public String getProfessionNames() {return professionNames;}
            /**
             * ratingAverage is text; parse it before showing it as a number or comparing it.
             */
            public String getRatingAverage() {return ratingAverage;}
            public String getProfileimage() {return profileimage;}
            public String getVirtualPrice() {return virtualPrice;}
            public String getMobilePrice() {return mobilePrice;}
            public String getOnsitePrice() {return onsitePrice;}
            public String getAddress() {return address;}
            /**
             * latitude and longitude arrive as text and must be parsed to doubles before they can
             * be used as a position.
             */
            public String getLatitude() {return latitude;}
            public String getLongitude() {return longitude;}
        }
    }
}

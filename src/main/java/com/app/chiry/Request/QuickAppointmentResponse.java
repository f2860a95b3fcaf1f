/*
 * Models the reply to a quick appointment lookup: a status and message, plus a Data object that
 * pairs one AvailabilityData slot with a DoctorData profile whose availability list holds
 * Availability entries. None of the classes has a constructor or setter, and their fields are
 * package-private, so values can only arrive through same-package code or reflection. The getters
 * return the fields directly, including null for anything left unset. Every value except the list
 * is a String, so flags, prices, coordinates and timestamps must be parsed by the caller.
 */
package com.app.chiry.Request;

import java.util.List;

public class QuickAppointmentResponse {


    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Status and message are raw Strings that nothing here interprets, so callers decide which
     * status means success before they read data.
     */
    String status;
    String message;
    Data data;

    /**
     * Holds the chosen slot and the doctor side by side; either getter returns null when that part
     * was absent.
     */
    public static class Data {
        public AvailabilityData getAvailabilityData() {
            return availabilityData;
        }

        public DoctorData getDoctorData() {
            return doctorData;
        }

        AvailabilityData availabilityData;
        DoctorData doctorData;
    }

    /**
     * A single slot described several ways at once: raw start and end timestamps, date-time
     * strings, and preformatted date, time and day texts. All are independent Strings, with no
     * consistency check between them.
     */
    public static class AvailabilityData {
        public String getStartTimestamp() {
            return startTimestamp;
        }

        public String getEndTimestamp() {
            return endTimestamp;
        }

        public String getUserAvailabilityId() {
            return userAvailabilityId;
        }

        public String getUserId() {
            return userId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public String getTiming() {
            return timing;
        }

        /**
         * isBooked is a String rather than a boolean, so a caller has to compare its text instead
         * of testing it directly.
         */
        public String getIsBooked() {
            return isBooked;
        }

        public String getDateTimeFormat() {
            return dateTimeFormat;
        }

        public String getDateFormat() {
            return dateFormat;
        }

        public String getTimeFormat() {
            return timeFormat;
        }

        public String getDayAndDate() {
            return dayAndDate;
        }

        String userAvailabilityId;
        String userId;
        String startTimestamp;
        String endTimestamp;
        String dateTime;
        String endDateTime;
        String timing;
        String isBooked;
        String dateTimeFormat;
        String dateFormat;
        String timeFormat;
        String dayAndDate;
    }

    /**
     * A lighter slot entry used in DoctorData's availability list; it lacks the timestamp and
     * format fields of AvailabilityData but adds a slot count.
     */
    public static class Availability {
        public String getUserAvailabilityId() {
            return userAvailabilityId;
        }

        public String getUserId() {
            return userId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public String getTiming() {
            return timing;
        }

        public String getIsBooked() {
            return isBooked;
        }

        public String getDayAndDate() {
            return dayAndDate;
        }

        /**
         * The count comes back as a String and needs parsing before any arithmetic; it is null if
         * it was not supplied.
         */
        public String getTotalSlotsAvailable() {
            return totalSlotsAvailable;
        }

        String userAvailabilityId;
        String userId;
        String dateTime;
        String endDateTime;
        String timing;
        String isBooked;
        String dayAndDate;
        String totalSlotsAvailable;
    }

    public static class DoctorData {
        /**
         * Returns the list reference itself, so changes a caller makes show in this object, and it
         * is null rather than empty when no list was set.
         */
        public List<Availability> getAvailability() {
            return availability;
        }

        List<Availability> availability;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getBio() {
            return bio;
        }

        public String getIsFounder() {
            return isFounder;
        }

        /**
         * The prices for the three visit kinds are Strings, so formatting and numeric conversion
         * are left to the caller.
         */
        public String getVirtualPrice() {
            return virtualPrice;
        }

        public String getMobilePrice() {
            return mobilePrice;
        }

        public String getOnsitePrice() {
            return onsitePrice;
        }

        public String getGender() {
            return gender;
        }

        /**
         * Latitude and longitude are Strings as well and need parsing before they can be used as
         * coordinates.
         */
        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getStateName() {
            return stateName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getAcceptProfessionalAgreement() {
            return acceptProfessionalAgreement;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getBirthdateOriginal() {
            return birthdateOriginal;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public String getThumbprofileimage() {
            return thumbprofileimage;
        }

        public String getReferralLink() {
            return referralLink;
        }

        public String getRatingAverage() {
            return ratingAverage;
        }

        public String getNextAvailable() {
            return nextAvailable;
        }

        public String getProfessionNames() {
            return professionNames;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        String userId;
        String name;
        String email;
        String phone;

        String bio;
        String isFounder;
        String virtualPrice;
        String mobilePrice;
        String onsitePrice;

        String gender;
        String latitude;
        String longitude;
        String address;

        String stateName;
        String cityName;
        String createdDate;
        String acceptProfessionalAgreement;
        String birthdate;

        String birthdateOriginal;
        String profileimage;
        String thumbprofileimage;
        String referralLink;
        String ratingAverage;

        String nextAvailable;
        String professionNames;
        String isFavorite;
    }
}

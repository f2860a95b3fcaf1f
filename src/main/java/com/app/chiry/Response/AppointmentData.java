/*
 * Describes one appointment as a read-only value: identifiers, place, a doctor summary and times,
 * plus two nested display objects for the appointment state and the payment state. No field is
 * assigned in this class and there are no setters, so each getter returns null unless the object
 * was filled from outside, for instance by a JSON deserializer that matches field names.
 */
package com.app.chiry.Response;

public class AppointmentData {

    /**
     * A nested object rather than a flat string. It is null when the source has no paymentStatus
     * entry, so check it before calling getText or getBgColor.
     */
    PaymentStatus paymentStatus;
    String userAppointmentId, userId, doctorId;
    /**
     * Coordinates, rating and dates are all strings. Any caller doing arithmetic or date handling
     * must parse them and handle null or non-numeric text itself.
     */
    String appointmentType, location, latitude, longitude, authenticationCode, status, doctorName, doctorIsFounder, doctorProfileImage, thumbDoctorProfileImage, doctorRatingAverage, doctorProfessionNames, appointmentDateTimeFormat, appointmentDateTime, appointmentEndDateTime;
    String appointmentTimeText;
    AppointmentStatus appointmentStatus;
    /**
     * The duration and the two buffer times are strings too, and the code here attaches no unit to
     * them.
     */
    String serviceDuration;
    String serviceBufferTimeAfter;
    String serviceBufferTimeBefore;
    String serviceName;

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceDuration() {
        return serviceDuration;
    }

    public String getServiceBufferTimeAfter() {
        return serviceBufferTimeAfter;
    }

    public String getServiceBufferTimeBefore() {
        return serviceBufferTimeBefore;
    }

    public String getUserAppointmentId() {
        return userAppointmentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getStatus() {
        return status;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorIsFounder() {
        return doctorIsFounder;
    }

    public String getDoctorProfileImage() {
        return doctorProfileImage;
    }

    public String getThumbDoctorProfileImage() {
        return thumbDoctorProfileImage;
    }

    public String getDoctorRatingAverage() {
        return doctorRatingAverage;
    }

    public String getDoctorProfessionNames() {
        return doctorProfessionNames;
    }

    public String getAppointmentDateTimeFormat() {
        return appointmentDateTimeFormat;
    }

    public String getAppointmentDateTime() {
        return appointmentDateTime;
    }

    public String getAppointmentEndDateTime() {
        return appointmentEndDateTime;
    }


    public String getAppointmentTimeText() {
        return appointmentTimeText;
    }

    public AppointmentStatus getAppointmentStatus() {
        return appointmentStatus;
    }

    /**
     * Display state for the appointment: a label, its colour, and text flags that say which of the
     * OTP, message and location icons to show. All are strings, so testing a flag means comparing
     * strings.
     */
    public static class AppointmentStatus {
        String text, textColor, showOtp, showMsgIcon, showLocationIcon;

        public String getTextColor() {
            return textColor;
        }

        public String getText() {
            return text;
        }

        public String getShowOtp() {
            return showOtp;
        }

        public String getShowMsgIcon() {
            return showMsgIcon;
        }

        public String getShowLocationIcon() {
            return showLocationIcon;
        }
    }

    /**
     * Payment state as a label and a background colour, both plain strings.
     */
    public static class PaymentStatus {
        String text;
        String bgColor;

        public String getText() {
            return text;
        }

        public String getBgColor() {
            return bgColor;
        }
    }


}

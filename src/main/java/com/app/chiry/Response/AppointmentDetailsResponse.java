/*
 * Wraps the response for one appointment's details: a status and message, plus a Data object that
 * repeats the appointment fields and adds pricing, a coupon, a free-consult flag, front and back
 * images, and a subjective entry. Gson is imported for JsonElement. Under Gson's default mapping
 * each field name must match its JSON key exactly, so renaming a field leaves it null without any
 * error. Status, message and subjective have setters, so callers can overwrite them after parsing;
 * every other value is read-only.
 */
package com.app.chiry.Response;

import com.google.gson.JsonElement;

public class AppointmentDetailsResponse {

    String status;
    String message;
    Data data;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Replaces the parsed status in place, so any later reader sees the new value instead of the
     * one the response carried.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Repeats the appointment fields of AppointmentData as a separate type. The two are not
     * interchangeable, and a change to one is not reflected in the other.
     */
    public static class Data{
        /**
         * Prices and the free-consult flag are strings. The image fields come in full and thumb
         * pairs, one pair for the front and one for the back.
         */
        String userAppointmentId, userId, doctorId, couponCode, discountPrice, price, isFreeConsult, thumbFrontImage, frontImage, thumbBackImage, backImage, userServiceId;
        String appointmentType, location, latitude, longitude, authenticationCode, status, doctorName, doctorIsFounder, doctorProfileImage, thumbDoctorProfileImage, doctorRatingAverage, doctorProfessionNames, appointmentDateTimeFormat, appointmentDateTime, appointmentEndDateTime;
        String appointmentTimeText;
        AppointmentStatus appointmentStatus;
        /**
         * Held as a raw JsonElement, which Gson can fill from any JSON value (object, array,
         * primitive or null) without a type mismatch. Turning it into the Subjective shape is left
         * to the caller.
         */
        JsonElement subjective;


        public String getUserServiceId() {
            return userServiceId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getIsFreeConsult() {
            return isFreeConsult;
        }

        public String getBackImage() {
            return backImage;
        }

        public String getThumbFrontImage() {
            return thumbFrontImage;
        }

        public String getFrontImage() {
            return frontImage;
        }

        public String getThumbBackImage() {
            return thumbBackImage;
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

        public JsonElement getSubjective() {
            return subjective;
        }

        /**
         * Lets a caller swap in a different raw element, for example after editing it, without
         * touching the other fields.
         */
        public void setSubjective(JsonElement subjective) {
            this.subjective = subjective;
        }

        /**
         * Has the same display fields as AppointmentData.AppointmentStatus plus isAppointment, and
         * is a distinct nested type.
         */
        public static class AppointmentStatus{
            String isAppointment,text, textColor, showOtp, showMsgIcon, showLocationIcon;

            public String getIsAppointment() {
                return isAppointment;
            }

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
         * A typed view of one subjective entry: goal, complaint, pain and function scales, and the
         * ids that tie it to a user and an appointment, all as strings. Nothing in this file
         * builds it from the subjective element.
         */
        public static class Subjective{
            String goalName, complaintGetting, painScale, functionScale, complaintGettingName, goalId, userAppointmentId, userId , userAppointmentSubjectiveId;


            public String getUserAppointmentSubjectiveId() {
                return userAppointmentSubjectiveId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserAppointmentId() {
                return userAppointmentId;
            }

            public String getGoalId() {
                return goalId;
            }

            public String getPainScale() {
                return painScale;
            }

            public String getFunctionScale() {
                return functionScale;
            }

            public String getComplaintGetting() {
                return complaintGetting;
            }

            public String getComplaintGettingName() {
                return complaintGettingName;
            }

            public String getGoalName() {
                return goalName;
            }
        }

    }
}

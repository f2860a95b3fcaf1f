/*
 * Response for one doctor's profile: a status and message, plus a Data object holding the profile
 * fields, prices, rating, next availability, flags, and lists of appointments, specialties,
 * availability days, preferred languages and services. Gson supplies JsonElement for invitedBy,
 * and the other fields rely on field names matching JSON keys. Nothing here assigns any field, so
 * every value and every list is null whenever the JSON omits it. Code that iterates the lists must
 * check for null before looping.
 */
package com.app.chiry.Response;

import com.google.gson.JsonElement;

import java.util.List;

public class DoctorDetailsResponse {

    String status, message;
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
        /**
         * Prices, rating, coordinates and the flags isFounder, isFavorite, isFreeConsultAvailable
         * and isvitualmeeting are all strings. The getter names keep the field spellings such as
         * profileimage and isvitualmeeting. Renaming a field changes which JSON key it maps to
         * under Gson's default naming.
         */
        String userId, name, email, bio, isFounder, virtualPrice, mobilePrice, onsitePrice, createdDate,profileimage, thumbprofileimage, ratingAverage, nextAvailable, professionNames, isFavorite, isFreeConsultAvailable,latitude,longitude,isvitualmeeting;
        String providerShareLink;
        /**
         * A raw JsonElement, so any JSON shape parses here. InvitedBy below gives no typed view of
         * it.
         */
        public JsonElement invitedBy;
        /**
         * Appointment summaries for this doctor, each with its own price and the availability id
         * it links to.
         */
        List<Appointments> appointments;

        public String getProviderShareLink() {
            return providerShareLink;
        }

        /**
         * Declared after getProviderShareLink but still fields of Data. availability reuses
         * AvailabilityData, so its nested slot lists come along, and preferredLanguage uses
         * LanguageModel.
         */
        List<Specialties> specialties;
        List<AvailabilityData>availability;
        List<LanguageModel>preferredLanguage;
        List<Services> services;

        public List<Services> getServices() {
            return services;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getIsvitualmeeting() {
            return isvitualmeeting;
        }

        public List<Appointments> getAppointments() {
            return appointments;
        }

        public List<Specialties> getSpecialties() {
            return specialties;
        }

        public List<AvailabilityData> getAvailability() {
            return availability;
        }

        public String getIsFreeConsultAvailable() {
            return isFreeConsultAvailable;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getBio() {
            return bio;
        }

        public String getIsFounder() {
            return isFounder;
        }

        public String getVirtualPrice() {
            return virtualPrice;
        }

        public String getMobilePrice() {
            return mobilePrice;
        }

        public String getOnsitePrice() {
            return onsitePrice;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public String getThumbprofileimage() {
            return thumbprofileimage;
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

        public List<LanguageModel> getPreferredLanguage() {
            return preferredLanguage;
        }

        public JsonElement getInvitedBy() {
            return invitedBy;
        }

        /**
         * One bookable service: price, duration and the buffer times before and after, all as
         * strings, plus a description, a status, and created and updated dates.
         */
        public static class Services {
            String id, userId, name, type,duration, price, bufferTimeAfter,
                    bufferTimeBefore, description , updatedDate, createdDate, status;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getDuration() {
                return duration;
            }

            public String getPrice() {
                return price;
            }

            public String getBufferTimeAfter() {
                return bufferTimeAfter;
            }

            public String getBufferTimeBefore() {
                return bufferTimeBefore;
            }

            public String getDescription() {
                return description;
            }

            public String getUpdatedDate() {
                return updatedDate;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getStatus() {
                return status;
            }
        }
        /**
         * Link row between the doctor and a specialty, carrying both its own id and the
         * specialty's id and name.
         */
        public static class Specialties {
            String specialtiesId, specialtiesName, userId, userSpecialtiesId;


            public String getUserSpecialtiesId() {
                return userSpecialtiesId;
            }

            public String getUserId() {
                return userId;
            }

            public String getSpecialtiesId() {
                return specialtiesId;
            }

            public String getSpecialtiesName() {
                return specialtiesName;
            }
        }

        /**
         * A fuller appointment record than AppointmentData. It adds price, doctor gender, a full
         * date-time format and the availability id, but has no status display objects.
         */
        public static class Appointments{
            String userAppointmentId, userId, doctorId, appointmentType, price, location, latitude, longitude, authenticationCode, status, doctorName, doctorIsFounder, doctorProfileImage, thumbDoctorProfileImage, doctorRatingAverage, doctorProfessionNames, appointmentDateTimeFormat, appointmentDateTime, appointmentEndDateTime, doctorgender, appointmentFullDateTimeFormat, userAvailabilityId;

            public String getUserAppointmentId() {
                return userAppointmentId;
            }

            public String getUserId() {
                return userId;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public String getUserAvailabilityId() {
                return userAvailabilityId;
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

            public String getPrice() {
                return price;
            }

            public String getAuthenticationCode() {
                return authenticationCode;
            }

            public String getStatus() {
                return status;
            }

            public String getDoctorIsFounder() {
                return doctorIsFounder;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getDoctorgender() {
                return doctorgender;
            }

            public String getDoctorProfileImage() {
                return doctorProfileImage;
            }

            public String getThumbDoctorProfileImage() {
                return thumbDoctorProfileImage;
            }

            public String getDoctorProfessionNames() {
                return doctorProfessionNames;
            }

            public String getDoctorRatingAverage() {
                return doctorRatingAverage;
            }

            public String getAppointmentFullDateTimeFormat() {
                return appointmentFullDateTimeFormat;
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
        }

        /**
         * Declares no members, so invitedBy above stays a JsonElement.
         */
        public static class InvitedBy{

        }
    }
}

/*
 * Holds the response for a single service and the provider who offers it: status and message, a
 * DoctorData profile and a ServiceData record. DoctorData branches into lists of languages, daily
 * availability with its time slots, appointments, specialties and services. Every nested class is
 * a non-static inner class with package-private string fields and getters only, so instances come
 * from reflective mapping. Numbers, flags and timestamps are all strings, and any key missing from
 * the payload leaves its field null.
 */
package com.app.chiry.Response;

import java.util.List;

public class ServiceDoctorDetailResponse {
    String status;
    String message;
    /**
     * The provider profile; null when the key is absent, so check it before dereferencing.
     */
    DoctorData doctorData;
    /**
     * The service record. Service, used inside DoctorData.services, declares exactly the same
     * fields but is a separate class.
     */
    ServiceData serviceData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DoctorData getDoctorData() {
        return doctorData;
    }

    public ServiceData getServiceData() {
        return serviceData;
    }

    /**
     * Provider profile: scalar fields first, then five lists. None of the lists has an
     * initializer, so each stays null, not empty, when its key is missing; guard before looping.
     */
    public class DoctorData {

        String userId;
        String name;
        String email;
        String createdDate;
        /**
         * Agreement state is held as text, not as a boolean.
         */
        String acceptProfessionalAgreement;
        String phone;
        String birthdate;
        String birthdateOriginal;
        String profileimage;
        String thumbprofileimage;
        String referralLink;
        String providerShareLink;
        String ratingAverage;
        String professionNames;
        /**
         * isFavorite, isFreeConsultAvailable, isFounder and isvitualmeeting are string flags;
         * compare their text instead of expecting a Boolean.
         */
        String isFavorite;
        String nextAvailable;
        String invitedBy;
        String isFreeConsultAvailable;
        String bio;

        String virtualPrice;
        String mobilePrice;
        String onsitePrice;
        String gender;
        /**
         * Latitude and longitude are strings. Parse them to numbers before any distance or map
         * use, and handle null or non-numeric text.
         */
        String latitude;
        String longitude;
        String address;
        String stateName;
        String cityName;
        /**
         * Kept as text. Nothing here applies it to the timestamps in SlotsAvailable, so any time
         * zone conversion is left to the callers.
         */
        String timeZone;
        String isFounder;
        /**
         * With a name-based mapper this exact spelling is the key being read; renaming the field
         * changes which payload key fills it.
         */
        String isvitualmeeting;

        /**
         * Each entry links a language to this user; see PreferredLanguage.
         */
        List<PreferredLanguage> preferredLanguage;
        /**
         * One Availability per day, and each one holds its own list of slots.
         */
        List<Availability> availability;
        List<Appointment> appointments;
        List<Specialty> specialties;
        /**
         * Items are of type Service, whose fields are identical to the top-level ServiceData.
         */
        List<Service> services;


        // Getters for DoctorData properties

        public String getUserId() {return userId;}

        public String getName() {return name;}

        public String getEmail() {return email;}

        public String getPhone() {return phone;}

        public String getBio() {return bio;}

        public String getIsFounder() {return isFounder;}

        public String getVirtualPrice() {return virtualPrice;}

        public String getMobilePrice() {return mobilePrice;}

        public String getOnsitePrice() {return onsitePrice;}

        public String getGender() {return gender;}

        public String getLatitude() {return latitude;}
        public String getLongitude() {return longitude;}
        public String getAddress() {return address;}
        public String getStateName() {return stateName;}
        public String getCityName() {return cityName;}
        public String getTimeZone() {return timeZone;}
        public String getCreatedDate() {
            return createdDate;
        }

        public String getAcceptProfessionalAgreement() {return acceptProfessionalAgreement;}

        public String getBirthdate() {return birthdate;}
        public String getBirthdateOriginal() {return birthdateOriginal;}

        public String getProfileimage() {return profileimage;}

        public String getThumbprofileimage() {return thumbprofileimage;}

        public String getReferralLink() {return referralLink;}

        public String getProviderShareLink() {return providerShareLink;}

        public String getRatingAverage() {return ratingAverage;}

        public String getProfessionNames() {return professionNames;}

        public String getIsFavorite() {return isFavorite;}

        public String getNextAvailable() {return nextAvailable;}

        public List<PreferredLanguage> getPreferredLanguage() {return preferredLanguage;}

        public String getInvitedBy() {return invitedBy;}

        public List<Appointment> getAppointments() {
            return appointments;
        }

        public String getIsFreeConsultAvailable() {return isFreeConsultAvailable;}

        public List<Availability> getAvailability() {
            return availability;
        }

        public String getIsvitualmeeting() {return isvitualmeeting;}
        public List<Specialty> getSpecialties() {
            return specialties;
        }

        public List<Service> getServices() {
            return services;
        }
    }

    /**
     * Carries both languageId and userLanguageId. They come from separate keys, and neither is
     * derived from the other here.
     */
    public class PreferredLanguage {
        String languageId;
        String userId;
        String languageName;
        String userLanguageId;

        public String getUserLanguageId() {return userLanguageId;}

        public String getLanguageId() {
            return languageId;
        }

        public String getUserId() {
            return userId;
        }

        public String getLanguageName() {
            return languageName;
        }
    }

    /**
     * Same fields as ServiceAvailabilityData but declared again as an inner class with its own
     * SlotsAvailable element type, so the two types are not interchangeable.
     */
    public class Availability {
        String userId;
        String dayAndDate;
        /**
         * A count held as text. Nothing here checks it against slotsAvailable.size(), so the two
         * values can disagree.
         */
        String totalSlotsAvailable;
        List<SlotsAvailable> slotsAvailable;

        public String getUserId() {return userId;}

        public String getDayAndDate() {
            return dayAndDate;
        }

        public String getTotalSlotsAvailable() {
            return totalSlotsAvailable;
        }

        public List<SlotsAvailable> getSlotsAvailable() {
            return slotsAvailable;
        }
    }

    /**
     * One time window. It holds two separate pairs of timestamps, doctorStart/End and start/End,
     * plus timing and three format fields that are returned exactly as received, with no
     * formatting done here.
     */
    public class SlotsAvailable {
        String userId;
        String doctorStartTimestamp;
        String doctorEndTimestamp;
        String startTimestamp;
        String endTimestamp;
        String timing;
        String timeFormat;
        String dateFormat;
        String dateTimeFormat;
        /**
         * Booking state is held as text, not as a boolean.
         */
        String isBooked;

        public String getUserId() {return userId;}

        public String getDoctorStartTimestamp() {return doctorStartTimestamp;}

        public String getDoctorEndTimestamp() {return doctorEndTimestamp;}

        public String getStartTimestamp() {return startTimestamp;}
        public String getEndTimestamp() {return endTimestamp;}

        public String getDateTimeFormat() {return dateTimeFormat;}
        public String getDateFormat() {return dateFormat;}
        public String getTimeFormat() {return timeFormat;}

        public String getIsBooked() {
            return isBooked;
        }

        public String getTiming() {
            return timing;
        }
    }
    /**
     * One appointment. Alongside doctorId it carries price, discount and coupon, plus copies of
     * the doctor's name, gender, images, rating and professions.
     */
    public class Appointment {
        String userAppointmentId;
        String  doctorId;
        String userAvailabilityId;
        String appointmentType;
        String location;
        String latitude;
        String longitude;
        /**
         * price and discountPrice are strings. Parse both before any arithmetic, such as
         * subtracting the discount, and handle null.
         */
        String price;
        String discountPrice;
        String couponCode;
        String isFreeConsult;
        String authenticationCode;
        String status;
        String doctorName;
        String doctorIsFounder;
        /**
         * The lower-case g is what a name-based mapper matches against the payload key, and the
         * getter below keeps the same spelling.
         */
        String doctorgender;
        String doctorProfileImage;
        String thumbDoctorProfileImage;
        String doctorRatingAverage;
        String doctorProfessionNames;
        /**
         * Start and end date-times plus two formatted variants, all as returned; nothing here
         * parses them or checks that end is after start.
         */
        String appointmentEndDateTime;
        String appointmentDateTime;
        String appointmentDateTimeFormat;
        String appointmentFullDateTimeFormat;
        String userId;

        public String getUserAppointmentId() {return userAppointmentId;}
        public String getUserId() {return userId;}

        public String getDoctorId() {return doctorId;}

        public String getUserAvailabilityId() {return userAvailabilityId;}
        public String getAppointmentType() {return appointmentType;}

        public String getLocation() {return location;}

        public String getLatitude() {return latitude;}

        public String getLongitude() {return longitude;}

        public String getPrice() {return price;}

        public String getDiscountPrice() {return discountPrice;}

        public String getCouponCode() {return couponCode;}

        public String getIsFreeConsult() {return isFreeConsult;}

        public String getAuthenticationCode() {return authenticationCode;}

        public String getStatus() {return status;}

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorIsFounder() {
            return doctorIsFounder;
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

        public String getDoctorRatingAverage() {
            return doctorRatingAverage;
        }

        public String getDoctorProfessionNames() {return doctorProfessionNames;}

        public String getAppointmentFullDateTimeFormat() {return appointmentFullDateTimeFormat;}
        public String getAppointmentDateTimeFormat() {return appointmentDateTimeFormat;}
        public String getAppointmentDateTime() {return appointmentDateTime;}
        public String getAppointmentEndDateTime() {return appointmentEndDateTime;}
    }
    /**
     * Some fields are declared after the first getter. This is legal Java, and field order does
     * not change how fields are mapped by name.
     */
    public class Specialty {
        String userSpecialtiesId;

        public String getUserSpecialtiesId() {return userSpecialtiesId;}

        String userId;
        String specialtiesId;
        String specialtiesName;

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
     * One entry in the provider's service list, with field-for-field the same shape as
     * ServiceData.
     */
    public class Service {
        String id;
        String userId;
        String name;
        String type;
        /**
         * duration, price and both buffer times are text and must be parsed before combining. For
         * example, a duration of "30" with buffers "5" and "10" becomes 30, 5 and 10, which sum to
         * 45.
         */
        String duration;
        String price;
        String bufferTimeAfter;
        String bufferTimeBefore;
        String description;
        String updatedDate;
        String createdDate;
        String status;
        String serviceShareLink;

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

        public String getServiceShareLink() {return serviceShareLink;}
    }
    /**
     * The top-level service record. Service duplicates it field for field, so a change to the
     * service fields in the payload means editing both classes.
     */
    public class ServiceData {
        String id;
        String userId;
        String name;
        String type;
        String duration;
        String price;
        String bufferTimeAfter;
        String bufferTimeBefore;
        String description;
        String updatedDate;
        String createdDate;
        String status;
        String serviceShareLink;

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

        public String getServiceShareLink() {return serviceShareLink;}
    }
}

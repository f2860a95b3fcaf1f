/*
 * Saves the user profile either whole or in pieces. The Data constructors cover the full profile,
 * the personal details, the image alone, and the address with coordinates. Each sets the language
 * type and token and leaves null every field it does not take. The outer object holds the chosen
 * Data as passed.
 */
package com.app.chiry.Request;

import java.util.List;

public class SaveUserProfileRequest {

    public SaveUserProfileRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String image;
        String name;
        String phone;
        String gender;
        String birthdate;
        String emergencyContact;
        /**
         * The preferred languages list reference is kept as given, not copied.
         */
        List<String> preferredLanguage;
        String address;
        String unitNo;
        String cityName;
        String stateName;
        String country;
        String zipcode;
        String latitude;
        String longitude;
        String virtualPrice;
        String mobilePrice;
        String onsitePrice;
        String profileStatus;
        String contactPersonName;

        /**
         * The full form takes name before image, although the fields declare image first, so
         * callers must follow this parameter order.
         */
        public Data(String langType, String token, String name, String image, String phone, String gender, String birthdate, String emergencyContact, List<String> preferredLanguage, String address, String unitNo, String cityName, String stateName, String country, String zipcode, String latitude, String longitude, String virtualPrice, String mobilePrice, String onsitePrice, String profileStatus, String contactPersonName) {
            this.langType = langType;
            this.token = token;
            this.name = name;
            this.image = image;
            this.phone = phone;
            this.gender = gender;
            this.birthdate = birthdate;
            this.emergencyContact = emergencyContact;
            this.preferredLanguage = preferredLanguage;
            this.address = address;
            this.unitNo = unitNo;
            this.cityName = cityName;
            this.stateName = stateName;
            this.country = country;
            this.zipcode = zipcode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.virtualPrice = virtualPrice;
            this.mobilePrice = mobilePrice;
            this.onsitePrice = onsitePrice;
            this.profileStatus = profileStatus;
            this.contactPersonName = contactPersonName;
        }

        /**
         * The personal-details form sets name, phone, gender, birthdate, emergency contact,
         * preferred languages and contact person, leaving image, address, location, prices and
         * profileStatus null.
         */
        public Data(String langType, String token, String name,String phone, String gender, String birthdate, String emergencyContact, List<String> preferredLanguage,  String contactPersonName) {
            this.langType = langType;
            this.token = token;
            this.name = name;
            this.phone = phone;
            this.gender = gender;
            this.birthdate = birthdate;
            this.emergencyContact = emergencyContact;
            this.preferredLanguage = preferredLanguage;
            this.contactPersonName = contactPersonName;
        }

        /**
         * In this three-String form, the third value always lands in image.
         */
        public Data(String langType, String token, String image) {
            this.langType = langType;
            this.token = token;
            this.image = image;
        }

        /**
         * The address form sets unit, city, state, country, zipcode and coordinates; name, phone
         * and prices stay null.
         */
        public Data(String langType, String token, String address, String unitNo, String cityName, String stateName, String country, String zipcode, String latitude, String longitude) {
            this.langType = langType;
            this.token = token;
            this.address = address;
            this.unitNo = unitNo;
            this.cityName = cityName;
            this.stateName = stateName;
            this.country = country;
            this.zipcode = zipcode;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}

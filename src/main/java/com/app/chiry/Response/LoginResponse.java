/*
 * Holds the account and profile data returned at login as flat fields read through getters. It
 * covers identity, contact, address and location, prices, profile state, referral data, the gc_
 * values and a list of preferred languages. Nothing here validates or converts a value. Fields are
 * set only from outside the class, and any field the source omits reads as null.
 */
package com.app.chiry.Response;

import java.util.List;

public class LoginResponse {
    /**
     * Every field is a String, including numeric ones such as age, latitude and longitude, so
     * callers must parse them and handle null.
     */
    String id,address,email,phone,password,role,image;
    String status,gender,age,emergencyContact,latitude,longitude,unitNo;
    String cityId,stateId,zipcode,verificationCode,forgotCode,timeZone;
    /**
     * The three prices are held separately, and nothing here converts, compares or defaults them.
     */
    String virtualPrice,mobilePrice,onsitePrice,profileStatus,referralCode,createdDate,updatedDate;

    /**
     * profileimage and thumbprofileimage are separate strings, and no link between them is
     * enforced here.
     */
    String profileimage,thumbprofileimage,fillpassword;
    String cityName,stateName,token,name,phone_code,birthdate,contactPersonName,referralLink;

    /**
     * The gc_ values are stored and returned unchanged. gc_json is a single string, so any
     * structure inside it must be parsed by the caller.
     */
    String gc_status,gc_accessToken,gc_updateTime,gc_json;

    /**
     * Reuses LanguageModel for each entry, so each carries its own isSelect flag, which starts
     * false. The getter returns the stored list, not a copy.
     */
    List<LanguageModel> preferredLanguage;

    public String getGc_status() {
        return gc_status;
    }

    public String getGc_accessToken() {
        return gc_accessToken;
    }

    public String getGc_updateTime() {
        return gc_updateTime;
    }

    public String getGc_json() {
        return gc_json;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public String getImage() {
        return image;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getCityId() {
        return cityId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getForgotCode() {
        return forgotCode;
    }

    public String getTimeZone() {
        return timeZone;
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

    public String getProfileStatus() {
        return profileStatus;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getStatus() {
        return status;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public String getThumbprofileimage() {
        return thumbprofileimage;
    }

    public String getFillpassword() {
        return fillpassword;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getToken() {
        return token;
    }

    public List<LanguageModel> getPreferredLanguage() {
        return preferredLanguage;
    }
}

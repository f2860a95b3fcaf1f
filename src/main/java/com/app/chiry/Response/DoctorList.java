/*
 * One doctor entry in a list result: id, email, bio, founder flag, three prices, profile images,
 * rating, next availability, profession names, years of experience and a distance value.
 */
package com.app.chiry.Response;

public class DoctorList {

    /**
     * Every value is a string, including prices, rating, experienceYears and diff_distance, so
     * sorting or arithmetic needs parsing. The getter names mirror the field spellings, such as
     * profileimage and getDiff_distance. The fields are never assigned here, so each getter yields
     * null until the object is filled from outside.
     */
    String userId, name, email, bio, isFounder, virtualPrice, mobilePrice, onsitePrice, createdDate, profileimage, thumbprofileimage, ratingAverage, nextAvailable, professionNames, experienceYears,diff_distance;

    public String getDiff_distance() {
        return diff_distance;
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

    public String getExperienceYears() {
        return experienceYears;
    }
}

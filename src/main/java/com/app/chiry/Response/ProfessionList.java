/*
 * Describes one profession category: its id, name, colour, image references and a count of health
 * professionals. All values are strings filled reflectively from JSON.
 */
package com.app.chiry.Response;

public class ProfessionList {
    String professionId;
    String professionName;
    String image;
    String color;
    String imageUrl;
    String thumbImageUrl;
    /**
     * A count held as text, so it can be null or non-numeric; parse it before showing or comparing
     * it.
     */
    String totalHealthProfessionals;

    public String getProfessionId() {
        return professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getImage() {
        return image;
    }

    public String getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getTotalHealthProfessionals() {
        return totalHealthProfessionals;
    }
}

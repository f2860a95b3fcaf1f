package com.app.chiry.Response;

/**
 * One allergy as it is saved: its type name and the keyword the user typed.
 */
public class AllergiesListModel {
    String allergiesTypeName;
    String keyword;

    public AllergiesListModel(String allergiesTypeName, String keyword) {
        this.allergiesTypeName = allergiesTypeName;
        this.keyword = keyword;
    }
}

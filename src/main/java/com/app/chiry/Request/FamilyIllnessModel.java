/*
 * Pairs an illness name with a relation string; both are set only at construction.
 */
package com.app.chiry.Request;

public class FamilyIllnessModel {
    String illnessName;
    String relation;
    public FamilyIllnessModel(String illnessName,String relation) {
        this.illnessName=illnessName;
        this.relation=relation;
    }
}

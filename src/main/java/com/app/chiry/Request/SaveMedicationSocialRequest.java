/*
 * Records lifestyle answers as Strings with the language type and token in a Data payload: sleep
 * hours, weekly exercise, tobacco, weekly alcohol and caffeine, recreational drugs and exposure to
 * hazardous work.
 */
package com.app.chiry.Request;

public class SaveMedicationSocialRequest {

    public SaveMedicationSocialRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String hourOfSleep;
        String weekTypicallyExercise;
        String smokeOrTobacco;
        String alcoholicBeveragesWeek;
        String caffeinatedBeveragesWeek;
        String recreationalDrugs;
        String workHazardousOrToxicChemicals;

        /**
         * The nine String parameters are matched purely by position, so two answers given in the
         * wrong order compile and are sent under each other's names.
         */
        public Data(String langType, String token, String hourOfSleep, String weekTypicallyExercise, String smokeOrTobacco, String alcoholicBeveragesWeek, String caffeinatedBeveragesWeek, String recreationalDrugs, String workHazardousOrToxicChemicals) {
            this.langType = langType;
            this.token = token;
            this.hourOfSleep = hourOfSleep;
            this.weekTypicallyExercise = weekTypicallyExercise;
            this.smokeOrTobacco = smokeOrTobacco;
            this.alcoholicBeveragesWeek = alcoholicBeveragesWeek;
            this.caffeinatedBeveragesWeek = caffeinatedBeveragesWeek;
            this.recreationalDrugs = recreationalDrugs;
            this.workHazardousOrToxicChemicals = workHazardousOrToxicChemicals;
        }
    }
}

/*
 * Holds a status, a message and a single lifestyle record for one user, not a list. The record
 * answers questions on sleep, exercise, smoking, alcohol, caffeine, drug use and hazardous work.
 * Every field is filled from outside the class and exposed only through getters.
 */
package com.app.chiry.Response;

public class GetMedicalHistorySocialResponse {
    String status;
    String message;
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
        String medicalHistorySocialId,userId;
        /**
         * Each answer is kept as a String rather than a number or boolean, so callers decide how
         * to read values such as hours of sleep or drinks per week. An answer the source leaves
         * out stays null.
         */
        String hourOfSleep,weekTypicallyExercise,smokeOrTobacco,alcoholicBeveragesWeek,
                caffeinatedBeveragesWeek,recreationalDrugs,workHazardousOrToxicChemicals;

        public String getMedicalHistorySocialId() {
            return medicalHistorySocialId;
        }

        public String getUserId() {
            return userId;
        }

        public String getHourOfSleep() {
            return hourOfSleep;
        }

        public String getWeekTypicallyExercise() {
            return weekTypicallyExercise;
        }

        public String getSmokeOrTobacco() {
            return smokeOrTobacco;
        }

        public String getAlcoholicBeveragesWeek() {
            return alcoholicBeveragesWeek;
        }

        public String getCaffeinatedBeveragesWeek() {
            return caffeinatedBeveragesWeek;
        }

        public String getRecreationalDrugs() {
            return recreationalDrugs;
        }

        public String getWorkHazardousOrToxicChemicals() {
            return workHazardousOrToxicChemicals;
        }
    }
}

/*
 * Holds one user's personal medical history: height and weight plus lists of ongoing and past
 * medication, allergies, health issues, injuries and surgeries. Each list is built from its own
 * nested entry class. The outer and Data classes expose fields through getters only. Allergies and
 * Medication also declare constructors that build partial entries. A list the source omits reads
 * as null, not empty, so callers must null-check before iterating.
 */
package com.app.chiry.Response;

import java.util.List;

public class MedicalHistoryPersonalResponse {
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
        String medicalHistoryPersonalId,userId;
        /**
         * Height comes as two strings, feet and inches, for example height_ft "5" and height_in
         * "9". Nothing here combines them or converts weight, and no unit for weight is recorded.
         */
        String height_ft,height_in,weight;
        /**
         * Ongoing and past medication share the Medication class. The list an entry sits in is the
         * only split made here, although each entry also carries its own type string.
         */
        List<Medication> ongoingMedication,pastMedication;
        List<Allergies> allergies;
        List<HealthIssues> healthIssues;
        List<Injuries> injuries;
        List<Surgeries> surgeries;

        public String getMedicalHistoryPersonalId() {
            return medicalHistoryPersonalId;
        }

        public String getUserId() {
            return userId;
        }

        public String getHeight_ft() {
            return height_ft;
        }

        public String getHeight_in() {
            return height_in;
        }

        public String getWeight() {
            return weight;
        }

        public List<Medication> getOngoingMedication() {
            return ongoingMedication;
        }

        public List<Medication> getPastMedication() {
            return pastMedication;
        }

        public List<Allergies> getAllergies() {
            return allergies;
        }

        public List<HealthIssues> getHealthIssues() {
            return healthIssues;
        }

        public List<Injuries> getInjuries() {
            return injuries;
        }

        public List<Surgeries> getSurgeries() {
            return surgeries;
        }

        /**
         * Each surgery entry pairs a user-specific row id and userId with the shared surgery id
         * and its name, all as strings.
         */
        public static class Surgeries {
            String userSurgeriesId,userId,surgeriesId,surgeriesName;

            public String getUserSurgeriesId() {
                return userSurgeriesId;
            }

            public String getUserId() {
                return userId;
            }

            public String getSurgeriesId() {
                return surgeriesId;
            }

            public String getSurgeriesName() {
                return surgeriesName;
            }
        }

        /**
         * Same four-string shape as Surgeries, keyed on injuriesId, with getters only.
         */
        public static class Injuries {
            String userInjuriesId,userId,injuriesId,injuriesName;

            public String getUserInjuriesId() {
                return userInjuriesId;
            }

            public String getUserId() {
                return userId;
            }

            public String getInjuriesId() {
                return injuriesId;
            }

            public String getInjuriesName() {
                return injuriesName;
            }
        }

        /**
         * Same four-string shape again, keyed on healthIssuesId.
         */
        public static class HealthIssues {
            String userHealthIssuesId,userId,healthIssuesId,healthIssuesName;

            public String getUserHealthIssuesId() {
                return userHealthIssuesId;
            }

            public String getUserId() {
                return userId;
            }

            public String getHealthIssuesId() {
                return healthIssuesId;
            }

            public String getHealthIssuesName() {
                return healthIssuesName;
            }
        }

        /**
         * Allergies declares only a two-argument constructor, so the class has no no-argument
         * constructor.
         */
        public static class Allergies {
            String userAllergiesId,userId,allergiesTypeId,keyword,allergiesTypeName;

            /**
             * Sets only keyword and allergiesTypeName. The ids stay null, so an entry built this
             * way has no user, row or type id until something else fills them.
             */
            public Allergies(String keyword,String allergiesTypeName){
                this.keyword = keyword;
                this.allergiesTypeName = allergiesTypeName;
            }

            public String getUserAllergiesId() {
                return userAllergiesId;
            }

            public String getUserId() {
                return userId;
            }

            public String getAllergiesTypeId() {
                return allergiesTypeId;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getAllergiesTypeName() {
                return allergiesTypeName;
            }
        }

        /**
         * Medication likewise declares only its five-argument constructor, so it has no
         * no-argument constructor either.
         */
        public static class Medication {
            String userMedicationsId,userId,medicationId,type;
            String dosageId,frequencyId,medicationName,dosageName,frequencyName;

            /**
             * Fills the dosage and frequency ids, their names and the medication name.
             * userMedicationsId, userId, medicationId and type stay null, so new Medication("2",
             * "3", name, dosage, frequency) gives getType() == null.
             */
            public Medication(String dosageId,String frequencyId,String medicationName,
                              String dosageName,String frequencyName){
                this.dosageId = dosageId;
                this.frequencyId = frequencyId;
                this.medicationName = medicationName;
                this.dosageName = dosageName;
                this.frequencyName = frequencyName;
            }

            public String getUserMedicationsId() {
                return userMedicationsId;
            }

            public String getUserId() {
                return userId;
            }

            public String getMedicationId() {
                return medicationId;
            }

            public String getDosageId() {
                return dosageId;
            }

            public String getFrequencyId() {
                return frequencyId;
            }

            public String getType() {
                return type;
            }

            public String getMedicationName() {
                return medicationName;
            }

            public String getDosageName() {
                return dosageName;
            }

            public String getFrequencyName() {
                return frequencyName;
            }
        }
    }
}

// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Medical history: each user's personal history (height, weight, medications, allergies, health
 * issues, injuries, surgeries), social history and family illnesses, kept per user id in the lists
 * medicalPersonal, medicalSocial and familyIllness; and the look-up lists from the seed.
 */
final class MedicalApi {
    private MedicalApi() {
    }

    /** The personal sections that hold a list of names, with the field each item carries. */
    private static final String[][] NAME_SECTIONS = {
            {"healthIssues", "healthIssuesName"}, {"injuries", "injuriesName"}, {"surgeries", "surgeriesName"}};

    private static final String[] SOCIAL_COUNTS = {"hourOfSleep", "weekTypicallyExercise", "alcoholicBeveragesWeek", "caffeinatedBeveragesWeek"};
    private static final String[] SOCIAL_ANSWERS = {"smokeOrTobacco", "recreationalDrugs", "workHazardousOrToxicChemicals"};

    static void register(ChiryServer server) {
        server.on("users/getMedicalHistoryPersonal", MedicalApi::getPersonal);
        server.on("users/saveMedicalHistoryPersonal", MedicalApi::savePersonal);
        server.on("users/getMedicalHistorySocial", MedicalApi::getSocial);
        server.on("users/saveMedicalHistorySocial", MedicalApi::saveSocial);
        server.on("users/getMedicalHistoryFamilyIllness", MedicalApi::getFamilyIllness);
        server.on("users/saveMedicalHistoryFamilyIllness", MedicalApi::saveFamilyIllness);
        lookup(server, "common/getMedicationsList", "medications", "medicationName", 25, "No medications found.");
        lookup(server, "common/getAllergiesTypeList", "allergyTypes", "allergiesTypeName", 25, "No allergy types found.");
        lookup(server, "common/getHealthIssuesList", "healthIssues", "healthIssuesName", 25, "No health issues found.");
        lookup(server, "common/getInjuriesList", "injuries", "injuriesName", 25, "No injuries found.");
        lookup(server, "common/getSurgeriesList", "surgeries", "surgeriesName", 25, "No surgeries found.");
        lookup(server, "common/getIllnessList", "illnesses", "illnessName", 25, "No illnesses found.");
        // the app asks for these two without a limit and reads one page
        lookup(server, "common/getDosageList", "dosages", "dosageName", 100, "No dosages found.");
        lookup(server, "common/getFrequencyList", "frequencies", "frequencyName", 100, "No frequencies found.");
    }

    /** A seed list, filtered by the call's search text and paged. */
    private static void lookup(ChiryServer server, String path, String list, String nameField, int defaultLimit, String emptyMessage) {
        server.on(path, call -> {
            call.user();
            return call.page(ContentApi.matching(call.store.list(list), call.str("search"), nameField), defaultLimit, emptyMessage);
        });
    }

    /** The user's record in that list, created (with the user id) when asked to and missing. */
    private static JsonObject record(Call call, String list, boolean create) {
        String userId = Store.text(call.user(), "id");
        JsonObject record = call.store.find(list, "userId", userId);
        if (record == null && create) {
            record = new JsonObject();
            record.addProperty("userId", userId);
            call.store.list(list).add(record);
        }
        return record;
    }

    private static JsonObject getPersonal(Call call) {
        JsonObject record = record(call, "medicalPersonal", false);
        if (record == null) {
            return Call.reply("6", "No medical history added yet.");
        }
        JsonObject data = record.deepCopy();
        for (String section : new String[]{"ongoingMedication", "pastMedication", "allergies", "healthIssues", "injuries", "surgeries"}) {
            if (!data.has(section)) {
                data.add(section, new JsonArray());
            }
        }
        return call.ok("", data);
    }

    /** Stores the one section the call sends (height, weight or a whole list), replacing what was there. */
    private static JsonObject savePersonal(Call call) {
        JsonObject record = record(call, "medicalPersonal", false);
        JsonObject saved = new JsonObject();
        if (call.data.has("height_ft") || call.data.has("height_in")) {
            if (call.num("height_ft", -1) < 0 || call.num("height_in", -1) < 0 || call.num("height_in", -1) > 11) {
                return call.fail("Please select a valid height.");
            }
            saved.addProperty("height_ft", String.valueOf(call.num("height_ft", 0)));
            saved.addProperty("height_in", String.valueOf(call.num("height_in", 0)));
        } else if (call.data.has("weight")) {
            if (call.num("weight", 0) <= 0) {
                return call.fail("Please select a valid weight.");
            }
            saved.addProperty("weight", String.valueOf(call.num("weight", 0)));
        } else if (call.data.has("ongoingMedication") || call.data.has("pastMedication")) {
            String section = call.data.has("ongoingMedication") ? "ongoingMedication" : "pastMedication";
            JsonArray medications = new JsonArray();
            for (JsonElement element : call.data.getAsJsonArray(section)) {
                JsonObject item = element.getAsJsonObject();
                JsonObject dosage = call.store.find("dosages", "dosageId", Store.text(item, "dosageId"));
                JsonObject frequency = call.store.find("frequencies", "frequencyId", Store.text(item, "frequencyId"));
                if (Store.text(item, "medicationName").trim().isEmpty()) {
                    return call.fail("Please enter medication name");
                } else if (dosage == null) {
                    return call.fail("Please select dosages");
                } else if (frequency == null) {
                    return call.fail("Please select frequency");
                }
                JsonObject medication = new JsonObject();
                medication.addProperty("userMedicationsId", call.store.nextId("medication"));
                medication.addProperty("medicationName", Store.text(item, "medicationName").trim());
                JsonObject known = call.store.find("medications", "medicationName", Store.text(item, "medicationName").trim());
                medication.addProperty("medicationId", known == null ? "" : Store.text(known, "medicationId"));
                medication.addProperty("dosageId", Store.text(dosage, "dosageId"));
                medication.addProperty("dosageName", Store.text(dosage, "dosageName"));
                medication.addProperty("frequencyId", Store.text(frequency, "frequencyId"));
                medication.addProperty("frequencyName", Store.text(frequency, "frequencyName"));
                medications.add(medication);
            }
            saved.add(section, medications);
        } else if (call.data.has("allergies")) {
            JsonArray allergies = new JsonArray();
            for (JsonElement element : call.data.getAsJsonArray("allergies")) {
                JsonObject item = element.getAsJsonObject();
                if (Store.text(item, "allergiesTypeName").trim().isEmpty()) {
                    return call.fail("Please enter allergies name");
                } else if (Store.text(item, "keyword").trim().isEmpty()) {
                    return call.fail("Please enter allergies types");
                }
                JsonObject type = call.store.find("allergyTypes", "allergiesTypeName", Store.text(item, "allergiesTypeName").trim());
                JsonObject allergy = new JsonObject();
                allergy.addProperty("userAllergiesId", call.store.nextId("allergy"));
                allergy.addProperty("allergiesTypeId", type == null ? "" : Store.text(type, "allergiesTypeId"));
                allergy.addProperty("allergiesTypeName", Store.text(item, "allergiesTypeName").trim());
                allergy.addProperty("keyword", Store.text(item, "keyword").trim());
                allergies.add(allergy);
            }
            saved.add("allergies", allergies);
        } else {
            for (String[] section : NAME_SECTIONS) {
                if (call.data.has(section[0])) {
                    JsonArray items = new JsonArray();
                    for (JsonElement name : call.data.getAsJsonArray(section[0])) {
                        if (name.getAsString().trim().isEmpty()) {
                            return call.fail("Please enter a name.");
                        }
                        JsonObject item = new JsonObject();
                        item.addProperty(section[1], name.getAsString().trim());
                        items.add(item);
                    }
                    saved.add(section[0], items);
                }
            }
        }
        if (saved.size() == 0) {
            return call.fail("Nothing to save.");
        }
        if (record == null) {
            record = record(call, "medicalPersonal", true);
            record.addProperty("medicalHistoryPersonalId", call.store.nextId("medicalHistory"));
        }
        for (String field : saved.keySet()) {
            record.add(field, saved.get(field));
        }
        return call.ok("Medical history saved successfully.");
    }

    private static JsonObject getSocial(Call call) {
        JsonObject record = record(call, "medicalSocial", false);
        return record == null ? Call.reply("6", "No social history added yet.") : call.ok("", record.deepCopy());
    }

    /** Stores the four counts and three answers ("1" yes, "2" no, "" not answered). */
    private static JsonObject saveSocial(Call call) {
        for (String field : SOCIAL_COUNTS) {
            if (call.num(field, -1) < 0) {
                return call.fail("Please give a number for each question.");
            }
        }
        for (String field : SOCIAL_ANSWERS) {
            if (!call.str(field).matches("[12]?")) {
                return call.fail("Please answer each question with yes or no.");
            }
        }
        JsonObject record = record(call, "medicalSocial", true);
        if (!record.has("medicalHistorySocialId")) {
            record.addProperty("medicalHistorySocialId", call.store.nextId("socialHistory"));
        }
        for (String field : SOCIAL_COUNTS) {
            record.addProperty(field, String.valueOf(call.num(field, 0)));
        }
        for (String field : SOCIAL_ANSWERS) {
            record.addProperty(field, call.str(field));
        }
        return call.ok("Social history saved successfully.");
    }

    private static JsonObject getFamilyIllness(Call call) {
        JsonObject record = record(call, "familyIllness", false);
        if (record == null || record.getAsJsonArray("illnesses").size() == 0) {
            return Call.reply("6", "No family illness history added yet.");
        }
        return call.ok("", record.getAsJsonArray("illnesses").deepCopy());
    }

    /** Replaces the user's family illnesses with the list the call sends. */
    private static JsonObject saveFamilyIllness(Call call) {
        JsonArray illnesses = new JsonArray();
        JsonArray sent = call.data.has("familyIllness") ? call.data.getAsJsonArray("familyIllness") : new JsonArray();
        for (JsonElement element : sent) {
            JsonObject item = element.getAsJsonObject();
            if (Store.text(item, "illnessName").trim().isEmpty()) {
                return call.fail("Please enter illness");
            } else if (Store.text(item, "relation").trim().isEmpty()) {
                return call.fail("Please enter relation");
            }
            JsonObject known = call.store.find("illnesses", "illnessName", Store.text(item, "illnessName").trim());
            JsonObject illness = new JsonObject();
            illness.addProperty("userFamilyIllnessId", call.store.nextId("familyIllness"));
            illness.addProperty("illnessId", known == null ? "" : Store.text(known, "illnessId"));
            illness.addProperty("illnessName", Store.text(item, "illnessName").trim());
            illness.addProperty("relation", Store.text(item, "relation").trim());
            illnesses.add(illness);
        }
        record(call, "familyIllness", true).add("illnesses", illnesses);
        return call.ok("Family illness history saved successfully.");
    }
}

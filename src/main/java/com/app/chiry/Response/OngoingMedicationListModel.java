/*
 * Holds one ongoing medication as a name plus dosage and frequency ids. Unlike the other response
 * classes, it has setters, so code can build and edit entries locally.
 */
package com.app.chiry.Response;

public class OngoingMedicationListModel {
    String medicationName,dosageId,frequencyId;

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public void setDosageId(String dosageId) {
        this.dosageId = dosageId;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
    }

    /**
     * The only constructor takes all three values, so every instance starts with them set,
     * possibly to null. The setters can replace each one later. Unlike Medication, it keeps the
     * dosage and frequency ids but not their names.
     */
    public OngoingMedicationListModel(String medicationName, String dosageId, String frequencyId){
        this.medicationName = medicationName;
        this.dosageId = dosageId;
        this.frequencyId = frequencyId;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public String getDosageId() {
        return dosageId;
    }

    public String getFrequencyId() {
        return frequencyId;
    }
}

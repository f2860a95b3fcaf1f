/*
 * Callback contract with one method per medical-history section (medication, health issues,
 * surgeries, injuries, family illness, allergies), each passing one string to the implementer.
 */
package com.app.chiry.Interface;

public interface AddMedicationClick {
    void onAddMedicationClick(String data);
    void onHealthIssueClick(String data);
    void onSurgeriesClick(String data);
    void onInjuriesClick(String data);
    void onFamilyIllnessClick(String data);
    void onAllergiesClick(String data);
}

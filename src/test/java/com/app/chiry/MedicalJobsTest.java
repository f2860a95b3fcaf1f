/*
 * Walks the medical history reached from the signed-in drawer: the personal tab's height, weight,
 * medications, allergies and surgeries, the social tab and the family tab. openMedicalHistory is
 * the common start; openAddScreen goes from a section's label to its add screen, answering a yes
 * prompt when one appears, and dosageAndFrequency fills the medication popup by row index. Tests
 * check saved values both on screen and in reopened pickers, and also cover duplicates, empty
 * fields, defaults, paging of suggestions and an expired session.
 */
package com.app.chiry;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The medical history, from the dashboard drawer. */
public class MedicalJobsTest extends AppTest {

    /** Signed in, the dashboard's drawer → Medical history (personal tab loaded). */
    private void openMedicalHistory() throws Exception {
        // A fixed position as in the other suites; only the sign-in and the drawer route matter
        // here.
        launchSignedIn(40.7484, -73.9857);
        device.waitFor(1500);
        device.tap("threeLine");
        device.tap("linearMedicalHistory");
        device.waitFor(300);
        assertScreen("== MedicalHistoryActivity ==");
    }

    /** From a personal-tab label to the add screen of that section with its suggestions loaded. */
    private void openAddScreen(String label) {
        device.tap(label);
        // Some labels first ask a yes or no question; answering yes is what leads on to the add
        // button, and labels without the prompt go straight on.
        if (device.screen().contains("txtYes")) {
            device.tap("txtYes");
        }
        device.tap("relativeAddMedication");
        device.waitFor(300);
        assertScreen("== AddMedicalHistoryActivity ==");
    }

    /** In the medication popup: dosage and frequency rows (0 is the "Select ..." row), then OK. */
    private void dosageAndFrequency(int dosage, int frequency) {
        // Real choices start at row 1; row 0 is how emptyFieldsShowTheirMessage clears a dosage it
        // has set.
        device.row("txtDosage", dosage);
        device.row("txtFrequency", frequency);
        device.tap("txtOk");
    }

    /** Height 5 ft 9 in and weight 160 are saved and shown on the personal tab. */
    @Test
    public void heightAndWeight() throws Exception {
        openMedicalHistory();
        device.tap("txtHeight");
        // Height is split over a feet picker and an inches picker, each set by typing its value.
        device.type("numHeightFt", "5");
        device.type("numHeightIn", "9");
        device.tap("txtSave");
        device.waitFor(300);
        device.tap("txtWeight");
        device.type("numWeight", "160");
        device.tap("txtSave");
        device.waitFor(300);
        // Height shows as feet and inches, weight with a (lbs) suffix.
        assertScreen("txtHeight: 5 ft 9 in");
        assertScreen("txtWeight: 160 (lbs)");

        // Reopening the height popup starts the pickers at the saved 5 and 9.
        device.tap("txtHeight");
        assertEquals(5, ((NumberPicker) device.find("numHeightFt")).getValue());
        assertEquals(9, ((NumberPicker) device.find("numHeightIn")).getValue());
    }

    /** One ongoing medication from the suggestions and one typed, with dosage and frequency. */
    @Test
    public void ongoingMedications() throws Exception {
        openMedicalHistory();
        openAddScreen("txtNoOnGoingData");
        // Suggestion row 1 with dosage row 2 and frequency row 1 gives Albuterol(10 mg, Once a
        // day).
        device.row("recyclerSuggestions", 1);
        dosageAndFrequency(2, 1);
        device.tap("cardAddMedication");
        // A typed name with dosage row 11 and frequency row 2 is shown as (500 mg, Twice a day).
        device.type("etMedicationName", "Fish oil");
        dosageAndFrequency(11, 2);
        assertScreen("Albuterol(10 mg, Once a day)");
        // Done lists both medications; only Save stores them, after which the empty-state label is
        // gone.
        device.tap("txtDone");
        assertScreen("recyclerMedication: list of 2");
        device.tap("txtSave");
        device.waitFor(300);
        assertScreen("== MedicalHistoryActivity ==");
        assertScreen("txt1: (10 mg, Once a day)");
        assertScreen("txtTitle: Fish oil");
        assertScreen("txt1: (500 mg, Twice a day)");
        assertFalse(screen().contains("txtNoOnGoingData"));
    }

    /** An allergy picked by type with its keyword, one typed, and a surgery. */
    @Test
    public void allergiesAndSurgeries() throws Exception {
        openMedicalHistory();
        openAddScreen("txtNoAllergiesData");
        // Allergy suggestion row 0 is a type, Food; the typed keyword is shown in brackets under
        // it.
        device.row("recyclerSuggestions", 0);
        device.type("etKeyWordsName", "Peanuts");
        device.tap("txtOk");
        device.tap("cardAddMedication");
        device.type("etAllergiesName", "Latex");
        device.type("etKeyWordsName", "Gloves");
        device.tap("txtOk");
        device.tap("txtDone");
        device.tap("txtSave");
        device.waitFor(300);
        openAddScreen("txtNoSurgeriesData");
        device.row("recyclerSuggestions", 0);
        device.tap("txtDone");
        device.tap("txtSave");
        device.waitFor(300);
        assertScreen("txtTitle: Food");
        assertScreen("txt1: (Peanuts)");
        assertScreen("txtTitle: Latex");
        assertScreen("txt1: (Gloves)");
        // Surgeries are checked through their own list's count and first row, since txtTitle
        // occurs in several lists on the same screen.
        RecyclerView surgeries = (RecyclerView) device.find("recyclerSurgeries");
        assertEquals(1, surgeries.getAdapter().getItemCount());
        assertEquals("Appendectomy", ((TextView) surgeries.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
    }

    /** The social answers are saved and come back when the tab is opened again. */
    @Test
    public void socialHistory() throws Exception {
        openMedicalHistory();
        device.tap("txtSocial");
        device.waitFor(300);
        // The seek bars are set by typing; their progress reads back as 7 and 3.
        device.type("hourOfSleep", "7");
        device.type("caffeinatedBeveragesWeek", "3");
        // Each yes or no answer has its own popup closed by Save; the whole tab is sent only on
        // cardUpdate.
        device.tap("txtTobacco");
        device.tap("txtYes");
        device.tap("txtSave");
        device.tap("txtToxicChemicals");
        device.tap("txtNo");
        device.tap("txtSave");
        device.tap("cardUpdate");
        device.waitFor(300);
        assertScreen("toast: Social history saved successfully.");

        // Switching to the personal tab and back reloads the social tab with the saved answers.
        device.tap("txtPersonal");
        device.tap("txtSocial");
        device.waitFor(300);
        assertScreen("txtTobacco: Yes");
        assertEquals(7, ((SeekBar) device.find("hourOfSleep")).getProgress());
        assertEquals(3, ((SeekBar) device.find("caffeinatedBeveragesWeek")).getProgress());
        assertEquals("No", text("txtToxicChemicals"));
    }

    /** An illness from the suggestions with its relation; the tab then lists it with "Update". */
    @Test
    public void familyIllness() throws Exception {
        openMedicalHistory();
        device.tap("txtFamily");
        device.waitFor(300);
        // With no illness saved, the label reads Add Illness; after a save it reads Update.
        assertScreen("txtDataNotFound: Add Illness");
        openAddScreen("linearAdd");
        device.row("recyclerSuggestions", 0);
        device.type("etKeyWordsName", "Father");
        device.tap("txtOk");
        // Before saving, the added row joins the illness and the relation.
        assertScreen("Heart disease(Father)");
        device.tap("txtDone");
        device.tap("txtSave");
        device.waitFor(300);
        assertScreen("txtTitle: Heart disease");
        assertScreen("txt1: (Father)");
        assertScreen("txtDataNotFound: Update");
    }

    /** The same medication, allergy type or surgery twice shows its message and is added once. */
    @Test
    public void duplicatesShowTheirMessage() throws Exception {
        openMedicalHistory();
        openAddScreen("txtNoOnGoingData");
        // Suggestion row 4 and the typed name Aspirin count as the same medication, so the second
        // is refused and the list stays at one.
        device.row("recyclerSuggestions", 4);
        dosageAndFrequency(7, 1);
        device.tap("cardAddMedication");
        device.type("etMedicationName", "Aspirin");
        dosageAndFrequency(1, 1);
        assertScreen("toast: medication already exist");
        assertEquals(1, ((RecyclerView) device.find("recyclerAddedMedication")).getAdapter().getItemCount());
        // Two backs close the popup and the add screen, returning to the personal tab for the next
        // section.
        device.back();
        device.back();

        openAddScreen("txtNoAllergiesData");
        // Row 2 picked twice with different keywords is still refused, so allergies count as
        // duplicates by type, not by keyword.
        device.row("recyclerSuggestions", 2);
        device.type("etKeyWordsName", "Birch");
        device.tap("txtOk");
        device.row("recyclerSuggestions", 2);
        device.type("etKeyWordsName", "Grass");
        device.tap("txtOk");
        assertScreen("toast: Allergies already exist");
        device.back();
        device.back();

        openAddScreen("txtNoSurgeriesData");
        // The same surgery suggestion tapped twice is added once.
        device.row("recyclerSuggestions", 1);
        device.row("recyclerSuggestions", 1);
        assertScreen("toast: Surgeries is already added");
        assertEquals(1, ((RecyclerView) device.find("recyclerAddedMedication")).getAdapter().getItemCount());
    }

    /** Empty fields in the add popups show their message and add nothing. */
    @Test
    public void emptyFieldsShowTheirMessage() throws Exception {
        openMedicalHistory();
        openAddScreen("txtNoPastData");
        device.tap("cardAddMedication");
        // The popup checks the name, then the dosage, then the frequency; resetting the dosage to
        // row 0 brings back the dosage message even with a frequency chosen.
        device.tap("txtOk");
        assertScreen("toast: Please enter medication name");
        device.type("etMedicationName", "Ibuprofen");
        device.tap("txtOk");
        assertScreen("toast: Please select dosages");
        device.row("txtDosage", 10);
        device.tap("txtOk");
        assertScreen("toast: Please select frequency");
        device.row("txtDosage", 0);
        device.row("txtFrequency", 1);
        device.tap("txtOk");
        assertScreen("toast: Please select dosages");
        // Closing the popup after the refusals adds nothing.
        device.tap("close");
        assertEquals(0, ((RecyclerView) device.find("recyclerAddedMedication")).getAdapter().getItemCount());
        device.back();
        device.back();

        device.tap("txtFamily");
        device.waitFor(300);
        openAddScreen("linearAdd");
        device.tap("cardAddMedication");
        // The family popup checks the illness before the relation: a relation alone, or an illness
        // with an empty relation, is refused.
        device.type("etKeyWordsName", "Mother");
        device.tap("txtOk");
        assertScreen("toast: Please enter illness");
        device.type("etAllergiesName", "Asthma");
        device.type("etKeyWordsName", "");
        device.tap("txtOk");
        assertScreen("toast: Please enter relation");
        assertEquals(0, ((RecyclerView) device.find("recyclerAddedMedication")).getAdapter().getItemCount());
    }

    /** "6" (nothing saved yet): every section offers its add label and the pickers open at 1. */
    @Test
    public void nothingSavedYetOpensAtDefaults() throws Exception {
        openMedicalHistory();
        assertScreen("txtHeight: Add height");
        assertScreen("txtNoOnGoingData");
        assertScreen("txtNoSurgeriesData");
        device.tap("txtHeight");
        // With nothing saved, all three pickers open at 1.
        assertEquals(1, ((NumberPicker) device.find("numHeightFt")).getValue());
        assertEquals(1, ((NumberPicker) device.find("numHeightIn")).getValue());
        device.back();
        device.tap("txtWeight");
        assertEquals(1, ((NumberPicker) device.find("numWeight")).getValue());
    }

    /** The suggestions come 25 a page; scrolling to the end loads the rest. */
    @Test
    public void suggestionsPageOnScroll() throws Exception {
        openMedicalHistory();
        openAddScreen("txtNoOnGoingData");
        RecyclerView suggestions = (RecyclerView) device.find("recyclerSuggestions");
        // The first page fills 25 rows; scrolling the outer nestedScroll loads the next page, for
        // 32 in all.
        assertEquals(25, suggestions.getAdapter().getItemCount());
        device.scroll("nestedScroll");
        device.waitFor(300);
        assertEquals(32, suggestions.getAdapter().getItemCount());
    }

    /** An expired session on the medical history ends it and opens the login choices. */
    @Test
    public void expiredSessionLogsOut() throws Exception {
        openMedicalHistory();
        // Replacing user 1's token in the store leaves the app's token stale, so opening the
        // family tab ends the session.
        server.store.user("1").addProperty("token", "another-session");
        device.tap("txtFamily");
        device.waitFor(300);
        assertScreen("== LoginOption ==");
    }
}

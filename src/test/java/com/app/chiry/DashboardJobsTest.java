/*
 * Exercises the signed-in dashboard and the screens reached from it: home content, tabs, drawer
 * rows, unread dots, service deep links, notifications, profile forms, photo upload, password
 * change and calendar sync. onDashboard and openProfile are the two starting points; user()
 * rereads user 1 from the store after a save, and shown() reports whether a view on the current
 * screen is visible. Several tests seed notifications with notify, and several scan the server's
 * logLines to prove a call was or was not made. loginStatus calls the login API directly through
 * the app's Retrofit client, without the UI.
 */
package com.app.chiry;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.chiry.Request.LoginRequest;
import com.app.chiry.Ui.DashboardActivity;
import com.app.chiry.Utils.Const;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dashboard, its red dots and service links, notifications, the profile tabs, photo, password, calendar. */
public class DashboardJobsTest extends AppTest {

    /** Signed in as the seeded user, on the dashboard's home tab. */
    private void onDashboard() throws IOException {
        // Fixed GPS position and a 1500 pause; the screen check fails early if sign-in lands
        // anywhere but the dashboard.
        launchSignedIn(40.7128, -74.0060);
        device.waitFor(1500);
        assertScreen("== DashboardActivity ==");
    }

    private void openProfile() throws IOException {
        onDashboard();
        // The drawer has to be opened with threeLine before its profile row can be tapped.
        device.tap("threeLine");
        device.tap("linearProfile");
        device.waitFor(800);
        assertScreen("== ProfileActivity ==");
    }

    private JsonObject user() {
        // Reads the record again on each call, so assertions see what the app's latest save wrote.
        return server.store.user("1");
    }

    private boolean shown(String id) {
        // The id name is turned into a resource id at run time; isShown is false when the view or
        // any of its ancestors is hidden.
        View view = device.current().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        return view.isShown();
    }

    /** The user's upcoming appointment, the professions with their counts and the featured resource. */
    @Test
    public void homeShowsUpcomingProfessionsAndResource() throws Exception {
        onDashboard();
        assertScreen("txtUserName: Sam Carter");
        assertScreen("txtName: Dr. Omar Said");
        assertScreen("txtStatus: Upcoming");
        assertScreen("txtOTP: 7350");
        // Of the seeded visits, only the upcoming one may appear; the completed and cancelled ones
        // must be absent.
        assertFalse("completed and cancelled visits are not upcoming", screen().contains("Dr. Maya Lopez") || screen().contains("Lena Park"));
        assertScreen("txtSubTitle: 2 Health Professionals");
        assertEquals("Exercise", text("txtCategory"));
        assertEquals("Five stretches for a stiff back", text("txtBlogTitle"));
        // View all on the upcoming card sets DashboardActivity's static fromUpcoming flag and
        // shows the appointments tab's title.
        device.tap("viewAllUpcoming");
        assertTrue(DashboardActivity.fromUpcoming);
        assertScreen("lblTabName: " + app.getString(R.string.dashboard_tab_appointments));
    }

    /** Each tab swaps its fragment, icon and name; each drawer row opens its screen. */
    @Test
    public void tabsAndDrawerRowsOpenTheirScreens() throws Exception {
        onDashboard();
        // Each entry is the tab's tap target, the id of its selected icon, and the string resource
        // name of the title it should show.
        String[][] tabs = {{"relativeFavorite", "favoriteSelect", "dashboard_tab_favorites"},
                {"relativeMessage", "messageSelect", "dashboard_tab_messages"},
                {"relativeAppointment", "appointmentSelect", "dashboard_tab_appointments"}};
        for (String[] tab : tabs) {
            device.tap(tab[0]);
            assertTrue(tab[1], shown(tab[1]));
            // The expected title is looked up from the app's strings by name, so it follows the
            // resources rather than a literal.
            assertScreen("lblTabName: " + app.getString(app.getResources().getIdentifier(tab[2], "string", app.getPackageName())));
        }
        device.tap("relativeHome");
        // Home is the only tab that shows the greeting and no tab title.
        assertTrue(shown("homeSelect") && shown("txtHelloUser") && !shown("lblTabName"));

        // Pairs of drawer row id and the activity name that should head the screen after tapping
        // it.
        String[][] rows = {{"linearProfile", "ProfileActivity"}, {"linearMedicalHistory", "MedicalHistoryActivity"},
                {"linearDocument", "DocumentReportsActivity"}, {"linearPayment", "PaymentBillingActivity"},
                {"linearSupport", "SupportActivity"}, {"linearAboutChiry", "AboutChiryActivity"},
                {"linearPrivacyPolicy", "TermsPrivacyComplainActivity"}, {"linearMyPlan", "PlanActivity"}};
        for (String[] row : rows) {
            // The drawer is opened again on each pass before its row is tapped.
            device.tap("threeLine");
            device.tap(row[0]);
            assertScreen("== " + row[1] + " ==");
            device.waitFor(300);
            // Each screen must go back to the dashboard, so every row opens a screen on top of it.
            device.back();
            device.waitFor(200);
            assertScreen("== DashboardActivity ==");
        }
    }

    /** The bell's and the messages tab's red dots follow the unread counts and go once read. */
    @Test
    public void redDotsFollowUnreadCounts() throws Exception {
        // One unread notification is stored before launch; the unread message dot comes from the
        // seed, not from this test.
        server.store.notify("1", "scheduleAppointmentForUser", "502", "Appointment booked", "Your visit is booked.");
        onDashboard();
        assertTrue("unread notification", shown("redDotImg"));
        assertTrue("the seed's unread chat message", shown("redDotImgMsg"));
        device.tap("notificationImg");
        device.waitFor(500);
        // Just opening the notification list and leaving clears the bell's dot, so listing marks
        // the notifications read.
        device.back();
        device.waitFor(500);
        assertFalse("read once listed", shown("redDotImg"));
        device.tap("relativeMessage");
        // Opening the messages tab alone clears its dot.
        assertFalse(shown("redDotImgMsg"));
    }

    /** A service link leads to its provider's profile; an unknown service shows the server's message. */
    @Test
    public void serviceLinkLeadsToItsProvider() throws Exception {
        // Signed in without launching the dashboard; the link starts the app, and the permission
        // prompt is granted before it goes on.
        signedIn();
        device.gps(40.7128, -74.0060);
        device.link(link("service", "202"));
        device.permission(true);
        device.waitFor(800);
        assertScreen("== DoctorProfileActivity ==");
        // The log shows the provider detail request for provider 101, the provider behind service
        // 202.
        assertTrue(server.store.logLines.stream().anyMatch(line -> line.contains("getDoctorDetail") && line.contains("\"101\"")));
        device.back();
        assertScreen("== DashboardActivity ==");

        // An unknown service leaves the user on the dashboard, with the server's message shown
        // only briefly.
        device.link(link("service", "999"));
        // 1 ms steps: a server reply's snackbar shows for a moment only
        until("This service is no longer available.", 1);
        assertScreen("== DashboardActivity ==");
    }

    /** The notifications the server stored, newest first; a row opens the screen of its model, a row with no id stays. */
    @Test
    public void notificationsListWhatTheServerStored() throws Exception {
        // Oldest note with model_id emptied; being oldest it lands in row 2, the row that must
        // open nothing.
        server.store.notify("1", "paymentsuccess", "0", "Payment done", "Thank you.").addProperty("model_id", "");
        server.store.notify("1", "scheduleAppointmentForUser", "502", "Appointment booked", "Your visit with Dr. Omar Said is booked.");
        server.store.notify("1", "transactionSuccessForScheduleAppointment", "502", "Payment received", "We received $85.00.");
        onDashboard();
        device.tap("notificationImg");
        device.waitFor(500);
        assertScreen("== NotificationActivity ==");
        // DOTALL regex checks order: the newest, Payment received with a relative time, comes
        // before Appointment booked.
        assertTrue(screen().matches("(?s).*Payment received.*Just now.*Appointment booked.*"));
        // Row 0 is the transaction note and opens payments; row 1 is the booking note and opens
        // its appointment.
        device.row("recyclerNotification", 0);
        device.waitFor(500);
        assertScreen("== PaymentBillingActivity ==");
        device.back();
        device.waitFor(300);
        device.row("recyclerNotification", 1);
        assertScreen("== AppointmentDetailActivity ==");
        device.back();
        device.waitFor(300);
        // Row 2 has an empty model_id, so tapping it stays on the list.
        device.row("recyclerNotification", 2);
        assertScreen("== NotificationActivity ==");
    }

    /** With none stored the empty view shows (its Find a provider opens the search); many come a page at a time. */
    @Test
    public void notificationsEmptyStateAndPaging() throws Exception {
        onDashboard();
        device.tap("notificationImg");
        device.waitFor(500);
        // With nothing stored, the empty view's card opens the provider search.
        assertScreen("No notifications yet");
        device.tap("cardFindProvider");
        assertScreen("== FindHealthProfessionActivity ==");
        device.waitFor(300);
        device.back();

        // 25 notes are stored while the app runs, then the list is left and reopened so they are
        // fetched afresh.
        for (int i = 1; i <= 25; i++) {
            server.store.notify("1", "paymentsuccess", String.valueOf(i), "Note " + i, "Text " + i);
        }
        device.back();
        device.tap("notificationImg");
        device.waitFor(500);
        RecyclerView list = (RecyclerView) device.find("recyclerNotification");
        // Scrolling to the last loaded row asks for the next page; the log check proves page 2 was
        // requested, and the adapter ends up holding all 25.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.waitFor(500);
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(server.store.logLines.stream().anyMatch(line -> line.contains("getnotificationlist") && line.contains("\"page\":2")));
    }

    /** Personal info is saved and comes back on the next open. */
    @Test
    public void personalInfoIsSavedAndShownAgain() throws Exception {
        openProfile();
        device.type("etName", "Sam Rivera");
        device.tap("llGender");
        device.tap("lblFemale");
        device.tap("cardSelect");
        // Row 1 of the languages is added to the one already chosen, giving the two preferred
        // languages asserted below.
        device.row("recyclerLanguage", 1);
        // The phone is cleared before typing, so the new digits replace the old number instead of
        // joining it.
        device.type("etPhone", "");
        device.type("etPhone", "5550001111");
        device.tap("cardUpdate");
        device.waitFor(500);
        assertScreen("== DashboardActivity ==");
        assertEquals("Sam Rivera", user().get("name").getAsString());
        // Picking Female is stored as gender "2".
        assertEquals("2", user().get("gender").getAsString());
        // Ten typed digits are saved formatted: 5550001111 becomes (555) 000-1111.
        assertEquals("(555) 000-1111", user().get("phone").getAsString());
        assertEquals(2, user().getAsJsonArray("preferredLanguage").size());

        device.tap("threeLine");
        device.tap("linearProfile");
        device.waitFor(800);
        assertScreen("etName: Sam Rivera");
        assertScreen("lblGender: Female");
        assertScreen("etPhone: (555) 000-1111");
    }

    /** An empty name, phone, language or zip code shows its message and saves nothing. */
    @Test
    public void profileFormsCheckTheirFields() throws Exception {
        openProfile();
        device.type("etName", "");
        device.tap("cardUpdate");
        assertScreen(app.getString(R.string.please_enter_name));
        device.type("etName", "Sam Carter");
        device.type("etPhone", "");
        device.tap("cardUpdate");
        assertScreen(app.getString(R.string.please_enter_phone_number));
        device.type("etPhone", "5551234567");
        // Tapping language row 0 unselects the only language, leaving none to save.
        device.row("recyclerLanguage", 0);
        device.tap("cardUpdate");
        assertScreen(app.getString(R.string.please_select_language));

        // The zip code is on the contact tab and is checked by the same update button.
        device.tap("linearContactInfo");
        device.type("etZipCode", "");
        device.tap("cardUpdate");
        assertScreen(app.getString(R.string.please_enter_zipcode));
        device.waitFor(300);
        // None of the four refusals sends a profile save; the log has no saveUserProfile line.
        assertFalse(server.store.logLines.stream().anyMatch(line -> line.contains("saveUserProfile")));
    }

    /** An address picked from the suggestions is saved with its place and position, and shown again. */
    @Test
    public void addressIsPickedSavedAndShownAgain() throws Exception {
        openProfile();
        device.tap("linearContactInfo");
        // Typing the street offers address suggestions; picking row 0 fills the address, zip code
        // and coordinates.
        device.type("etAddress", "233 Broadway");
        device.waitFor(500);
        device.row("etAddress", 0);
        device.type("etApartmentNum", "4F");
        device.tap("cardUpdate");
        device.waitFor(500);
        assertScreen("== DashboardActivity ==");
        assertEquals("10279", user().get("zipcode").getAsString());
        assertEquals("4F", user().get("unitNo").getAsString());
        // The stored coordinates come from the picked place, not from the device position set at
        // launch.
        assertEquals("40.7127", user().get("latitude").getAsString());
        assertEquals("-74.0086", user().get("longitude").getAsString());

        device.tap("threeLine");
        device.tap("linearProfile");
        device.waitFor(800);
        device.tap("linearContactInfo");
        assertScreen("etAddress: 233 Broadway");
        assertScreen("etApartmentNum: 4F");
        assertScreen("etZipCode: 10279");
    }

    /** A small red picture. */
    private File redPng() throws IOException {
        // An 8x8 bitmap filled red, written as a PNG into the app's cache so it can be handed to
        // the picker.
        File png = new File(app.getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** A picture picked from the gallery is cropped, uploaded, saved to the profile and shown. */
    @Test
    public void photoIsPickedUploadedAndShown() throws Exception {
        File png = redPng();
        openProfile();
        device.tap("cameraImg");
        // Row 1 of the image source dialog is the gallery; row 0, used in the next test, is Take
        // Photo.
        device.row("select_dialog_listview", 1);
        device.pick(png);
        device.waitFor(1000);
        String image = user().get("image").getAsString();
        // The upload is checked by byte length: the file stored under the saved image name matches
        // the picked PNG.
        assertEquals(png.length(), new File(server.store.uploads, image).length());
        // profileimage is the image base URL followed by the stored file name.
        assertEquals(RetrofitClient.imgBaseUrl + image, user().get("profileimage").getAsString());
        Drawable shown = ((ImageView) device.find("userImg")).getDrawable();
        // The centre pixel (4, 4) of the displayed bitmap must be red, so the picked picture is
        // what is shown.
        assertTrue("shows " + shown, shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(4, 4) == Color.RED);
    }

    /** Take Photo asks for the camera again after a refusal; once allowed, the camera's picture is uploaded. */
    @Test
    public void photoIsTakenOnceTheCameraIsAllowed() throws Exception {
        File png = redPng();
        openProfile();
        device.tap("cameraImg");
        device.row("select_dialog_listview", 0);
        // After the refusal, tapping Take Photo asks for the permission again; once it is allowed,
        // the camera step returns the picked file.
        device.permission(false);
        device.tap("cameraImg");
        device.row("select_dialog_listview", 0);
        device.permission(true);
        device.pick(png);
        device.waitFor(1000);
        assertEquals(png.length(), new File(server.store.uploads, user().get("image").getAsString()).length());
    }

    /** The password is changed; then only the new one logs in. */
    @Test
    public void passwordChangeLetsOnlyTheNewOneLogIn() throws Exception {
        openProfile();
        device.tap("linearSecurity");
        device.tap("txtEditPassword");
        device.type("etCurrentPassword", "Password1");
        device.type("etPassword", "NewPassword9");
        device.type("etConfirmPassword", "NewPassword9");
        device.tap("txtUpdate");
        device.waitFor(500);
        assertScreen("== ProfileActivity ==");
        // The old password now gets status "0" and the new one "1" from the direct login call.
        assertEquals("0", loginStatus("Password1"));
        assertEquals("1", loginStatus("NewPassword9"));
    }

    /** A short or unmatched new password stops in the app; a wrong current one gets the server's message. */
    @Test
    public void changePasswordChecks() throws Exception {
        openProfile();
        device.tap("linearSecurity");
        device.tap("txtEditPassword");
        device.type("etCurrentPassword", "Wrong1234");
        // With the confirmation still empty, the length message for "short" is what shows.
        device.type("etPassword", "short");
        device.tap("txtUpdate");
        assertScreen(app.getString(R.string.password_length));
        device.type("etPassword", "NewPassword9");
        device.type("etConfirmPassword", "NewPassword8");
        device.tap("txtUpdate");
        assertScreen(app.getString(R.string.password_not_match));
        device.type("etConfirmPassword", "NewPassword9");
        device.tap("txtUpdate");
        // Only a long enough, matching pair reaches the server, whose refusal shows only briefly,
        // so until checks for it in 1 ms steps.
        until("The current password is incorrect.", 1);
        assertScreen("== ChangePasswordActivity ==");
        // The stored password is unchanged after the server's refusal.
        assertEquals("Password1", user().get("password").getAsString());
    }

    /** Checking opens the consent page in the browser, which connects the calendar; unchecking disconnects. */
    @Test
    public void calendarConnectsThroughTheBrowserAndDisconnects() throws Exception {
        openProfile();
        device.tap("linearIntegration");
        device.tap("calenderSync");
        device.waitFor(300);
        // Checking the box opens the server's calendar connect page, with a token, in the browser
        // outside the app.
        assertScreen("outside the app: android.intent.action.VIEW " + RetrofitClient.SERVER + "calendar/connect?token=");
        // device.browse loads that page; its reply says connected, and the server then sets
        // gc_status to "1".
        assertTrue(device.browse().contains("Google Calendar connected"));
        device.waitFor(300);
        assertEquals("1", user().get("gc_status").getAsString());
        assertScreen("calenderSync: [x]");
        // Unchecking needs no browser; the app's own request sets gc_status back to "0".
        device.tap("calenderSync");
        device.waitFor(300);
        assertEquals("0", user().get("gc_status").getAsString());
        assertScreen("calenderSync: [ ]");
    }

    /**
     * Returns the status string of a login reply for the seeded email and the given password, sent
     * through the same Retrofit client the app uses.
     */
    private String loginStatus(String password) throws IOException {
        LoginRequest.Data data = new LoginRequest.Data(Const.langType, "sam@example.com", password, Const.role,
                "UTC", "test-device", Const.deviceType, "", "", "");
        return RetrofitClient.getInstance().getApi().login(new LoginRequest(data)).execute().body().getStatus();
    }
}

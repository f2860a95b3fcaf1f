/*
 * Drives the appointment screens on a Robolectric device against the in-process server, whose seed
 * gives the signed-in user one upcoming, one completed and one cancelled visit. The private
 * helpers build on each other (appointments, then detail, then intake, then uploadScreen), so each
 * test starts at the depth it needs. Several tests first edit records in the server's store, which
 * the app then loads, and check the outcome both on screen and in the store. The intake test also
 * reads the calls the app made into the Flutter engine.
 */
package com.app.chiry;

import android.webkit.WebView;

import com.app.chiry.Response.DoctorServiceAvailabilityRequest;
import com.app.chiry.Response.GetDoctorAvailabilityResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import io.flutter.embedding.engine.FlutterEngineCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appointment lists, details, reschedule, cancel, rating, the visit intake and documents. */
public class AppointmentJobsTest extends AppTest {

    /** The seeded user signed in, on the dashboard's appointments tab (All). */
    private void appointments() throws IOException {
        // The wait lets the dashboard load before its appointments tab is opened.
        launchSignedIn(40.7484, -73.9857);
        device.waitFor(1500);
        device.tap("relativeAppointment");
        device.waitFor(300);
    }

    /** The detail of the first appointment on that tab. */
    private void detail(String tab) throws IOException {
        appointments();
        device.tap(tab);
        device.waitFor(300);
        // Row 0 opens the tab's first visit, so the tab must not be empty.
        device.row("recyclerAppointment", 0);
        device.waitFor(300);
    }

    /** From the upcoming visit's detail through the Flutter module's call into the intake form. */
    private void intake() throws IOException {
        detail("linearUpcoming");
        device.tap("linearSOAP");
        // Delivers the Flutter module's getDataFromFlutter call, which the app answers by opening
        // SubjectiveActivity.
        device.flutter("getDataFromFlutter");
        device.waitFor(300);
        assertScreen("== SubjectiveActivity ==");
    }

    /** The intake filled and saved, on to the medical history and the upload screen. */
    private void uploadScreen() throws IOException {
        intake();
        device.type("etGoal", "Run a 5k");
        // These values come back on the detail screen in intakeIsSavedAndShown; row 1 of the
        // complaints reads "Better" there.
        device.type("painScale", "4");
        device.type("functionScale", "6");
        device.row("spinnerComplain", 1);
        device.tap("txtNext");
        device.waitFor(300);
        assertScreen("== MedicalHistoryActivity ==");
        // Medical history is passed with nothing filled in.
        device.tap("txtNext");
        device.waitFor(300);
        assertScreen("== UploadDocumentActivity ==");
    }

    private static File file(String name, String content) throws IOException {
        // Each file gets its own new temporary directory, so a name can be reused without
        // clashing.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private JsonObject appointment(String id) {
        // Tests change the returned record in place and expect the server to serve the change.
        return server.store.find("appointments", "userAppointmentId", id);
    }

    /** Each tab lists the appointments in its state; the search narrows the list. */
    @Test
    public void listsFollowTabsAndSearch() throws IOException {
        appointments();
        // All shows the three seeded visits; Upcoming has one, with OTP 7350.
        assertScreen("recyclerAppointment: list of 3");
        device.tap("linearUpcoming");
        device.waitFor(300);
        assertScreen("list of 1");
        assertScreen("txtName: Dr. Omar Said");
        assertScreen("txtOTP: 7350");
        device.tap("linearComplete");
        device.waitFor(300);
        assertScreen("txtName: Dr. Maya Lopez");
        assertScreen("txtStatus: Completed");
        device.tap("linearCancel");
        device.waitFor(300);
        assertScreen("txtName: Lena Park");
        assertScreen("txtStatus: Cancelled");
        device.tap("linearAll");
        device.waitFor(300);
        // The search ignores case: "lopez" finds the completed visit; both the Enter key and the
        // search icon run it.
        device.type("etSearch", "lopez");
        device.enter("etSearch");
        device.waitFor(300);
        assertScreen("list of 1");
        assertScreen("txtName: Dr. Maya Lopez");
        device.type("etSearch", "nobody");
        device.tap("searchImg");
        device.waitFor(300);
        assertScreen("txtDataNotFound: No appointments match your search.");

        // Left on Cancelled, then Home and back: a search still finds the completed visit and not
        // the cancelled one, so the tab chosen before does not limit it.
        device.tap("linearCancel");
        device.waitFor(300);
        device.tap("relativeHome");
        device.waitFor(600);
        device.tap("relativeAppointment");
        device.waitFor(300);
        device.type("etSearch", "lopez");
        device.enter("etSearch");
        device.waitFor(300);
        assertScreen("txtName: Dr. Maya Lopez");
        assertFalse(screen().contains("txtName: Lena Park"));
    }

    /** The detail shows status, OTP, type and the price less the coupon; the map link opens a map. */
    @Test
    public void detailShowsPricesAndStatus() throws IOException {
        // Visit 502 is the upcoming one; the coupon and discount are added to its stored record
        // before the app loads it.
        appointment("502").addProperty("couponCode", "SAVE10");
        appointment("502").addProperty("discountPrice", "10");
        detail("linearUpcoming");
        assertScreen("== AppointmentDetailActivity ==");
        assertScreen("txtStatus: Upcoming");
        assertScreen("txtOTP: 7350");
        assertScreen("txtType: Gym/Office");
        assertScreen("txtPrice: $85");
        assertScreen("txtCouponCode: (SAVE10)");
        assertScreen("txtDiscountPrice: $10");
        // the total row lies below the fold
        assertEquals("$75.0", text("txtTotalPrice"));
        assertScreen("threeDot: (tap)");
        device.tap("linearLocation");
        // The location opens a geo intent at the visit's coordinates, handled outside the app.
        assertScreen("outside the app: android.intent.action.VIEW geo:40.6856,-73.9776");
    }

    /** What a completed and a cancelled visit offer (review; nothing) and hide (OTP, reschedule). */
    @Test
    public void detailActionsFollowState() throws IOException {
        // A completed visit offers a review and hides both reschedule and the OTP.
        detail("linearComplete");
        assertScreen("txtStatus: Completed");
        assertScreen("txtWriteReview: Write a Review");
        assertFalse(screen().contains("linearReschedule"));
        assertFalse(screen().contains("txtOTP"));
        device.back();
        device.tap("linearCancel");
        device.waitFor(300);
        device.row("recyclerAppointment", 0);
        device.waitFor(300);
        assertScreen("txtStatus: Cancelled");
        // The cancelled visit is a free virtual consult, priced Free, with no review and no menu.
        assertScreen("txtType: Virtual (Free Consult)");
        assertScreen("txtPrice: Free");
        assertFalse(screen().contains("txtWriteReview"));
        assertFalse(screen().contains("linearReschedule"));
        assertFalse(screen().contains("threeDot"));
    }

    private List<String> freeStarts() throws IOException {
        // Asks the server directly for provider 102's availability with the stored token, so a
        // session must exist first; each day's slot starts are flattened, in order, into one list
        // of timestamp strings.
        GetDoctorAvailabilityResponse reply = RetrofitClient.getInstance().getApi().getDoctorServiceAvailability(
                new DoctorServiceAvailabilityRequest(new DoctorServiceAvailabilityRequest.Data(Const.langType,
                        Pref.getStringValue(app, Const.token, ""), "102", ""))).execute().body();
        List<String> starts = new ArrayList<>();
        reply.getData().getAvailabilityData().forEach(day -> day.getSlotsAvailable().forEach(slot -> starts.add(slot.getStartTimestamp())));
        return starts;
    }

    /** A slot is needed; the visit moves to the chosen slot and its old time is free again. */
    @Test
    public void rescheduleMovesToNewSlot() throws IOException {
        signedIn();
        List<String> free = freeStarts();
        // the upcoming visit sits on the provider's first free slot
        JsonObject visit = appointment("502");
        // At least one free slot is needed, or get(0) throws; the visit is placed on it and ends
        // one hour later, e.g. a start of 1000 gives an end of 3601000.
        visit.addProperty("start", free.get(0));
        visit.addProperty("end", String.valueOf(Long.parseLong(free.get(0)) + 3600000L));
        // detail signs in again through launchSignedIn, which rewrites the session stored above.
        detail("linearUpcoming");
        device.tap("threeDot");
        device.tap("txtRescheduleAppointment");
        device.waitFor(300);
        device.tap("txtOk");
        // OK without a chosen slot is refused with a toast.
        assertScreen("toast: Please select slot");
        device.row("recyclerMorning", 0);
        // Choosing a slot writes its start to Const.startTimestamp, which AppTest clears before
        // each test; it is read here before OK sends it.
        String chosen = Const.startTimestamp;
        device.tap("txtOk");
        device.waitFor(300);
        assertScreen("toast: Your appointment has been rescheduled.");
        // The server moves the visit to the chosen start; the old start shows up again among the
        // free slots and the chosen one no longer does.
        assertEquals(chosen, Store.text(appointment("502"), "start"));
        List<String> after = freeStarts();
        assertTrue(after.contains(free.get(0)));
        assertFalse(after.contains(chosen));
    }

    /** A confirmed cancel leaves the Upcoming tab empty and moves the visit to Cancelled. */
    @Test
    public void cancelMovesToCanceledTab() throws IOException {
        detail("linearUpcoming");
        device.tap("threeDot");
        device.tap("txtCancelAppointment");
        assertScreen("Are you sure want to cancel this appointment?");
        // Confirming returns to the dashboard, whose list now shows the empty message, while the
        // Cancelled tab grows from one visit to two.
        device.tap("android:button1");
        device.waitFor(300);
        assertScreen("toast: Your appointment has been cancelled.");
        assertScreen("== DashboardActivity ==");
        assertScreen("txtDataNotFound: No appointments found.");
        device.tap("linearCancel");
        device.waitFor(300);
        assertScreen("list of 2");
        assertScreen("txtName: Dr. Omar Said");
    }

    /** A review of the completed visit changes the provider's average and count. */
    @Test
    public void ratingChangesProviderAverage() throws IOException {
        // The completed visit's provider is 101; after this three-star review the server reports a
        // count of 3 and an average of 4.0.
        detail("linearComplete");
        device.tap("txtWriteReview");
        assertScreen("== DoctorRatingActivity ==");
        assertScreen("txtDrName: Dr. Maya Lopez");
        device.type("ratingBar", "3");
        device.type("etDesc", "Helpful, but the session started late.");
        device.tap("cardSubmit");
        device.waitFor(300);
        assertScreen("toast: Thank you for your review.");
        assertScreen("== AppointmentDetailActivity ==");
        JsonObject provider = server.store.provider("101");
        assertEquals("4.0", Store.text(provider, "ratingAverage"));
        assertEquals("3", Store.text(provider, "ratingCount"));
    }

    /** No stars, then no feedback, are refused in the app; a second review of a visit by the server. */
    @Test
    public void ratingNeedsStarsFeedbackAndOnce() throws IOException {
        detail("linearComplete");
        device.tap("txtWriteReview");
        device.tap("cardSubmit");
        // Missing stars and then missing feedback are each refused in the app with a snackbar,
        // before any request.
        assertScreen("snackbar_text: " + app.getString(R.string.set_rating));
        device.type("ratingBar", "5");
        device.tap("cardSubmit");
        assertScreen("snackbar_text: " + app.getString(R.string.give_feedbak));
        device.type("etDesc", "Great");
        device.tap("cardSubmit");
        device.waitFor(300);
        // A second review of the same visit reaches the server, which refuses it; the count stays
        // at 3, as after the single review in ratingChangesProviderAverage.
        device.tap("txtWriteReview");
        device.type("ratingBar", "1");
        device.type("etDesc", "Changed my mind");
        device.tap("cardSubmit");
        device.waitFor(300);
        assertScreen("toast: You have already reviewed this visit.");
        assertEquals("3", Store.text(server.store.provider("101"), "ratingCount"));
    }

    /**
     * The app hands the Flutter module its payload; the module's call opens the intake, whose
     * answers are saved, then medical history, upload and success lead to the dashboard; the detail
     * shows the intake.
     */
    @Test
    public void intakeIsSavedAndShown() throws IOException {
        uploadScreen();
        // The calls the app sent to Dart on the result channel: the first must be
        // getCalculatedResult, with a JSON payload holding visit id 502 and the session token.
        String sent = FlutterEngineCache.getInstance().get("my flutter engine").getDartExecutor()
                .getCallsToDart("com.app.Chiry/result").toString();
        assertTrue(sent, sent.startsWith("[getCalculatedResult(") && sent.contains("\"bookAppointmentId\":\"502\"")
                && sent.contains("\"token\":\"" + Pref.getStringValue(app, Const.token, "") + "\""));
        // Finish opens the success screen, and viewing the intake returns to the dashboard's
        // Upcoming list, whose first row shows the saved answers.
        device.tap("txtFinish");
        assertScreen("== SubjectiveSuccessActivity ==");
        device.tap("txtViewSubjective");
        device.waitFor(500);
        assertScreen("== DashboardActivity ==");
        assertScreen("lineUpcoming");
        device.row("recyclerAppointment", 0);
        device.waitFor(300);
        assertScreen("txtGoal: Run a 5k");
        assertScreen("txtPainScale: 4");
        assertScreen("txtFunctionScale: 6");
        assertScreen("txtComplains: Better");
    }

    /** An empty goal, a function scale of 0 and no complaint are each refused with their message. */
    @Test
    public void intakeNeedsGoalScaleAndComplaint() throws IOException {
        intake();
        // With nothing filled in, the checks fail in this order: goal, function scale, complaint;
        // the pain scale, left untouched, raises no message.
        device.tap("txtNext");
        assertScreen("snackbar_text: " + app.getString(R.string.enter_goal));
        device.type("etGoal", "Sleep without pain");
        device.tap("txtNext");
        assertScreen("snackbar_text: " + app.getString(R.string.select_functionscale));
        device.type("functionScale", "3");
        device.tap("txtNext");
        assertScreen("snackbar_text: " + app.getString(R.string.select_complain));
        // No refused step sends anything: the stored visit has no subjective field.
        assertFalse(appointment("502").has("subjective"));
    }

    /** A PDF and a photo are uploaded with their types, the photo shows full size, the PDF is removed. */
    @Test
    public void documentsUploadShowAndRemove() throws IOException {
        uploadScreen();
        // The PDF comes through the file picker and the picture through the gallery; each needs a
        // document type before OK uploads it.
        device.tap("relativeAddDocument");
        device.tap("txtFile");
        device.pick(file("xray.pdf", "%PDF-1.4 knee"));
        device.waitFor(300);
        device.type("etDocumentType", "X-ray report");
        device.tap("txtOk");
        device.waitFor(300);
        device.tap("relativeAddDocument");
        device.tap("relativeGallery");
        device.pick(file("knee.png", "png"));
        device.waitFor(300);
        device.type("etDocumentType", "Photo");
        device.tap("txtOk");
        device.waitFor(300);
        assertScreen("list of 2");
        assertScreen("txtDocName: xray.pdf");
        assertScreen("txtType: X-ray report");
        assertScreen("txtDocName: knee.png");
        // Row 1 is the picture, which opens full size with a close button.
        device.row("recyclerDocument", 1);
        assertScreen("imgClosePhoto");
        device.tap("imgClosePhoto");
        // removeImg, once confirmed, removes the PDF: one row stays and the store keeps one
        // document.
        device.tap("removeImg");
        device.tap("android:button1");
        device.waitFor(300);
        assertScreen("list of 1");
        assertFalse(screen().contains("xray.pdf"));
        assertEquals(1, server.store.list("documents").size());
    }

    /** A file that is no PDF or Word document is refused with its message and not sent. */
    @Test
    public void nonDocumentFileIsRefused() throws IOException {
        uploadScreen();
        device.tap("relativeAddDocument");
        device.tap("txtFile");
        // A .txt file is refused right after picking, and nothing reaches the server.
        device.pick(file("notes.txt", "notes"));
        device.waitFor(300);
        assertScreen(app.getString(R.string.file_Validation));
        assertEquals(0, server.store.list("documents").size());
    }

    /** Documents are listed by visit; a visit's files open read-only, a PDF from the server's address. */
    @Test
    public void documentsByVisitOpenFromServer() throws IOException {
        // One real file in the server's upload folder backs three document records: two for visit
        // 501 with provider 101 and one for visit 502 with provider 102.
        Files.write(new File(server.store.uploads, "77_xray.pdf").toPath(), "%PDF-1.4 knee".getBytes(StandardCharsets.UTF_8));
        for (String[] row : new String[][]{{"9001", "501", "101", "xray.pdf"}, {"9002", "501", "101", "scan.pdf"}, {"9003", "502", "102", "xray.pdf"}}) {
            JsonObject document = new JsonObject();
            document.addProperty("userAppointmentDocumentId", row[0]);
            document.addProperty("userId", "1");
            document.addProperty("userAppointmentId", row[1]);
            document.addProperty("doctorId", row[2]);
            document.addProperty("documentType", "Report");
            document.addProperty("documentFileRealName", row[3]);
            document.addProperty("documentFileName", "77_xray.pdf");
            document.addProperty("uploaded", String.valueOf(System.currentTimeMillis()));
            server.store.list("documents").add(document);
        }
        appointments();
        device.tap("threeLine");
        device.tap("linearDocument");
        device.waitFor(300);
        assertScreen("== DocumentReportsActivity ==");
        // One row per visit; the visit with two records reports two files.
        assertScreen("list of 2");
        assertScreen("txtDrName: Dr. Omar Said");
        assertScreen("txtFileUploaded: 2 Files Uploaded");
        device.row("recyclerDocument", 1);
        device.waitFor(300);
        assertScreen("== UploadDocumentActivity ==");
        assertScreen("list of 2");
        // Opened from this list, the upload screen is read-only: no add and no finish.
        assertFalse(screen().contains("relativeAddDocument"));
        assertFalse(screen().contains("txtFinish"));
        device.row("recyclerDocument", 0);
        assertScreen("== FileOpenActivity ==");
        WebView web = (WebView) device.find("webView");
        // The PDF is shown through Google's document viewer, with the file's server address
        // encoded as its url parameter; the server serves the same bytes at that address.
        String url = RetrofitClient.imgBaseUrl + "77_xray.pdf";
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + android.net.Uri.encode(url), shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("%PDF-1.4 knee", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}

/*
 * Drives the app end to end through a simulated device and an in-memory server store to check
 * provider search, profiles, favourites, booking, coupons, saved cards, transactions and payment
 * outcomes. Screen flows start from the private helpers, which chain in order: home signs in at a
 * fixed position, profile opens a provider from the search list, and toPayment walks on through
 * scheduling to the payment screen. Other helpers call the app's own Retrofit API directly with
 * the stored token, to book slots or read availability without the interface. Assertions read both
 * the rendered screen and the server store's lists, so each test checks what was shown and what
 * was saved.
 */
package com.app.chiry;

import android.view.View;

import com.app.chiry.Request.BookAppointmentRequest;
import com.app.chiry.Request.DoctorListRequest;
import com.app.chiry.Response.AvailabilityData;
import com.app.chiry.Response.BookAppointmentResponse;
import com.app.chiry.Response.DoctorDetailRequest;
import com.app.chiry.Response.DoctorListResponse;
import com.app.chiry.Response.SlotsAvailable;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import backend.PaymentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Finding providers, their profiles, favourites, booking, coupons, cards, transactions and payments. */
public class BookingJobsTest extends AppTest {

    private void home() throws Exception {
        // Every screen flow starts from this fixed latitude and longitude; the location tests
        // below expect the address derived from it.
        launchSignedIn(40.7484, -73.9857);
        // Waiting for the dashboard marker keeps later taps from landing on a screen that is still
        // loading.
        until("== DashboardActivity ==");
    }

    /** The profile of the n-th provider of the "Near Me" list (0: Dr. Maya Lopez, the nearest). */
    private void profile(int n) throws Exception {
        home();
        // The search screen holds the distance-ordered list, so row n picks providers by nearness
        // rather than by name.
        device.tap("txtSearch");
        until("Near Me");
        // The name-label wait confirms the profile has loaded before callers tap its buttons.
        device.row("recyclerHealth", n);
        until("lblName:");
    }

    /** From Maya Lopez's profile through the schedule screen (type, first free slot) to payment. */
    private void toPayment(String typeId) throws Exception {
        profile(0);
        // txtButton then txtContinue is the profile's route into the schedule screen.
        device.tap("txtButton");
        device.tap("txtContinue");
        until("== ScheduleAppointmentActivity ==");
        // Waiting for the morning list makes sure slots have arrived before the type is tapped and
        // row 0, the first free slot, is picked.
        until("recyclerMorning");
        device.tap(typeId);
        device.row("recyclerMorning", 0);
        device.tap("txtNext");
        until("== PaymentActivity ==");
    }

    private JsonObject lastAppointment() {
        // Takes the newest appointment as the last element of the store's list; with an empty list
        // get(-1) throws, so call it only after a booking has been stored.
        return server.store.list("appointments").get(server.store.list("appointments").size() - 1).getAsJsonObject();
    }

    /**
     * True when any stored notification has the given model and its model_id equals the
     * appointment id; both are compared as strings.
     */
    private boolean notified(String model, String appointmentId) {
        for (JsonElement element : server.store.list("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (model.equals(notification.get("model").getAsString()) && appointmentId.equals(notification.get("model_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void searchByNameKeepsAndClearsRecentSearches() throws Exception {
        home();
        device.tap("txtSearch");
        until("Near Me");
        // Searching "lopez" must narrow the results to the one matching provider, which the next
        // two assertions check in both directions.
        device.type("etSearch", "lopez");
        device.tap("searchImg");
        until("Search Results");
        assertScreen("Dr. Maya Lopez");
        assertFalse(screen().contains("Dr. Omar Said"));
        // Going back and reopening search shows whether the keyword was saved as a recent search.
        device.back();
        device.tap("txtSearch");
        until("txtKeyWord: lopez");
        device.tap("txtClear");
        // The short wait lets the clear request reach the server, so the empty searchHistory list
        // proves the server side was cleared and not only the screen.
        device.waitFor(300);
        assertFalse(screen().contains("txtKeyWord: lopez"));
        assertEquals(0, server.store.list("searchHistory").size());
    }

    @Test
    public void professionNearAPlaceListsTheNearestFirst() throws Exception {
        home();
        device.row("recyclerCategory", 0);
        until("== SelectLocationActivity ==");
        // the place starts at the device's position
        assertEquals("350 5th Ave, New York, NY 10118, USA,", text("etLocation"));
        // currentLoc resets to the device position before a new place is typed, so the search
        // below starts from a known state.
        device.tap("currentLoc");
        device.type("etLocation", "233 Broadway");
        device.waitFor(300);
        // Row 0 of etLocation is the first autocomplete suggestion for the typed address.
        device.row("etLocation", 0);
        device.tap("cardSearch");
        until("== DoctorListActivity ==");
        until("txtName: Lena Park");
        assertEquals("Physical Therapist", text("txtTitle"));
        // The nearer provider must come before the other on screen, and the provider outside the
        // search area must not appear at all.
        assertTrue(screen().indexOf("Lena Park") < screen().indexOf("Dr. Maya Lopez"));
        assertFalse(screen().contains("Dr. Omar Said"));
    }

    @Test
    public void currentPlaceAfterASearchedOneIsTheDevicesOwn() throws Exception {
        home();
        device.row("recyclerCategory", 0);
        until("== SelectLocationActivity ==");
        device.type("etLocation", "233 Broadway");
        device.waitFor(300);
        device.row("etLocation", 0);
        assertEquals("233 Broadway, New York, NY 10279, USA,", text("etLocation"));
        // After a searched place is picked, currentLoc must restore both the shown address and the
        // latitude stored for the appointment, which the device position sets.
        device.tap("currentLoc");
        assertEquals("350 5th Ave, New York, NY 10118, USA,", text("etLocation"));
        assertEquals("40.7484", Const.appointmentLat);
    }

    @Test
    public void placeShowsOnceLocationIsAllowedOnThatScreen() throws Exception {
        signedIn();
        device.gps(40.7484, -73.9857);
        device.launch();
        // Location is denied at launch, so the address can only appear through the grant given
        // later on the select-location screen.
        device.permission(false);
        until("== DashboardActivity ==");
        device.row("recyclerCategory", 0);
        until("== SelectLocationActivity ==");
        device.permission(true);
        assertEquals("350 5th Ave, New York, NY 10118, USA,", text("etLocation"));
    }

    @Test
    public void profileShowsLanguagesPastVisitsAndTheSlotSheet() throws Exception {
        profile(0);
        assertScreen("lblName: Spanish");
        assertScreen("txtSpeciality: Back pain");
        // The profile lists exactly one past appointment with this provider.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) device.find("recyclerAppointment")).getAdapter().getItemCount());
        // Row 1 of the availability strip opens the slot sheet for that day.
        device.row("recyclerAvailability", 1);
        until("Availability");
        until("txtTime:");
        // Confirming the sheet with no time chosen must be stopped by a toast, not by leaving the
        // screen.
        device.tap("card");
        assertEquals(app.getString(R.string.select_appointment_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteShowsOnTheFavouritesTab() throws Exception {
        profile(0);
        device.tap("favUnfav");
        device.waitFor(300);
        device.back();
        device.back();
        device.tap("relativeFavorite");
        until("recyclerFavorite: list of 1");
        assertScreen("Dr. Maya Lopez");
    }

    @Test
    public void favouritesPageOnScrollAndSearchRestarts() throws Exception {
        // Seeds one favourite for provider 101 and 21 copies of provider 102 under new ids 900 to
        // 920, all favourited, so the user has 22 favourites in all.
        JsonObject maya = new JsonObject();
        maya.addProperty("userId", "1");
        maya.addProperty("doctorId", "101");
        server.store.list("favorites").add(maya);
        JsonObject omar = server.store.provider("102");
        for (int i = 0; i < 21; i++) {
            JsonObject copy = omar.deepCopy();
            copy.addProperty("userId", String.valueOf(900 + i));
            server.store.list("providers").add(copy);
            JsonObject favourite = new JsonObject();
            favourite.addProperty("userId", "1");
            favourite.addProperty("doctorId", String.valueOf(900 + i));
            server.store.list("favorites").add(favourite);
        }
        home();
        device.tap("relativeFavorite");
        // The first page holds 20; scrolling to the end must load the other 2, giving 22.
        until("recyclerFavorite: list of 20");
        ((androidx.recyclerview.widget.RecyclerView) device.find("recyclerFavorite")).scrollBy(0, 100000);
        device.waitFor(300);
        assertScreen("recyclerFavorite: list of 22");
        // A search replaces the paged list and starts over from the first page, so only the single
        // match is left.
        device.type("etSearch", "lopez");
        device.enter("etSearch");
        device.waitFor(300);
        assertScreen("recyclerFavorite: list of 1");
    }

    @Test
    public void bookingAtMyPlaceIsStoredWithItsPaymentFailed() throws Exception {
        toPayment("txtMyPlace");
        // Editing the place of treatment before paying must carry the typed address into the
        // stored booking.
        device.tap("txtEdit");
        until("== PlaceOfTreatmentActivity ==");
        device.type("etLocation", "1 Hanson Pl, Brooklyn");
        device.tap("txtConfirm");
        until("== PaymentActivity ==");
        until("select: [");
        // The select marker appears once saved cards have loaded, and tapping it chooses a card
        // before the swipe.
        device.tap("select");
        device.tap("swipeButton");
        until("== AppointmentSuccessActivity ==");
        JsonObject appointment = lastAppointment();
        // The at-my-place visit is stored as appointment type 2 and priced at 90.00.
        assertEquals("2", appointment.get("appointmentType").getAsString());
        assertTrue(appointment.get("location").getAsString().startsWith("1 Hanson Pl"));
        assertEquals("90.00", appointment.get("price").getAsString());
        // The booking is still stored when the charge fails, marked failed with a paymentfailed
        // notification for its id.
        assertEquals("failed", appointment.get("paymentStatus").getAsString());
        assertTrue(notified("paymentfailed", appointment.get("userAppointmentId").getAsString()));
    }

    @Test
    public void todaysSlotsCanBeTakenInAChineseLocale() throws Exception {
        JsonArray allDay = new JsonArray();
        allDay.add(0);
        allDay.add(24);
        // Opens today's hours to the whole day; DAY_OF_WEEK runs 1 for Sunday to 7, so minus 1
        // gives the 0-to-6 key the provider's hours use, for example Wednesday 4 maps to key 3.
        server.store.provider("101").getAsJsonObject("hours").add(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1), allDay);
        Locale locale = Locale.getDefault();
        // A Chinese default locale changes date and time formatting, and the flow must still reach
        // payment with one of today's slots.
        Locale.setDefault(Locale.CHINA);
        try {
            profile(0);
            device.row("recyclerAvailability", 0);
            until("txtTime:");
            device.row("recyclerMorning", 0);
            device.tap("card");
            device.tap("txtContinue");
            until("== ScheduleAppointmentActivity ==");
            until("recyclerMorning");
            device.tap("txtVirtual");
            device.row("recyclerMorning", 0);
            device.tap("txtNext");
            until("== PaymentActivity ==");
        } finally {
            // Restoring the default in finally keeps later tests off the Chinese locale even when
            // an assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void freeConsultationIsConfirmedAndItsSlotIsGone() throws Exception {
        profile(0);
        device.tap("cardFreeConsultation");
        until("Free Consultant");
        until("recyclerMorning");
        device.row("recyclerMorning", 0);
        // The chosen slot's start is read from the shared constant right after the row tap, before
        // confirming moves on.
        String slot = Const.startTimestamp;
        device.tap("txtNext");
        until("Swipe to confirm");
        device.tap("swipeButton");
        until("== AppointmentSuccessActivity ==");
        JsonObject appointment = lastAppointment();
        assertEquals("1", appointment.get("isFreeConsult").getAsString());
        assertEquals("free", appointment.get("paymentStatus").getAsString());
        assertEquals(slot, appointment.get("start").getAsString());
        // The transaction count must stay at 2, showing no charge was attempted for a free visit.
        assertEquals("no charge attempt", 2, server.store.list("transactions").size());
        // Once booked, the slot's start must be gone from the provider's free slots.
        assertFalse(freeStarts("101").contains(slot));
    }

    @Test
    public void serviceIsBookedAtItsPrice() throws Exception {
        profile(0);
        device.tap("cardButton");
        until("Virtual posture check");
        until("txtTime:");
        device.row("recyclerMorning", 0);
        device.tap("card");
        until("== PaymentActivity ==");
        until("select: [");
        // without a card the server refuses; the swipe that the refusal resets sends nothing more
        device.tap("swipeButton");
        device.waitFor(300);
        assertScreen("toast: Please select a card.");
        assertEquals(1, server.store.logLines.stream().filter(line -> line.contains("bookServiceAppointment")).count());
        device.tap("select");
        device.tap("swipeButton");
        until("== AppointmentSuccessActivity ==");
        JsonObject appointment = lastAppointment();
        assertEquals("202", appointment.get("serviceId").getAsString());
        assertEquals("20.00", appointment.get("price").getAsString());
        // A service slot lasts 30 minutes, so end is start plus 1,800,000 ms; a start of 1,000,000
        // gives an end of 2,800,000.
        assertEquals(Long.parseLong(appointment.get("start").getAsString()) + 30 * 60000L, Long.parseLong(appointment.get("end").getAsString()));
    }

    @Test
    public void quickAppointmentTakesTheFirstFreeProvider() throws Exception {
        home();
        device.tap("cardQuickAppointment");
        until("== QuickAppointmentActivity ==");
        until("Chiropractor");
        // Category row 1 with the gym-office place must match provider 102, and the booking is
        // stored as appointment type 3.
        device.row("recyclerCategory", 1);
        device.tap("txtGymOffice");
        device.tap("swipeButton");
        until("== PaymentActivity ==");
        assertEquals("Dr. Omar Said", text("txtDoctorName"));
        until("select: [");
        device.tap("select");
        device.tap("swipeButton");
        until("== AppointmentSuccessActivity ==");
        assertScreen(app.getString(R.string.appointment_success_text));
        assertEquals("102", lastAppointment().get("doctorId").getAsString());
        assertEquals("3", lastAppointment().get("appointmentType").getAsString());
    }

    @Test
    public void couponFromTheListIsAppliedAndBooked() throws Exception {
        toPayment("txtVirtual");
        device.tap("txtViewCoupons");
        until("== ViewCouponsActivity ==");
        until("SAVE15");
        assertScreen("FRIEND20");
        assertEquals("Referral reward 20%", text("txtCouponTitle"));
        assertFalse(screen().contains("WINTER5"));
        // Child 1 of the coupon list is the SAVE15 row, clicked directly because its apply button
        // lives inside the row.
        View saveRow = ((androidx.recyclerview.widget.RecyclerView) device.find("recyclerCoupons")).getChildAt(1);
        saveRow.findViewById(R.id.txtApply).performClick();
        // settle lets the click's result return the flow to the payment screen before it is
        // awaited.
        device.settle();
        until("== PaymentActivity ==");
        device.waitFor(300);
        assertEquals("Coupon applied: $15 off.", text("txtCouponStatus"));
        // The virtual visit costs 60, so a flat 15 off leaves $45.0.
        assertEquals("$45.0", text("txtTotalPricePayable"));
        until("select: [");
        device.tap("select");
        device.tap("swipeButton");
        until("== AppointmentSuccessActivity ==");
        assertEquals("SAVE15", lastAppointment().get("couponCode").getAsString());
        assertEquals("15.00", lastAppointment().get("discountPrice").getAsString());
    }

    @Test
    public void couponsPercentFlatUnknownAndExpired() throws Exception {
        // Adds a flat coupon worth 5.50 with a date range that includes now, to test a discount
        // with cents.
        server.store.list("coupons").add(JsonParser.parseString("{\"discountCouponId\": \"5\", \"promocode\": \"HALF5\", \"type\": \"1\", \"value\": \"5.50\","
                + " \"startDate\": \"01 Jan 2024\", \"endDate\": \"31 Dec 2030\"}"));
        toPayment("txtVirtual");
        // From a price of 60: 10 percent gives 54.0, 15 flat gives 45.0 and 5.50 flat gives 54.5;
        // unknown and expired codes show only a message, so no total is checked for them.
        String[][] cases = {{"welcome10", "Coupon applied: 10% off.", "$54.0"}, {"SAVE15", "Coupon applied: $15 off.", "$45.0"},
                {"HALF5", "Coupon applied: $5.50 off.", "$54.5"},
                {"NOPE", "This coupon code is not valid.", null}, {"WINTER5", "This coupon has expired.", null}};
        for (String[] c : cases) {
            device.type("etCouponCode", c[0]);
            device.tap("txtApply");
            device.waitFor(300);
            assertEquals(c[1], text("txtCouponStatus"));
            if (c[2] != null) {
                assertEquals(c[2], text("txtTotalPricePayable"));
            }
        }
        // After the last, expired code the discount row is hidden again, so a failed code clears
        // any earlier discount.
        assertEquals(View.GONE, device.find("txtCouponStatus").getRootView().findViewById(R.id.relativeDiscount).getVisibility());
    }

    @Test
    public void scheduleWithoutSlotAndPaymentWithoutCardAreStopped() throws Exception {
        profile(0);
        device.tap("txtButton");
        device.tap("txtContinue");
        until("recyclerMorning");
        device.tap("txtVirtual");
        // Next without a slot must show the select-date message and leave the user on the schedule
        // screen.
        device.tap("txtNext");
        until(app.getString(R.string.select_appointment_date));
        device.row("recyclerMorning", 0);
        device.tap("txtNext");
        until("== PaymentActivity ==");
        device.tap("swipeButton");
        // Swiping with no card chosen stops at a message; the appointments list must still hold 3
        // entries.
        until("Please select card");
        assertEquals(3, server.store.list("appointments").size());
    }

    @Test
    public void aModeChosenBeforeGoingBackIsNotKept() throws Exception {
        profile(0);
        device.tap("txtButton");
        device.tap("txtContinue");
        until("recyclerMorning");
        // The place type is picked here and then dropped by going back to the profile.
        device.tap("txtMyPlace");
        device.back();
        until("lblName:");
        device.tap("txtButton");
        device.tap("txtContinue");
        until("recyclerMorning");
        device.row("recyclerMorning", 0);
        device.tap("txtNext");
        // On the second visit a slot is picked but no type, and the prompt for a type must appear,
        // proving the earlier choice was not carried over.
        until(app.getString(R.string.select_appointment_type));
        assertScreen("== ScheduleAppointmentActivity ==");
    }

    @Test
    public void aBookedSlotIsNoLongerFreeAndAMissingSlotIsRefused() throws Exception {
        signedIn();
        SlotsAvailable slot = firstSlot();
        assertEquals("1", book(slot.getStartTimestamp(), slot.getEndTimestamp()).getStatus());
        // the same slot again, as a second device would send it
        BookAppointmentResponse again = book(slot.getStartTimestamp(), slot.getEndTimestamp());
        assertEquals("0", again.getStatus());
        assertEquals("This slot has just been booked. Please choose another time.", again.getMessage());
        assertFalse(freeStarts("101").contains(slot.getStartTimestamp()));
        // Empty start and end are refused with their own message before any slot check.
        assertEquals("Please select a slot.", book("", "").getMessage());
    }

    @Test
    public void aPlaceWithNoProviderNearGetsTheNoNearMessage() throws Exception {
        signedIn();
        // Each row holds a latitude, a longitude and the expected no-near message; an empty string
        // means providers were found near that place.
        String[][] places = {{"40.7127", "-74.0086", ""}, {"41.8781", "-87.6298", "No health professionals near this place yet. These are the nearest ones."}};
        for (String[] place : places) {
            DoctorListRequest.Data data = new DoctorListRequest.Data(Const.langType, Pref.getStringValue(app, Const.token, ""),
                    "1", "20", "", "1", "1", place[0], place[1]);
            DoctorListResponse reply = RetrofitClient.getInstance().getApi().getDoctors(new DoctorListRequest(data)).execute().body();
            assertEquals(place[2], reply.getNoNearMessageDisplay());
            // In both cases the list is still returned, with the same provider first.
            assertEquals("Lena Park", reply.getData().get(0).getName());
        }
    }

    /** The start of every free slot of the provider, as the app's availability call answers. */
    private java.util.List<String> freeStarts(String doctorId) throws Exception {
        // Flattens the day-by-day availability into one list of start timestamps, keeping the
        // order of days and slots.
        java.util.List<String> starts = new java.util.ArrayList<>();
        for (AvailabilityData day : slots(doctorId)) {
            for (SlotsAvailable slot : day.getSlotsAvailable()) {
                starts.add(slot.getStartTimestamp());
            }
        }
        return starts;
    }

    /** The provider's free slots day by day, as the app's availability call answers. */
    private java.util.List<AvailabilityData> slots(String doctorId) throws Exception {
        // Uses the saved token from preferences, so a session must exist first.
        DoctorDetailRequest.Data data = new DoctorDetailRequest.Data(Const.langType, Pref.getStringValue(app, Const.token, ""), doctorId, "", "");
        return RetrofitClient.getInstance().getApi().getDoctorAvailabilityNew(new DoctorDetailRequest(data))
                .execute().body().getData().getAvailabilityData();
    }

    /** Maya Lopez's first free slot. */
    private SlotsAvailable firstSlot() throws Exception {
        // Throws if the first day has no slots, so tests calling this rely on provider 101 having
        // availability.
        return slots("101").get(0).getSlotsAvailable().get(0);
    }

    /** Books a virtual visit with Maya Lopez paid with the saved card, as the payment screen sends it. */
    private BookAppointmentResponse book(String start, String end) throws Exception {
        BookAppointmentRequest.Data data = new BookAppointmentRequest.Data(Const.langType, Pref.getStringValue(app, Const.token, ""),
                "101", "1", "", "", "", "301", "0", "", start, end, "");
        return RetrofitClient.getInstance().getApi().bookAppointmentNew(new BookAppointmentRequest(data)).execute().body();
    }

    private BookAppointmentResponse bookWithCard() throws Exception {
        SlotsAvailable slot = firstSlot();
        // Books the first free slot, which the other tests then see as a failed payment unless
        // charges are set to succeed.
        return book(slot.getStartTimestamp(), slot.getEndTimestamp());
    }

    private void toBilling() throws Exception {
        home();
        // threeLine opens the side menu, from which linearPayment leads to billing.
        device.tap("threeLine");
        device.tap("linearPayment");
        until("== PaymentBillingActivity ==");
    }

    private void fillCard(String name, String number, String expiry, String cvv) {
        device.type("etName", name);
        device.type("etCardNumber", number);
        device.type("etExDate", expiry);
        device.type("etCVV", cvv);
    }

    @Test
    public void addedCardKeepsOnlyBrandLastDigitsAndExpiry() throws Exception {
        toBilling();
        device.tap("linearAddCard");
        until("== AddCardActivity ==");
        fillCard("Sam Carter", "4111111111111111", "12/30", "123");
        // The number is shown with a dash after every four digits as it is typed.
        assertEquals("4111-1111-1111-1111", text("etCardNumber"));
        device.tap("txtAddCard");
        until("== PaymentBillingActivity ==");
        // the billing screen's card and transaction replies land before the test ends
        device.waitFor(300);
        // The new card is stored next to the one already saved, as the second entry.
        assertEquals(2, server.store.list("cards").size());
        JsonObject card = server.store.list("cards").get(1).getAsJsonObject();
        assertEquals("visa", card.get("cardBrand").getAsString());
        assertEquals("1111", card.get("last4").getAsString());
        assertEquals("12/30", card.get("month").getAsString() + "/" + card.get("year").getAsString());
        // Neither the whole card number, a cvv field nor a number field may be anywhere in the
        // store; only brand, last four digits and expiry remain.
        assertFalse(String.valueOf(server.store.db).contains("4111111111111111") || card.has("cvv") || card.has("number"));
    }

    @Test
    public void cardNumbersAndExpiriesAreChecked() throws Exception {
        toBilling();
        device.tap("linearAddCard");
        until("== AddCardActivity ==");
        fillCard("Sam Carter", "378282246310005", "13/30", "1234");
        // A 15-digit number is also grouped in fours, leaving the last three digits alone.
        assertEquals("3782-8224-6310-005", text("etCardNumber"));
        device.type("etExDate", "07/");
        device.type("etExDate", "07");
        // Replacing "07/" with "07" leaves "0", so deleting the slash also takes the digit before
        // it.
        assertEquals("0", text("etExDate"));
        device.type("etExDate", "12030");
        // An expiry typed without its slash is rejected on the device with a snackbar, before any
        // request.
        device.tap("txtAddCard");
        assertScreen("snackbar_text: " + app.getString(R.string.enter_expiry));
        device.type("etExDate", "13/30");
        device.tap("txtAddCard");
        device.waitFor(300);
        // Month 13 passes the device's format check and is rejected by the server with this
        // message.
        assertEquals("Your card's expiration month is invalid.", ShadowToast.getTextOfLatestToast());
        device.type("etExDate", "01/20");
        device.tap("txtAddCard");
        device.waitFor(300);
        assertEquals("Your card has expired.", ShadowToast.getTextOfLatestToast());
        device.type("etCardNumber", "4111111111111112");
        device.type("etExDate", "12/30");
        device.tap("txtAddCard");
        device.waitFor(300);
        // A number of the right length can still be refused by the server as incorrect.
        assertEquals("Your card number is incorrect.", ShadowToast.getTextOfLatestToast());
        device.type("etCardNumber", "4111 1111 1111");
        device.tap("txtAddCard");
        // A number that is too short is rejected on the device with the card-number message.
        until(app.getString(R.string.enter_card_valid_number));
        device.type("etCardNumber", "378282246310005");
        device.tap("txtAddCard");
        until("== PaymentBillingActivity ==");
        // The 15-digit number is finally accepted and stored with its brand.
        assertEquals("american express", server.store.list("cards").get(1).getAsJsonObject().get("cardBrand").getAsString());
    }

    @Test
    public void makeACardDefaultAndDeleteAnother() throws Exception {
        // Seeds a second, non-default card 302 for the same user next to card 301.
        JsonObject second = new com.google.gson.Gson().fromJson("{\"userCardId\":\"302\",\"userId\":\"1\",\"cardBrand\":\"mastercard\","
                + "\"holderName\":\"Sam Carter\",\"last4\":\"4444\",\"month\":\"05\",\"year\":\"31\",\"isDefault\":\"0\"}", JsonObject.class);
        server.store.list("cards").add(second);
        toBilling();
        until("txtCardNumber");
        device.tap("txtMakeDefault");
        device.waitFor(300);
        // Making 302 the default must clear the flag on 301, so only one card is default.
        assertEquals("1", second.get("isDefault").getAsString());
        assertEquals("0", server.store.find("cards", "userCardId", "301").get("isDefault").getAsString());
        device.tap("deleteImg");
        assertScreen("Are you sure want to delete this card?");
        // android:button1 is the dialog's positive button, confirming the delete.
        device.tap("android:button1");
        device.waitFor(300);
        // The delete removes card 301, leaving only 302.
        assertNull(server.store.find("cards", "userCardId", "301"));
        assertEquals(1, server.store.list("cards").size());
    }

    @Test
    public void transactionsListPaymentsAndFailedAttempts() throws Exception {
        signedIn();
        bookWithCard();
        toBilling();
        // Three transactions after one booking: the failed charge for that booking plus two
        // others.
        until("recyclerTransaction: list of 3");
        assertScreen("txtPrice: $60.00 (failed)");
        assertScreen("txtPrice: $85.00");
        // The failed entry must be listed before the $85.00 payment.
        assertTrue(screen().indexOf("(failed)") < screen().indexOf("$85.00"));
    }

    @Test
    public void payingAFailedPaymentIsRefusedByTheBillingStandIn() throws Exception {
        signedIn();
        // The booking is paid with the saved card; with charges failing, it stays failed and
        // raises a payment-failed notification.
        String id = bookWithCard().getData().getAppointmentBookId();
        home();
        device.tap("notificationImg");
        until("Payment failed");
        // Opening the notification leads to the screen for paying with a card.
        device.row("recyclerNotification", 0);
        until("Make Payment");
        fillCard("Sam Carter", "5555555555554444", "12/30", "123");
        device.tap("txtAddCard");
        device.waitFor(300);
        assertEquals("The payment could not be processed and nothing was charged. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertScreen("== AddCardActivity ==");
        // The refused retry leaves the appointment failed but is itself recorded, bringing the
        // transaction count to 4.
        assertEquals("failed", server.store.find("appointments", "userAppointmentId", id).get("paymentStatus").getAsString());
        assertEquals(4, server.store.list("transactions").size());
    }

    @Test
    public void onlyATestMakesTheBillingStandInAnswerPaid() throws Exception {
        signedIn();
        // Setting the static flag before booking makes the charge answer paid, so no paymentfailed
        // notification is raised.
        PaymentApi.chargesSucceed = true;
        String id = bookWithCard().getData().getAppointmentBookId();
        assertEquals("paid", server.store.find("appointments", "userAppointmentId", id).get("paymentStatus").getAsString());
        assertFalse(notified("paymentfailed", id));
    }
}

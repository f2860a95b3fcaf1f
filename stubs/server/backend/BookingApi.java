// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Availability and booking. A provider's slots come from its weekly "hours" ({weekday 0=Sunday:
 * [fromHour, toHour]}) over the next DAYS days, cut into slots of the appointment's length (an
 * hour, or a service's duration); a slot that has begun, or that overlaps a booked appointment of
 * that provider, is not free. Timestamps are epoch milliseconds as text, echoed back on booking.
 * Other areas (rescheduling, the rows) use availability(...), chosenSlot(...), checkSlot(...) and service(...).
 */
final class BookingApi {
    static final int DAYS = 7;
    static final int APPOINTMENT_MINUTES = 60;
    private static final long MINUTE = 60000L;
    private static final Random RANDOM = new Random();

    private BookingApi() {
    }

    static void register(ChiryServer server) {
        server.on("services/getDoctorServiceAvailability", BookingApi::serviceAvailability);
        server.on("patient/getQuickAppointment", BookingApi::quickAppointment);
        server.on("patient/bookAppointmentNew", BookingApi::bookAppointment);
        server.on("services/bookServiceAppointment", BookingApi::bookService);
    }

    /** The time in the pattern, in this machine's time zone. */
    static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** The time in the pattern, in that time-zone id (UTC when ""). */
    static String format(String pattern, long time, String zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(zone.isEmpty() ? "UTC" : zone));
        return format.format(new Date(time));
    }

    /** A slot as the app reads it (SlotsAvailable). */
    static JsonObject slot(String doctorId, long start, long end) {
        JsonObject slot = new JsonObject();
        slot.addProperty("userId", doctorId);
        slot.addProperty("startTimestamp", String.valueOf(start));
        slot.addProperty("endTimestamp", String.valueOf(end));
        slot.addProperty("timing", timeRange(start, end));
        slot.addProperty("timeFormat", format("hh:mm a", start));
        slot.addProperty("dateFormat", format("dd-MM-yyyy", start));
        slot.addProperty("dateTimeFormat", dateTime(start));
        slot.addProperty("dayAndDate", format("EEE, dd MMM", start));
        slot.addProperty("isBooked", "0");
        return slot;
    }

    static String timeRange(long start, long end) {
        return format("hh:mm a", start) + " - " + format("hh:mm a", end);
    }

    /** e.g. "Wed, 12 Jun 2024 09:00 AM". */
    static String dateTime(long time) {
        return format("EEE, dd MMM yyyy hh:mm a", time);
    }

    /**
     * The provider's free slots of that length over the next DAYS days, by day (AvailabilityData:
     * dayAndDate, totalSlotsAvailable, slotsAvailable); days with no free slot are left out.
     */
    static JsonArray availability(Store store, JsonObject provider, int minutes) {
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(store.now());
        for (int i = 0; i < DAYS; i++) {
            JsonArray slots = new JsonArray();
            for (long[] slot : grid(provider, day, minutes)) {
                if (slot[0] > store.now() && isFree(store, Store.text(provider, "userId"), slot[0], slot[1], null)) {
                    slots.add(slot(Store.text(provider, "userId"), slot[0], slot[1]));
                }
            }
            if (slots.size() > 0) {
                JsonObject data = new JsonObject();
                data.addProperty("userId", Store.text(provider, "userId"));
                data.addProperty("dayAndDate", format("EEE, dd MMM", day.getTimeInMillis()));
                data.addProperty("totalSlotsAvailable", String.valueOf(slots.size()));
                data.add("slotsAvailable", slots);
                days.add(data);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Every slot of that length within the provider's hours on the day of the calendar. */
    private static List<long[]> grid(JsonObject provider, Calendar day, int minutes) {
        List<long[]> slots = new ArrayList<>();
        JsonObject hours = provider.getAsJsonObject("hours");
        JsonArray range = hours == null ? null : hours.getAsJsonArray(String.valueOf(day.get(Calendar.DAY_OF_WEEK) - 1));
        if (range == null || minutes <= 0) {
            return slots;
        }
        Calendar open = (Calendar) day.clone();
        open.set(Calendar.HOUR_OF_DAY, range.get(0).getAsInt());
        open.set(Calendar.MINUTE, 0);
        open.set(Calendar.SECOND, 0);
        open.set(Calendar.MILLISECOND, 0);
        Calendar close = (Calendar) open.clone();
        close.set(Calendar.HOUR_OF_DAY, range.get(1).getAsInt());
        for (long start = open.getTimeInMillis(); start + minutes * MINUTE <= close.getTimeInMillis(); start += minutes * MINUTE) {
            slots.add(new long[]{start, start + minutes * MINUTE});
        }
        return slots;
    }

    /** No booked appointment of that provider (other than ignoreAppointmentId) overlaps the time. */
    static boolean isFree(Store store, String doctorId, long start, long end, String ignoreAppointmentId) {
        for (JsonElement element : store.list("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if (doctorId.equals(Store.text(appointment, "doctorId")) && "booked".equals(Store.text(appointment, "status"))
                    && !Store.text(appointment, "userAppointmentId").equals(ignoreAppointmentId)
                    && Long.parseLong(Store.text(appointment, "start")) < end && start < Long.parseLong(Store.text(appointment, "end"))) {
                return false;
            }
        }
        return true;
    }

    /** The slot a call picks: its startDateTime and endDateTime (the app's echoed timestamps), or null when either is not a number. */
    static long[] chosenSlot(Call call) {
        try {
            return new long[]{Long.parseLong(call.str("startDateTime").trim()), Long.parseLong(call.str("endDateTime").trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Null when the chosen slot (chosenSlot) is one of the provider's slots of that length, not
     * begun and free; otherwise the message to answer.
     */
    static String checkSlot(Store store, JsonObject provider, long[] chosen, int minutes, String ignoreAppointmentId) {
        if (chosen == null) {
            return "Please select a slot.";
        }
        long start = chosen[0];
        long end = chosen[1];
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(start);
        boolean onGrid = false;
        for (long[] slot : grid(provider, day, minutes)) {
            onGrid |= slot[0] == start && slot[1] == end;
        }
        if (!onGrid || start <= store.now()) {
            return "This slot is not available. Please choose another time.";
        }
        if (!isFree(store, Store.text(provider, "userId"), start, end, ignoreAppointmentId)) {
            return "This slot has just been booked. Please choose another time.";
        }
        return null;
    }

    /** The provider's card fields the booking screens read (doctorData). */
    static JsonObject doctorData(Store store, JsonObject provider) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"userId", "name", "profileimage", "ratingAverage", "virtualPrice", "mobilePrice",
                "onsitePrice", "address", "latitude", "longitude", "isFounder", "experienceYears"}) {
            data.addProperty(field, Store.text(provider, field));
        }
        data.addProperty("thumbprofileimage", Store.text(provider, "profileimage"));
        data.addProperty("professionNames", ProviderApi.professionNames(store, provider));
        return data;
    }

    /** The provider's service of that id, or null. */
    static JsonObject service(JsonObject provider, String serviceId) {
        if (provider != null && provider.has("services")) {
            for (JsonElement element : provider.getAsJsonArray("services")) {
                if (serviceId.equals(Store.text(element.getAsJsonObject(), "id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The service's price: its hourly fee for its duration. */
    private static double servicePrice(JsonObject service) {
        return Double.parseDouble(Store.text(service, "price")) / 60 * Double.parseDouble(Store.text(service, "duration"));
    }

    /** A service's free slots; with no serviceId (rescheduling a plain appointment) the hour-long ones. */
    private static JsonObject serviceAvailability(Call call) {
        JsonObject user = call.user();
        JsonObject provider = call.store.provider(call.str("doctorId"));
        JsonObject service = service(provider, call.str("serviceId"));
        if (provider == null || service == null && !call.str("serviceId").isEmpty()) {
            return call.fail("This service is no longer offered.");
        }
        JsonArray days = availability(call.store, provider, service == null ? APPOINTMENT_MINUTES : Integer.parseInt(Store.text(service, "duration")));
        if (days.size() == 0) {
            return Call.reply("6", "No free time for this service in the next " + DAYS + " days.");
        }
        JsonObject doctorData = doctorData(call.store, provider);
        if (service != null && "2".equals(Store.text(service, "type"))) {
            // a home service takes place at the user's address
            doctorData.addProperty("address", Store.text(user, "address"));
            doctorData.addProperty("latitude", Store.text(user, "latitude"));
            doctorData.addProperty("longitude", Store.text(user, "longitude"));
        }
        JsonObject data = new JsonObject();
        data.add("doctorData", doctorData);
        data.add("availabilityData", days);
        return call.ok("", data);
    }

    /** The first provider (in the data's order) of the profession offering that type with a free slot, and that slot. */
    private static JsonObject quickAppointment(Call call) {
        call.user();
        String priceField = priceField(call.str("appointmentType"));
        if (call.str("professionId").isEmpty() || priceField == null) {
            return call.fail("Please select a profession and an appointment type.");
        }
        for (JsonElement element : call.store.list("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (!ProviderApi.hasProfession(provider, call.str("professionId")) || Store.text(provider, priceField).isEmpty()) {
                continue;
            }
            JsonArray days = availability(call.store, provider, APPOINTMENT_MINUTES);
            if (days.size() > 0) {
                JsonObject data = new JsonObject();
                data.add("doctorData", doctorData(call.store, provider));
                data.add("availabilityData", days.get(0).getAsJsonObject().getAsJsonArray("slotsAvailable").get(0));
                return call.ok("", data);
            }
        }
        return Call.reply("6", "No provider of this profession has a free slot for this type of appointment. Please try another type.");
    }

    /** The provider's price field for an appointment type ("1" virtual, "2" the client's place, "3" gym/office). */
    static String priceField(String appointmentType) {
        switch (appointmentType) {
            case "1":
                return "virtualPrice";
            case "2":
                return "mobilePrice";
            case "3":
                return "onsitePrice";
            default:
                return null;
        }
    }

    private static JsonObject bookAppointment(Call call) {
        JsonObject user = call.user();
        JsonObject provider = call.store.provider(call.str("doctorId"));
        if (provider == null) {
            return call.fail("This provider is no longer available.");
        }
        boolean free = "1".equals(call.str("isfreeconsult"));
        String type = call.str("appointmentType");
        String priceField = priceField(type);
        if (priceField == null || Store.text(provider, priceField).isEmpty() || free && !"1".equals(type)) {
            return call.fail("This provider does not offer this type of appointment.");
        }
        if (free && !"1".equals(Store.text(provider, "isFreeConsultAvailable"))) {
            return call.fail("This provider does not offer free consultations.");
        }
        return book(call, user, provider, null, type, free ? 0 : Double.parseDouble(Store.text(provider, priceField)), APPOINTMENT_MINUTES, free);
    }

    private static JsonObject bookService(Call call) {
        JsonObject user = call.user();
        JsonObject provider = call.store.provider(call.str("doctorId"));
        JsonObject service = service(provider, call.str("serviceId"));
        if (service == null) {
            return call.fail("This service is no longer offered.");
        }
        String type = Store.text(service, "type");
        return book(call, user, provider, service, "1".equals(type) || "2".equals(type) ? type : "3", servicePrice(service),
                Integer.parseInt(Store.text(service, "duration")), false);
    }

    /**
     * Checks the slot, the card and the coupon, stores the appointment and notifies the user;
     * a paid one is then charged through the billing stand-in (PaymentApi.charge).
     */
    private static JsonObject book(Call call, JsonObject user, JsonObject provider, JsonObject service, String type,
                                   double price, int minutes, boolean free) {
        long[] slot = chosenSlot(call);
        String slotProblem = checkSlot(call.store, provider, slot, minutes, null);
        if (slotProblem != null) {
            return call.fail(slotProblem);
        }
        JsonObject card = null;
        if (!free) {
            card = PaymentApi.card(call.store, user, call.str("userCardId"));
            if (card == null) {
                return call.fail("Please select a card.");
            }
        }
        double discount = 0;
        String couponCode = free ? "" : call.str("discountCouponCode").trim();
        if (!couponCode.isEmpty()) {
            JsonObject coupon = PaymentApi.coupon(call.store, user, couponCode);
            String couponProblem = PaymentApi.couponProblem(call.store, coupon);
            if (couponProblem != null) {
                return call.fail(couponProblem);
            }
            discount = PaymentApi.discount(coupon, price);
        }
        long start = slot[0];
        long end = slot[1];
        String id = call.store.nextId("appointment");
        JsonObject appointment = new JsonObject();
        appointment.addProperty("userAppointmentId", id);
        appointment.addProperty("userId", Store.text(user, "id"));
        appointment.addProperty("doctorId", Store.text(provider, "userId"));
        appointment.addProperty("serviceId", service == null ? "" : Store.text(service, "id"));
        appointment.addProperty("appointmentType", type);
        appointment.addProperty("isFreeConsult", free ? "1" : "0");
        appointment.addProperty("start", String.valueOf(start));
        appointment.addProperty("end", String.valueOf(end));
        appointment.addProperty("status", "booked");
        appointment.addProperty("price", PaymentApi.money(price));
        appointment.addProperty("discountPrice", PaymentApi.money(discount));
        appointment.addProperty("couponCode", couponCode.toUpperCase(Locale.US));
        appointment.addProperty("paymentStatus", free ? "free" : "failed");
        appointment.addProperty("authenticationCode", String.valueOf(1000 + RANDOM.nextInt(9000)));
        appointment.addProperty("location", call.str("location"));
        appointment.addProperty("latitude", call.str("latitude"));
        appointment.addProperty("longitude", call.str("longitude"));
        call.store.list("appointments").add(appointment);

        String with = " with " + Store.text(provider, "name") + " on " + dateTime(start);
        call.store.notify(Store.text(user, "id"), service == null ? "scheduleAppointmentForUser" : "scheduleServiceForUser", id,
                free ? "Free consultation booked" : "Appointment booked",
                (service == null ? "Your appointment" : Store.text(service, "name")) + with + " is booked.");
        String message = free ? "Your free consultation is booked." : "Your appointment is booked.";
        if (!free) {
            double amount = Math.max(0, price - discount);
            if (amount == 0 || PaymentApi.charge(call.store, appointment, card, amount)) {
                appointment.addProperty("paymentStatus", "paid");
            } else {
                call.store.notify(Store.text(user, "id"), "paymentfailed", id, "Payment failed",
                        "We could not take $" + PaymentApi.money(amount) + " for "
                                + (service == null ? "your appointment" : Store.text(service, "name")) + with + ". Tap to pay now.");
                message += " The payment failed: pay it from your notifications.";
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("appointmentBookId", id);
        return call.ok(message, data);
    }
}

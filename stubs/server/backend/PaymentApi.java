// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Cards, coupons, transactions and payments. A saved card ("cards") keeps only userCardId, userId,
 * cardBrand, holderName, last4, month, year and isDefault: never the whole number or the code.
 * Coupons ("coupons") have promocode, name, desc, type ("1" flat $, "2" percent), an integer value
 * and endDate ("dd MMM yyyy"); one with referralUserId is that user's referral coupon. Each payment
 * attempt is kept in "transactions" (status "paid" or "failed").
 */
public final class PaymentApi {
    /**
     * BILLING STAND-IN: there is no card processor here, so every charge answers unpaid (the
     * payment fails). Only code among the tests may set this to true; the start never does.
     */
    public static boolean chargesSucceed = false;

    private PaymentApi() {
    }

    static void register(ChiryServer server) {
        server.on("users/getUserCardList", PaymentApi::cards);
        server.on("users/saveUserCard", PaymentApi::saveCard);
        server.on("users/setCardDefault", PaymentApi::setDefault);
        server.on("users/removeUserCard", PaymentApi::removeCard);
        server.on("patient/getDiscountCouponList", PaymentApi::coupons);
        server.on("patient/verifyDiscountCoupon", PaymentApi::verifyCoupon);
        server.on("patient/getUserTransaction", PaymentApi::transactions);
        server.on("patient/setAppointmentPayment", PaymentApi::setAppointmentPayment);
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** The user's saved card of that id, or null. */
    static JsonObject card(Store store, JsonObject user, String userCardId) {
        JsonObject card = store.find("cards", "userCardId", userCardId);
        return card != null && Store.text(card, "userId").equals(Store.text(user, "id")) ? card : null;
    }

    private static JsonArray userCards(Store store, JsonObject user) {
        JsonArray cards = new JsonArray();
        for (JsonElement element : store.list("cards")) {
            if (Store.text(element.getAsJsonObject(), "userId").equals(Store.text(user, "id"))) {
                cards.add(element);
            }
        }
        return cards;
    }

    private static JsonObject cards(Call call) {
        JsonArray cards = userCards(call.store, call.user());
        if (cards.size() == 0) {
            return Call.reply("6", "No saved cards yet.");
        }
        return call.ok("", cards);
    }

    /** The brand of a card number as the processor names it, or null. */
    static String brand(String digits) {
        String[][] brands = {{"^3[47]", "american express"}, {"^3(0[0-5]|[689])", "diners club"}, {"^35(2[89]|[3-8])", "jcb"},
                {"^4", "visa"}, {"^(5018|5020|5038|5893|6304|6759|676[1-3])", "maestro"}, {"^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)", "mastercard"},
                {"^(6011|64[4-9]|65)", "discover"}, {"^62", "union"}};
        for (String[] brand : brands) {
            if (Pattern.compile(brand[0]).matcher(digits).find()) {
                return brand[1];
            }
        }
        return null;
    }

    private static boolean luhn(String digits) {
        int total = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            total += digit;
        }
        return total % 10 == 0;
    }

    /** The card number a call sends, without spaces or dashes. */
    private static String digits(Call call) {
        return call.str("number").replaceAll("[\\s-]", "");
    }

    /**
     * What the processor says of the card fields of a call (null when they are acceptable), given
     * the call's number as digits(call) and its brand(digits).
     */
    private static String cardProblem(Call call, String digits, String brand) {
        if (call.str("holderName").trim().isEmpty()) {
            return "Please enter the card holder's name.";
        }
        if (!digits.matches("[0-9]{13,19}") || !luhn(digits)) {
            return "Your card number is incorrect.";
        }
        if (brand == null) {
            return "This card brand is not supported.";
        }
        int month = call.num("expMonth", 0);
        int year = call.num("expYear", -1);
        if (month < 1 || month > 12) {
            return "Your card's expiration month is invalid.";
        }
        if (year < 0 || year > 99) {
            return "Your card's expiration year is invalid.";
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(call.store.now());
        if (2000 + year < now.get(Calendar.YEAR) || 2000 + year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1) {
            return "Your card has expired.";
        }
        if (!call.str("cvv").matches("american express".equals(brand) ? "[0-9]{4}" : "[0-9]{3}")) {
            return "Your card's security code is invalid.";
        }
        return null;
    }

    private static JsonObject saveCard(Call call) {
        JsonObject user = call.user();
        String digits = digits(call);
        String brand = brand(digits);
        String problem = cardProblem(call, digits, brand);
        if (problem != null) {
            return call.fail(problem);
        }
        String last4 = digits.substring(digits.length() - 4);
        String month = String.format(Locale.US, "%02d", call.num("expMonth", 0));
        String year = String.format(Locale.US, "%02d", call.num("expYear", 0));
        JsonArray cards = userCards(call.store, user);
        for (JsonElement element : cards) {
            JsonObject saved = element.getAsJsonObject();
            if (Store.text(saved, "last4").equals(last4) && Store.text(saved, "cardBrand").equals(brand)
                    && Store.text(saved, "month").equals(month) && Store.text(saved, "year").equals(year)) {
                return call.fail("This card is already saved.");
            }
        }
        boolean isDefault = "1".equals(call.str("isDefault")) || cards.size() == 0;
        if (isDefault) {
            for (JsonElement element : cards) {
                element.getAsJsonObject().addProperty("isDefault", "0");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("userCardId", call.store.nextId("card"));
        card.addProperty("userId", Store.text(user, "id"));
        card.addProperty("cardBrand", brand);
        card.addProperty("holderName", call.str("holderName").trim());
        card.addProperty("last4", last4);
        card.addProperty("month", month);
        card.addProperty("year", year);
        card.addProperty("isDefault", isDefault ? "1" : "0");
        call.store.list("cards").add(card);
        return call.ok("Card saved successfully.");
    }

    private static JsonObject setDefault(Call call) {
        JsonObject user = call.user();
        JsonObject card = card(call.store, user, call.str("userCardId"));
        if (card == null) {
            return call.fail("This card is no longer saved.");
        }
        for (JsonElement element : userCards(call.store, user)) {
            element.getAsJsonObject().addProperty("isDefault", element == card ? "1" : "0");
        }
        return call.ok("Default card changed.");
    }

    private static JsonObject removeCard(Call call) {
        JsonObject user = call.user();
        JsonObject card = card(call.store, user, call.str("userCardId"));
        if (card == null) {
            return call.fail("This card is no longer saved.");
        }
        call.store.list("cards").remove(card);
        JsonArray left = userCards(call.store, user);
        if ("1".equals(Store.text(card, "isDefault")) && left.size() > 0) {
            left.get(0).getAsJsonObject().addProperty("isDefault", "1");
        }
        return call.ok("Card removed.");
    }

    /** The coupon of that code the user may use (a public one or the user's referral coupon), or null. */
    static JsonObject coupon(Store store, JsonObject user, String code) {
        for (JsonElement element : store.list("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            String owner = Store.text(coupon, "referralUserId");
            if (Store.text(coupon, "promocode").equalsIgnoreCase(code.trim()) && (owner.isEmpty() || owner.equals(Store.text(user, "id")))) {
                return coupon;
            }
        }
        return null;
    }

    private static boolean expired(Store store, JsonObject coupon) {
        try {
            Calendar end = Calendar.getInstance();
            end.setTime(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(Store.text(coupon, "endDate")));
            end.add(Calendar.DAY_OF_MONTH, 1);
            return end.getTimeInMillis() <= store.now();
        } catch (ParseException e) {
            return false;
        }
    }

    /** Null when the coupon can be used, else the message. */
    static String couponProblem(Store store, JsonObject coupon) {
        if (coupon == null) {
            return "This coupon code is not valid.";
        }
        return expired(store, coupon) ? "This coupon has expired." : null;
    }

    /** The coupon's discount on a price: a flat amount ("1", at most the price) or a percentage. */
    static double discount(JsonObject coupon, double price) {
        double value = Double.parseDouble(Store.text(coupon, "value"));
        return "1".equals(Store.text(coupon, "type")) ? Math.min(price, value) : price * value / 100;
    }

    private static JsonObject couponView(JsonObject coupon) {
        JsonObject view = coupon.deepCopy();
        view.remove("referralUserId");
        return view;
    }

    private static JsonObject coupons(Call call) {
        JsonObject user = call.user();
        JsonArray items = new JsonArray();
        JsonObject referral = null;
        for (JsonElement element : call.store.list("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (expired(call.store, coupon)) {
                continue;
            }
            if (Store.text(coupon, "referralUserId").isEmpty()) {
                items.add(couponView(coupon));
            } else if (Store.text(coupon, "referralUserId").equals(Store.text(user, "id"))) {
                referral = couponView(coupon);
            }
        }
        JsonObject reply = call.page(items, 20, "No coupons available right now.");
        if (referral != null) {
            reply.add("referralCoupon", referral);
        } else {
            reply.addProperty("referralCoupon", "");
        }
        return reply;
    }

    private static JsonObject verifyCoupon(Call call) {
        JsonObject coupon = coupon(call.store, call.user(), call.str("couponCode"));
        String problem = couponProblem(call.store, coupon);
        if (problem != null) {
            return call.fail(problem);
        }
        JsonObject data = new JsonObject();
        data.addProperty("value", Store.text(coupon, "value"));
        data.addProperty("type", Store.text(coupon, "type"));
        return call.ok("Coupon applied: " + ("1".equals(Store.text(coupon, "type"))
                ? "$" + Store.text(coupon, "value") : Store.text(coupon, "value") + "%") + " off.", data);
    }

    /**
     * Charges the amount for the appointment through the billing stand-in and records the attempt
     * as the user's transaction; true when it was paid (never, unless a test set chargesSucceed).
     */
    static boolean charge(Store store, JsonObject appointment, JsonObject card, double amount) {
        boolean paid = chargesSucceed;
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transactionId", store.nextId("transaction"));
        transaction.addProperty("userId", Store.text(appointment, "userId"));
        transaction.addProperty("userAppointmentId", Store.text(appointment, "userAppointmentId"));
        transaction.addProperty("doctorId", Store.text(appointment, "doctorId"));
        transaction.addProperty("amount", money(amount));
        transaction.addProperty("cardBrand", Store.text(card, "cardBrand"));
        transaction.addProperty("last4", Store.text(card, "last4"));
        transaction.addProperty("status", paid ? "paid" : "failed");
        transaction.addProperty("payType", "1");
        transaction.addProperty("time", String.valueOf(store.now()));
        store.list("transactions").add(transaction);
        store.log("BILLING " + (paid ? "paid" : "declined (billing stand-in)") + " $" + money(amount) + " for appointment "
                + Store.text(appointment, "userAppointmentId"));
        return paid;
    }

    private static JsonObject transactions(Call call) {
        JsonObject user = call.user();
        JsonArray items = new JsonArray();
        for (JsonObject transaction : call.store.mine("transactions", user)) {
            JsonObject view = transaction.deepCopy();
            JsonObject provider = call.store.provider(Store.text(transaction, "doctorId"));
            view.addProperty("doctorName", provider == null ? "" : Store.text(provider, "name"));
            view.addProperty("doctorProfileImage", provider == null ? "" : Store.text(provider, "profileimage"));
            view.addProperty("thumbDoctorProfileImage", provider == null ? "" : Store.text(provider, "profileimage"));
            // a seeded payment has no time of its own: it was taken on booking, two days before the visit
            JsonObject appointment = call.store.find("appointments", "userAppointmentId", Store.text(transaction, "userAppointmentId"));
            long time = transaction.has("time") || appointment == null ? Long.parseLong(Store.text(transaction, "time"))
                    : Long.parseLong(Store.text(appointment, "start")) - 48 * 3600000L;
            view.addProperty("createdDate", String.valueOf(time));
            view.addProperty("userTransactionDate", BookingApi.format("dd MMM yyyy, hh:mm a", time));
            view.addProperty("type", Store.text(transaction, "status"));
            view.addProperty("amountFormatted", Store.text(transaction, "amount") + ("failed".equals(Store.text(transaction, "status")) ? " (failed)" : ""));
            items.add(view);
        }
        return call.page(items, 20, "No transactions yet.");
    }

    /** Pays an appointment whose payment failed with the card typed in (not saved). */
    private static JsonObject setAppointmentPayment(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = call.store.find("appointments", "userAppointmentId", call.str("appointmentId"));
        if (appointment == null || !Store.text(appointment, "userId").equals(Store.text(user, "id"))
                || !"failed".equals(Store.text(appointment, "paymentStatus"))) {
            return call.fail("This appointment has nothing left to pay.");
        }
        String digits = digits(call);
        String brand = brand(digits);
        String problem = cardProblem(call, digits, brand);
        if (problem != null) {
            return call.fail(problem);
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardBrand", brand);
        card.addProperty("last4", digits.substring(digits.length() - 4));
        double amount = Double.parseDouble(Store.text(appointment, "price")) - Double.parseDouble(Store.text(appointment, "discountPrice"));
        if (!charge(call.store, appointment, card, amount)) {
            return call.fail("The payment could not be processed and nothing was charged. Please try again later.");
        }
        appointment.addProperty("paymentStatus", "paid");
        call.store.notify(Store.text(user, "id"), "transactionSuccessForScheduleAppointment", Store.text(appointment, "userAppointmentId"),
                "Payment received", "Thank you: $" + money(amount) + " was paid for your appointment.");
        return call.ok("Payment successful.");
    }
}

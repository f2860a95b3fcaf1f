// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/** Accounts and profiles: sign-up, verification, login, passwords, the profile and its lookups. */
final class AccountApi {
    private AccountApi() {
    }

    private static final Random RANDOM = new Random();

    static void register(ChiryServer server) {
        server.on("auth/signup", AccountApi::signUp);
        server.on("common/checkReferralCode", call -> referrer(call) != null
                ? call.ok("Referral code applied.") : call.fail("This referral code is not valid."));
        server.on("auth/verify", AccountApi::verify);
        server.on("auth/resendVerification", AccountApi::resendVerification);
        server.on("auth/login", AccountApi::login);
        server.on("auth/socialLogin", AccountApi::socialLogin);
        server.on("auth/forgotPassword", AccountApi::forgotPassword);
        server.on("auth/checkForgotCode", AccountApi::checkForgotCode);
        server.on("auth/resetPassword", AccountApi::resetPassword);
        server.on("auth/logout", call -> {
            call.user().addProperty("token", "");
            return call.ok("Logged out successfully.");
        });
        server.on("users/getUserInfo", call -> call.ok("", view(call.user())));
        server.on("users/saveUserProfile", AccountApi::saveUserProfile);
        server.on("common/getLanguagesList", call -> call.page(ContentApi.matching(call.store.list("languages"), call.str("search"), "languageName"), 50, "No languages found."));
        server.on("common/mediaUpload", AccountApi::mediaUpload);
    }

    /** Stores every profile field the call sends (one of the app's four shapes), then answers the user. */
    private static JsonObject saveUserProfile(Call call) {
        JsonObject user = call.user();
        for (String field : new String[]{"name", "phone", "gender", "birthdate", "emergencyContact", "contactPersonName",
                "address", "unitNo", "cityName", "stateName", "country", "zipcode", "latitude", "longitude", "profileStatus"}) {
            if (call.data.has(field) && !(field.equals("profileStatus") && call.str(field).isEmpty())) {
                user.addProperty(field, call.str(field));
            }
        }
        if (call.data.has("image") && !call.str("image").isEmpty()) {
            setImage(user, call.str("image"));
        }
        if (call.data.has("preferredLanguage")) {
            JsonArray languages = new JsonArray();
            for (JsonElement id : call.data.getAsJsonArray("preferredLanguage")) {
                JsonObject language = call.store.find("languages", "languageId", id.getAsString());
                if (language != null) {
                    languages.add(language.deepCopy());
                }
            }
            user.add("preferredLanguage", languages);
        }
        return call.ok("Profile saved successfully.", view(user));
    }

    /** The user's picture: the uploaded file's name and where it is served. */
    private static void setImage(JsonObject user, String image) {
        user.addProperty("image", image);
        user.addProperty("profileimage", RetrofitClient.imgBaseUrl + image);
        user.addProperty("thumbprofileimage", RetrofitClient.imgBaseUrl + image);
    }

    /** The reply to an upload: the stored file's name and where it is served. */
    private static JsonObject mediaUpload(Call call) {
        JsonObject media = new JsonObject();
        media.addProperty("mediaName", call.str("mediaName"));
        media.addProperty("mediaBaseUrl", RetrofitClient.imgBaseUrl);
        media.addProperty("medialThumUrl", RetrofitClient.imgBaseUrl + call.str("mediaName"));
        JsonArray data = new JsonArray();
        data.add(media);
        JsonObject reply = call.ok("File uploaded successfully.", data);
        reply.addProperty("base_url", RetrofitClient.imgBaseUrl);
        return reply;
    }

    /** The user as the app reads it (LoginResponse): everything but the secrets. */
    static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("verificationCode");
        view.remove("forgotCode");
        view.remove("forgotChecked");
        view.remove("verified");
        return view;
    }

    /** A new session token for the user (each login replaces the last one). */
    static void startSession(Call call, JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        for (String field : new String[]{"timeZone", "deviceToken", "deviceType", "latitude", "longitude"}) {
            if (!call.str(field).isEmpty()) {
                user.addProperty(field, call.str(field));
            }
        }
    }

    private static JsonObject login(Call call) {
        JsonObject user = byEmail(call);
        if (user == null || Store.text(user, "password").isEmpty() || !Store.text(user, "password").equals(call.str("password"))) {
            return call.fail("The email or password is incorrect.");
        }
        if (!"1".equals(Store.text(user, "verified"))) {
            return unverified(call, user);
        }
        startSession(call, user);
        return call.ok("Logged in successfully.", view(user));
    }

    /** The user of the call's email (trimmed, any case), or null. */
    private static JsonObject byEmail(Call call) {
        String email = call.str("email").trim().toLowerCase();
        return email.isEmpty() ? null : call.store.find("users", "email", email);
    }

    /** The user whose referral code the call carries (any case), or null. */
    private static JsonObject referrer(Call call) {
        String code = call.str("referralCode").trim();
        for (JsonElement element : call.store.list("users")) {
            if (!code.isEmpty() && code.equalsIgnoreCase(Store.text(element.getAsJsonObject(), "referralCode"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new 4-digit code (VerificationCodeView.CODE_LENGTH) stored under the field and mailed to the user. */
    private static void mailCode(Call call, JsonObject user, String field, String purpose) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        user.addProperty(field, code);
        call.store.mail(Store.text(user, "email"), "Your Chiry " + purpose + " code is " + code);
    }

    /** Status "3": the account's email is not verified yet; a fresh code is mailed. */
    private static JsonObject unverified(Call call, JsonObject user) {
        mailCode(call, user, "verificationCode", "verification");
        return Call.reply("3", "Please verify your email address first. A code was sent to " + Store.text(user, "email") + ".");
    }

    /** A new patient, not verified, profile not completed, with a referral code of its own. */
    private static JsonObject newUser(Call call, String email, String name) {
        JsonObject user = new JsonObject();
        String id = call.store.nextId("user");
        user.addProperty("id", id);
        user.addProperty("role", "2");
        user.addProperty("name", name.trim());
        user.addProperty("email", email);
        user.addProperty("password", "");
        user.addProperty("verified", "0");
        user.addProperty("token", "");
        user.addProperty("profileStatus", "0");
        user.addProperty("profileimage", "");
        user.addProperty("gc_status", "0");
        String code = (name.replaceAll("[^A-Za-z]", "") + "USER").substring(0, 4).toUpperCase() + id;
        user.addProperty("referralCode", code);
        user.addProperty("referralLink", RetrofitClient.SERVER + "x/referral/" + code);
        user.add("preferredLanguage", new JsonArray());
        call.store.list("users").add(user);
        return user;
    }

    private static JsonObject signUp(Call call) {
        String email = call.str("email").trim().toLowerCase();
        if (email.isEmpty() || call.str("password").isEmpty() || call.str("name").trim().isEmpty()) {
            return call.fail("Please enter your name, email address and password.");
        }
        if (byEmail(call) != null) {
            return call.fail("An account with this email address already exists.");
        }
        JsonObject referrer = referrer(call);
        if (!call.str("referralCode").trim().isEmpty() && referrer == null) {
            return call.fail("This referral code is not valid.");
        }
        JsonObject user = newUser(call, email, call.str("name"));
        user.addProperty("password", call.str("password"));
        if (referrer != null) {
            user.addProperty("referredBy", Store.text(referrer, "id"));
        }
        mailCode(call, user, "verificationCode", "verification");
        return Call.reply("3", "Your account was created. Enter the code sent to " + email + " to verify it.");
    }

    private static JsonObject verify(Call call) {
        JsonObject user = byEmail(call);
        if (user == null || Store.text(user, "verificationCode").isEmpty()
                || !Store.text(user, "verificationCode").equals(call.str("verificationCode").trim())) {
            return call.fail("The verification code is incorrect.");
        }
        user.addProperty("verified", "1");
        user.addProperty("verificationCode", "");
        startSession(call, user);
        return call.ok("Your email address is verified.", view(user));
    }

    private static JsonObject resendVerification(Call call) {
        JsonObject user = byEmail(call);
        if (user == null) {
            return call.fail("No account uses this email address.");
        }
        if ("1".equals(Store.text(user, "verified"))) {
            return call.fail("This email address is already verified.");
        }
        mailCode(call, user, "verificationCode", "verification");
        return call.ok("A new code was sent to " + Store.text(user, "email") + ".");
    }

    /**
     * Google or Facebook: the account linked to that provider's id, else the account of the email
     * the provider gave (now linked), else a new account. A provider that gives no email gets "4"
     * (the app asks for one and sends it with the same id); an email typed by the user is verified
     * by a code first ("3"), one the provider gave is taken as verified.
     */
    private static JsonObject socialLogin(Call call) {
        String provider = call.str("auth_provider");
        String idField = provider + "Id";
        if (call.str("auth_id").isEmpty() || !(provider.equals("google") || provider.equals("facebook"))) {
            return call.fail("The sign-in could not be completed.");
        }
        String email = call.str("email").trim().toLowerCase();
        JsonObject user = call.store.find("users", idField, call.str("auth_id"));
        if (user == null && !email.isEmpty()) {
            user = byEmail(call);
            if (user != null) {
                user.addProperty(idField, call.str("auth_id"));
                user.addProperty("verified", "1");
            }
        }
        if (user == null) {
            user = newUser(call, email, call.str("name"));
            user.addProperty(idField, call.str("auth_id"));
            user.addProperty("verified", email.isEmpty() ? "0" : "1");
        }
        if (!call.str("image").isEmpty() && Store.text(user, "profileimage").isEmpty()) {
            setImage(user, call.str("image"));
        }
        if (Store.text(user, "email").isEmpty()) {
            if (email.isEmpty()) {
                return Call.reply("4", "Please enter your email address to continue.");
            }
            if (byEmail(call) != null) {
                return call.fail("An account with this email address already exists.");
            }
            user.addProperty("email", email);
        }
        if (!"1".equals(Store.text(user, "verified"))) {
            return unverified(call, user);
        }
        startSession(call, user);
        return call.ok("Logged in successfully.", view(user));
    }

    private static JsonObject forgotPassword(Call call) {
        JsonObject user = byEmail(call);
        if (user == null) {
            return call.fail("No account uses this email address.");
        }
        user.addProperty("forgotChecked", "0");
        mailCode(call, user, "forgotCode", "password reset");
        return call.ok("A code to reset your password was sent to " + Store.text(user, "email") + ".");
    }

    private static JsonObject checkForgotCode(Call call) {
        JsonObject user = byEmail(call);
        if (user == null || Store.text(user, "forgotCode").isEmpty()
                || !Store.text(user, "forgotCode").equals(call.str("verificationCode").trim())) {
            return call.fail("The code is incorrect.");
        }
        user.addProperty("forgotChecked", "1");
        return call.ok("The code is correct. Choose a new password.");
    }

    /** Only after checkForgotCode; ends the account's session, so only the new password logs in. */
    private static JsonObject resetPassword(Call call) {
        JsonObject user = byEmail(call);
        if (user == null || !"1".equals(Store.text(user, "forgotChecked"))) {
            return call.fail("Please enter the code sent to your email address first.");
        }
        if (call.str("newPassword").isEmpty()) {
            return call.fail("Please enter a new password.");
        }
        user.addProperty("password", call.str("newPassword"));
        user.addProperty("forgotCode", "");
        user.addProperty("forgotChecked", "0");
        user.addProperty("token", "");
        return call.ok("Your password was changed. Log in with the new password.");
    }
}

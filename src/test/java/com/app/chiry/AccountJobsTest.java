/*
 * Drives the account screens on a Robolectric device against the in-process server, then checks
 * the outcome on screen, in the server's store and in the app's Pref values. Accounts are created
 * either through the app's own Retrofit Api or through the screens, and verification codes are
 * read back from the store's mail log. Most tests begin with toLoginOption, because the taps that
 * follow expect the LoginOption screen. AppTest resets the store and the device before each test,
 * so an account made in one test is gone in the next.
 */
package com.app.chiry;

import com.app.chiry.Request.LogoutRequest;
import com.app.chiry.Request.SignUpRequest;
import com.app.chiry.Request.VerifyRequest;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.apiCalling.Api;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonObject;

import android.os.Looper;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimeZone;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, verify, log in (email, Facebook, Google), email for a social login, reset, complete the profile, log out. */
public class AccountJobsTest extends AppTest {

    /**
     * Calls the server directly, without the screens, to create accounts and, in logOut, to try an
     * old token again.
     */
    private final Api api = RetrofitClient.getInstance().getApi();

    /** From the launcher to LoginOption as a new user: splash, tutorial skipped, Google's notice answered. */
    private void toLoginOption() {
        // The position is set before launch so the app has it from the start; the wait lets the
        // splash screen give way to the tutorial.
        device.gps(40.7128, -74.0060);
        device.launch();
        device.permission(true);
        device.waitFor(2300);
        device.tap("txtSkip");
        // the device has no Play services: GoogleApiClient's auto-manage shows Google's notice
        device.tap("android:button1");
        device.tap("android:button1");
    }

    /** The code in the last mail the server sent to that address. */
    private String mailedCode(String email) {
        // Every line is scanned and the last match wins, so after a resend the newest code is
        // returned; the code is the line's last four characters, e.g. a line ending in ": 4821"
        // yields "4821".
        String code = null;
        for (String line : server.store.logLines) {
            if (line.startsWith("MAIL to " + email + ":")) {
                code = line.substring(line.length() - 4);
            }
        }
        // With no mail to that address the assertion fails and prints the whole log, which shows
        // what was mailed instead.
        assertTrue("no mail to " + email + " in " + server.store.logLines, code != null);
        return code;
    }

    private JsonObject user(String email) {
        return server.store.find("users", "email", email);
    }

    /** Signs up through the app's Api; verified with the mailed code unless asked not to. */
    private void account(String name, String email, String password, boolean verified) throws IOException {
        // The sign-up reply is not read; what matters is that the server mailed a code, which
        // verify needs, so signUp has to finish before mailedCode runs.
        api.signUp(new SignUpRequest(new SignUpRequest.Data(Const.langType, email, password, name, Const.role, ""))).execute();
        if (verified) {
            api.verify(new VerifyRequest(new VerifyRequest.Data(Const.langType, email, Const.role, mailedCode(email), "", "UTC", "test-device",
                    Const.deviceType, ""))).execute();
        }
    }

    /**
     * Fills both fields and submits without waiting; each caller waits or polls for the reply
     * itself.
     */
    private void login(String email, String password) {
        device.type("etEmail", email);
        device.type("etPassword", password);
        device.tap("cardNext");
    }

    /** Lets the network replies in without moving the clock on (a snackbar stays a while), until the text shows. */
    private void expect(String text) throws InterruptedException {
        // Up to 100 rounds of 20 ms: idling the main looper runs posted tasks, such as a delivered
        // reply, while Robolectric's clock stands still, so a timed snackbar is not dismissed
        // before it is read; AppTest.until moves the clock on instead.
        for (int i = 0; i < 100 && !device.screen().contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertScreen(text);
    }

    private void tapAndExpect(String id, String text) throws InterruptedException {
        device.tap(id);
        expect(text);
    }

    @Test
    public void signUpWithReferralCode() throws Exception {
        // The referral code is applied with its own button before the account is created; the
        // server then stores the account unverified, with referredBy "1", and mails a four-digit
        // code.
        toLoginOption();
        device.tap("cardLoginEmail");
        device.tap("linearRegister");
        device.type("etName", "Ann Lee");
        device.type("etEmail", "ann@example.com");
        device.type("etPassword", "Secret123");
        device.type("etReferralCode", "SAM2024");
        tapAndExpect("txtApply", "txtApplyMessage: Referral code applied.");
        device.tap("txtCreateAccount");
        device.waitFor(500);
        assertScreen("== OTPActivity ==");
        JsonObject user = user("ann@example.com");
        assertEquals("0", Store.text(user, "verified"));
        assertEquals("1", Store.text(user, "referredBy"));
        assertTrue(mailedCode("ann@example.com").matches("\\d{4}"));
    }

    @Test
    public void signUpRules() throws Exception {
        // An existing unverified account makes this address taken, so the final submit is refused
        // by the server rather than by the screen.
        account("Sam Two", "taken@example.com", "Password1", false);
        toLoginOption();
        device.tap("cardLoginEmail");
        device.tap("linearRegister");
        // Each tap shows the first rule still broken, in this order: name, email, email format,
        // password, password length.
        tapAndExpect("txtCreateAccount", app.getString(R.string.please_enter_name));
        device.type("etName", "Ann Lee");
        tapAndExpect("txtCreateAccount", app.getString(R.string.please_enter_email_address));
        device.type("etEmail", "ann@");
        tapAndExpect("txtCreateAccount", app.getString(R.string.enter_valid_email));
        // A taken address passes the screen's checks; only the server knows it is in use.
        device.type("etEmail", "taken@example.com");
        tapAndExpect("txtCreateAccount", app.getString(R.string.please_enter_password));
        device.type("etPassword", "short");
        tapAndExpect("txtCreateAccount", app.getString(R.string.password_length));
        device.type("etPassword", "Secret123");
        device.type("etReferralCode", "NOPE1");
        tapAndExpect("txtApply", "txtApplyMessage: This referral code is not valid.");
        // Clearing the refused referral code lets the create button reach the server.
        device.type("etReferralCode", "");
        tapAndExpect("txtCreateAccount", "An account with this email address already exists.");
        assertScreen("== SignUpActivity ==");
    }

    @Test
    public void verifyAnUnverifiedAccountFromLogin() throws Exception {
        // An unverified account that logs in is sent to the OTP screen.
        account("Ann Lee", "ann@example.com", "Secret123", false);
        toLoginOption();
        device.tap("cardLoginEmail");
        login("ann@example.com", "Secret123");
        // the OTP screen verifies the account (not a password reset)
        assertScreen("== OTPActivity ==");
        String first = mailedCode("ann@example.com");
        // Any code other than the mailed one: "1111" when the mailed code happens to be "0000",
        // else "0000".
        device.type("view_verification", first.equals("0000") ? "1111" : "0000");
        tapAndExpect("txtSubmit", "The verification code is incorrect.");
        // The resend mails a new code and mailedCode returns the last mail, so the next line types
        // the fresh one.
        tapAndExpect("lblResend", "A new code was sent to ann@example.com.");
        device.type("view_verification", mailedCode("ann@example.com"));
        device.tap("txtSubmit");
        device.waitFor(800);
        assertScreen("== CompleteProfileActivity ==");
        // The OTP screen writes the session: the token in Pref must equal the one the server
        // stored.
        assertEquals("1", Store.text(user("ann@example.com"), "verified"));
        assertEquals(Store.text(user("ann@example.com"), "token"), Pref.getStringValue(app, Const.token, ""));
    }

    @Test
    public void logInWithEmail() throws Exception {
        toLoginOption();
        device.tap("cardLoginEmail");
        // A wrong password is answered by the server and leaves the screen ready for a second try.
        login("sam@example.com", "Wrong1234");
        expect("The email or password is incorrect.");
        login("sam@example.com", "Password1");
        device.waitFor(800);
        assertScreen("== DashboardActivity ==");
        assertEquals(Store.text(user("sam@example.com"), "token"), Pref.getStringValue(app, Const.token, ""));
        // Back from the dashboard must not return to the login screen.
        device.back();
        assertFalse(device.screen().contains("== LoginActivity =="));
    }

    @Test
    public void loginRules() throws Exception {
        // Verified but with its profile not completed, this account is used at the end to check
        // where a login leads.
        account("Ann Lee", "ann@example.com", "Secret123", true);
        toLoginOption();
        device.tap("cardLoginEmail");
        tapAndExpect("cardNext", app.getString(R.string.please_enter_email_address));
        device.type("etEmail", "sam@example");
        tapAndExpect("cardNext", app.getString(R.string.enter_valid_email));
        device.type("etEmail", "sam@example.com");
        tapAndExpect("cardNext", app.getString(R.string.please_enter_password));
        // Seven characters are refused as an invalid password without a request.
        device.type("etPassword", "1234567");
        tapAndExpect("cardNext", app.getString(R.string.invalid_password));
        // profile not completed yet ("0"): the profile comes first
        login("ann@example.com", "Secret123");
        device.waitFor(500);
        assertScreen("== CompleteProfileActivity ==");
    }

    @Test
    public void logInWithFacebook() throws Exception {
        toLoginOption();
        device.tap("cardFacebook");
        // The provider answers with a name, an email and an id; a new email makes a new account
        // stored with that Facebook id and name.
        device.run("account Fay Moss fay@example.com 7001");
        device.waitFor(1500);
        assertScreen("== CompleteProfileActivity ==");
        JsonObject user = user("fay@example.com");
        assertEquals("7001", Store.text(user, "facebookId"));
        assertEquals("Fay Moss", Store.text(user, "name"));
        assertEquals(Store.text(user, "token"), Pref.getStringValue(app, Const.token, ""));
    }

    @Test
    public void logInWithGoogle() throws Exception {
        toLoginOption();
        device.tap("cardGoogle");
        // The extra path gives the Google account a profile picture, which the last assertions
        // follow through to the server.
        device.run("account Ann Lee ann@example.com 9001 src/main/res/mipmap-mdpi/ic_launcher.png");
        device.waitFor(1500);
        assertScreen("== CompleteProfileActivity ==");
        assertScreen("etName: Ann Lee");
        JsonObject user = user("ann@example.com");
        assertEquals("9001", Store.text(user, "googleId"));
        // The account takes the device's default time zone.
        assertEquals(TimeZone.getDefault().getID(), Store.text(user, "timeZone"));
        // the picture came through the download and the upload, and is served
        assertTrue(Store.text(user, "profileimage").endsWith("_googleProfileChiry.jpg"));
        assertEquals(200, ((HttpURLConnection) new URL(Store.text(user, "profileimage")).openConnection()).getResponseCode());
    }

    @Test
    public void socialLoginOfAnExistingEmailOpensItsAccount() throws Exception {
        toLoginOption();
        device.tap("cardGoogle");
        // A social login with the seeded address joins that account: its Google id is added and,
        // the profile being complete, the dashboard opens.
        device.run("account Sam Carter sam@example.com 9002");
        device.waitFor(1500);
        assertScreen("== DashboardActivity ==");
        assertEquals("9002", Store.text(user("sam@example.com"), "googleId"));
    }

    @Test
    public void googleAccountWithoutANameLogsIn() throws Exception {
        toLoginOption();
        device.tap("cardGoogle");
        // No name and no picture still log in to the existing account.
        device.account(null, "sam@example.com", "9003", null);
        device.waitFor(1500);
        assertScreen("== DashboardActivity ==");
    }

    @Test
    public void giveAnEmailForASocialLogin() throws Exception {
        toLoginOption();
        device.tap("cardFacebook");
        // "-" in the email place gives the app no address, so it asks for one on EmailActivity.
        device.run("account Fay Moss - 7002");
        device.waitFor(1500);
        assertScreen("== EmailActivity ==");
        tapAndExpect("txtSubmit", app.getString(R.string.please_enter_email_address));
        device.type("etEmail", "fay@");
        tapAndExpect("txtSubmit", app.getString(R.string.enter_valid_email));
        device.type("etEmail", "fay@example.com");
        device.tap("txtSubmit");
        device.waitFor(500);
        // an email typed by hand is verified first
        assertScreen("== OTPActivity ==");
        device.type("view_verification", mailedCode("fay@example.com"));
        device.tap("txtSubmit");
        device.waitFor(800);
        assertScreen("== CompleteProfileActivity ==");
        assertEquals("7002", Store.text(user("fay@example.com"), "facebookId"));
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        toLoginOption();
        device.tap("cardLoginEmail");
        device.tap("txtForget");
        device.type("etEmail", "nobody@example.com");
        // An unknown address is refused before any code is mailed.
        tapAndExpect("cardSubmit", "No account uses this email address.");
        device.type("etEmail", "sam@example.com");
        device.tap("cardSubmit");
        device.waitFor(500);
        assertScreen("== OTPActivity ==");
        String code = mailedCode("sam@example.com");
        // The same wrong-code choice as in the verify test.
        device.type("view_verification", code.equals("0000") ? "1111" : "0000");
        tapAndExpect("txtSubmit", "The code is incorrect.");
        device.type("view_verification", code);
        device.tap("txtSubmit");
        device.waitFor(500);
        assertScreen("== SetPasswordActivity ==");
        // SetPasswordActivity checks, in order: new password, confirmation, match.
        tapAndExpect("cardSet", app.getString(R.string.please_enter_NPwd));
        device.type("etPassword", "NewSecret9");
        tapAndExpect("cardSet", app.getString(R.string.please_enter_CPwd));
        device.type("etConfirmPassword", "NewSecret8");
        tapAndExpect("cardSet", app.getString(R.string.password_not_match));
        device.type("etConfirmPassword", "NewSecret9");
        device.tap("cardSet");
        device.waitFor(500);
        assertScreen("== LoginActivity ==");
        // After the reset the old password fails and the new one works.
        login("sam@example.com", "Password1");
        expect("The email or password is incorrect.");
        login("sam@example.com", "NewSecret9");
        device.waitFor(800);
        assertScreen("== DashboardActivity ==");
    }

    @Test
    public void completeTheProfile() throws Exception {
        account("Ann Lee", "ann@example.com", "Secret123", true);
        // signedIn stores the session as a login would, so launching skips the login screens and,
        // with the profile not completed, opens CompleteProfileActivity.
        signedIn("ann@example.com", "Secret123");
        device.gps(40.7128, -74.0060);
        device.launch();
        device.permission(true);
        device.waitFor(2300);
        assertScreen("== CompleteProfileActivity ==");
        tapAndExpect("txtNext", app.getString(R.string.please_enter_name));
        device.type("etName", "Ann Lee");
        tapAndExpect("txtNext", app.getString(R.string.please_select_gender));
        device.tap("lblGender");
        device.tap("lblFemale");
        device.tap("cardSelect");
        device.tap("txtDob");
        // The date dialog is accepted as it opens; the stored birthdate is expected to start with
        // 2000.
        device.tap("android:button1");
        device.type("etPhone", "5551234567");
        device.type("etEmergencyPerson", "Bo Lee");
        device.type("etEmergency", "5557654321");
        tapAndExpect("txtNext", app.getString(R.string.please_select_language));
        // Row 1 of the language list is stored as Spanish; the female choice above is stored as
        // gender "2".
        device.row("recyclerLanguage", 1);
        device.tap("txtNext");
        device.waitFor(300);
        // the address of the device's position comes first; a suggestion replaces it
        assertScreen("== ContactInfoActivity ==");
        // The zip 10007 comes from the position set before launch; picking row 0 of the
        // suggestions for the typed place replaces it with 10024, and that place's latitude
        // 40.7813 is what the server stores.
        assertScreen("etZipCode: 10007");
        device.type("etLocation", "Central Park");
        device.waitFor(300);
        device.row("etLocation", 0);
        assertScreen("etZipCode: 10024");
        device.type("etApartmentNum", "4C");
        device.tap("txtFinish");
        device.waitFor(600);
        assertScreen("== ProfileSuccessActivity ==");
        device.tap("txtContinue");
        device.waitFor(500);
        assertScreen("== DashboardActivity ==");
        // a new start goes straight to the dashboard
        assertEquals("1", Pref.getStringValue(app, Const.profileStatus, ""));
        // The server's record holds each answer given on the two profile screens.
        JsonObject user = user("ann@example.com");
        assertEquals("1", Store.text(user, "profileStatus"));
        assertEquals("2", Store.text(user, "gender"));
        assertTrue(Store.text(user, "birthdate").startsWith("2000-"));
        assertEquals("5551234567", Store.text(user, "phone"));
        assertEquals("Bo Lee", Store.text(user, "contactPersonName"));
        assertTrue(Store.text(user, "preferredLanguage").contains("Spanish"));
        assertEquals("10024", Store.text(user, "zipcode"));
        assertEquals("4C", Store.text(user, "unitNo"));
        assertEquals("New York", Store.text(user, "stateName"));
        assertEquals("40.7813", Store.text(user, "latitude"));
    }

    @Test
    public void logOut() throws Exception {
        launchSignedIn(40.7128, -74.0060);
        // launching writes no token (only the login screens do)
        String token = Pref.getStringValue(app, Const.token, "");
        // The wait lets the dashboard load before its drawer is opened.
        device.waitFor(2500);
        device.tap("threeLine");
        device.tap("linearProfile");
        device.waitFor(500);
        device.tap("txtLogout");
        device.tap("android:button1");
        device.waitFor(500);
        assertScreen("== LoginOption ==");
        // Logging out clears the token in Pref and the server replaces its stored token, so the
        // old one no longer matches.
        assertEquals("", Pref.getStringValue(app, Const.token, ""));
        assertNotEquals(token, Store.text(user("sam@example.com"), "token"));
        // Sent again directly, the old token is answered with status "2".
        assertEquals("2", api.getUserInfo(new LogoutRequest(new LogoutRequest.Data(Const.langType, token))).execute().body().getStatus());
    }
}

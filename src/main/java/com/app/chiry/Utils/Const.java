/*
 * Holds fixed values that requests, preferences, snackbars and the chat socket share, plus static
 * fields through which one screen leaves data for the next. The mutable fields live for the whole
 * process and nothing here clears them, so values from an earlier flow stay until some screen
 * overwrites them. The Strings start as "", the lists start empty, and rxWebSocket and
 * mapScreenshot start null. SelectProviderAdapter copies professions when it is built, so
 * professions added to the list later do not show in that adapter until setAdapter is called
 * again.
 */
package com.app.chiry.Utils;

import android.graphics.Bitmap;

import com.app.chiry.Request.GetFamilyMedicalHistoryResponse;
import com.app.chiry.Response.MedicalHistoryPersonalResponse;
import com.app.chiry.Response.ProfessionList;
import com.app.chiry.apiCalling.RetrofitClient;
import com.app.chiry.chatModule.RxWebSocket;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared constants and the static state screens hand to each other.
 */
public class Const {

    // Sent in every request.
    public static final String langType = "1";
    // Patient role, as the social login sends it.
    public static final String role = "2";
    public static final String deviceType = "android";

    // Preference keys (Pref).
    public static final String token = "token";
    /**
     * Each of these is the name under which a value is stored, not the value itself, so two keys
     * with the same text would read and write one stored value.
     */
    public static final String userData = "userData";
    public static final String id = "id";
    public static final String profileStatus = "profileStatus";
    public static final String deviceToken = "deviceToken";
    public static final String TIME_ZONE = "timeZone";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String shareReferral = "shareReferral";
    public static final String socialName = "socialName";
    public static final String socialEmail = "socialEmail";
    public static final String socialId = "socialId";
    public static final String socialAuthProvider = "socialAuthProvider";
    public static final String socialImage = "socialImage";
    // Read as a preference key; CompleteProfileActivity also stores the typed name here.
    public static String Name = "name";

    // Snackbar kinds and durations (Utils.showSnackBar).
    public static final String alert = "alert";
    public static final String error = "error";
    public static final String success = "success";
    public static final String noInternet = "noInternet";
    /**
     * LENGTH_INDEFINITE keeps the no-internet bar up until it is dismissed or its action is
     * tapped, which on the plan screens reaches BaseActivity.onReTryClick.
     */
    public static final int successDuration = Snackbar.LENGTH_LONG;
    public static final int noInternetDuration = Snackbar.LENGTH_INDEFINITE;

    // Location fallback when no fix can be had.
    public static final String LocationNotAllowThenGetLatLng = RetrofitClient.SERVER + "geolocate";

    // Chat socket and the hookMethod names of its messages.
    public static RxWebSocket rxWebSocket;
    /**
     * Messages are matched to handlers by these exact texts, so each must equal the hookMethod the
     * socket uses.
     */
    public static final String registration = "registration";
    public static final String chatinbox = "chatinbox";
    public static final String removechatmessagelist = "removechatmessagelist";
    public static final String usermessagelist = "usermessagelist";
    public static final String chatmessagelist = "chatmessagelist";
    public static final String message = "message";
    public static final String userSupportTicketMessageList = "userSupportTicketMessageList";
    public static final String userSupportTicketReply = "userSupportTicketReply";
    // Push category of a chat message.
    public static final String chatMessage = "chatMessage";

    // Profile completion: CompleteProfileActivity -> ContactInfoActivity.
    public static String Age = "";
    public static String Gender = "";
    public static String PhoneNumber = "";
    public static String EmergencyContact = "";
    public static String EmergencyContactName = "";
    public static List<String> LanguageId = new ArrayList<>();
    public static String Location = "";
    public static String ZipCode = "";

    // Booking flow.
    public static String doctorId = "";
    public static String serviceId = "";
    public static String appointmentType = "";
    public static String appointmentPrice = "";
    /**
     * PlaceOfTreatmentActivity stores coordinates with String.valueOf on a double, so a latitude
     * of 12.5 is kept as "12.5"; until a place is chosen these hold "".
     */
    public static String appointmentLocation = "";
    public static String appointmentLat = "";
    public static String appointmentLong = "";
    public static String dateAndTime = "";
    public static String startTimestamp = "";
    public static String endTimestamp = "";
    public static String timeRange = "";
    public static String couponCode = "";
    public static String userCardId = "";
    /**
     * A static Bitmap stays in memory for the life of the process unless it is replaced or set to
     * null.
     */
    public static Bitmap mapScreenshot;

    // Lists shared by the home and medical history screens.
    public static List<ProfessionList> professions = new ArrayList<>();
    public static List<MedicalHistoryPersonalResponse.Data.Medication> medications = new ArrayList<>();
    public static List<MedicalHistoryPersonalResponse.Data.Allergies> allergies = new ArrayList<>();
    public static List<String> healthIssueInjuriesSurgeryList = new ArrayList<>();
    public static List<GetFamilyMedicalHistoryResponse.Data> familyMedicalHistory = new ArrayList<>();
}

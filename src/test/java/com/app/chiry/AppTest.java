package com.app.chiry;

import android.app.Application;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.chiry.Request.LoginRequest;
import com.app.chiry.Response.LoginResponse;
import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;
import com.app.chiry.apiCalling.Response;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.TimeZone;

import backend.ChiryServer;
import backend.PaymentApi;
import device.Device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests: the server stand-in in-process, fresh from its seed for each test, and a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static ChiryServer server;
    protected Device device;
    protected Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new ChiryServer(new File("stubs/server/seed.json"));
            server.start(0, false);
        }
    }

    @Before
    public void freshDevice() throws ReflectiveOperationException {
        server.store.reset();
        // a fresh app process: no chat socket yet
        Const.rxWebSocket = null;
        // the booking screens hand their state over in Const statics, which outlive a test
        Const.doctorId = Const.serviceId = Const.appointmentType = Const.appointmentPrice = Const.appointmentLocation = "";
        Const.appointmentLat = Const.appointmentLong = Const.dateAndTime = Const.startTimestamp = Const.endTimestamp = "";
        Const.timeRange = Const.couponCode = Const.userCardId = "";
        PaymentApi.chargesSucceed = false;
        app = RuntimeEnvironment.getApplication();
        device = new Device();
        // ButterKnife drops clicks until its posted "enable again" runs; a test ending in between
        // (a click that threw) would leave every later test's clicks dropped
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The session a login with that email and password leaves on the device (as LoginActivity stores it). */
    protected void signedIn(String email, String password) throws IOException {
        LoginRequest.Data data = new LoginRequest.Data(Const.langType, email, password, Const.role,
                TimeZone.getDefault().getID(), "test-device", Const.deviceType, "", "40.7484", "-73.9857");
        Response<LoginResponse> reply = RetrofitClient.getInstance().getApi().login(new LoginRequest(data)).execute().body();
        LoginResponse user = new Gson().fromJson(new Gson().toJson(reply.getData()), LoginResponse.class);
        Pref.setStringValue(app, Const.userData, new Gson().toJson(user));
        Pref.setStringValue(app, Const.profileStatus, user.getProfileStatus());
        Pref.setStringValue(app, Const.id, user.getId());
        Pref.setStringValue(app, Const.token, user.getToken());
        Pref.setStringValue(app, Const.TIME_ZONE, TimeZone.getDefault().getID());
        Pref.setStringValue(app, Const.latitude, "40.7484");
        Pref.setStringValue(app, Const.longitude, "-73.9857");
    }

    /** The seeded user, signed in. */
    protected void signedIn() throws IOException {
        signedIn("sam@example.com", "Password1");
    }

    /** The seeded user signed in, the app launched at that position with the location permission given (no wait). */
    protected void launchSignedIn(double lat, double lng) throws IOException {
        signedIn();
        device.gps(lat, lng);
        device.launch();
        device.permission(true);
    }

    /** Opens that row of the dashboard's drawer. */
    protected void drawer(String row) {
        device.tap("threeLine");
        device.tap(row);
        device.waitFor(600);
    }

    /** A shared link as the server makes it. */
    protected static String link(String kind, String id) {
        return RetrofitClient.SERVER + "x/" + kind + "/" + id;
    }

    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The text the web view last loaded. */
    protected String page() {
        return shadowOf((WebView) device.find("webView")).getLastLoadDataWithBaseURL().data;
    }

    /** Polls the screen until it shows the text (network replies take a moment), 100 ms a try. */
    protected void until(String text) {
        until(text, 100);
    }

    /** Lets the app run stepMillis at a time, 40 tries at most, until the screen shows the text. */
    protected void until(String text, long stepMillis) {
        for (int i = 0; i < 40 && !screen().contains(text); i++) {
            device.waitFor(stepMillis);
        }
        assertScreen(text);
    }

    protected String screen() {
        return device.screen();
    }

    protected void assertScreen(String expected) {
        String screen = device.screen();
        assertTrue("expected \"" + expected + "\" on\n" + screen, screen.contains(expected));
    }
}

package com.app.chiry;

import android.app.Application;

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
import device.Device;

import static org.junit.Assert.assertTrue;

/** Base of the job tests: the server stand-in in-process, fresh from its seed for each test, and a device. */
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

    protected String screen() {
        return device.screen();
    }

    protected void assertScreen(String expected) {
        String screen = device.screen();
        assertTrue("expected \"" + expected + "\" on\n" + screen, screen.contains(expected));
    }
}

package com.app.chiry;

import android.content.Context;
import android.net.ConnectivityManager;

import com.app.chiry.Utils.Const;
import com.app.chiry.Utils.Pref;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the tutorial and shared links. */
public class StartJobsTest extends AppTest {

    /** With a GPS fix the zone and position are stored, then the tutorial opens after 2 s. */
    @Test
    public void startWithFixOpensTutorial() {
        device.gps(51.5072, -0.1276);
        device.launch();
        device.permission(true);
        assertScreen("== SplashActivity ==");
        device.waitFor(1500);
        assertScreen("== TutorialActivity ==");
        assertEquals(TimeZone.getDefault().getID(), Pref.getStringValue(app, Const.TIME_ZONE, ""));
        assertEquals("51.5072", Pref.getStringValue(app, Const.latitude, ""));
        assertEquals("-0.1276", Pref.getStringValue(app, Const.longitude, ""));
    }

    /** A refused location permission takes the position from the server. */
    @Test
    public void refusedLocationComesFromServer() {
        device.gps(51.5072, -0.1276);
        device.launch();
        device.permission(false);
        device.waitFor(1500);
        assertEquals("40.7128", Pref.getStringValue(app, Const.latitude, ""));
        assertEquals("-74.0060", Pref.getStringValue(app, Const.longitude, ""));
        assertScreen("== TutorialActivity ==");
    }

    /** Offline, the "no internet" snackbar shows and nothing else happens. */
    @Test
    public void offlineShowsNoInternet() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        device.launch();
        assertScreen(app.getString(R.string.noInternet));
        device.waitFor(500);
        assertScreen("== SplashActivity ==");
    }

    /** A stored session goes to the dashboard, or to profile completion while the profile is incomplete. */
    @Test
    public void sessionRoutesByProfileStatus() throws Exception {
        launchSignedIn(40.7128, -74.0060);
        device.waitFor(1500);
        assertScreen("== DashboardActivity ==");

        Pref.setStringValue(app, Const.profileStatus, "0");
        device.launch();
        device.waitFor(1500);
        assertScreen("== CompleteProfileActivity ==");
    }

    /** The three pages turn with Next; Skip hides on the last; its Next opens the login choices. */
    @Test
    public void tutorialLeadsToLoginOptions() {
        device.gps(40.7128, -74.0060);
        device.launch();
        device.permission(true);
        device.waitFor(1500);
        assertScreen("SEARCH for a professional near you");
        device.tap("txtNext");
        assertScreen("BOOK anywhere anytime");
        device.tap("txtNext");
        assertScreen("LIVE your active lifestyle");
        assertEquals(false, device.screen().contains("txtSkip"));
        device.tap("txtNext");
        assertScreen("== LoginOption ==");
        assertScreen("cardLoginEmail");
        assertScreen("cardFacebook");
        assertScreen("cardGoogle");
    }

    /** A referral link with no session opens sign-up with the code filled and stored. */
    @Test
    public void referralLinkOpensSignUp() {
        device.gps(40.7128, -74.0060);
        device.link(link("referral", "SAM2024"));
        device.permission(true);
        assertScreen("== SignUpActivity ==");
        assertScreen("etReferralCode: SAM2024");
        assertEquals("SAM2024", Pref.getStringValue(app, Const.shareReferral, ""));
    }

    /** Blog, provider and service links open their screens over the dashboard. */
    @Test
    public void contentLinksOpenTheirScreens() throws Exception {
        signedIn();
        device.gps(40.7128, -74.0060);
        device.link(link("provider-profile", "101"));
        device.permission(true);
        assertScreen("== DoctorProfileActivity ==");
        device.waitFor(500);
        device.back();
        assertScreen("== DashboardActivity ==");

        device.link(link("provider-profile", "999"));
        device.waitFor(500);
        device.tap("txtButton");
        assertScreen("== DoctorProfileActivity ==");
        device.back();

        device.link(link("service", "201"));
        device.waitFor(300);
        assertTrue("the dashboard asks for the linked service",
                server.store.logLines.stream().anyMatch(line -> line.contains("getServiceDoctorDetail") && line.contains("\"201\"")));

        device.link(link("blog", "1"));
        assertScreen("== BlogDetailsActivity ==");
    }
}

/*
 * Drives the signed-in app through its resource, bookmark, care plan, About, legal and feedback
 * screens, using the device and server objects inherited from AppTest. Each test starts on the
 * dashboard through dashboard(), then taps, types and picks list rows by view id, pausing with
 * waitFor before each assertion. Checks read both the screen text and the server's store:
 * bookmarked() and Store.text look at stored records directly. One test writes a bookmark into the
 * store before launch, so the app loads it instead of the UI creating it.
 */
package com.app.chiry;

import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowToast;

/** Resources and bookmarks, care plans, About and legal pages, app feedback. */
public class ContentJobsTest extends AppTest {

    /**
     * Shared start for every test here: signed in at a fixed GPS position, then a waitFor(1500)
     * pause before the first tap on the dashboard.
     */
    private void dashboard() throws IOException {
        launchSignedIn(40.7128, -74.0060);
        device.waitFor(1500);
    }

    /**
     * True when the bookmarks list holds any entry whose resourceId matches; the userId is not
     * compared.
     */
    private boolean bookmarked(String resourceId) {
        return server.store.find("bookmarks", "resourceId", resourceId) != null;
    }

    @Test
    public void browseResourcesByCategoryAndSearch() throws Exception {
        dashboard();
        device.tap("txtViewAllBlog");
        device.waitFor(600);
        // The list opens with four category rows and four resources, so picking category row 2
        // below narrows the resources to one.
        assertScreen("== BlogListActivity ==");
        assertScreen("recyclerType: list of 4");
        assertScreen("recyclerBlogs: list of 4");
        device.row("recyclerType", 2);
        device.waitFor(500);
        assertScreen("recyclerBlogs: list of 1");
        assertScreen("txtBlogTitle: Eating well to recover from injury");
        // Category row 0 is picked before searching, so the single match found for the query comes
        // from the first category's view rather than from row 2's filter.
        device.row("recyclerType", 0);
        device.type("etSearch", "sleep");
        device.tap("imgSearch");
        device.waitFor(500);
        assertScreen("recyclerBlogs: list of 1");
        assertScreen("txtBlogTitle: Sleep and pain: breaking the cycle");
        // A query with no match replaces the rows with the empty-state text.
        device.type("etSearch", "yoga retreat");
        device.tap("imgSearch");
        device.waitFor(500);
        assertScreen("txtDataNotFound: No resources match your search.");
    }

    @Test
    public void readBookmarkAndShareResource() throws Exception {
        dashboard();
        device.tap("txtViewAllBlog");
        device.waitFor(600);
        // Row 3 is the fourth resource; its share link below ends in 804, the same id the bookmark
        // check reads.
        device.row("recyclerBlogs", 3);
        device.waitFor(600);
        assertScreen("== BlogDetailsActivity ==");
        assertScreen("txtBlogTitle: Walking: the simplest exercise");
        assertTrue(page().contains("brisk walking"));
        assertScreen("[ ] Bookmark");
        device.tap("checkboxBookmark");
        device.waitFor(500);
        // Ticking the box alone writes the bookmark to the store, with no separate save step.
        assertTrue(bookmarked("804"));
        device.tap("shareImg");
        // Sharing goes through a system chooser that wraps a plain-text SEND of the resource's
        // link.
        assertScreen("android.intent.action.CHOOSER of android.intent.action.SEND text/plain \"http://localhost:8585/x/blog/804\"");
    }

    @Test
    public void bookmarkToggles() throws Exception {
        dashboard();
        device.tap("txtViewAllBlog");
        device.waitFor(600);
        device.row("recyclerBlogs", 0);
        device.waitFor(600);
        device.tap("checkboxBookmark");
        device.waitFor(400);
        // The same box toggles: the first tap stores resource 801's bookmark and the second
        // removes it, leaving the box unticked.
        assertTrue(bookmarked("801"));
        device.tap("checkboxBookmark");
        device.waitFor(400);
        assertFalse(bookmarked("801"));
        assertScreen("[ ] Bookmark");
        // Back on the list, the bookmark icon opens the user's bookmarks, which are empty again
        // after the second tap.
        device.back();
        device.tap("bookmarkImg");
        device.waitFor(500);
        assertScreen("txtDataNotFound: You have no bookmarks yet.");
    }

    @Test
    public void bookmarkedResourcesListed() throws Exception {
        // A bookmark for user 1 and resource 802 is put in the store before launch, so the list
        // shows it without any tap creating it.
        JsonObject bookmark = new JsonObject();
        bookmark.addProperty("userId", "1");
        bookmark.addProperty("resourceId", "802");
        server.store.list("bookmarks").add(bookmark);
        dashboard();
        device.tap("txtViewAllBlog");
        device.waitFor(600);
        device.tap("bookmarkImg");
        device.waitFor(500);
        assertScreen("== BookmarkListActivity ==");
        assertScreen("recyclerBookMark: list of 1");
        assertScreen("txtBlogTitle: Eating well to recover from injury");
        device.row("recyclerBookMark", 0);
        device.waitFor(500);
        // Opening a stored bookmark's resource shows its box already ticked.
        assertScreen("[x] Bookmark");
    }

    @Test
    public void acceptRequestedPlan() throws Exception {
        dashboard();
        drawer("linearMyPlan");
        assertScreen("== PlanActivity ==");
        // The plan list starts at three entries; the request filter narrows it to two, and
        // approving one below leaves one.
        assertScreen("recyclerPlan: list of 3");
        device.tap("linearRequest");
        device.waitFor(500);
        assertScreen("recyclerPlan: list of 2");
        device.row("recyclerPlan", 0);
        device.waitFor(600);
        assertScreen("txtPlanName: Lower back recovery");
        assertScreen("txtLocation: 20 W 34th St");
        assertScreen("10:00 AM - 11:00 AM");
        device.tap("cardApprove");
        // The approval takes effect only after the dialog's positive button, android:button1, is
        // tapped.
        device.tap("android:button1");
        device.waitFor(600);
        // Approving plan 601 writes status "2", which is read straight from the store.
        assertEquals("2", Store.text(server.store.find("plans", "id", "601"), "status"));
        assertScreen("== PlanActivity ==");
        assertScreen("recyclerPlan: list of 1");
        assertScreen("txtPlanName: Neck mobility");
    }

    @Test
    public void declinedAndCompletedPlansOfferNoAnswer() throws Exception {
        dashboard();
        drawer("linearMyPlan");
        device.tap("linearRequest");
        device.waitFor(500);
        // Row 1 under requests is plan 602; declining it through txtCancel and the dialog's
        // positive button writes status "4".
        device.row("recyclerPlan", 1);
        device.waitFor(600);
        device.tap("txtCancel");
        device.tap("android:button1");
        device.waitFor(600);
        assertEquals("4", Store.text(server.store.find("plans", "id", "602"), "status"));
        assertScreen("recyclerPlan: list of 1");
        // The All filter still lists the declined plan, labelled Declined.
        device.tap("linearAll");
        device.waitFor(500);
        assertScreen("txtStatus: Declined");
        device.tap("linearComplete");
        device.waitFor(500);
        assertScreen("recyclerPlan: list of 1");
        device.row("recyclerPlan", 0);
        device.waitFor(600);
        assertScreen("txtPlanName: Knee strengthening");
        // A completed plan's details have no approve card, so it cannot be answered.
        assertFalse(screen().contains("cardApprove"));
    }

    @Test
    public void aboutAndLegalPages() throws Exception {
        dashboard();
        drawer("linearAboutChiry");
        assertScreen("== AboutChiryActivity ==");
        assertTrue(page().contains("About us"));
        // The social icon leaves the app with a VIEW intent instead of opening a page inside it.
        device.tap("facebookImg");
        assertScreen("outside the app: android.intent.action.VIEW https://www.facebook.com/");
        device.tap("txtTermsCondition");
        device.waitFor(500);
        assertTrue(page().contains("Terms and conditions"));
        device.back();
        device.tap("txtComplains");
        device.waitFor(500);
        assertTrue(page().contains("licence agreement"));
        // Two backs go from the licence page past About to the dashboard, where the drawer's
        // privacy row opens the same legal screen type.
        device.back();
        device.back();
        drawer("linearPrivacyPolicy");
        assertScreen("== TermsPrivacyComplainActivity ==");
        assertTrue(page().contains("Privacy policy"));
    }

    @Test
    public void sendFeedbackAndSeeItPrefilled() throws Exception {
        dashboard();
        drawer("linearAboutChiry");
        device.tap("txtFeedBack");
        device.waitFor(500);
        // The rating bar is set by typing its value; 4 is read back below as 4.0.
        device.type("ratingBar", "4");
        device.type("txtFeedback", "Booking was quick.");
        device.tap("cardSubmit");
        device.waitFor(500);
        // Submitting closes the feedback screen back to About and raises a thank-you toast.
        assertScreen("== AboutChiryActivity ==\ncardArrowBack");
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        // Reopening feedback shows the sent text and rating, so the form is filled from what was
        // saved.
        device.tap("txtFeedBack");
        device.waitFor(500);
        assertScreen("txtFeedback: Booking was quick.");
        assertEquals(4f, ((RatingBar) device.find("ratingBar")).getRating(), 0f);
    }

    @Test
    public void feedbackNeedsRatingAndText() throws Exception {
        dashboard();
        drawer("linearAboutChiry");
        device.tap("txtFeedBack");
        device.waitFor(500);
        device.type("txtFeedback", "Nice");
        device.tap("cardSubmit");
        // Text without a rating is refused with the rating message first.
        assertScreen(app.getString(R.string.select_rating));
        device.type("ratingBar", "5");
        // Text of only spaces counts as empty even when a rating is set.
        device.type("txtFeedback", "  ");
        device.tap("cardSubmit");
        assertScreen(app.getString(R.string.please_enter_feedback));
        assertScreen("== FeedBackActivity ==");
        // Neither refusal reaches the store: no appFeedback entry exists for user 1.
        assertNull(server.store.find("appFeedback", "userId", "1"));
    }
}

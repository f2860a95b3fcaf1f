package com.app.chiry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** FAQs, support tickets and the ticket chat. */
public class SupportJobsTest extends AppTest {

    /** Signed in, from the dashboard's drawer to the Support screen. */
    private void openSupport() throws IOException {
        launchSignedIn(40.7128, -74.0060);
        device.waitFor(1500);
        drawer("linearSupport");
    }

    private JsonObject ticket(String id) {
        // Looks up the ticket whose id field equals the given text in the store's tickets
        // collection.
        return server.store.find("tickets", "id", id);
    }

    @Test
    public void searchFaqsAndReadOne() throws Exception {
        openSupport();
        assertScreen("== SupportActivity ==");
        assertScreen("recyclerFaqs: list of 5");
        // A plain contains check, because an absent banner has no line to assert.
        assertFalse("no open ticket, no banner", screen().contains("linearActiveTicket"));
        device.type("etSearch", "password");
        device.enter("etSearch");
        device.waitFor(500);
        assertScreen("recyclerFaqs: list of 1");
        device.row("recyclerFaqs", 0);
        device.waitFor(500);
        assertScreen("== FaqDetailsActivity ==");
        // The detail is checked on the page text rather than on a view id.
        assertTrue(page().contains("Forgot password"));

        device.back();
        device.type("etSearch", "refund policy for pets");
        device.enter("etSearch");
        device.waitFor(500);
        assertScreen("lblDataNotFound: No FAQs match your search.");
    }

    @Test
    public void openTicketShowsItOpenAndTheBanner() throws Exception {
        openSupport();
        device.tap("txtChatWithUs");
        device.waitFor(500);
        device.tap("linearAddNewTicket");
        device.type("etTicket", "Cannot upload a document");
        device.type("etDesc", "The upload spins forever.");
        // The counter follows the description's length: "The upload spins forever." is 25
        // characters against the 200 limit.
        assertScreen("txtChar: (25/200characters)");
        device.tap("txtCreate");
        device.waitFor(600);
        assertScreen("== SupportListActivity ==");
        // The newline and four spaces require the status on the line right after the title, at the
        // indent describe gives a list row's children, so both belong to the same row.
        assertScreen("txtTitle: Cannot upload a document\n    txtStatus: (Open)");
        device.back();
        device.waitFor(500);
        assertScreen("txtActiveTicket: You have an open ticket: Cannot upload a document");
    }

    @Test
    public void emptyTicketTitleOrDescriptionShowsItsMessage() throws Exception {
        openSupport();
        device.tap("txtChatWithUs");
        device.waitFor(500);
        device.tap("linearAddNewTicket");
        device.tap("txtCreate");
        assertScreen(app.getString(R.string.enter_ticket_title));
        // A title of only spaces must be rejected like an empty one.
        device.type("etTicket", "   ");
        device.type("etDesc", "Something");
        device.tap("txtCreate");
        assertScreen(app.getString(R.string.enter_ticket_title));
        device.type("etTicket", "A title");
        device.type("etDesc", "");
        device.tap("txtCreate");
        assertScreen(app.getString(R.string.enter_desc));
        assertScreen("== NewTicketActivity ==");
        // The store still holds a single ticket, so none of the three rejected attempts reached
        // the server.
        assertEquals(1, server.store.list("tickets").size());
    }

    @Test
    public void reopenClosedTicket() throws Exception {
        openSupport();
        device.tap("txtChatWithUs");
        device.waitFor(500);
        assertScreen("txtStatus: (Close)");
        device.tap("txtReopen");
        device.waitFor(600);
        // The stored status changes along with the printed "(Open)" and the hidden reopen link.
        assertEquals("1", Store.text(ticket("701"), "status"));
        assertScreen("txtStatus: (Open)");
        assertFalse(screen().contains("txtReopen"));
    }

    @Test
    public void chatOnTicketWithTextImageAndSupportAnswer() throws Exception {
        openSupport();
        device.tap("txtChatWithUs");
        device.waitFor(500);
        device.row("recyclerTicketList", 0);
        device.waitFor(1000);
        assertScreen("== TicketChatActivity ==");
        assertScreen("recyclerChatting: list of 2");

        // Quotes in the text must survive the round trip to the server and back onto the screen.
        device.type("etMsg", "Thanks, \"all\" clear");
        device.tap("imgSend");
        device.waitFor(600);
        assertScreen("rightMsg: Thanks, \"all\" clear");

        server.console("reply 701 You are welcome");
        device.waitFor(600);
        assertScreen("leftMsg: You are welcome");

        File photo = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only a few bytes are written; the checks below look at the stored message and the
            // uploaded file, not at a decoded picture.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        device.tap("addImg");
        device.row("android:select_dialog_listview", 1);
        device.pick(photo);
        device.waitFor(1000);
        device.tap("imgRightSide");
        assertScreen("imgClosePhoto");
        JsonArray messages = ticket("701").getAsJsonArray("messages");
        // Two messages at open, plus the text, the support reply and the picture, make five, so
        // index 4 is the picture.
        assertEquals(5, messages.size());
        JsonObject image = messages.get(4).getAsJsonObject();
        assertEquals("2", Store.text(image, "replyType"));
        // The stored description names the file the server saved under uploads.
        assertTrue(new File(server.store.uploads, Store.text(image, "description")).isFile());
    }
}

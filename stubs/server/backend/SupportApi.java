// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.app.chiry.Utils.Const;
import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.Arrays;

/**
 * Help and support: FAQs, the user's tickets (status "1" open, "0" closed) and each ticket's
 * conversation over the chat socket; support's answers come from the console ("reply ID TEXT").
 * A ticket holds id, userId, title, description, createdDate, status and messages
 * [{description, replyType ("1" text, "2" image file name), forReply ("1" from support), createdDate}].
 */
final class SupportApi {
    private SupportApi() {
    }

    static void register(ChiryServer server) {
        server.on("common/faq", SupportApi::faq);
        server.on("common/faqDetails", SupportApi::faqDetails);
        server.on("common/getActiveTicket", SupportApi::activeTicket);
        server.on("common/setTicket", SupportApi::setTicket);
        server.on("common/getTicket", SupportApi::tickets);
        server.on("common/reopenTicket", SupportApi::reopenTicket);
        server.hook(Const.userSupportTicketMessageList, (connection, message) -> {
            JsonObject ticket = ticket(server.store, Store.text(message, "ticket_id"), connection.user);
            JsonArray data = new JsonArray();
            if (ticket != null) {
                for (JsonElement item : ticket.getAsJsonArray("messages")) {
                    data.add(view(item.getAsJsonObject()));
                }
            }
            connection.send(frame(Const.userSupportTicketMessageList, data));
        });
        server.hook(Const.userSupportTicketReply, (connection, message) -> {
            JsonObject ticket = ticket(server.store, Store.text(message, "ticket_id"), connection.user);
            if (ticket != null) {
                JsonObject reply = add(server.store, ticket, Store.text(message, "description"), Store.text(message, "replyType"), "0");
                connection.send(frame(Const.userSupportTicketReply, view(reply)));
            }
        });
        server.command("reply", words -> {
            JsonObject ticket = words.length < 3 ? null : server.store.find("tickets", "id", words[1]);
            if (ticket == null) {
                server.store.log("usage: reply TICKET_ID TEXT (an existing ticket)");
                return;
            }
            String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
            // stored Java-escaped, as the app sends its own text and reads every message
            JsonObject reply = add(server.store, ticket, StringEscapeUtils.escapeJava(text), "1", "1");
            server.sendToUser(Store.text(ticket, "userId"), frame(Const.userSupportTicketReply, view(reply)));
            server.store.log("support replied on ticket " + words[1] + ": " + text);
        });
    }

    private static JsonObject faq(Call call) {
        call.user();
        JsonArray found = new JsonArray();
        for (JsonElement element : ContentApi.matching(call.store.list("faqs"), call.str("search"), "name")) {
            JsonObject faq = element.getAsJsonObject();
            if (call.str("type").isEmpty() || call.str("type").equals(Store.text(faq, "type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(faq, "id"));
                row.addProperty("name", Store.text(faq, "name"));
                found.add(row);
            }
        }
        return call.page(found, 20, "No FAQs match your search.");
    }

    private static JsonObject faqDetails(Call call) {
        call.user();
        JsonObject faq = call.store.find("faqs", "id", call.str("faqId"));
        if (faq == null) {
            return call.fail("This FAQ is no longer available.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("description", Store.text(faq, "description"));
        return call.ok("", data);
    }

    /** The user's ticket of that id, or null. */
    private static JsonObject ticket(Store store, String id, JsonObject user) {
        JsonObject ticket = store.find("tickets", "id", id);
        return ticket != null && user != null && Store.text(ticket, "userId").equals(Store.text(user, "id")) ? ticket : null;
    }

    private static JsonObject activeTicket(Call call) {
        JsonObject user = call.user();
        int open = 0;
        String title = "";
        for (JsonElement element : call.store.list("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (Store.text(ticket, "userId").equals(Store.text(user, "id")) && "1".equals(Store.text(ticket, "status"))) {
                open++;
                title = Store.text(ticket, "title");
            }
        }
        JsonObject reply = call.ok("");
        reply.addProperty("data", open == 0 ? "0" : open == 1 ? "You have an open ticket: " + title : "You have " + open + " open tickets");
        return reply;
    }

    private static JsonObject setTicket(Call call) {
        JsonObject user = call.user();
        if (call.str("title").trim().isEmpty()) {
            return call.fail("Please enter a ticket title.");
        }
        if (call.str("description").trim().isEmpty()) {
            return call.fail("Please enter a description.");
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", call.store.nextId("ticket"));
        ticket.addProperty("userId", Store.text(user, "id"));
        ticket.addProperty("title", call.str("title").trim());
        ticket.addProperty("description", call.str("description").trim());
        ticket.addProperty("createdDate", BookingApi.format("dd MMM yyyy", call.store.now()));
        ticket.addProperty("status", "1");
        ticket.add("messages", new JsonArray());
        call.store.list("tickets").add(ticket);
        call.store.log("new support ticket " + Store.text(ticket, "id") + " from " + Store.text(user, "email") + ": " + call.str("title").trim());
        return call.ok("Your ticket has been created. Our support team will reply soon.");
    }

    private static JsonObject tickets(Call call) {
        JsonObject user = call.user();
        JsonArray mine = new JsonArray();
        for (JsonObject ticket : call.store.mine("tickets", user)) {
            JsonObject row = ticket.deepCopy();
            row.remove("messages");
            mine.add(row);
        }
        return call.page(mine, 20, "You have no support tickets yet.");
    }

    /** The app sends the ticket id under faqId. */
    private static JsonObject reopenTicket(Call call) {
        JsonObject ticket = ticket(call.store, call.str("faqId"), call.user());
        if (ticket == null) {
            return call.fail("Ticket not found.");
        }
        if ("1".equals(Store.text(ticket, "status"))) {
            return call.fail("This ticket is already open.");
        }
        ticket.addProperty("status", "1");
        return call.ok("Your ticket has been reopened.");
    }

    private static JsonObject add(Store store, JsonObject ticket, String description, String replyType, String forReply) {
        JsonObject message = new JsonObject();
        message.addProperty("description", description);
        message.addProperty("replyType", replyType.isEmpty() ? "1" : replyType);
        message.addProperty("forReply", forReply);
        message.addProperty("createdDate", BookingApi.format("dd MMM, hh:mm a", store.now()));
        ticket.getAsJsonArray("messages").add(message);
        return message;
    }

    /** A message as the app reads it: an image's description is its address. */
    private static JsonObject view(JsonObject message) {
        JsonObject view = message.deepCopy();
        if (!"1".equals(Store.text(message, "replyType"))) {
            view.addProperty("description", RetrofitClient.imgBaseUrl + Store.text(message, "description"));
        }
        return view;
    }

    private static JsonObject frame(String hookMethod, JsonElement data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("hookMethod", hookMethod);
        frame.add("data", data);
        return frame;
    }
}

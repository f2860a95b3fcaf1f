// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One API call: the request's "data" object, the caller's session and the reply helpers. */
public class Call {

    /** Ends a call early with the given reply (e.g. an expired session). */
    public static class Halt extends RuntimeException {
        final JsonObject reply;

        public Halt(JsonObject reply) {
            super(reply.toString());
            this.reply = reply;
        }
    }

    public final Store store;
    public final JsonObject data;

    Call(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
    }

    /** A request field as text; "" when absent or null. */
    public String str(String name) {
        return Store.text(data, name);
    }

    /** A request field as a number; the default when absent, empty or not a number. */
    public int num(String name, int defaultValue) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The user whose token the call carries; status "2" (session expired) otherwise. */
    public JsonObject user() {
        JsonObject user = store.userByToken(str("token"));
        if (user == null) {
            throw new Halt(reply("2", "Your session has expired. Please log in again."));
        }
        if ("1".equals(Store.text(user, "blocked"))) {
            throw new Halt(reply("5", "Your account has been blocked. Please contact support."));
        }
        return user;
    }

    public static JsonObject reply(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    public JsonObject ok(String message) {
        return reply("1", message);
    }

    public JsonObject ok(String message, JsonElement data) {
        JsonObject reply = reply("1", message);
        reply.add("data", data);
        return reply;
    }

    public JsonObject fail(String message) {
        return reply("0", message);
    }

    /**
     * A paged list: the call's "page" (from 1) and "limit" ("" = defaultLimit); status "6" with
     * emptyMessage when there is nothing at all, totalPages as a numeric string otherwise.
     */
    public JsonObject page(JsonArray items, int defaultLimit, String emptyMessage) {
        if (items.size() == 0) {
            return reply("6", emptyMessage);
        }
        int limit = Math.max(1, num("limit", defaultLimit));
        int page = Math.max(1, num("page", 1));
        int totalPages = (items.size() + limit - 1) / limit;
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            slice.add(items.get(i));
        }
        JsonObject reply = ok("", slice);
        reply.addProperty("totalPages", String.valueOf(totalPages));
        return reply;
    }
}

// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's in-memory store: the seed file's JSON, changed by the calls. Lists are JSON arrays
 * of objects under top-level names (users, providers, appointments, notifications, ...).
 * An appointment holds userAppointmentId, userId, doctorId, serviceId, appointmentType, isFreeConsult,
 * start and end (epoch milliseconds; the seed gives startOffsetHours from the current hour and
 * durationMinutes instead), status ("booked" or "cancelled"; a booked one whose end has passed is
 * completed), price, discountPrice, couponCode, paymentStatus (paid, failed, free),
 * authenticationCode, location, latitude, longitude.
 */
public class Store {
    private final File seed;
    public final File uploads;
    public JsonObject db;
    private long counter;
    /** Every line the server logged (mails and pushes included), oldest first. */
    public final List<String> logLines = new ArrayList<>();

    Store(File seed) {
        this.seed = seed;
        try {
            uploads = Files.createTempDirectory("chiry-uploads").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        reset();
    }

    /** Back to the seed data (each test starts from it). */
    public synchronized void reset() {
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seed, e);
        }
        counter = 1000;
        logLines.clear();
        long hour = now() / 3600000L * 3600000L;
        for (JsonElement element : list("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if (appointment.has("startOffsetHours")) {
                long start = hour + appointment.remove("startOffsetHours").getAsLong() * 3600000L;
                appointment.addProperty("start", String.valueOf(start));
                appointment.addProperty("end", String.valueOf(start + appointment.remove("durationMinutes").getAsLong() * 60000L));
            }
        }
    }

    public synchronized String nextId(String kind) {
        return String.valueOf(++counter);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /** The top-level list of that name (created empty when the seed has none). */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first object of the list whose field equals value, or null. */
    public JsonObject find(String listName, String field, String value) {
        for (JsonElement element : list(listName)) {
            JsonObject item = element.getAsJsonObject();
            if (value != null && value.equals(text(item, field))) {
                return item;
            }
        }
        return null;
    }

    /** An object's field as text ("" when absent). */
    public static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    public JsonObject user(String id) {
        return find("users", "id", id);
    }

    public JsonObject provider(String userId) {
        return find("providers", "userId", userId);
    }

    /** The items of a list whose userId is the user's, newest (last added) first. */
    public List<JsonObject> mine(String listName, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray list = list(listName);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (text(list.get(i).getAsJsonObject(), "userId").equals(text(user, "id"))) {
                items.add(list.get(i).getAsJsonObject());
            }
        }
        return items;
    }

    /** How many of the user's notifications are unread. */
    public int unreadNotifications(String userId) {
        int unread = 0;
        for (JsonElement element : list("notifications")) {
            JsonObject item = element.getAsJsonObject();
            if (userId.equals(text(item, "userId")) && "0".equals(text(item, "read"))) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void log(String line) {
        logLines.add(line);
        System.out.println("[server] " + line);
    }

    /** The mail the server would send: written to the log. */
    public void mail(String email, String text) {
        log("MAIL to " + email + ": " + text);
    }

    /**
     * Stores a notification for the user and writes the FCM push that would carry it to the log,
     * as the payload MyGcmListenerService reads ({"messages":{"category","unread","messageData"}}).
     */
    public JsonObject notify(String userId, String model, String modelId, String title, String desc) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", nextId("notification"));
        notification.addProperty("userId", userId);
        notification.addProperty("title", title);
        notification.addProperty("desc", desc);
        notification.addProperty("model", model);
        notification.addProperty("model_id", modelId);
        notification.addProperty("time", now());
        notification.addProperty("read", "0");
        list("notifications").add(notification);
        JsonObject messageData = new JsonObject();
        messageData.addProperty("title", title);
        messageData.addProperty("desc", desc);
        messageData.addProperty("model", model);
        messageData.addProperty("model_id", Integer.parseInt(modelId));
        push(userId, model, messageData);
        return notification;
    }

    /** Writes the push payload for that user to the log; the badge counts unread notifications. */
    public void push(String userId, String category, JsonObject messageData) {
        int unread = unreadNotifications(userId);
        messageData.addProperty("badge", String.valueOf(unread));
        JsonObject messages = new JsonObject();
        messages.addProperty("category", category);
        messages.addProperty("unread", String.valueOf(unread));
        messages.add("messageData", messageData);
        JsonObject payload = new JsonObject();
        payload.add("messages", messages);
        JsonObject user = user(userId);
        log("PUSH to " + (user == null ? userId : text(user, "email")) + ": " + payload);
    }
}

// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.app.chiry.Utils.Const;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat between users and providers over the socket, and the provider's side on the console
 * ("send PROVIDER_ID USER_EMAIL TEXT", "call PROVIDER_ID USER_EMAIL"). A chat (the app's "group")
 * holds id, userId, providerId, clearedAt (the user removed what came before, epoch ms) and messages
 * [{id, sender (user or provider id), type ("1" text, Java-escaped as the app sends it; "2" an
 * uploaded file name), message, time (epoch ms; the seed gives minutesAgo instead), readStatus}].
 */
final class MessagingApi {
    /** Messages per history page when the app sends limit "". */
    static final int PAGE = 10;

    private MessagingApi() {
    }

    static void register(ChiryServer server) {
        server.hook(Const.chatinbox, (connection, message) -> connection.send(inbox(server.store, connection.user, Store.text(message, "search"))));
        server.hook(Const.usermessagelist, (connection, message) -> {
            String providerId = Store.text(message, "id");
            if (server.store.provider(providerId) != null) {
                connection.send(history(server.store, chat(server.store, Store.text(connection.user, "id"), providerId), message));
            }
        });
        server.hook(Const.chatmessagelist, (connection, message) -> {
            JsonObject chat = usersChat(server.store, Store.text(message, "id"), connection.user);
            if (chat != null) {
                connection.send(history(server.store, chat, message));
            }
        });
        server.hook(Const.message, (connection, message) -> {
            JsonObject chat = usersChat(server.store, Store.text(message, "recipient_id"), connection.user);
            if (chat == null) {
                server.store.log("message without a chat of this user: " + message);
                return;
            }
            JsonObject frame = frame(Const.message);
            frame.add("data", view(server.store, chat, add(server.store, chat, Store.text(connection.user, "id"),
                    Store.text(message, "type"), Store.text(message, "message"))));
            server.sendToUser(Store.text(chat, "userId"), frame);
            server.sendToUser(Store.text(chat, "providerId"), frame);
        });
        server.hook(Const.removechatmessagelist, (connection, message) -> {
            JsonObject chat = usersChat(server.store, Store.text(message, "id"), connection.user);
            JsonObject frame = frame(Const.removechatmessagelist);
            if (chat != null) {
                chat.addProperty("clearedAt", String.valueOf(server.store.now()));
                frame.addProperty("id", Store.text(chat, "id"));
            }
            frame.addProperty("message", chat == null ? "No such chat." : "Chat removed.");
            connection.send(frame);
        });
        server.command("send", words -> {
            JsonObject provider = words.length < 4 ? null : server.store.provider(words[1]);
            JsonObject user = words.length < 4 ? null : server.store.find("users", "email", words[2]);
            if (provider == null || user == null) {
                server.store.log("usage: send PROVIDER_ID USER_EMAIL TEXT (a provider's message to a user)");
                return;
            }
            JsonObject chat = chat(server.store, Store.text(user, "id"), words[1]);
            String text = StringEscapeUtils.escapeJava(words[3]);
            JsonObject frame = frame(Const.message);
            frame.add("data", view(server.store, chat, add(server.store, chat, words[1], "1", text)));
            server.sendToUser(Store.text(user, "id"), frame);
            server.store.log(Store.text(provider, "name") + " wrote to " + words[2] + ": " + words[3]);
            JsonObject push = new JsonObject();
            push.addProperty("title", Store.text(provider, "name"));
            push.addProperty("desc", text);
            push.addProperty("model", Const.chatMessage);
            push.addProperty("send_from", words[1]);
            push.addProperty("send_to", Store.text(user, "id"));
            push.addProperty("receiverName", Store.text(provider, "name"));
            server.store.push(Store.text(user, "id"), Const.chatMessage, push);
        });
        server.command("call", words -> {
            JsonObject provider = words.length < 3 ? null : server.store.provider(words[1]);
            JsonObject user = words.length < 3 ? null : server.store.find("users", "email", words[2]);
            if (provider == null || user == null) {
                server.store.log("usage: call PROVIDER_ID USER_EMAIL (a provider starts a video call with a user)");
                return;
            }
            String room = "room-" + server.store.nextId("room");
            JsonObject push = new JsonObject();
            push.addProperty("title", "Incoming video call");
            push.addProperty("desc", Store.text(provider, "name") + " is calling you");
            push.addProperty("model", "videocall");
            push.addProperty("room_name", room);
            push.addProperty("send_from", words[1]);
            push.addProperty("send_to", Store.text(user, "id"));
            push.add("senderData", party(words[1], Store.text(provider, "name"), Store.text(provider, "profileimage"), room));
            push.add("receiverData", party(Store.text(user, "id"), Store.text(user, "name"), Store.text(user, "profileimage"), room));
            server.store.push(Store.text(user, "id"), "videocall", push);
        });
    }

    private static JsonObject frame(String hookMethod) {
        JsonObject frame = new JsonObject();
        frame.addProperty("hookMethod", hookMethod);
        return frame;
    }

    /** One side of a call with the access token that lets it into the room. */
    private static JsonObject party(String id, String name, String image, String room) {
        JsonObject party = new JsonObject();
        party.addProperty("id", id);
        party.addProperty("name", name);
        party.addProperty("image", image);
        party.addProperty("access_token", "video-" + room + "-" + id);
        return party;
    }

    /** The chat between that user and provider, started when there is none. */
    private static JsonObject chat(Store store, String userId, String providerId) {
        for (JsonElement element : store.list("chats")) {
            JsonObject chat = element.getAsJsonObject();
            if (Store.text(chat, "userId").equals(userId) && Store.text(chat, "providerId").equals(providerId)) {
                return chat;
            }
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("id", store.nextId("chat"));
        chat.addProperty("userId", userId);
        chat.addProperty("providerId", providerId);
        chat.addProperty("clearedAt", "0");
        chat.add("messages", new JsonArray());
        store.list("chats").add(chat);
        return chat;
    }

    /** The user's chat of that id, or null. */
    private static JsonObject usersChat(Store store, String id, JsonObject user) {
        JsonObject chat = store.find("chats", "id", id);
        return chat != null && Store.text(chat, "userId").equals(Store.text(user, "id")) ? chat : null;
    }

    private static JsonObject add(Store store, JsonObject chat, String sender, String type, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("id", store.nextId("message"));
        message.addProperty("sender", sender);
        message.addProperty("type", type);
        message.addProperty("message", text);
        message.addProperty("time", String.valueOf(store.now()));
        message.addProperty("readStatus", "0");
        chat.getAsJsonArray("messages").add(message);
        return message;
    }

    /** When the user removed what came before in the chat (epoch ms; 0 never). */
    private static long clearedAt(JsonObject chat) {
        return Long.parseLong(Store.text(chat, "clearedAt").isEmpty() ? "0" : Store.text(chat, "clearedAt"));
    }

    /** A message's time (epoch ms): a seeded one's is minutesAgo before now until messages(...) fixes it. */
    private static long time(Store store, JsonObject message) {
        return message.has("time") ? Long.parseLong(Store.text(message, "time")) : store.now() - message.get("minutesAgo").getAsLong() * 60000L;
    }

    /** The messages the user still has (after clearedAt), oldest first; a seeded message's time is fixed now. */
    private static List<JsonObject> messages(Store store, JsonObject chat) {
        long clearedAt = clearedAt(chat);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement element : chat.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.has("minutesAgo")) {
                message.addProperty("time", String.valueOf(time(store, message)));
                message.remove("minutesAgo");
            }
            if (Long.parseLong(Store.text(message, "time")) > clearedAt) {
                kept.add(message);
            }
        }
        return kept;
    }

    /** How many messages the user still has in the chat (after clearedAt) that the other side sent and the user has not read. */
    static int unread(Store store, JsonObject chat, String userId) {
        long clearedAt = clearedAt(chat);
        int unread = 0;
        for (JsonElement element : chat.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (time(store, message) > clearedAt && !userId.equals(Store.text(message, "sender")) && "0".equals(Store.text(message, "readStatus"))) {
                unread++;
            }
        }
        return unread;
    }

    /** A message as the app reads it (PersonalChatResponse.Data). */
    private static JsonObject view(Store store, JsonObject chat, JsonObject message) {
        String sender = Store.text(message, "sender");
        JsonObject who = sender.equals(Store.text(chat, "providerId")) ? store.provider(sender) : store.user(sender);
        long time = Long.parseLong(Store.text(message, "time"));
        JsonObject view = new JsonObject();
        view.addProperty("id", Store.text(message, "id"));
        view.addProperty("message", Store.text(message, "message"));
        view.addProperty("type", Store.text(message, "type"));
        view.addProperty("groupId", Store.text(chat, "id"));
        view.addProperty("sender", sender);
        view.addProperty("senderName", who == null ? "" : Store.text(who, "name"));
        view.addProperty("senderImage", who == null ? "" : Store.text(who, "profileimage"));
        view.addProperty("date", BookingApi.format("dd MMM yyyy", time));
        view.addProperty("time", BookingApi.format("hh:mm a", time));
        view.addProperty("createdDate", String.valueOf(time));
        view.addProperty("readStatus", Store.text(message, "readStatus"));
        return view;
    }

    /**
     * One page of the history (page 1 the newest), oldest first, as "chatmessagelist" with total_page
     * and the group; the provider's messages count as read now.
     */
    private static JsonObject history(Store store, JsonObject chat, JsonObject request) {
        List<JsonObject> messages = messages(store, chat);
        int limit = number(Store.text(request, "limit"), PAGE);
        int page = number(Store.text(request, "page"), 1);
        int to = Math.max(0, messages.size() - (page - 1) * limit);
        JsonArray data = new JsonArray();
        for (JsonObject message : messages.subList(Math.max(0, to - limit), to)) {
            data.add(view(store, chat, message));
        }
        for (JsonObject message : messages) {
            if (!Store.text(message, "sender").equals(Store.text(chat, "userId"))) {
                message.addProperty("readStatus", "1");
            }
        }
        JsonObject provider = store.provider(Store.text(chat, "providerId"));
        JsonObject group = new JsonObject();
        group.addProperty("id", Store.text(chat, "id"));
        group.addProperty("name", Store.text(provider, "name"));
        group.addProperty("image", Store.text(provider, "profileimage"));
        JsonObject frame = frame(Const.chatmessagelist);
        frame.add("data", data);
        frame.addProperty("total_page", Math.max(1, (messages.size() + limit - 1) / limit));
        frame.add("group", group);
        return frame;
    }

    private static int number(String text, int defaultValue) {
        try {
            return Math.max(1, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The user's conversations that still hold messages, newest first, whose provider's name holds the search text. */
    private static JsonObject inbox(Store store, JsonObject user, String search) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.list("chats")) {
            JsonObject chat = element.getAsJsonObject();
            if (!Store.text(chat, "userId").equals(Store.text(user, "id"))) {
                continue;
            }
            JsonObject provider = store.provider(Store.text(chat, "providerId"));
            List<JsonObject> messages = messages(store, chat);
            if (provider == null || messages.isEmpty() || !Store.text(provider, "name").toLowerCase().contains(search.trim().toLowerCase())) {
                continue;
            }
            int unread = unread(store, chat, Store.text(user, "id"));
            JsonObject last = messages.get(messages.size() - 1);
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(chat, "id"));
            row.addProperty("name", Store.text(provider, "name"));
            row.addProperty("image", Store.text(provider, "profileimage"));
            row.addProperty("message", Store.text(last, "message"));
            row.addProperty("type", Store.text(last, "type"));
            row.addProperty("messageId", Store.text(last, "id"));
            row.addProperty("sender", Store.text(last, "sender"));
            row.addProperty("messageDate", Store.text(last, "time"));
            row.addProperty("unreadMessages", unread == 0 ? "" : String.valueOf(unread));
            row.addProperty("friendUserId", Store.text(provider, "userId"));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(Store.text(b, "messageDate")), Long.parseLong(Store.text(a, "messageDate"))));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject frame = frame(Const.chatinbox);
        frame.add("data", data);
        return frame;
    }
}

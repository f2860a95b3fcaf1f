// Stand-in for the app's own backend server, which is not part of this project: one HTTP and
// WebSocket server on this machine (the port of RetrofitClient.SERVER) that answers the API the
// app calls (reference: backend.md), from an in-memory store seeded from stubs/server/seed.json.
package backend;

import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoWSD;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ChiryServer extends NanoWSD {

    /** An API endpoint: answers one call with the whole reply body. */
    public interface Endpoint {
        JsonObject answer(Call call);
    }

    /** A WebSocket hookMethod handler. */
    public interface Hook {
        void on(Connection connection, JsonObject message);
    }

    public final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Hook> hooks = new HashMap<>();
    private final Map<String, Consumer<String[]>> commands = new HashMap<>();
    final List<Connection> connections = new CopyOnWriteArrayList<>();

    public ChiryServer(File seed) {
        super(URI.create(RetrofitClient.SERVER).getHost(), URI.create(RetrofitClient.SERVER).getPort());
        store = new Store(seed);
        AccountApi.register(this);
        DashboardApi.register(this);
        MedicalApi.register(this);
        ProviderApi.register(this);
        BookingApi.register(this);
        PaymentApi.register(this);
        AppointmentApi.register(this);
        MessagingApi.register(this);
        SupportApi.register(this);
        ContentApi.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void hook(String hookMethod, Hook hook) {
        hooks.put(hookMethod, hook);
    }

    /** A console command (the provider's or support's side): name and its handler. */
    public void command(String name, Consumer<String[]> handler) {
        commands.put(name, handler);
    }

    /** Runs one console line, e.g. "send 101 user@example.com Hello". */
    public void console(String line) {
        String[] words = line.trim().split("\\s+", 4);
        Consumer<String[]> handler = commands.get(words[0]);
        if (handler == null) {
            store.log("unknown command: " + words[0] + " (known: " + commands.keySet() + ")");
            return;
        }
        synchronized (store) {
            handler.accept(words);
        }
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        String path = session.getUri().replaceFirst("^/", "");
        try {
            if (path.startsWith("uploads/")) {
                File file = new File(store.uploads, path.substring("uploads/".length()));
                if (!file.isFile()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
                }
                return newFixedLengthResponse(Response.Status.OK, mimeTypeOf(file.getName()), new FileInputStream(file), file.length());
            }
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                session.parseBody(files);
            }
            if (path.equals("geolocate")) {
                JsonObject reply = new JsonObject();
                reply.add("location", store.db.getAsJsonObject("geolocation"));
                store.log("POST geolocate -> " + reply);
                return json(reply);
            }
            if (path.equals("console")) {
                // the console over HTTP, for the device driver: runs one line, answers what it logged
                synchronized (store) {
                    int before = store.logLines.size();
                    console(files.getOrDefault("postData", ""));
                    String lines = String.join("\n", store.logLines.subList(before, store.logLines.size()));
                    return newFixedLengthResponse(Response.Status.OK, "text/plain", lines);
                }
            }
            if (path.equals("calendar/connect")) {
                synchronized (store) {
                    JsonObject user = store.userByToken(session.getParms().get("token"));
                    if (user != null) {
                        user.addProperty("gc_status", "1");
                    }
                    return newFixedLengthResponse(Response.Status.OK, "text/html",
                            "<html><body>" + (user == null ? "Unknown session" : "Google Calendar connected. Return to the app.") + "</body></html>");
                }
            }
            if (!path.startsWith("api/")) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            }
            String name = path.substring(4);
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                store.log("no endpoint " + name);
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            }
            JsonObject data;
            if (files.containsKey("files")) {
                // multipart common/mediaUpload: keep the uploaded file under a new name
                data = new JsonObject();
                String original = session.getParms().get("files");
                String stored = store.nextId("media") + "_" + new File(original == null ? "file" : original).getName();
                Files.copy(new File(files.get("files")).toPath(), new File(store.uploads, stored).toPath(), StandardCopyOption.REPLACE_EXISTING);
                data.addProperty("mediaName", stored);
                data.addProperty("realName", original);
            } else {
                String body = files.get("postData");
                JsonObject request = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                data = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
            }
            JsonObject reply;
            synchronized (store) {
                Call call = new Call(store, data);
                try {
                    reply = endpoint.answer(call);
                } catch (Call.Halt halt) {
                    reply = halt.reply;
                }
            }
            store.log("POST " + name + " " + data + " -> " + reply.get("status") + " " + reply.get("message"));
            return json(reply);
        } catch (Exception e) {
            store.log("error on " + path + ": " + e);
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    private Response json(JsonObject reply) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", reply.toString());
    }

    private static String mimeTypeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Connection(handshake);
    }

    /** Sends a frame to every open connection registered for that user id. */
    public void sendToUser(String userId, JsonObject frame) {
        for (Connection connection : connections) {
            if (connection.user != null && userId.equals(connection.user.get("id").getAsString())) {
                connection.send(frame);
            }
        }
    }

    /** One chat socket; "registration" ties it to the user whose token it sends. */
    public class Connection extends WebSocket {
        public JsonObject user;

        Connection(IHTTPSession handshake) {
            super(handshake);
        }

        public void send(JsonObject frame) {
            try {
                send(frame.toString());
            } catch (IOException e) {
                store.log("socket send failed: " + e);
            }
        }

        @Override
        protected void onOpen() {
            connections.add(this);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            connections.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject message = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            synchronized (store) {
                if (message.has("token")) {
                    JsonObject byToken = store.userByToken(message.get("token").getAsString());
                    if (byToken != null) {
                        user = byToken;
                    }
                }
                String hookMethod = message.has("hookMethod") ? message.get("hookMethod").getAsString() : "";
                store.log("socket " + (user == null ? "-" : user.get("email").getAsString()) + " " + message);
                Hook hook = hooks.get(hookMethod);
                if (hook != null && user != null) {
                    hook.on(this, message);
                }
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            connections.remove(this);
        }
    }

    /** Starts the server and reads console commands from standard input. */
    public static void main(String[] args) throws IOException {
        ChiryServer server = new ChiryServer(new File(args.length > 0 ? args[0] : "stubs/server/seed.json"));
        server.start(0, false);
        server.store.log("listening on " + RetrofitClient.SERVER + " (console commands: " + server.commands.keySet() + ")");
        // The server thread is not a daemon: it keeps running after standard input ends.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                server.console(line);
            }
        }
    }
}

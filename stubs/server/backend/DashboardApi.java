// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** The home dashboard, unread counts, notifications, service links, password and Google Calendar. */
final class DashboardApi {
    private DashboardApi() {
    }

    static void register(ChiryServer server) {
        server.on("patient/getUserDashboard", DashboardApi::dashboard);
        server.on("common/getUnreadNotificationsCount", DashboardApi::unreadCount);
        server.on("patient/getServiceDoctorDetail", DashboardApi::serviceDoctorDetail);
        server.on("common/getnotificationlist", DashboardApi::notificationList);
        server.on("auth/changePassword", DashboardApi::changePassword);
        server.on("auth/getGoogleCalendarAuthUrl", call -> {
            JsonObject reply = call.ok("Open the link to connect Google Calendar.");
            reply.addProperty("url", RetrofitClient.SERVER + "calendar/connect?token=" + Store.text(call.user(), "token"));
            return reply;
        });
        server.on("auth/getGoogleCalendarDisconnect", call -> {
            JsonObject user = call.user();
            user.addProperty("gc_status", "0");
            return call.ok("Google Calendar disconnected.", AccountApi.view(user));
        });
    }

    private static JsonObject dashboard(Call call) {
        JsonObject user = call.user();
        String userId = Store.text(user, "id");
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonElement element : call.store.list("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if (userId.equals(Store.text(appointment, "userId")) && "upcoming".equals(state(call.store, appointment))) {
                upcoming.add(appointment);
            }
        }
        upcoming.sort((a, b) -> Long.compare(Long.parseLong(Store.text(a, "start")), Long.parseLong(Store.text(b, "start"))));
        String zone = call.str("timeZone").isEmpty() ? Store.text(user, "timeZone") : call.str("timeZone");
        JsonArray rows = new JsonArray();
        for (JsonObject appointment : upcoming) {
            rows.add(appointmentRow(call.store, appointment, zone));
        }
        JsonArray professions = new JsonArray();
        for (JsonElement element : call.store.list("professions")) {
            JsonObject profession = element.getAsJsonObject().deepCopy();
            profession.addProperty("totalHealthProfessionals", String.valueOf(ProviderApi.providerCount(call.store, Store.text(profession, "professionId"))));
            professions.add(profession);
        }
        JsonObject data = new JsonObject();
        data.add("professions", professions);
        data.add("upcomingAppointments", rows);
        data.add("resourcesAndBlogs", featuredResource(call.store));
        return call.ok("", data);
    }

    /** The featured resource as the home card reads it; "" (the card hides) when none is featured. */
    private static JsonElement featuredResource(Store store) {
        JsonObject resource = store.find("resources", "featured", "1");
        if (resource == null) {
            return new JsonPrimitive("");
        }
        JsonObject category = store.find("resourceCategories", "categoryId", Store.text(resource, "categoryId"));
        JsonObject card = new JsonObject();
        for (String field : new String[]{"resourceId", "title", "description", "imageUrl"}) {
            card.addProperty(field, Store.text(resource, field));
        }
        card.addProperty("categoryName", category == null ? "" : Store.text(category, "name"));
        return card;
    }

    /** "upcoming", "completed" (booked, its end has passed) or "cancelled". */
    static String state(Store store, JsonObject appointment) {
        if ("cancelled".equals(Store.text(appointment, "status"))) {
            return "cancelled";
        }
        return Long.parseLong(Store.text(appointment, "end")) < store.now() ? "completed" : "upcoming";
    }

    /**
     * One stored appointment as an AppointmentData row (the home screen's upcoming cards and the
     * appointment lists): provider, time text in the given time-zone id, status and payment labels.
     */
    static JsonObject appointmentRow(Store store, JsonObject appointment, String timeZone) {
        JsonObject doctor = store.provider(Store.text(appointment, "doctorId"));
        String state = state(store, appointment);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"userAppointmentId", "userId", "doctorId", "appointmentType", "location", "latitude",
                "longitude", "authenticationCode"}) {
            row.addProperty(field, Store.text(appointment, field));
        }
        row.addProperty("doctorName", Store.text(doctor, "name"));
        row.addProperty("doctorIsFounder", Store.text(doctor, "isFounder"));
        row.addProperty("doctorProfileImage", Store.text(doctor, "profileimage"));
        row.addProperty("doctorRatingAverage", Store.text(doctor, "ratingAverage"));
        row.addProperty("doctorProfessionNames", ProviderApi.professionNames(store, doctor));
        row.addProperty("appointmentTimeText", BookingApi.format("EEE, MMM d, yyyy 'at' hh:mm a", Long.parseLong(Store.text(appointment, "start")), timeZone)
                + " - " + BookingApi.format("hh:mm a", Long.parseLong(Store.text(appointment, "end")), timeZone));
        JsonObject service = BookingApi.service(doctor, Store.text(appointment, "serviceId"));
        row.addProperty("serviceName", service == null ? "" : Store.text(service, "name"));
        row.addProperty("serviceDuration", service == null ? "" : Store.text(service, "duration"));
        row.addProperty("serviceBufferTimeBefore", service == null ? "" : Store.text(service, "bufferTimeBefore"));
        row.addProperty("serviceBufferTimeAfter", service == null ? "" : Store.text(service, "bufferTimeAfter"));
        JsonObject status = new JsonObject();
        boolean upcoming = state.equals("upcoming");
        status.addProperty("text", upcoming ? "Upcoming" : state.equals("completed") ? "Completed" : "Cancelled");
        status.addProperty("textColor", upcoming ? "#1E88E5" : state.equals("completed") ? "#43A047" : "#E53935");
        status.addProperty("showOtp", upcoming ? "1" : "0");
        status.addProperty("showMsgIcon", state.equals("cancelled") ? "0" : "1");
        status.addProperty("showLocationIcon", upcoming && !"1".equals(Store.text(appointment, "appointmentType")) ? "1" : "0");
        row.add("appointmentStatus", status);
        String paid = Store.text(appointment, "paymentStatus");
        JsonObject payment = new JsonObject();
        payment.addProperty("text", paid.equals("paid") ? "Paid" : paid.equals("free") ? "Free" : "Payment failed");
        payment.addProperty("bgColor", paid.equals("paid") ? "#C8E6C9" : paid.equals("free") ? "#E1BEE7" : "#FFCDD2");
        row.add("paymentStatus", payment);
        return row;
    }

    /** Unread notifications of the user, and the unread messages of the user's chats (MessagingApi's store). */
    private static JsonObject unreadCount(Call call) {
        String userId = Store.text(call.user(), "id");
        int notifications = call.store.unreadNotifications(userId);
        int messages = 0;
        for (JsonElement element : call.store.list("chats")) {
            JsonObject chat = element.getAsJsonObject();
            if (userId.equals(Store.text(chat, "userId"))) {
                messages += MessagingApi.unread(call.store, chat, userId);
            }
        }
        JsonObject reply = call.ok("");
        reply.addProperty("unreadPushNoti", String.valueOf(notifications));
        reply.addProperty("unreadChatMsg", String.valueOf(messages));
        return reply;
    }

    /** The user's notifications, newest first, a page at a time; those sent are marked read. */
    private static JsonObject notificationList(Call call) {
        JsonArray mine = new JsonArray();
        call.store.mine("notifications", call.user()).forEach(mine::add);
        JsonObject reply = call.page(mine, 20, "No notifications yet.");
        if (reply.has("data")) {
            JsonArray rows = new JsonArray();
            for (JsonElement element : reply.getAsJsonArray("data")) {
                JsonObject notification = element.getAsJsonObject();
                notification.addProperty("read", "1");
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "title", "desc", "model", "model_id"}) {
                    row.addProperty(field, Store.text(notification, field));
                }
                row.addProperty("time_ago", timeAgo(call.store.now() - notification.get("time").getAsLong()));
                rows.add(row);
            }
            reply.add("data", rows);
        }
        return reply;
    }

    static String timeAgo(long millis) {
        long minutes = millis / 60000L;
        if (minutes < 1) {
            return "Just now";
        }
        if (minutes < 60) {
            return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + (hours == 1 ? " hour ago" : " hours ago");
        }
        long days = hours / 24;
        return days + (days == 1 ? " day ago" : " days ago");
    }

    private static JsonObject changePassword(Call call) {
        JsonObject user = call.user();
        if (!Store.text(user, "password").equals(call.str("oldPassword"))) {
            return call.fail("The current password is incorrect.");
        }
        user.addProperty("password", call.str("newPassword"));
        return call.ok("Your password has been changed.");
    }

    /** A shared service link: the service and the provider who offers it. */
    private static JsonObject serviceDoctorDetail(Call call) {
        call.user();
        for (JsonElement element : call.store.list("providers")) {
            JsonObject provider = element.getAsJsonObject();
            for (JsonElement serviceElement : provider.getAsJsonArray("services")) {
                JsonObject service = serviceElement.getAsJsonObject();
                if (Store.text(service, "id").equals(call.str("serviceId"))) {
                    JsonObject doctor = new JsonObject();
                    for (String field : new String[]{"userId", "name", "email", "bio", "isFounder", "profileimage", "ratingAverage",
                            "address", "latitude", "longitude", "virtualPrice", "mobilePrice", "onsitePrice", "isFreeConsultAvailable"}) {
                        doctor.addProperty(field, Store.text(provider, field));
                    }
                    doctor.addProperty("professionNames", ProviderApi.professionNames(call.store, provider));
                    JsonArray services = new JsonArray();
                    for (JsonElement other : provider.getAsJsonArray("services")) {
                        services.add(serviceView(provider, other.getAsJsonObject()));
                    }
                    doctor.add("services", services);
                    JsonObject reply = call.ok("");
                    reply.add("doctorData", doctor);
                    reply.add("serviceData", serviceView(provider, service));
                    return reply;
                }
            }
        }
        return call.fail("This service is no longer available.");
    }

    private static JsonObject serviceView(JsonObject provider, JsonObject service) {
        JsonObject view = service.deepCopy();
        view.addProperty("userId", Store.text(provider, "userId"));
        view.addProperty("serviceShareLink", RetrofitClient.SERVER + "x/service/" + Store.text(service, "id"));
        return view;
    }
}

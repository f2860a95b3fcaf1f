// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Content: resources (blog) with categories and per-user bookmarks, the CMS pages, the care plans
 * providers send to a user, and the user's app feedback.
 * A resource holds resourceId, categoryId, title, description (HTML), imageUrl, createdDate, featured.
 * A plan holds id, userId, doctorId, planName, goals, programOrHabits, createdDate, status ("1"
 * requested, "2" accepted, "3" completed, "4" declined) and serviceData [{serviceId, location,
 * latitude, longitude, availabilityData [{dayOffset (days from today), time}]}].
 */
final class ContentApi {
    private static final long DAY = 24 * 3600000L;

    private ContentApi() {
    }

    static void register(ChiryServer server) {
        server.on("resources/getResourceCategory", call -> {
            call.user();
            return call.page(call.store.list("resourceCategories"), 40, "No categories found.");
        });
        server.on("resources/getResource", ContentApi::resources);
        server.on("resources/getBookmarkResource", ContentApi::bookmarks);
        server.on("resources/getResourceDetail", ContentApi::resourceDetail);
        server.on("resources/addRemoveResourceBookmark", ContentApi::toggleBookmark);
        server.on("common/getCMS", call -> {
            JsonObject pages = call.store.db.getAsJsonObject("cms");
            if (pages == null || !pages.has(call.str("pageId"))) {
                return call.fail("Page not found.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("description", pages.get(call.str("pageId")).getAsString());
            return call.ok("", data);
        });
        server.on("plan/getDoctorPlansAppointmentList", ContentApi::plans);
        server.on("plan/planDetail", ContentApi::planDetail);
        server.on("plan/requestPlanAccept", ContentApi::answerPlan);
        server.on("common/getMyAppFeedback", call -> {
            JsonObject feedback = call.store.find("appFeedback", "userId", Store.text(call.user(), "id"));
            return feedback == null ? Call.reply("6", "You have not rated the app yet.") : call.ok("", feedback);
        });
        server.on("common/setAppFeedback", ContentApi::setFeedback);
    }

    /** The items where one of the fields contains the search text (all of them for an empty search). */
    static JsonArray matching(JsonArray items, String search, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            for (String field : fields) {
                if (Store.text(item.getAsJsonObject(), field).toLowerCase().contains(search.trim().toLowerCase())) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    private static JsonObject resourceRow(Store store, JsonObject resource) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"resourceId", "title", "description", "imageUrl", "createdDate"}) {
            row.addProperty(field, Store.text(resource, field));
        }
        JsonObject category = store.find("resourceCategories", "categoryId", Store.text(resource, "categoryId"));
        row.addProperty("categoryName", category == null ? "" : Store.text(category, "name"));
        return row;
    }

    private static JsonObject resources(Call call) {
        call.user();
        JsonArray found = new JsonArray();
        for (JsonElement element : matching(call.store.list("resources"), call.str("search"), "title", "description")) {
            JsonObject resource = element.getAsJsonObject();
            if (call.str("categoryId").isEmpty() || call.str("categoryId").equals(Store.text(resource, "categoryId"))) {
                found.add(resourceRow(call.store, resource));
            }
        }
        return call.page(found, 10, call.str("search").trim().isEmpty() ? "No resources in this category yet." : "No resources match your search.");
    }

    private static JsonObject bookmark(Store store, JsonObject user, String resourceId) {
        for (JsonElement element : store.list("bookmarks")) {
            JsonObject bookmark = element.getAsJsonObject();
            if (Store.text(bookmark, "userId").equals(Store.text(user, "id")) && Store.text(bookmark, "resourceId").equals(resourceId)) {
                return bookmark;
            }
        }
        return null;
    }

    private static JsonObject bookmarks(Call call) {
        JsonObject user = call.user();
        JsonArray found = new JsonArray();
        for (JsonObject bookmark : call.store.mine("bookmarks", user)) {
            JsonObject resource = call.store.find("resources", "resourceId", Store.text(bookmark, "resourceId"));
            if (resource != null) {
                found.add(resourceRow(call.store, resource));
            }
        }
        return call.page(found, 10, "You have no bookmarks yet.");
    }

    private static JsonObject resourceDetail(Call call) {
        JsonObject user = call.user();
        JsonObject resource = call.store.find("resources", "resourceId", call.str("resourceId"));
        if (resource == null) {
            return call.fail("This resource is no longer available.");
        }
        JsonObject data = resourceRow(call.store, resource);
        data.addProperty("isBookmark", bookmark(call.store, user, call.str("resourceId")) == null ? "0" : "1");
        data.addProperty("sharingLink", RetrofitClient.SERVER + "x/blog/" + call.str("resourceId"));
        return call.ok("", data);
    }

    private static JsonObject toggleBookmark(Call call) {
        JsonObject user = call.user();
        if (call.store.find("resources", "resourceId", call.str("resourceId")) == null) {
            return call.fail("This resource is no longer available.");
        }
        JsonObject bookmark = bookmark(call.store, user, call.str("resourceId"));
        if (bookmark != null) {
            call.store.list("bookmarks").remove(bookmark);
            return call.ok("Removed from your bookmarks.");
        }
        bookmark = new JsonObject();
        bookmark.addProperty("userId", Store.text(user, "id"));
        bookmark.addProperty("resourceId", call.str("resourceId"));
        call.store.list("bookmarks").add(bookmark);
        return call.ok("Added to your bookmarks.");
    }

    private static JsonObject planRow(Store store, JsonObject plan) {
        JsonObject row = plan.deepCopy();
        row.remove("serviceData");
        String status = Store.text(plan, "status");
        String[][] texts = {{"1", "Requested", "#FB8C00"}, {"2", "Accepted", "#1E88E5"}, {"3", "Completed", "#43A047"}, {"4", "Declined", "#E53935"}};
        for (String[] text : texts) {
            if (text[0].equals(status)) {
                row.addProperty("planStatusText", text[1]);
                row.addProperty("planStatusTextColor", text[2]);
            }
        }
        JsonObject provider = store.provider(Store.text(plan, "doctorId"));
        if (provider != null) {
            row.addProperty("doctorName", Store.text(provider, "name"));
            row.addProperty("doctorEmail", Store.text(provider, "email"));
            row.addProperty("doctorProfileImage", Store.text(provider, "profileimage"));
            row.addProperty("thumbDoctorProfileImage", Store.text(provider, "profileimage"));
            row.addProperty("doctorRatingAverage", Store.text(provider, "ratingAverage"));
            row.addProperty("doctorProfessionNames", ProviderApi.professionNames(store, provider));
        }
        return row;
    }

    private static JsonObject plans(Call call) {
        JsonObject user = call.user();
        JsonArray found = new JsonArray();
        for (JsonElement element : matching(call.store.list("plans"), call.str("search"), "planName")) {
            JsonObject plan = element.getAsJsonObject();
            if (Store.text(plan, "userId").equals(Store.text(user, "id"))
                    && (call.str("planStatus").isEmpty() || call.str("planStatus").equals(Store.text(plan, "status")))) {
                found.add(planRow(call.store, plan));
            }
        }
        return call.page(found, 10, call.str("planStatus").equals("1") ? "You have no plan requests."
                : call.str("planStatus").equals("3") ? "You have no completed plans." : "You have no care plans yet.");
    }

    private static JsonObject plan(Call call) {
        JsonObject plan = call.store.find("plans", "id", call.str("planId"));
        if (plan == null || !Store.text(plan, "userId").equals(Store.text(call.user(), "id"))) {
            throw new Call.Halt(call.fail("This plan is no longer available."));
        }
        return plan;
    }

    private static JsonObject planDetail(Call call) {
        JsonObject plan = plan(call);
        JsonObject data = planRow(call.store, plan);
        String status = Store.text(plan, "status");
        data.addProperty("isAcceptRequest", status.equals("1") ? "0" : status.equals("4") ? "2" : "1");
        long today = call.store.now() / DAY * DAY;
        JsonArray services = new JsonArray();
        for (JsonElement element : plan.getAsJsonArray("serviceData")) {
            JsonObject service = element.getAsJsonObject().deepCopy();
            JsonArray visits = new JsonArray();
            for (JsonElement visit : service.remove("availabilityData").getAsJsonArray()) {
                JsonObject dateAndTime = new JsonObject();
                dateAndTime.addProperty("date", BookingApi.format("EEE, dd MMM yyyy", today + visit.getAsJsonObject().get("dayOffset").getAsLong() * DAY));
                dateAndTime.addProperty("time", Store.text(visit.getAsJsonObject(), "time"));
                visits.add(dateAndTime);
            }
            service.add("availabilityData", visits);
            services.add(service);
        }
        data.add("serviceData", services);
        return call.ok("", data);
    }

    private static JsonObject answerPlan(Call call) {
        JsonObject plan = plan(call);
        if (!"1".equals(Store.text(plan, "status"))) {
            return call.fail("This plan has already been answered.");
        }
        if (!call.str("planStatus").equals("1") && !call.str("planStatus").equals("2")) {
            return call.fail("Please accept or decline the plan.");
        }
        boolean accept = call.str("planStatus").equals("1");
        plan.addProperty("status", accept ? "2" : "4");
        call.store.log("plan " + Store.text(plan, "id") + (accept ? " accepted" : " declined") + " by user " + Store.text(plan, "userId"));
        return call.ok(accept ? "You accepted the plan." : "You declined the plan.");
    }

    private static JsonObject setFeedback(Call call) {
        JsonObject user = call.user();
        float rating;
        try {
            rating = Float.parseFloat(call.str("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating <= 0 || rating > 5) {
            return call.fail("Please select a rating.");
        }
        if (call.str("feedback").trim().isEmpty()) {
            return call.fail("Please enter your feedback.");
        }
        JsonObject feedback = call.store.find("appFeedback", "userId", Store.text(user, "id"));
        if (feedback == null) {
            feedback = new JsonObject();
            feedback.addProperty("id", call.store.nextId("feedback"));
            feedback.addProperty("userId", Store.text(user, "id"));
            call.store.list("appFeedback").add(feedback);
        }
        feedback.addProperty("rating", String.valueOf(rating));
        feedback.addProperty("feedback", call.str("feedback").trim());
        feedback.addProperty("status", "1");
        feedback.addProperty("userName", Store.text(user, "name"));
        return call.ok("Thank you for your feedback.");
    }
}

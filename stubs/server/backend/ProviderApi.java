// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Professions and providers: the search (near a place, by text, by profession; each searched text
 * is kept in the user's "searchHistory"), the user's "favorites" ({userId, doctorId}) and a
 * provider's profile with its availability.
 */
final class ProviderApi {
    /** Providers within this many miles of a place are near it. */
    static final double NEAR_MILES = 25;

    private ProviderApi() {
    }

    static void register(ChiryServer server) {
        server.on("common/getProfessionList", ProviderApi::professions);
        server.on("patient/getDoctors", ProviderApi::doctors);
        server.on("patient/getUserSearchHistory", ProviderApi::searchHistory);
        server.on("patient/removeUserSearchHistory", ProviderApi::removeSearchHistory);
        server.on("patient/clearUserSearchHistory", ProviderApi::clearSearchHistory);
        server.on("patient/addRemoveDoctorInFavorite", ProviderApi::toggleFavorite);
        server.on("patient/getFavoriteDoctors", ProviderApi::favorites);
        server.on("patient/getDoctorDetail", ProviderApi::detail);
        server.on("patient/getDoctorAvailabilityNew", ProviderApi::availability);
    }

    static boolean hasProfession(JsonObject provider, String professionId) {
        for (JsonElement id : provider.getAsJsonArray("professionIds")) {
            if (id.getAsString().equals(professionId)) {
                return true;
            }
        }
        return false;
    }

    /** The provider's profession names, comma separated. */
    static String professionNames(Store store, JsonObject provider) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : provider.getAsJsonArray("professionIds")) {
            JsonObject profession = store.find("professions", "professionId", id.getAsString());
            if (profession != null) {
                names.add(Store.text(profession, "professionName"));
            }
        }
        return String.join(", ", names);
    }

    /** How many providers have the profession. */
    static int providerCount(Store store, String professionId) {
        int count = 0;
        for (JsonElement provider : store.list("providers")) {
            count += hasProfession(provider.getAsJsonObject(), professionId) ? 1 : 0;
        }
        return count;
    }

    private static JsonObject professions(Call call) {
        call.user();
        JsonArray items = new JsonArray();
        for (JsonElement element : ContentApi.matching(call.store.list("professions"), call.str("search"), "professionName")) {
            JsonObject profession = element.getAsJsonObject().deepCopy();
            profession.addProperty("totalHealthProfessionals", String.valueOf(providerCount(call.store, Store.text(profession, "professionId"))));
            profession.addProperty("thumbImageUrl", Store.text(profession, "imageUrl"));
            items.add(profession);
        }
        return call.page(items, 20, "No professions found.");
    }

    /** Miles between two points, or -1 when either is unknown. */
    static double miles(String latitude1, String longitude1, String latitude2, String longitude2) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(latitude1));
            double lat2 = Math.toRadians(Double.parseDouble(latitude2));
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(Double.parseDouble(longitude2) - Double.parseDouble(longitude1));
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** The place a call asks about: its latitude/longitude when given, else the user's. */
    private static String[] place(Call call, JsonObject user) {
        if (miles(call.str("latitude"), call.str("longitude"), call.str("latitude"), call.str("longitude")) >= 0) {
            return new String[]{call.str("latitude"), call.str("longitude")};
        }
        return new String[]{Store.text(user, "latitude"), Store.text(user, "longitude")};
    }

    /** Miles from the place to the provider, or -1 when either is unknown. */
    private static double distance(String[] place, JsonObject provider) {
        return miles(place[0], place[1], Store.text(provider, "latitude"), Store.text(provider, "longitude"));
    }

    /** First free slot of the provider's free days, as the cards show it ("" when none). */
    private static String nextAvailable(JsonArray days) {
        return days.size() == 0 ? "" : Store.text(days.get(0).getAsJsonObject().getAsJsonArray("slotsAvailable").get(0).getAsJsonObject(), "dateTimeFormat");
    }

    /** A provider as a card (DoctorList), with the distance from the place. */
    static JsonObject card(Store store, JsonObject provider, String[] place) {
        return card(store, provider, BookingApi.availability(store, provider, BookingApi.APPOINTMENT_MINUTES), distance(place, provider));
    }

    /** A provider as a card, given its free days (BookingApi.availability) and its distance in miles (-1 unknown). */
    private static JsonObject card(Store store, JsonObject provider, JsonArray days, double miles) {
        JsonObject card = new JsonObject();
        for (String field : new String[]{"userId", "name", "email", "bio", "isFounder", "virtualPrice", "mobilePrice", "onsitePrice",
                "profileimage", "ratingAverage", "experienceYears"}) {
            card.addProperty(field, Store.text(provider, field));
        }
        card.addProperty("thumbprofileimage", Store.text(provider, "profileimage"));
        card.addProperty("professionNames", professionNames(store, provider));
        card.addProperty("nextAvailable", nextAvailable(days));
        card.addProperty("diff_distance", miles < 0 ? "" : String.format(Locale.US, "%.1f mi", miles));
        return card;
    }

    private static boolean matches(Store store, JsonObject provider, String search) {
        String text = search.trim().toLowerCase(Locale.US);
        return Store.text(provider, "name").toLowerCase(Locale.US).contains(text)
                || professionNames(store, provider).toLowerCase(Locale.US).contains(text);
    }

    /** Providers of the profession ("" all) matching the text, nearest to the place first; the searched text goes to the history. */
    private static JsonObject doctors(Call call) {
        JsonObject user = call.user();
        String search = call.str("search").trim();
        String[] place = place(call, user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : call.store.list("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if ((call.str("professionId").isEmpty() || hasProfession(provider, call.str("professionId"))) && matches(call.store, provider, search)) {
                found.add(provider);
            }
        }
        found.sort(Comparator.comparingDouble(provider -> distance(place, provider)));
        if (!search.isEmpty() && call.num("page", 1) == 1) {
            remember(call.store, user, search);
        }
        JsonArray items = new JsonArray();
        for (JsonObject provider : found) {
            items.add(card(call.store, provider, place));
        }
        JsonObject reply = call.page(items, 20, search.isEmpty() ? "No health professionals found." : "No health professionals match \"" + search + "\".");
        if (reply.has("data")) {
            double nearest = found.isEmpty() ? -1 : distance(place, found.get(0));
            boolean noneNear = "1".equals(call.str("isNear")) && nearest > NEAR_MILES;
            reply.addProperty("noNearMessageDisplay", noneNear ? "No health professionals near this place yet. These are the nearest ones." : "");
        }
        return reply;
    }

    /** Keeps the searched text as the user's newest recent search (once per text). */
    private static void remember(Store store, JsonObject user, String search) {
        JsonArray history = store.list("searchHistory");
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject item = history.get(i).getAsJsonObject();
            if (Store.text(item, "userId").equals(Store.text(user, "id")) && Store.text(item, "keyword").equalsIgnoreCase(search)) {
                history.remove(i);
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("userSearchHistoryId", store.nextId("search"));
        item.addProperty("userId", Store.text(user, "id"));
        item.addProperty("keyword", search);
        history.add(item);
    }

    private static JsonObject searchHistory(Call call) {
        JsonArray items = new JsonArray();
        for (JsonObject item : call.store.mine("searchHistory", call.user())) {
            items.add(item);
        }
        return call.page(items, 5, "No recent searches.");
    }

    private static JsonObject removeSearchHistory(Call call) {
        JsonObject item = call.store.find("searchHistory", "userSearchHistoryId", call.str("userSearchHistoryId"));
        if (item == null || !Store.text(item, "userId").equals(Store.text(call.user(), "id"))) {
            return call.fail("This search is no longer in your history.");
        }
        call.store.list("searchHistory").remove(item);
        return call.ok("Search removed from your history.");
    }

    private static JsonObject clearSearchHistory(Call call) {
        for (JsonObject item : call.store.mine("searchHistory", call.user())) {
            call.store.list("searchHistory").remove(item);
        }
        return call.ok("Search history cleared.");
    }

    private static JsonObject favorite(Store store, JsonObject user, String doctorId) {
        for (JsonObject item : store.mine("favorites", user)) {
            if (Store.text(item, "doctorId").equals(doctorId)) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject toggleFavorite(Call call) {
        JsonObject user = call.user();
        JsonObject provider = call.store.provider(call.str("doctorId"));
        if (provider == null) {
            return call.fail("This provider is no longer available.");
        }
        JsonObject favorite = favorite(call.store, user, call.str("doctorId"));
        if (favorite != null) {
            call.store.list("favorites").remove(favorite);
            return call.ok(Store.text(provider, "name") + " removed from your favourites.");
        }
        favorite = new JsonObject();
        favorite.addProperty("userId", Store.text(user, "id"));
        favorite.addProperty("doctorId", call.str("doctorId"));
        call.store.list("favorites").add(favorite);
        return call.ok(Store.text(provider, "name") + " added to your favourites.");
    }

    private static JsonObject favorites(Call call) {
        JsonObject user = call.user();
        String[] place = place(call, user);
        JsonArray items = new JsonArray();
        for (JsonObject favorite : call.store.mine("favorites", user)) {
            JsonObject provider = call.store.provider(Store.text(favorite, "doctorId"));
            if (provider != null && matches(call.store, provider, call.str("search"))) {
                items.add(card(call.store, provider, place));
            }
        }
        JsonObject reply = call.page(items, 20, call.str("search").trim().isEmpty()
                ? "No favourite providers yet. Tap the heart on a provider's profile to keep them here." : "No favourite provider matches your search.");
        if (reply.has("data")) {
            reply.addProperty("noNearMessageDisplay", "");
        }
        return reply;
    }

    private static JsonObject detail(Call call) {
        JsonObject user = call.user();
        JsonObject provider = call.store.provider(call.str("doctorId"));
        if (provider == null) {
            return Call.reply("6", "This provider is no longer available.");
        }
        String[] place = place(call, user);
        JsonArray days = BookingApi.availability(call.store, provider, BookingApi.APPOINTMENT_MINUTES);
        double miles = distance(place, provider);
        JsonObject data = card(call.store, provider, days, miles);
        data.addProperty("latitude", Store.text(provider, "latitude"));
        data.addProperty("longitude", Store.text(provider, "longitude"));
        data.addProperty("address", Store.text(provider, "address"));
        data.addProperty("isFreeConsultAvailable", Store.text(provider, "isFreeConsultAvailable"));
        data.addProperty("isFavorite", favorite(call.store, user, Store.text(provider, "userId")) == null ? "0" : "1");
        // bookable when seen by video, or when the place is within the provider's reach
        boolean bookable = !Store.text(provider, "virtualPrice").isEmpty() || miles >= 0 && miles <= NEAR_MILES;
        data.addProperty("isvitualmeeting", bookable ? "1" : "0");
        data.addProperty("providerShareLink", RetrofitClient.SERVER + "x/provider-profile/" + Store.text(provider, "userId"));
        data.add("availability", days);
        JsonArray visits = new JsonArray();
        for (JsonObject appointment : call.store.mine("appointments", user)) {
            if (Store.text(appointment, "doctorId").equals(Store.text(provider, "userId"))
                    && "completed".equals(DashboardApi.state(call.store, appointment))) {
                visits.add(visit(appointment));
            }
        }
        data.add("appointments", visits);
        JsonArray specialties = new JsonArray();
        for (JsonElement name : provider.getAsJsonArray("specialties")) {
            JsonObject specialty = new JsonObject();
            specialty.addProperty("specialtiesName", name.getAsString());
            specialties.add(specialty);
        }
        data.add("specialties", specialties);
        JsonArray services = new JsonArray();
        for (JsonElement element : provider.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject().deepCopy();
            service.addProperty("userId", Store.text(provider, "userId"));
            service.addProperty("bufferTimeBefore", "0");
            service.addProperty("bufferTimeAfter", "0");
            service.addProperty("status", "1");
            services.add(service);
        }
        data.add("services", services);
        JsonArray languages = new JsonArray();
        for (JsonElement id : provider.getAsJsonArray("languageIds")) {
            JsonObject language = call.store.find("languages", "languageId", id.getAsString());
            if (language != null) {
                languages.add(language.deepCopy());
            }
        }
        data.add("preferredLanguage", languages);
        data.addProperty("invitedBy", "");
        return call.ok("", data);
    }

    /** A past visit as the profile lists it. */
    private static JsonObject visit(JsonObject appointment) {
        JsonObject visit = new JsonObject();
        for (String field : new String[]{"userAppointmentId", "userId", "doctorId", "appointmentType", "location", "latitude",
                "longitude", "price", "authenticationCode", "status"}) {
            visit.addProperty(field, Store.text(appointment, field));
        }
        long start = Long.parseLong(Store.text(appointment, "start"));
        long end = Long.parseLong(Store.text(appointment, "end"));
        visit.addProperty("appointmentFullDateTimeFormat", BookingApi.dateTime(start) + " - " + BookingApi.format("hh:mm a", end));
        visit.addProperty("appointmentDateTimeFormat", BookingApi.dateTime(start));
        visit.addProperty("appointmentDateTime", String.valueOf(start));
        visit.addProperty("appointmentEndDateTime", String.valueOf(end));
        return visit;
    }

    private static JsonObject availability(Call call) {
        call.user();
        JsonObject provider = call.store.provider(call.str("doctorId"));
        if (provider == null) {
            return call.fail("This provider is no longer available.");
        }
        JsonArray days = BookingApi.availability(call.store, provider, BookingApi.APPOINTMENT_MINUTES);
        if (days.size() == 0) {
            return Call.reply("6", "No free time in the next " + BookingApi.DAYS + " days.");
        }
        JsonObject data = new JsonObject();
        data.add("doctorData", BookingApi.doctorData(call.store, provider));
        data.add("availabilityData", days);
        return call.ok("", data);
    }
}

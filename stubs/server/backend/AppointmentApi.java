// Part of the stand-in for the app's own backend server (see ChiryServer): not the real server.
package backend;

import com.app.chiry.apiCalling.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's appointments (lists, details, reschedule, cancel, rating, the visit intake) and the
 * documents attached to them. An appointment's state follows its time and what was done to it:
 * cancelled, completed once its end has passed, upcoming otherwise (DashboardApi.state; the rows
 * are DashboardApi.appointmentRow). An appointment gains "subjective" (the visit intake, as the
 * detail returns it) and "review" (the user's rating of the visit).
 * Documents live in the list "documents": userAppointmentDocumentId, userId, userAppointmentId,
 * doctorId, documentType, documentFileRealName, documentFileName, uploaded (epoch ms).
 */
final class AppointmentApi {
    private AppointmentApi() {
    }

    static void register(ChiryServer server) {
        server.on("patient/getUserBookedAppointment", AppointmentApi::list);
        server.on("patient/getUserBookedAppointmentDetail", AppointmentApi::detail);
        server.on("patient/rescheduleUserAppointmentNew", AppointmentApi::reschedule);
        server.on("patient/cancelUserAppointment", AppointmentApi::cancel);
        server.on("patient/saveDoctorRating", AppointmentApi::rate);
        server.on("patient/saveAppointmentSubjective", AppointmentApi::saveSubjective);
        server.on("patient/getUserDocumentList", AppointmentApi::documentGroups);
        server.on("patient/getDocumentList", AppointmentApi::documents);
        server.on("patient/uploadAppointmentDocument", AppointmentApi::upload);
        server.on("patient/removeDocument", AppointmentApi::removeDocument);
    }

    /** The states the app's tabs send: "1" upcoming, "2" completed, "3" cancelled (DashboardApi.state's words). */
    private static final String[] STATES = {"upcoming", "completed", "cancelled"};

    /** The appointment of that id when it is the user's; status "6" otherwise. */
    private static JsonObject own(Call call, JsonObject user, String id) {
        JsonObject appointment = call.store.find("appointments", "userAppointmentId", id);
        if (appointment == null || !Store.text(appointment, "userId").equals(Store.text(user, "id"))) {
            throw new Call.Halt(Call.reply("6", "Appointment not found."));
        }
        return appointment;
    }

    private static String state(Call call, JsonObject appointment) {
        return DashboardApi.state(call.store, appointment);
    }

    /** The user's appointments of one state ("" all), matching the search text, paged; upcoming ones soonest first. */
    private static JsonObject list(Call call) {
        JsonObject user = call.user();
        int wanted = call.num("appointmentStatus", 0);
        String search = call.str("search").trim().toLowerCase();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : call.store.list("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if (Store.text(appointment, "userId").equals(Store.text(user, "id"))
                    && (wanted < 1 || wanted > 3 || STATES[wanted - 1].equals(state(call, appointment)))) {
                mine.add(appointment);
            }
        }
        mine.sort((a, b) -> (wanted == 1 ? 1 : -1) * Long.compare(Long.parseLong(Store.text(a, "start")), Long.parseLong(Store.text(b, "start"))));
        JsonArray rows = new JsonArray();
        for (JsonObject appointment : mine) {
            JsonObject row = DashboardApi.appointmentRow(call.store, appointment, Store.text(user, "timeZone"));
            String text = Store.text(row, "doctorName") + " " + Store.text(row, "doctorProfessionNames") + " " + Store.text(row, "serviceName");
            if (text.toLowerCase().contains(search)) {
                rows.add(row);
            }
        }
        return call.page(rows, 10, search.isEmpty() ? "No appointments found." : "No appointments match your search.");
    }

    /** The row, with prices, body images, the saved intake and what the app may do with it (isAppointment). */
    private static JsonObject detail(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = own(call, user, call.str("userAppointmentId"));
        JsonObject data = DashboardApi.appointmentRow(call.store, appointment, Store.text(user, "timeZone"));
        for (String field : new String[]{"isFreeConsult", "price", "discountPrice", "couponCode", "thumbFrontImage",
                "frontImage", "thumbBackImage", "backImage"}) {
            data.addProperty(field, Store.text(appointment, field));
        }
        data.addProperty("userServiceId", Store.text(appointment, "serviceId"));
        String state = state(call, appointment);
        data.getAsJsonObject("appointmentStatus").addProperty("isAppointment", state.equals("upcoming") ? "1" : state.equals("completed") ? "3" : "0");
        data.add("subjective", appointment.has("subjective") ? appointment.get("subjective").deepCopy() : new JsonPrimitive(""));
        return call.ok("", data);
    }

    /** Moves an upcoming appointment to a free slot of the same provider (BookingApi.checkSlot); its old time becomes free. */
    private static JsonObject reschedule(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = own(call, user, call.str("userAppointmentId"));
        if (!state(call, appointment).equals("upcoming")) {
            return call.fail("Only an upcoming appointment can be rescheduled.");
        }
        JsonObject provider = call.store.provider(Store.text(appointment, "doctorId"));
        JsonObject service = BookingApi.service(provider, Store.text(appointment, "serviceId"));
        int minutes = service == null ? BookingApi.APPOINTMENT_MINUTES : Integer.parseInt(Store.text(service, "duration"));
        String problem = BookingApi.checkSlot(call.store, provider, BookingApi.chosenSlot(call), minutes,
                Store.text(appointment, "userAppointmentId"));
        if (problem != null) {
            return call.fail(problem);
        }
        appointment.addProperty("start", call.str("startDateTime").trim());
        appointment.addProperty("end", call.str("endDateTime").trim());
        return call.ok("Your appointment has been rescheduled.");
    }

    private static JsonObject cancel(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = own(call, user, call.str("userAppointmentId"));
        if (!state(call, appointment).equals("upcoming")) {
            return call.fail("Only an upcoming appointment can be cancelled.");
        }
        appointment.addProperty("status", "cancelled");
        return call.ok("Your appointment has been cancelled.");
    }

    /** One review per completed visit; the provider's average and count take it in. */
    private static JsonObject rate(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = own(call, user, call.str("appointmentId"));
        double rating;
        try {
            rating = Double.parseDouble(call.str("rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) {
            return call.fail("Please give a rating from 1 to 5 stars.");
        }
        if (call.str("feedback").trim().isEmpty()) {
            return call.fail("Please write your feedback.");
        }
        if (!state(call, appointment).equals("completed")) {
            return call.fail("You can review a visit once it is completed.");
        }
        if (appointment.has("review")) {
            return call.fail("You have already reviewed this visit.");
        }
        JsonObject provider = call.store.provider(Store.text(appointment, "doctorId"));
        int count = Store.text(provider, "ratingCount").isEmpty() ? 0 : Integer.parseInt(Store.text(provider, "ratingCount"));
        double average = Store.text(provider, "ratingAverage").isEmpty() ? 0 : Double.parseDouble(Store.text(provider, "ratingAverage"));
        provider.addProperty("ratingAverage", String.format(Locale.US, "%.1f", (average * count + rating) / (count + 1)));
        provider.addProperty("ratingCount", String.valueOf(count + 1));
        JsonObject review = new JsonObject();
        review.addProperty("rating", String.valueOf(rating));
        review.addProperty("feedback", call.str("feedback").trim());
        review.addProperty("time", String.valueOf(call.store.now()));
        appointment.add("review", review);
        return call.ok("Thank you for your review.");
    }

    /** The visit intake: goal, pain (0-10) and function (1-10) scales, and how the complaint is getting on. */
    private static JsonObject saveSubjective(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = own(call, user, call.str("userAppointmentId"));
        if (state(call, appointment).equals("cancelled")) {
            return call.fail("This appointment was cancelled.");
        }
        int pain = call.num("painScale", -1);
        int function = call.num("functionScale", -1);
        String complaint = call.str("complaintGetting");
        if (call.str("goalText").trim().isEmpty()) {
            return call.fail("Please enter your goal.");
        }
        if (pain < 0 || pain > 10 || function < 1 || function > 10) {
            return call.fail("Please set the pain and function scales (0 to 10).");
        }
        if (!complaint.matches("[123]")) {
            return call.fail("Please select how your complaint is getting on.");
        }
        JsonObject subjective = appointment.has("subjective") ? appointment.getAsJsonObject("subjective") : new JsonObject();
        if (!subjective.has("userAppointmentSubjectiveId")) {
            subjective.addProperty("userAppointmentSubjectiveId", call.store.nextId("subjective"));
        }
        subjective.addProperty("userAppointmentId", Store.text(appointment, "userAppointmentId"));
        subjective.addProperty("userId", Store.text(user, "id"));
        subjective.addProperty("goalId", "");
        subjective.addProperty("goalName", call.str("goalText").trim());
        subjective.addProperty("painScale", String.valueOf(pain));
        subjective.addProperty("functionScale", String.valueOf(function));
        subjective.addProperty("complaintGetting", complaint);
        subjective.addProperty("complaintGettingName", new String[]{"Better", "Worse", "Staying the same"}[Integer.parseInt(complaint) - 1]);
        appointment.add("subjective", subjective);
        return call.ok("Your answers have been saved.");
    }

    /** A stored document as the app reads it (GetDocumentListResponse.Data). */
    private static JsonObject document(Call call, JsonObject document) {
        JsonObject view = document.deepCopy();
        long uploaded = Long.parseLong(Store.text(document, "uploaded"));
        JsonObject user = call.store.user(Store.text(document, "userId"));
        String zone = user == null ? "" : Store.text(user, "timeZone");
        view.remove("uploaded");
        view.addProperty("uploadedDateTime", String.valueOf(uploaded));
        view.addProperty("uploadedDate", BookingApi.format("yyyy-MM-dd", uploaded, zone));
        view.addProperty("uploadedDateFormated", BookingApi.format("dd MMM yyyy, hh:mm a", uploaded, zone));
        view.addProperty("uploadedDay", BookingApi.format("dd", uploaded, zone));
        view.addProperty("uploadedMonth", BookingApi.format("MMM", uploaded, zone));
        view.addProperty("documentFileNameUrl", RetrofitClient.imgBaseUrl + Store.text(document, "documentFileName"));
        return view;
    }

    /** The user's documents, one entry per appointment (latest upload first) with its provider and file count. */
    private static JsonObject documentGroups(Call call) {
        JsonObject user = call.user();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject document : call.store.mine("documents", user)) {
            JsonObject group = null;
            for (JsonObject existing : groups) {
                if (Store.text(existing, "userAppointmentId").equals(Store.text(document, "userAppointmentId"))) {
                    group = existing;
                }
            }
            if (group == null) {
                // the newest upload of the appointment stands for the group (its day and month)
                group = document(call, document);
                group.addProperty("doctorName", Store.text(call.store.provider(Store.text(document, "doctorId")), "name"));
                group.addProperty("totalFile", "0");
                groups.add(group);
            }
            group.addProperty("totalFile", String.valueOf(Integer.parseInt(Store.text(group, "totalFile")) + 1));
        }
        JsonArray rows = new JsonArray();
        groups.forEach(rows::add);
        return call.page(rows, 10, "No documents uploaded yet.");
    }

    /** The documents of one of the user's appointments. */
    private static JsonObject documents(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = own(call, user, call.str("userAppointmentId"));
        String search = call.str("search").trim().toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.store.list("documents")) {
            JsonObject document = element.getAsJsonObject();
            if (Store.text(document, "userAppointmentId").equals(Store.text(appointment, "userAppointmentId"))
                    && (Store.text(document, "documentFileRealName") + " " + Store.text(document, "documentType")).toLowerCase().contains(search)) {
                rows.add(document(call, document));
            }
        }
        return call.page(rows, 25, "No documents uploaded yet.");
    }

    /** Attaches a file sent with common/mediaUpload to one of the user's appointments. */
    private static JsonObject upload(Call call) {
        JsonObject user = call.user();
        JsonObject appointment = own(call, user, call.str("userAppointmentId"));
        String fileName = call.str("documentFileName");
        if (fileName.isEmpty() || fileName.contains("/") || !new File(call.store.uploads, fileName).isFile()) {
            return call.fail("Please upload the file first.");
        }
        if (call.str("documentType").trim().isEmpty()) {
            return call.fail("Please enter the document type.");
        }
        JsonObject document = new JsonObject();
        document.addProperty("userAppointmentDocumentId", call.store.nextId("document"));
        document.addProperty("userId", Store.text(user, "id"));
        document.addProperty("doctorId", Store.text(appointment, "doctorId"));
        document.addProperty("userAppointmentId", Store.text(appointment, "userAppointmentId"));
        document.addProperty("documentType", call.str("documentType").trim());
        document.addProperty("documentFileRealName", call.str("documentFileRealName").isEmpty() ? fileName : call.str("documentFileRealName"));
        document.addProperty("documentFileName", fileName);
        document.addProperty("uploaded", String.valueOf(call.store.now()));
        call.store.list("documents").add(document);
        return call.ok("Document uploaded successfully.");
    }

    private static JsonObject removeDocument(Call call) {
        JsonObject user = call.user();
        JsonObject document = call.store.find("documents", "userAppointmentDocumentId", call.str("userAppointmentDocumentId"));
        if (document == null || !Store.text(document, "userId").equals(Store.text(user, "id"))) {
            return call.fail("Document not found.");
        }
        call.store.list("documents").remove(document);
        return call.ok("Document removed.");
    }
}

package backend;

final class AppointmentApi {
    private AppointmentApi() {
    }

    static void register(ChiryServer server) {
    }
}

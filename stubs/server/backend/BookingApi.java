package backend;

final class BookingApi {
    private BookingApi() {
    }

    static void register(ChiryServer server) {
    }
}

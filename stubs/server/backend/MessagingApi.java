package backend;

final class MessagingApi {
    private MessagingApi() {
    }

    static void register(ChiryServer server) {
    }
}

package backend;

final class SupportApi {
    private SupportApi() {
    }

    static void register(ChiryServer server) {
    }
}

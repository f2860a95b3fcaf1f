package backend;

final class ContentApi {
    private ContentApi() {
    }

    static void register(ChiryServer server) {
    }
}

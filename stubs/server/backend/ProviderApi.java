package backend;

final class ProviderApi {
    private ProviderApi() {
    }

    static void register(ChiryServer server) {
    }
}

package backend;

final class PaymentApi {
    private PaymentApi() {
    }

    static void register(ChiryServer server) {
    }
}

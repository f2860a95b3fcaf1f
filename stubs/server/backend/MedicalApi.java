package backend;

final class MedicalApi {
    private MedicalApi() {
    }

    static void register(ChiryServer server) {
    }
}

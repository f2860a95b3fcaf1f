package backend;

final class DashboardApi {
    private DashboardApi() {
    }

    static void register(ChiryServer server) {
    }
}

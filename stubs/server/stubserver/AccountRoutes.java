package stubserver;

/** Login, registration, passwords, phone, the me tab's profile, feedback, help and uploads (issue 8). */
class AccountRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

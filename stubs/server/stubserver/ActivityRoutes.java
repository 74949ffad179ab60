package stubserver;

/** Activities, taking part: lists, details, sign-up and check-in (issue 10). */
class ActivityRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

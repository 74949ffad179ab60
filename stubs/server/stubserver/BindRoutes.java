package stubserver;

/** School binding: bindings, school accounts and the role authorize calls (issue 9). */
class BindRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

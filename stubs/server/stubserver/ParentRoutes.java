package stubserver;

/** The parent area: a child's records, statistics and leaves (issue 12). */
class ParentRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

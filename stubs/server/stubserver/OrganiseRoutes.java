package stubserver;

/** Activities, organising: create, pay, real-name verification, my created activities (issue 11). */
class OrganiseRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

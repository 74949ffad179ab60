package stubserver;

/** The school manager area: home, grades, classes, students, leaves, class data and export (issue 15). */
class ManageRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

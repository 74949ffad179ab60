package stubserver;

/** The teacher area: home, students, student records and leaves (issue 13). */
class TeacherRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

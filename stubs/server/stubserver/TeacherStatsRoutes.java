package stubserver;

/** The teacher's class and grade statistics and the ranking export (issue 14). */
class TeacherStatsRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

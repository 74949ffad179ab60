package stubserver;

/** The school manager's grade statistics, grade ranking and export (issue 16). */
class ManageStatsRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
    }
}

/*
 * Registers the manager's grade-wide curve, summary, day, ranking and export handlers, each
 * checking the gid through ManageRoutes.grade. The ranking answer is paged 10 rows at a time,
 * while the export sends every row.
 */
package stubserver;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static stubserver.ManageRoutes.grade;

/** The school manager's grade statistics, grade ranking and export. */
class ManageStatsRoutes {
    static void register(final StubServer server) {
        final Store s = server.store;
        final Stats stats = new Stats(s);
        server.on("manage/getGradeCurve.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] range = stats.range(c);
                return stats.curveAnswer(s.studentsOfGrade(grade(s, c).gid), range[0], range[1]);
            }
        });
        server.on("manage/getGradeSumInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate[] range = stats.range(c);
                return HomeRoutes.map("map", stats.gradeSum(grade(s, c), range[0], range[1]));
            }
        });
        server.on("manage/getDayInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                return stats.dayAnswer(s.studentsOfGrade(grade(s, c).gid), c.date("startTime"));
            }
        });
        server.on("manage/getGradeRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Map<String, Object>> all = stats.dayRanking(s.studentsOfGrade(grade(s, c).gid), c.date("startTime"), Stats.sex(c));
                return HomeRoutes.map("rankList", HomeRoutes.page(all, c));
            }
        });
        server.on("manage/exportGradeRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Grade grade = grade(s, c);
                LocalDate day = c.date("startTime");
                stats.export(s.account(3, c.role(3).personId), s.school(grade.sid).sname + grade.gname + " " + day + " 年级排名",
                        stats.dayRanking(s.studentsOfGrade(grade.gid), day, Stats.sex(c)));
                return null;
            }
        });
    }
}

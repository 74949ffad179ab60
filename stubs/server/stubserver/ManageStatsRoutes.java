package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The school manager's grade statistics, grade ranking and export (issue 16). */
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
                Store.Grade grade = grade(s, c);
                LocalDate[] range = stats.range(c);
                List<BigDecimal> avgs = new ArrayList<>(), rates = new ArrayList<>();
                Stats.Sum mine = null;
                for (Store.Grade g : s.grades) {
                    if (g.sid != grade.sid) continue;
                    Stats.Sum one = stats.sum(s.studentsOfGrade(g.gid), range[0], range[1]);
                    avgs.add(one.avgScore);
                    rates.add(one.avaRate);
                    if (g == grade) mine = one;
                }
                return HomeRoutes.map("map", HomeRoutes.map("avgCount", mine.avgScore, "avaRate", mine.avaRate,
                        "absRate", mine.absRate, "avaCount", mine.avaCount, "absCount", mine.absCount,
                        "leaveCount", mine.leaveCount, "avgPm", Stats.rank(mine.avgScore, avgs),
                        "avaPm", Stats.rank(mine.avaRate, rates), "schoolRank", Stats.rank(mine.avgScore, avgs), "cid", 0));
            }
        });
        server.on("manage/getDayInfo.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                LocalDate day = c.date("startTime");
                Stats.Sum sum = stats.sum(s.studentsOfGrade(grade(s, c).gid), day, day);
                BigDecimal hundred = BigDecimal.valueOf(100);
                return HomeRoutes.map("attendance", HomeRoutes.map("avaCount", sum.avaCount, "qqCount", sum.absCount,
                        "leaveCount", sum.leaveCount, "avaRate", sum.avaRate.multiply(hundred).setScale(2),
                        "qqRate", sum.absRate.multiply(hundred).setScale(2)));
            }
        });
        server.on("manage/getGradeRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                List<Map<String, Object>> all = stats.dayRanking(s.studentsOfGrade(grade(s, c).gid), c.date("startTime"), sex(c));
                return HomeRoutes.map("rankList", HomeRoutes.page(all, c));
            }
        });
        server.on("manage/exportGradeRank.json", new StubServer.Route() {
            public Object answer(StubServer.Call c) {
                Store.Grade grade = grade(s, c);
                LocalDate day = c.date("startTime");
                stats.export(account(s, c.role(3)).email, s.school(grade.sid).sname + grade.gname + " " + day + " 年级排名",
                        stats.dayRanking(s.studentsOfGrade(grade.gid), day, sex(c)));
                return null;
            }
        });
    }

    /** The grade asked for, which must be of the manager's school. */
    static Store.Grade grade(Store s, StubServer.Call c) {
        Store.Manager m = s.manager(c.role(3).personId);
        Store.Grade g = c.p("gid").isEmpty() ? null : s.grade(Integer.parseInt(c.p("gid")));
        if (g == null || g.sid != m.sid) throw new StubServer.Reject(StubServer.REJECT, "年级不存在");
        return g;
    }

    /** The school account of a granted role. */
    static Store.SchoolAccount account(Store s, Store.RoleToken role) {
        for (Store.SchoolAccount a : s.schoolAccounts) if (a.role == role.type && a.personId == role.personId) return a;
        return null;
    }

    static int sex(StubServer.Call c) {
        return c.p("sex").isEmpty() ? 0 : Integer.parseInt(c.p("sex"));
    }
}

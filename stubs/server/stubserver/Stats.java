package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The statistics the role areas show, computed from the day records and the leaves: a day's status, the sums
 * and rates over a range and a set of students, the curve of a range, competition ranks.
 */
class Stats {
    private final Store s;

    Stats(Store s) {
        this.s = s;
    }

    /** 1 present, 2 on leave (a leave not revoked covers the day), 3 absent, 0 no record that day. */
    int type(int stuId, LocalDate day) {
        if (s.leaveOn(stuId, day) != null) return 2;
        Store.DayRecord r = s.record(stuId, day);
        return r == null ? 0 : r.type;
    }

    /** Counts and rates over a range: rates are fractions of the scheduled student-days (4 dp). */
    static class Sum {
        int avaCount, absCount, leaveCount, scheduled;
        BigDecimal avaRate = BigDecimal.ZERO, absRate = BigDecimal.ZERO, avgScore = BigDecimal.ZERO;
    }

    /** Over the days of the range up to today: a day to come has no attendance yet, even where a leave covers it. */
    Sum sum(List<Store.Student> students, LocalDate from, LocalDate to) {
        Sum sum = new Sum();
        if (to.isAfter(s.today)) to = s.today;
        BigDecimal scores = BigDecimal.ZERO;
        int scored = 0;
        for (Store.Student st : students) {
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                int type = type(st.id, d);
                if (type == 1) {
                    sum.avaCount++;
                    Store.DayRecord r = s.record(st.id, d);
                    if (r.effReason == null) {
                        scores = scores.add(BigDecimal.valueOf(r.score));
                        scored++;
                    }
                } else if (type == 2) {
                    sum.leaveCount++;
                } else if (type == 3) {
                    sum.absCount++;
                }
            }
        }
        sum.scheduled = sum.avaCount + sum.leaveCount + sum.absCount;
        sum.avaRate = fraction(sum.avaCount, sum.scheduled);
        sum.absRate = fraction(sum.absCount, sum.scheduled);
        sum.avgScore = scored == 0 ? BigDecimal.ZERO : scores.divide(BigDecimal.valueOf(scored), 2, RoundingMode.HALF_UP);
        return sum;
    }

    /** One point of a curve: the day's mean score and attendance rate. */
    static class Point {
        LocalDate date;
        BigDecimal avgScore, avaRate;
    }

    /** One point per day of the range on which any of the students was scheduled. */
    List<Point> curve(List<Store.Student> students, LocalDate from, LocalDate to) {
        List<Point> points = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            Sum day = sum(students, d, d);
            if (day.scheduled == 0) continue;
            Point p = new Point();
            p.date = d;
            p.avgScore = day.avgScore;
            p.avaRate = day.avaRate;
            points.add(p);
        }
        return points;
    }

    /** A class or grade curve as the app reads it (BanJiQuxianBean, NianJiQuxianBean): range totals and daily points. */
    Map<String, Object> curveAnswer(List<Store.Student> students, LocalDate from, LocalDate to) {
        Sum all = sum(students, from, to);
        List<Map<String, Object>> avg = new ArrayList<>(), ava = new ArrayList<>();
        for (Point p : curve(students, from, to)) {
            avg.add(HomeRoutes.map("matchTime", p.date.toString(), "avgCount", p.avgScore));
            ava.add(HomeRoutes.map("matchTime", p.date.toString(), "avaRate", p.avaRate));
        }
        return HomeRoutes.map("avgCount", all.avgScore, "avaCount", all.avaRate, "startTime", from.toString(),
                "endTime", to.toString(), "avgList", avg, "avaList", ava);
    }

    /** The classes compared over a range (NianJiPingjcjBean): each class's average and attendance with their ranks. */
    Map<String, Object> classesAnswer(List<Store.Clazz> classes, LocalDate from, LocalDate to) {
        List<Store.Student> everyone = new ArrayList<>();
        List<Sum> sums = new ArrayList<>();
        List<BigDecimal> avgs = new ArrayList<>(), rates = new ArrayList<>();
        for (Store.Clazz c : classes) {
            List<Store.Student> members = s.studentsOfClass(c.cid);
            everyone.addAll(members);
            Sum one = sum(members, from, to);
            sums.add(one);
            avgs.add(one.avgScore);
            rates.add(one.avaRate);
        }
        List<Map<String, Object>> avg = new ArrayList<>(), ava = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            Store.Clazz c = classes.get(i);
            avg.add(HomeRoutes.map("cid", c.cid, "cname", c.cname, "avgScore", sums.get(i).avgScore, "avgPm", rank(avgs.get(i), avgs)));
            ava.add(HomeRoutes.map("cid", c.cid, "cname", c.cname, "avaRate", sums.get(i).avaRate, "avaPm", rank(rates.get(i), rates)));
        }
        Sum all = sum(everyone, from, to);
        return HomeRoutes.map("avgCount", all.avgScore, "avaCount", all.avaRate, "avgList", avg, "avaList", ava);
    }

    /** The classes' attendance over a range (NianJiCqlBean): each class's rate and rank, and the range. */
    Map<String, Object> attendanceAnswer(List<Store.Clazz> classes, LocalDate from, LocalDate to) {
        return HomeRoutes.map("avaList", classesAnswer(classes, from, to).get("avaList"), "startTime", from.toString(),
                "endTime", to.toString());
    }

    /** A class's or a grade's attendance on one day (OneBjChengjiBean): the counts, and the rates as a percent (2 dp). */
    Map<String, Object> dayAnswer(List<Store.Student> students, LocalDate day) {
        Sum sum = sum(students, day, day);
        return HomeRoutes.map("attendance", HomeRoutes.map("avaCount", sum.avaCount, "qqCount", sum.absCount,
                "leaveCount", sum.leaveCount, "avaRate", sum.avaRate.movePointRight(2).setScale(2),
                "qqRate", sum.absRate.movePointRight(2).setScale(2)));
    }

    /** A class over a range (OneBjHuizongBean's map): avgPm and avaPm among its grade's classes, schoolRank among its school's. */
    Map<String, Object> classSum(Store.Clazz k, LocalDate from, LocalDate to) {
        Sum own = null;
        List<BigDecimal> avgs = new ArrayList<>(), rates = new ArrayList<>(), schoolAvgs = new ArrayList<>();
        for (Store.Clazz other : s.classes) {
            if (s.schoolOfClass(other.cid) != s.schoolOfClass(k.cid)) continue;
            Sum one = sum(s.studentsOfClass(other.cid), from, to);
            schoolAvgs.add(one.avgScore);
            if (other.gid == k.gid) {
                avgs.add(one.avgScore);
                rates.add(one.avaRate);
            }
            if (other == k) own = one;
        }
        return sumAnswer(own, k.cid, avgs, rates, schoolAvgs);
    }

    /** A grade over a range (OneBjHuizongBean's map, cid 0): its ranks among its school's grades. */
    Map<String, Object> gradeSum(Store.Grade g, LocalDate from, LocalDate to) {
        Sum own = null;
        List<BigDecimal> avgs = new ArrayList<>(), rates = new ArrayList<>();
        for (Store.Grade other : s.grades) {
            if (other.sid != g.sid) continue;
            Sum one = sum(s.studentsOfGrade(other.gid), from, to);
            avgs.add(one.avgScore);
            rates.add(one.avaRate);
            if (other == g) own = one;
        }
        return sumAnswer(own, 0, avgs, rates, avgs);
    }

    private static Map<String, Object> sumAnswer(Sum own, int cid, List<BigDecimal> avgs, List<BigDecimal> rates, List<BigDecimal> wider) {
        return HomeRoutes.map("cid", cid, "avgCount", own.avgScore, "avaRate", own.avaRate, "absRate", own.absRate,
                "avaPm", rank(own.avaRate, rates), "avgPm", rank(own.avgScore, avgs), "schoolRank", rank(own.avgScore, wider),
                "avaCount", own.avaCount, "absCount", own.absCount, "leaveCount", own.leaveCount);
    }

    /**
     * A day's ranking (OneBjPaimingBean rows) of the students of sex (0 all): present first by score, then by
     * time; the others after, unranked. ranking is the competition rank by score among the present.
     */
    List<Map<String, Object>> dayRanking(List<Store.Student> students, LocalDate day, int sex) {
        List<Store.Student> chosen = new ArrayList<>();
        for (Store.Student st : students) if (sex == 0 || st.sex == sex) chosen.add(st);
        final Map<Integer, Store.DayRecord> present = new HashMap<>();
        List<BigDecimal> scores = new ArrayList<>();
        for (Store.Student st : chosen) {
            if (type(st.id, day) == 1) {
                present.put(st.id, s.record(st.id, day));
                scores.add(BigDecimal.valueOf(s.record(st.id, day).score));
            }
        }
        chosen.sort(new Comparator<Store.Student>() {
            public int compare(Store.Student a, Store.Student b) {
                Store.DayRecord x = present.get(a.id), y = present.get(b.id);
                if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
                int byScore = Double.compare(y.score, x.score);
                return byScore != 0 ? byScore : Double.compare(x.times, y.times);
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Student st : chosen) {
            Store.DayRecord r = present.get(st.id);
            rows.add(HomeRoutes.map("id", st.id, "gid", s.clazz(st.cid).gid, "name", st.name, "stuNo", st.stuNo,
                    "chNumber", st.chNumber, "sex", st.sex, "type", type(st.id, day),
                    "times", r == null ? BigDecimal.ZERO : BigDecimal.valueOf(r.times),
                    "score", r == null ? BigDecimal.ZERO : BigDecimal.valueOf(r.score),
                    "ranking", r == null ? 0 : rank(BigDecimal.valueOf(r.score), scores)));
        }
        return rows;
    }

    /** A ranking export: the sheet built from the day's ranking, kept in the outbox for the school account's email. */
    Store.Mail export(Store.SchoolAccount to, String subject, List<Map<String, Object>> ranking) {
        if (to == null || to.email.isEmpty()) throw new StubServer.Reject(StubServer.REJECT, "请先绑定邮箱");
        Store.Mail mail = new Store.Mail();
        mail.email = to.email;
        mail.subject = subject;
        mail.rows.add(java.util.Arrays.asList("排名", "姓名", "学号", "状态", "用时(秒)", "成绩"));
        String[] states = {"", "出勤", "请假", "缺勤", "未排班", "暂停"};
        for (Map<String, Object> r : ranking) {
            int type = (Integer) r.get("type");
            mail.rows.add(java.util.Arrays.asList(type == 1 ? String.valueOf(r.get("ranking")) : "-", (String) r.get("name"),
                    (String) r.get("stuNo"), type < states.length ? states[type] : "", type == 1 ? r.get("times").toString() : "",
                    type == 1 ? r.get("score").toString() : ""));
        }
        s.outbox.add(mail);
        return mail;
    }

    /** The request's sex filter: 1 boys, 2 girls, else everyone (0). */
    static int sex(StubServer.Call c) {
        return c.p("sex").matches("[12]") ? Integer.parseInt(c.p("sex")) : 0;
    }

    /** Competition ranking (1, 2, 2, 4): one more than the number of higher values. */
    static int rank(BigDecimal value, List<BigDecimal> all) {
        int higher = 0;
        for (BigDecimal v : all) if (v.compareTo(value) > 0) higher++;
        return higher + 1;
    }

    /** The request's period: a semester's days for type 4 with a semester id, else startTime..endTime. */
    LocalDate[] range(StubServer.Call c) {
        String id = c.p("id");
        if ("4".equals(c.p("type")) && !id.isEmpty() && Integer.parseInt(id) > 0) {
            Store.Semester sem = s.semester(Integer.parseInt(id));
            return new LocalDate[]{s.today.minusDays(sem.daysAgoStart), s.today.minusDays(sem.daysAgoEnd)};
        }
        LocalDate from = c.p("startTime").isEmpty() ? s.today : c.date("startTime");
        LocalDate to = c.p("endTime").isEmpty() ? from : c.date("endTime");
        return new LocalDate[]{from, to};
    }

    static BigDecimal fraction(int part, int whole) {
        return whole == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(part).divide(BigDecimal.valueOf(whole), 4, RoundingMode.HALF_UP);
    }
}

package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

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

    Sum sum(List<Store.Student> students, LocalDate from, LocalDate to) {
        Sum sum = new Sum();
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

package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The stand-in server's state, in memory; {@link #seed} loads it from the data file, dates relative to today. */
public class Store {
    public static class School { int sid; String sname, schoolImg, schoolNotice, serviceEndDate; }
    public static class Grade { int gid; String gname; }
    public static class Semester { int id, gid, daysAgoStart, daysAgoEnd; String termName; }
    public static class Clazz { int cid, gid; String cname; }
    public static class Student { int id, cid, sex; String name, stuNo, chNumber; }
    public static class Teacher { int id, cid; String name; }
    public static class Manager { int id, gid; String nickName; }
    public static class User { public int id; public String mobile, password, nickName, avatar, invitationCode; int invitedBy; }
    public static class SchoolAccount { String accId, chNum, bindPwd, phone, email; int role, personId; }
    public static class Binding { String accbId; int userId, type, personId; }
    public static class DayRecord { int stuId, type; LocalDate date; double times, score; }
    public static class Point { int id, number, type; String name; double latitude, longitude; }
    public static class Activity {
        int id, creatorId, daysAgoStart, daysAgoEnd, number, rewardType, punchType;
        String activityTitle, url, fee, isFee, clockMoney, championMoney, coupon;
        boolean paid;
        List<Point> points = new ArrayList<>();
        List<Integer> signups = new ArrayList<>();
    }
    public static class Notice { int id, type, sid, daysAgo; String noticeTitle, noticeContent; }
    public static class Banner { String imgUrl, linkUrl; }

    School school;
    List<Grade> grades;
    List<Semester> semesters;
    List<Clazz> classes;
    List<Student> students;
    List<Teacher> teachers;
    List<Manager> managers;
    List<User> users;
    List<SchoolAccount> schoolAccounts;
    List<Binding> bindings;
    List<double[]> records;
    List<Activity> activities;
    List<Notice> notices;
    List<Banner> banners;

    transient LocalDate today;
    transient List<DayRecord> dayRecords;
    transient Map<String, Integer> loginTokens;
    transient Map<String, byte[]> files;

    static Store seed(File data) {
        Store s = StubServer.GSON.fromJson(new String(StubServer.readFile(data), StandardCharsets.UTF_8), Store.class);
        s.today = LocalDate.now();
        s.loginTokens = new HashMap<>();
        s.files = new HashMap<>();
        s.dayRecords = new ArrayList<>();
        for (double[] r : s.records) {
            DayRecord d = new DayRecord();
            d.stuId = (int) r[0];
            d.date = s.today.minusDays((long) r[1]);
            d.type = (int) r[2];
            d.times = r[3];
            d.score = r[4];
            s.dayRecords.add(d);
        }
        File[] seedFiles = new File(data.getParentFile(), "files").listFiles();
        for (File f : seedFiles == null ? new File[0] : seedFiles) s.files.put(f.getName(), StubServer.readFile(f));
        return s;
    }

    /** Logs a user in: a new login token that the app sends back with every request. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        loginTokens.put(token, user.id);
        return token;
    }

    User userByToken(String token) {
        Integer id = loginTokens.get(token);
        return id == null ? null : user(id);
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    List<Binding> bindingsOf(int userId) {
        List<Binding> list = new ArrayList<>();
        for (Binding b : bindings) if (b.userId == userId) list.add(b);
        return list;
    }

    Student student(int id) {
        for (Student s : students) if (s.id == id) return s;
        return null;
    }

    Teacher teacher(int id) {
        for (Teacher t : teachers) if (t.id == id) return t;
        return null;
    }

    Manager manager(int id) {
        for (Manager m : managers) if (m.id == id) return m;
        return null;
    }

    Clazz clazz(int cid) {
        for (Clazz c : classes) if (c.cid == cid) return c;
        return null;
    }

    Grade grade(int gid) {
        for (Grade g : grades) if (g.gid == gid) return g;
        return null;
    }

    /** The newest record of a student, or null. */
    DayRecord latestRecord(int stuId) {
        DayRecord latest = null;
        for (DayRecord d : dayRecords) {
            if (d.stuId == stuId && (latest == null || d.date.isAfter(latest.date))) latest = d;
        }
        return latest;
    }
}

package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The stand-in server's state, in memory; {@link #seed} loads it from the data file, dates relative to today. */
public class Store {
    public static class School { int sid; String sname, schoolImg, schoolNotice, serviceEndDate; }
    public static class Grade { int gid, sid; String gname; }
    public static class Semester { int id, gid, daysAgoStart, daysAgoEnd; String termName; }
    public static class Clazz { int cid, gid; String cname; }
    public static class Student { int id, cid, sex; String name, stuNo, chNumber; }
    public static class Teacher { int id, cid; String name; }
    public static class Manager { int id, sid, gid; String nickName; }
    public static class User {
        public int id;
        public String mobile, password, nickName, avatar, invitationCode, realName, identityCard, positivePath, nogativePath;
        int invitedBy;
        public boolean verified;
    }
    public static class SchoolAccount { String accId, chNum, bindPwd, phone, email; int role, personId; }
    public static class Binding { String accbId; int userId, type, personId; }
    public static class DayRecord { int stuId, type; transient LocalDate date; double times, score; String effReason; }
    public static class InvalidRecord { int stuId, daysAgo; String reason; }
    /** A leave: type 1 by a parent, 2 by a teacher or manager; the days it covers; revoked or not. */
    public static class Leave {
        public int id, stuId, type, byUserId;
        public String reason;
        public transient List<LocalDate> dates = new ArrayList<>();
        public transient LocalDateTime createTime;
        public boolean revoked;
        int[] daysAgo;
        int createdDaysAgo;

        /** 1 while a day is still to come and not revoked, 2 when all days passed, 3 revoked. */
        public int status(LocalDate today) {
            if (revoked) return 3;
            for (LocalDate d : dates) if (!d.isBefore(today)) return 1;
            return 2;
        }
    }
    /** An SMS code issued for a phone: valid five minutes, used once. */
    public static class SmsCode { String mobile, code; long expires; }
    /** A school role granted to a user by an authorize call: type 1 parent, 2 teacher, 3 manager. */
    public static class RoleToken { public String accessToken; public int userId, type, personId; }
    public static class Feedback {
        int id, userId, daysAgo, backDaysAgo;
        String title, memo, imgUrl, feedback;
        transient LocalDateTime createDate, backDate;
    }
    public static class Help { int id; String title, content; }
    /** A sheet the server built and kept for an email address (no mail server here). */
    public static class Mail { public String email, subject; public List<List<String>> rows = new ArrayList<>(); }
    /** A punch point: number its order, type 1 start, 2 end, 3 middle (as the app's DkPointBean). */
    public static class Point { int id, number, type; String name; double latitude, longitude; }
    /** A user's check-in at a point and its reward: status 0 none, 1 red packet (num = amount), 2 coupon (num = its name). */
    public static class Punch { public int userId, pointId, status; public String num; }
    public static class Activity {
        int id, creatorId, daysAgoStart, daysAgoEnd, number, rewardType, punchType;
        String activityTitle, url, fee, isFee, clockMoney, championMoney, coupon;
        boolean paid;
        /** Organising: the order, champion title and centre. */
        String paySn, payTotal, championTitle, latitude, longitude;
        List<Point> points = new ArrayList<>();
        public List<Integer> signups = new ArrayList<>();
        public List<Punch> punches = new ArrayList<>();
        /** When it runs: as created, or seeded as daysAgoStart 08:00 to daysAgoEnd 20:00. */
        transient LocalDateTime start, end;

        /** 0 not paid (unpublished), 1 not started, 2 running, 3 ended. */
        int state(LocalDateTime now) {
            return !paid ? 0 : now.isBefore(start) ? 1 : now.isAfter(end) ? 3 : 2;
        }

        Point point(int pointId) {
            for (Point p : points) if (p.id == pointId) return p;
            return null;
        }

        Punch punch(int userId, int pointId) {
            for (Punch p : punches) if (p.userId == userId && p.pointId == pointId) return p;
            return null;
        }
    }
    public static class Notice { int id, type, sid, daysAgo; String noticeTitle, noticeContent; }
    public static class Banner { String imgUrl, linkUrl; }

    List<School> schools;
    List<Grade> grades;
    List<Semester> semesters;
    List<Clazz> classes;
    List<Student> students;
    List<Teacher> teachers;
    List<Manager> managers;
    List<User> users;
    List<SchoolAccount> schoolAccounts;
    List<Binding> bindings;
    List<Leave> leaves;
    List<Feedback> feedbacks;
    List<Help> helps;
    String servicePhone;
    List<InvalidRecord> invalidRecords;
    List<double[]> records;
    List<Activity> activities;
    List<Notice> notices;
    List<Banner> banners;

    transient LocalDate today;
    transient List<DayRecord> dayRecords;
    private transient Map<String, DayRecord> recordIndex;
    transient Map<String, Integer> loginTokens;
    transient Map<String, byte[]> files;
    transient Map<String, SmsCode> smsCodes;
    transient Map<String, RoleToken> roleTokens;
    /** Sheets built for email delivery, oldest first. */
    public transient List<Mail> outbox;
    transient int nextId = 1000;

    static Store seed(File data) {
        Store s = StubServer.GSON.fromJson(new String(StubServer.readFile(data), StandardCharsets.UTF_8), Store.class);
        s.today = LocalDate.now();
        s.loginTokens = new HashMap<>();
        s.files = new HashMap<>();
        s.smsCodes = new HashMap<>();
        s.roleTokens = new HashMap<>();
        s.outbox = new ArrayList<>();
        s.dayRecords = new ArrayList<>();
        s.recordIndex = new HashMap<>();
        for (double[] r : s.records) {
            DayRecord d = new DayRecord();
            d.stuId = (int) r[0];
            d.date = s.today.minusDays((long) r[1]);
            d.type = (int) r[2];
            d.times = r[3];
            d.score = r[4];
            s.dayRecords.add(d);
            s.recordIndex.put(d.stuId + "@" + d.date, d);
        }
        for (InvalidRecord r : s.invalidRecords) s.record(r.stuId, s.today.minusDays(r.daysAgo)).effReason = r.reason;
        for (Leave l : s.leaves) {
            for (int d : l.daysAgo) l.dates.add(s.today.minusDays(d));
            l.createTime = s.today.minusDays(l.createdDaysAgo).atTime(9, 0);
        }
        for (Feedback f : s.feedbacks) {
            f.createDate = s.today.minusDays(f.daysAgo).atTime(10, 0);
            if (!f.feedback.isEmpty()) f.backDate = s.today.minusDays(f.backDaysAgo).atTime(16, 0);
        }
        for (Activity a : s.activities) {
            a.start = s.today.minusDays(a.daysAgoStart).atTime(8, 0);
            a.end = s.today.minusDays(a.daysAgoEnd).atTime(20, 0);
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

    /** A new id for something the app creates. */
    int newId() {
        return nextId++;
    }

    /** Issues a 6-digit code for the phone ("sends" it: no SMS gateway here). */
    String issueSms(String mobile) {
        SmsCode c = new SmsCode();
        c.mobile = mobile;
        c.code = String.format("%06d", new java.util.Random().nextInt(1000000));
        c.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        smsCodes.put(mobile, c);
        return c.code;
    }

    /** The code last issued for the phone and not yet used, or null: what the user would read in the SMS. */
    public String smsCode(String mobile) {
        SmsCode c = smsCodes.get(mobile);
        return c == null ? null : c.code;
    }

    /** Uses the phone's code: true once for the right, unexpired code. */
    boolean useSms(String mobile, String code) {
        if (!smsValid(mobile, code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** The code is the phone's unexpired one (not yet used up). */
    boolean smsValid(String mobile, String code) {
        SmsCode c = smsCodes.get(mobile);
        return c != null && c.code.equals(code) && c.expires >= System.currentTimeMillis();
    }

    /** Grants a school role to a user: the access token the role screens send. */
    public String grant(int userId, int type, int personId) {
        RoleToken t = new RoleToken();
        t.accessToken = UUID.randomUUID().toString().replace("-", "");
        t.userId = userId;
        t.type = type;
        t.personId = personId;
        roleTokens.put(t.accessToken, t);
        return t.accessToken;
    }

    /** Stores an uploaded file; its path under the server's files/. */
    String saveFile(byte[] data, String name) {
        String path = "up" + newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(path, data);
        return "files/" + path;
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

    School school(int sid) {
        for (School x : schools) if (x.sid == sid) return x;
        return null;
    }

    School schoolOfClass(int cid) {
        return school(grade(clazz(cid).gid).sid);
    }

    /** The school a binding belongs to. */
    School schoolOf(Binding b) {
        if (b.type == 1) return schoolOfClass(student(b.personId).cid);
        if (b.type == 2) return schoolOfClass(teacher(b.personId).cid);
        return school(manager(b.personId).sid);
    }

    List<Student> studentsOfClass(int cid) {
        List<Student> list = new ArrayList<>();
        for (Student x : students) if (x.cid == cid) list.add(x);
        return list;
    }

    List<Student> studentsOfGrade(int gid) {
        List<Student> list = new ArrayList<>();
        for (Student x : students) if (clazz(x.cid).gid == gid) list.add(x);
        return list;
    }

    List<Clazz> classesOfGrade(int gid) {
        List<Clazz> list = new ArrayList<>();
        for (Clazz x : classes) if (x.gid == gid) list.add(x);
        return list;
    }

    /** The grade's semesters, newest first. */
    List<Semester> semestersOf(int gid) {
        List<Semester> list = new ArrayList<>();
        for (Semester x : semesters) if (x.gid == gid) list.add(x);
        list.sort(new java.util.Comparator<Semester>() {
            public int compare(Semester a, Semester b) {
                return a.daysAgoStart - b.daysAgoStart;
            }
        });
        return list;
    }

    Semester semester(int id) {
        for (Semester x : semesters) if (x.id == id) return x;
        return null;
    }

    /** The student's record of that day, or null. */
    DayRecord record(int stuId, LocalDate date) {
        return recordIndex.get(stuId + "@" + date);
    }

    public Activity activity(int id) {
        for (Activity a : activities) if (a.id == id) return a;
        return null;
    }

    Leave leave(int id) {
        for (Leave l : leaves) if (l.id == id) return l;
        return null;
    }

    /** The leave not revoked that covers the student's day, or null. */
    Leave leaveOn(int stuId, LocalDate date) {
        for (Leave l : leaves) if (l.stuId == stuId && !l.revoked && l.dates.contains(date)) return l;
        return null;
    }

    /** The student's leaves, oldest first: what tests read back after a leave job. */
    public List<Leave> leavesOf(int stuId) {
        List<Leave> list = new ArrayList<>();
        for (Leave l : leaves) if (l.stuId == stuId) list.add(l);
        return list;
    }

    /** The email of a school account ("" when none is bound): what tests read back after an email job. */
    public String emailOf(String accId) {
        SchoolAccount a = account(accId);
        return a == null ? null : a.email;
    }

    /** The school account with that accId, or null. */
    SchoolAccount account(String accId) {
        for (SchoolAccount a : schoolAccounts) if (a.accId.equals(accId)) return a;
        return null;
    }

    /** The school account of a teacher (role 2) or a manager (role 3), or null. */
    SchoolAccount account(int role, int personId) {
        for (SchoolAccount a : schoolAccounts) if (a.role == role && a.personId == personId) return a;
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

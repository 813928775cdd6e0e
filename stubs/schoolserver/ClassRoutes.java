/*
 * Stand-in for the school's server, class area: class albums, class mail, the message board, class
 * tasks and check-ins, conduct scores and the class ranking. Data from seed-class.json.
 */
package schoolserver;

import static schoolserver.SchoolServer.newest;
import static schoolserver.SchoolServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.BiPredicate;

public class ClassRoutes {

    static void register(SchoolServer s) {
        s.seed("seed-class.json");

        // ---- 班级相册
        s.route("oa/class-album/find/GradeClassId", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.filter("classAlbums", "gradeClassId", r.need("gradeClassId"))) {
                JsonObject o = a.deepCopy();
                o.addProperty("number", s.filter("albumFiles", "entityId", a.get("id").getAsString()).size());
                out.add(o);
            }
            return out;
        });
        s.route("oa/resources/find/entity-id", r -> s.filter("albumFiles", "entityId", r.need("entityId")));

        // ---- 班级信箱：userType 0 = 调用者发出的信，1 = 发给调用者的信
        s.route("oa/teacherMail/find/pageAll", r ->
                mails(s, r, (m, me) -> me.equals(str(m, "createUserId")) || me.equals(str(m, "acceptUserId"))));
        s.route("oa/teacherMail/find/pageIAcppet", r -> {
            String status = r.str("status");
            return mails(s, r, (m, me) -> me.equals(str(m, "acceptUserId")) && (status.isEmpty() || status.equals(str(m, "status"))));
        });
        s.route("oa/teacherMail/find/pageICreate", r -> mails(s, r, (m, me) -> me.equals(str(m, "createUserId"))));
        // 一封信和它回复的上级信件（由新到旧）；收信人打开即已读
        s.route("oa/teacherMail/find/details", r -> {
            String me = str(r.user(), "userId");
            JsonObject m = s.find("classMails", "id", r.need("id"));
            if (m == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "信件不存在");
            if (me.equals(str(m, "acceptUserId"))) m.addProperty("status", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p = m; p != null; p = s.find("classMails", "id", str(p, "pid"))) out.add(mail(p, me));
            return out;
        });
        s.route("oa/teacherMail/create", r -> {
            JsonObject u = r.user(), m = body(r);
            if (str(m, "message").isEmpty()) throw new SchoolServer.Fail(SchoolServer.FAILED, "信件内容不能为空");
            if (str(m, "acceptUserId").isEmpty()) throw new SchoolServer.Fail(SchoolServer.FAILED, "缺少收信人");
            m.addProperty("id", "class-mail-" + UUID.randomUUID());
            m.add("createUserId", u.get("userId"));
            m.add("createUserName", u.get("userName"));
            m.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            m.addProperty("status", 0);
            s.add("classMails", m);
            return null;
        });

        // ---- 留言板：title 是文字，content 是附件地址（逗号分隔）
        s.route("ebrand/ebrandMessage/user/paging", r ->
                s.page(newest(s.filter("boardMessages", "fromUserId", str(r.user(), "userId")), "createTime"), r));
        s.route("ebrand/ebrandMessage/saveMessage", r -> {
            JsonObject u = r.user(), m = body(r);
            if (str(m, "title").isEmpty() && str(m, "content").isEmpty()) throw new SchoolServer.Fail(SchoolServer.FAILED, "留言内容不能为空");
            m.add("fromUserId", u.get("userId"));
            m.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            m.addProperty("status", 0);
            s.add("boardMessages", m);
            return null;
        });

        // ---- 班级任务：每天打卡一次（当天再交即更新），已结束的任务不能打卡
        s.route("oa/classTask/parent/paging", r -> {
            String student = r.need("studentId"), status = r.str("taskStatus");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.filter("classTasks", "gradeClassId", r.need("gradeClassId"))) {
                if (!status.isEmpty() && !status.equals(str(t, "taskStatus"))) continue;
                JsonObject o = t.deepCopy();
                o.addProperty("processDays", punchDays(s, t, student).size());
                o.addProperty("todayStatus", todayStatus(s, t, student));
                o.addProperty("attachmentCounts", t.getAsJsonArray("attachmentUrls").size());
                out.add(o);
            }
            return s.page(out, r);
        });
        s.route("oa/classTask/parent/findDetail", r -> {
            String student = r.need("studentId");
            JsonObject t = task(s, r.need("classTaskId"));
            JsonObject o = t.deepCopy();
            List<String> done = punchDays(s, t, student);
            o.addProperty("processDays", done.size());
            o.addProperty("todayStatus", todayStatus(s, t, student));
            String today = now("yyyy-MM-dd");
            JsonArray days = new JsonArray();
            for (String d : taskDays(t)) {
                JsonObject day = new JsonObject();
                day.addProperty("taskDate", d);
                day.addProperty("status", done.contains(d) ? 2 : d.compareTo(today) > 0 ? 0 : 1);
                day.addProperty("today", d.equals(today) ? 1 : 0);
                days.add(day);
            }
            o.add("studentDetails", days);
            return o;
        });
        s.route("oa/classTask/parent/submit", r -> {
            JsonObject b = body(r);
            JsonObject t = task(s, str(b, "classTaskId"));
            String student = str(b, "studentId"), today = now("yyyy-MM-dd");
            if (t.get("taskStatus").getAsInt() != 1) throw new SchoolServer.Fail(SchoolServer.FAILED, "任务已结束");
            if (!taskDays(t).contains(today)) throw new SchoolServer.Fail(SchoolServer.FAILED, "今天不在打卡日期内");
            if (str(b, "content").isEmpty()) throw new SchoolServer.Fail(SchoolServer.FAILED, "打卡内容不能为空");
            for (JsonObject old : records(s, str(b, "classTaskId"), student)) {
                if (str(old, "submitTime").startsWith(today)) s.remove("classTaskRecords", old);
            }
            b.addProperty("submitTime", now("yyyy-MM-dd HH:mm:ss"));
            b.addProperty("excellent", 0);
            b.add("comments", new JsonArray());
            if (!b.has("attachmentUrls") || b.get("attachmentUrls").isJsonNull()) b.add("attachmentUrls", new JsonArray());
            s.add("classTaskRecords", b);
            return null;
        });
        s.route("oa/classTask/parent/submitHistorys", r -> newest(records(s, r.need("classTaskId"), r.need("studentId")), "submitTime"));
        s.route("oa/classTask/comm/excellentTasks", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.filter("classTaskRecords", "classTaskId", r.need("classTaskId"))) {
                if (o.get("excellent").getAsInt() == 1) out.add(o);
            }
            return newest(out, "submitTime");
        });

        // ---- 操行：当前分 = 该类的基础分 + 该类所有加减分之和
        s.route("oa/teacherScoreSchoolPhone/parentLookType", r -> s.filter("conductTypes", "schoolId", schoolOf(s, r.need("studentId"))));
        s.route("oa/teacherScoreSchoolPhone/findStudentCurrentScore", r -> {
            JsonObject type = s.find("conductTypes", "id", r.need("scoreSchoolId"));
            if (type == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "没有这个评分类别");
            return score(s, type, r.need("studentId"));
        });
        s.route("oa/teacherScoreSchoolPhone/findForHistoryPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.filter("conductRecords", "studentId", r.need("studentId"))) {
                if (!r.str("typeId").isEmpty() && !r.str("typeId").equals(str(o, "typeId"))) continue;
                if (!r.str("itemId").isEmpty() && !r.str("itemId").equals(str(o, "itemId"))) continue;
                if (!r.str("itemDetailId").isEmpty() && !r.str("itemDetailId").equals(str(o, "itemDetailId"))) continue;
                out.add(o);
            }
            return s.page(newest(out, "createTime"), r);
        });
        s.route("oa/conduct-student/find/page/order", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : s.filter("students", "gradeClassId", r.need("gradeClassId"))) {
                double sum = 0;
                for (JsonObject type : s.filter("conductTypes", "schoolId", schoolOf(s, str(st, "studentId")))) {
                    sum += score(s, type, str(st, "studentId"));
                }
                JsonObject student = new JsonObject();
                student.add("name", st.get("name"));
                student.add("sno", st.get("sno"));
                student.addProperty("gender", st.has("gender") ? st.get("gender").getAsInt() : 0);
                JsonObject o = new JsonObject();
                o.addProperty("countScore", sum);
                o.add("student", student);
                out.add(o);
            }
            out.sort((a, b) -> Double.compare(b.get("countScore").getAsDouble(), a.get("countScore").getAsDouble()));
            return s.page(out, r);
        });
    }

    static double score(SchoolServer s, JsonObject type, String studentId) {
        double sum = type.get("baseScore").getAsDouble();
        for (JsonObject o : s.filter("conductRecords", "studentId", studentId)) {
            if (str(type, "typeId").equals(str(o, "typeId"))) sum += o.get("score").getAsDouble();
        }
        return sum;
    }

    private static String schoolOf(SchoolServer s, String studentId) {
        JsonObject st = s.find("students", "studentId", studentId);
        if (st == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "学生不存在");
        return str(s.student(st), "schoolId");
    }

    private static JsonObject task(SchoolServer s, String id) {
        JsonObject t = s.find("classTasks", "classTaskId", id);
        if (t == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "任务不存在");
        return t;
    }

    private static List<JsonObject> records(SchoolServer s, String taskId, String studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.filter("classTaskRecords", "classTaskId", taskId)) {
            if (studentId.equals(str(o, "studentId"))) out.add(o);
        }
        return out;
    }

    /** 任务的打卡日：从 beginOffsetDays 天前（相对今天）起连续 totalDays 天 */
    static List<String> taskDays(JsonObject t) {
        List<String> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -t.get("beginOffsetDays").getAsInt());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < t.get("totalDays").getAsInt(); i++) {
            days.add(f.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** 学生已打卡的日期（任务日期内，去重） */
    static List<String> punchDays(SchoolServer s, JsonObject t, String studentId) {
        List<String> days = taskDays(t), out = new ArrayList<>();
        for (JsonObject o : records(s, str(t, "classTaskId"), studentId)) {
            String d = str(o, "submitTime").substring(0, 10);
            if (days.contains(d) && !out.contains(d)) out.add(d);
        }
        return out;
    }

    /** 0 今天未打卡，1 今天已打卡，2 今天无需打卡 */
    private static int todayStatus(SchoolServer s, JsonObject t, String studentId) {
        String today = now("yyyy-MM-dd");
        if (t.get("taskStatus").getAsInt() != 1 || !taskDays(t).contains(today)) return 2;
        return punchDays(s, t, studentId).contains(today) ? 1 : 0;
    }

    /** A page of the class's mails (newest first) that pass test(mail, caller's userId), as mail() rows. */
    private static JsonObject mails(SchoolServer s, SchoolServer.Req r, BiPredicate<JsonObject, String> test) {
        String me = str(r.user(), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : newest(s.filter("classMails", "gradeClassId", r.need("gradeClassId")), "createTime")) {
            if (test.test(m, me)) out.add(mail(m, me));
        }
        return s.page(out, r);
    }

    private static JsonObject mail(JsonObject m, String me) {
        JsonObject o = m.deepCopy();
        o.addProperty("userType", me.equals(str(m, "createUserId")) ? 0 : 1);
        return o;
    }

    private static JsonObject body(SchoolServer.Req r) {
        if (r.body == null || !r.body.isJsonObject()) throw new SchoolServer.Fail(SchoolServer.FAILED, "缺少请求体");
        return r.body.getAsJsonObject().deepCopy();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}

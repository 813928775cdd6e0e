/*
 * Stand-in for the school's server, leave endpoints (student leave requests of a parent's
 * students): list, new/edit/delete, approve/refuse, categories, detail with audit and
 * follow-up notes (traces), and the class's head teacher. Data: seed-leave.json.
 * Rules: a leave the teacher started (startType 0) waits for the parent's approval; one the
 * parent started (startType 1) for the teacher's. Its creator may edit or delete it while it
 * waits (state 0); follow-up notes are open once it is agreed or the student has left (1, 3).
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class LeaveRoutes {
    private LeaveRoutes() {
    }

    static void register(SchoolServer s) {
        s.seed("seed-leave.json");

        s.route("sys/student/findChargeTeacher", r -> {
            JsonObject c = s.student(myStudent(s, r, r.need("studentId")));
            JsonObject o = new JsonObject();
            o.add("teacherId", c.get("chargeTeacherId"));
            o.add("name", c.get("chargeTeacherName"));
            o.add("telephone", c.get("chargeTeacherTel"));
            return o;
        });
        s.route("oa/studentLeave/reasonTypeSelects", r -> s.table("leaveCategories"));
        s.route("oa/studentLeave/parent/pageList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : r.str("studentIds").split(",")) {
                if (r.isMyStudent(id)) rows.addAll(s.filter("leaves", "studentId", id));
            }
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject l : SchoolServer.newest(rows, "createTime")) infos.add(info(s, l));
            return s.page(infos, r);
        });
        s.route("/oa/studentLeave/parent/add", r -> {
            JsonObject u = r.user();
            JsonObject st = myStudent(s, r, r.need("studentId"));
            JsonObject l = new JsonObject();
            l.addProperty("id", "leave-" + UUID.randomUUID().toString().substring(0, 8));
            l.add("studentId", st.get("studentId"));
            edit(s, l, r);
            l.addProperty("state", 0);
            l.addProperty("startType", 1);
            l.add("createUserId", u.get("userId"));
            l.add("createUserName", u.get("userName"));
            l.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            l.addProperty("loginUserTel", r.str("loginUserTel"));
            s.add("leaves", l);
            return null;
        });
        s.route("oa/studentLeave/updateTime", r -> {
            JsonObject l = leave(s, r, r.need("id"));
            if (!canChange(l, r)) throw new SchoolServer.Fail(SchoolServer.FAILED, "该请假不能修改");
            edit(s, l, r);
            return null;
        });
        s.route("oa/studentLeave/delete", r -> {
            JsonObject l = leave(s, r, r.need("id"));
            if (!canChange(l, r)) throw new SchoolServer.Fail(SchoolServer.FAILED, "该请假不能删除");
            s.remove("leaves", l);
            s.filter("leaveTraces", "studentLeaveId", l.get("id").getAsString()).forEach(t -> s.remove("leaveTraces", t));
            return null;
        });
        s.route("oa/studentLeave/chk", r -> {
            JsonObject l = leave(s, r, r.need("id"));
            if (!canAudit(l)) throw new SchoolServer.Fail(SchoolServer.FAILED, "该请假无需您审批");
            int agree = r.num("agree", -1);
            if (agree != 0 && agree != 1) throw new SchoolServer.Fail(SchoolServer.FAILED, "审批结果错误");
            if (agree == 0 && r.str("chkReason").trim().isEmpty()) throw new SchoolServer.Fail(SchoolServer.FAILED, "请填写拒绝理由");
            l.addProperty("state", agree == 1 ? 1 : 2);
            l.addProperty("auditResult", agree);
            l.addProperty("chkReason", r.str("chkReason"));
            l.addProperty("auditTime", now("yyyy-MM-dd HH:mm:ss"));
            return null;
        });
        s.route("oa/studentLeave/detail", r -> detail(s, r, leave(s, r, r.need("id"))));
        s.route("/oa/studentLeave/trace/add", r -> {
            JsonObject l = leave(s, r, r.need("studentLeaveId"));
            if (!canTrace(l)) throw new SchoolServer.Fail(SchoolServer.FAILED, "该请假不能添加跟踪记录");
            JsonObject t = new JsonObject();
            t.addProperty("studentLeaveTraceId", "leave-tr-" + UUID.randomUUID().toString().substring(0, 8));
            t.add("studentLeaveId", l.get("id"));
            t.addProperty("submitTime", now("yyyy-MM-dd HH:mm:ss"));
            t.addProperty("content", r.need("content"));
            t.add("attachments", r.array("attachments"));
            t.add("createUserId", r.user().get("userId"));
            s.add("leaveTraces", t);
            return null;
        });
        s.route("/oa/studentLeave/trace/delete", r -> {
            JsonObject t = s.find("leaveTraces", "studentLeaveTraceId", r.need("studentLeaveTraceId"));
            if (t == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "跟踪记录不存在");
            if (!canTrace(leave(s, r, t.get("studentLeaveId").getAsString()))) {
                throw new SchoolServer.Fail(SchoolServer.FAILED, "该跟踪记录不能删除");
            }
            s.remove("leaveTraces", t);
            return null;
        });
    }

    /** One of the caller's students, or Fail. */
    private static JsonObject myStudent(SchoolServer s, SchoolServer.Req r, String studentId) {
        JsonObject st = s.find("students", "studentId", studentId);
        if (st == null || !r.isMyStudent(studentId)) {
            throw new SchoolServer.Fail(SchoolServer.FAILED, "学生不存在");
        }
        return st;
    }

    /** A leave of one of the caller's students, or Fail. */
    private static JsonObject leave(SchoolServer s, SchoolServer.Req r, String id) {
        JsonObject l = s.find("leaves", "id", id);
        if (l == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "请假不存在");
        myStudent(s, r, l.get("studentId").getAsString());
        return l;
    }

    private static int state(JsonObject l) {
        return l.get("state").getAsInt();
    }

    private static boolean canAudit(JsonObject l) {
        return state(l) == 0 && l.get("startType").getAsInt() == 0;
    }

    private static boolean canChange(JsonObject l, SchoolServer.Req r) {
        return state(l) == 0 && l.get("createUserId").equals(r.user().get("userId"));
    }

    private static boolean canTrace(JsonObject l) {
        return state(l) == 1 || state(l) == 3;
    }

    /** Sets the fields a new leave and an edit send; checks the times and the category. */
    private static void edit(SchoolServer s, JsonObject l, SchoolServer.Req r) {
        String begin = r.need("beginTime"), end = r.need("endTime");
        if (begin.compareTo(end) >= 0) throw new SchoolServer.Fail(SchoolServer.FAILED, "结束时间必须晚于开始时间");
        if (s.find("leaveCategories", "key", r.need("reasonType")) == null) {
            throw new SchoolServer.Fail(SchoolServer.FAILED, "请假类别不存在");
        }
        l.addProperty("beginTime", begin);
        l.addProperty("endTime", end);
        l.addProperty("leaveReason", r.need("leaveReason"));
        l.addProperty("leaveType", r.num("leaveType", 0));
        l.addProperty("reasonType", r.num("reasonType", 0));
    }

    /** A LeaveInfo row of the list. */
    private static JsonObject info(SchoolServer s, JsonObject l) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "studentId", "beginTime", "endTime", "leaveReason", "leaveType",
                "reasonType", "state", "startType", "createTime"}) {
            o.add(k, l.get(k));
        }
        o.add("name", s.find("students", "studentId", l.get("studentId").getAsString()).get("name"));
        JsonObject c = s.find("leaveCategories", "key", l.get("reasonType").getAsString());
        o.addProperty("reasonTypeChs", c == null ? "" : c.get("name").getAsString());
        o.addProperty("showAuditBtn", canAudit(l) ? 1 : 0);
        String day = l.get("createTime").getAsString().substring(0, 10);
        try {
            day += " " + SchoolServer.weekday(day);
        } catch (java.text.ParseException ignored) {
            // 只显示日期
        }
        o.addProperty("chsWeekDay", day);
        return o;
    }

    /** LeaveDetail: basic, audit, leave/return school, traces and the buttons the caller may use. */
    private static JsonObject detail(SchoolServer s, SchoolServer.Req r, JsonObject l) {
        JsonObject st = s.student(s.find("students", "studentId", l.get("studentId").getAsString()));
        JsonObject basic = new JsonObject();
        basic.add("name", st.get("name"));
        basic.add("sno", st.get("sno"));
        for (String k : new String[]{"beginTime", "endTime", "createUserName", "leaveReason", "state"}) basic.add(k, l.get(k));
        JsonObject o = new JsonObject();
        o.add("basicInfo", basic);
        if (l.has("auditResult")) o.add("auditInfo", pick(l, "auditResult", "chkReason", "auditTime"));
        if (l.has("leaveTime")) o.add("leaveSchoolInfo", pick(l, "leaveTime", "leaveImage"));
        if (l.has("comebackTime")) o.add("comebackInfo", pick(l, "comebackTime", "comebackImage"));
        JsonArray traces = new JsonArray();
        s.filter("leaveTraces", "studentLeaveId", l.get("id").getAsString()).forEach(traces::add);
        o.add("traceInfo", traces);
        JsonObject b = new JsonObject();
        b.addProperty("contactTeacherBtn", st.has("chargeTeacherTel") ? 1 : 0);
        b.addProperty("contactParentBtn", 0);
        b.addProperty("deleteLeaveBtn", canChange(l, r) ? 1 : 0);
        b.addProperty("editTraceBtn", canTrace(l) ? 1 : 0);
        b.add("teacherTelephone", st.get("chargeTeacherTel"));
        b.add("parentTelephone", l.get("loginUserTel"));
        o.add("buttonInfo", b);
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}

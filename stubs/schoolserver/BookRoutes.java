/*
 * Stand-in for the school's server, book and visitor endpoints: a student's borrowed books by
 * state and a book's detail; the parent's visits (list, booking) and parent-meeting invitations
 * (list, confirm), and the teachers of the parent's classes to visit. Data: seed-book.json.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class BookRoutes {
    private BookRoutes() {
    }

    static void register(SchoolServer s) {
        s.seed("seed-book.json");
        // 借阅记录：userId 为学生 id，不带 status 时为全部
        s.route("library/bookBorrow/findPageStatus", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.filter("bookBorrows", "userId", r.need("userId"))) {
                if (r.str("status").isEmpty() || o.get("status").getAsString().equals(r.str("status"))) rows.add(o);
            }
            return s.page(rows, r);
        });
        s.route("library/book/find/Id", r -> {
            JsonObject b = s.find("books", "id", r.need("id"));
            if (b == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "图书不存在");
            return b;
        });
        // keyType 0 我的来访，1 家长会邀请
        s.route("oa/visitCenter/findPageByUserId", r -> {
            JsonObject u = r.user();
            String userId = u.get("userId").getAsString();
            JsonObject o = new JsonObject();
            if (r.num("keyType", 0) == 0) {
                List<JsonObject> rows = s.filter("visits", "userId", userId);
                o.add("ordinaryVisitPageVoPageResult", s.page(SchoolServer.newest(rows, "createTime"), r));
            } else {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject st : s.studentRows(u)) {
                    for (JsonObject m : s.filter("parentMeetings", "gradeClassId", st.get("gradeClassId").getAsString())) {
                        JsonObject c = m.deepCopy();
                        c.remove("readUserIds");
                        c.addProperty("readStatus", m.getAsJsonArray("readUserIds").contains(u.get("userId")) ? 1 : 0);
                        if (!rows.contains(c)) rows.add(c);
                    }
                }
                o.add("parentsMeetingPageVoPageResult", s.page(rows, r));
            }
            return o;
        });
        s.route("oa/visitCenter/confirmRead", r -> {
            JsonObject u = r.user();
            JsonObject m = s.find("parentMeetings", "id", r.need("parentMeetingId"));
            if (m == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "家长会不存在");
            JsonArray read = m.getAsJsonArray("readUserIds");
            if (!read.contains(u.get("userId"))) read.add(u.get("userId"));
            return null;
        });
        s.route("oa/visitCenter/create", r -> {
            JsonObject u = r.user();
            JsonObject dto = r.body == null || !r.body.getAsJsonObject().has("ordinaryVisitParentDto") ? null
                    : r.body.getAsJsonObject().getAsJsonObject("ordinaryVisitParentDto");
            if (dto == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "缺少来访信息");
            for (String k : new String[]{"visitTeacherId", "visitDate", "phoneNumber", "visitReason"}) {
                if (!dto.has(k) || dto.get(k).getAsString().isEmpty()) throw new SchoolServer.Fail(SchoolServer.FAILED, "缺少参数 " + k);
            }
            JsonObject v = dto.deepCopy();
            String id = "book-v" + (s.table("visits").size() + 1) + "-" + System.nanoTime() % 100000;
            v.addProperty("id", id);
            v.addProperty("userId", u.get("userId").getAsString());
            v.addProperty("status", 0);
            v.addProperty("visitCode", "");
            v.addProperty("qrCodeStr", "");
            v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.add("visits", v);
            return null;
        });
        // 每个班级一组老师
        s.route("sys/user/getTeacherInfoByClassId", r -> {
            JsonArray out = new JsonArray();
            for (String classId : r.need("gradeClassIds").split(",")) {
                JsonArray teachers = new JsonArray();
                for (JsonObject t : s.filter("visitTeachers", "gradeClassId", classId)) {
                    JsonObject o = new JsonObject();
                    o.add("teacherId", t.get("teacherId"));
                    o.add("name", t.get("name"));
                    teachers.add(o);
                }
                JsonObject w = new JsonObject();
                w.add("teacherSimpleVos", teachers);
                out.add(w);
            }
            return out;
        });
    }
}

/*
 * Stand-in for the school's server, Home tab part: the function menus ("menus" rows of every
 * area's seed, {menuKey, menuName, parentKey, sort}) with the user's quick keys, command messages,
 * school notices and their read state, daily sign-in, the class courses (current and by day).
 */
package schoolserver;

import static schoolserver.SchoolServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HomeRoutes {

    static void register(SchoolServer s) {
        s.seed("seed-home.json");

        // ---------------------------------------------------------------- menus
        s.route("/sys/authority/appMenus/allWithQuick", r -> {
            JsonObject u = r.user();
            List<JsonObject> menus = s.table("menus");
            menus.sort(Comparator.comparingInt(m -> m.has("sort") ? m.get("sort").getAsInt() : 0));
            JsonArray all = new JsonArray();
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject g : menus) {
                if (str(g, "parentKey").isEmpty()) {
                    JsonObject group = model(g, 1);
                    JsonArray list = new JsonArray();
                    for (JsonObject c : menus) {
                        if (str(c, "parentKey").equals(str(g, "menuKey"))) {
                            list.add(model(c, 2));
                            children.add(c);
                        }
                    }
                    group.add("children", list);
                    all.add(group);
                }
            }
            // 没保存过常用功能时，取排序靠前的 max 个
            JsonObject saved = s.find("quickMenus", "userId", str(u, "userId"));
            List<String> keys = new ArrayList<>();
            if (saved != null) {
                keys.addAll(Arrays.asList(str(saved, "menuKeys").split(",")));
            } else {
                for (int i = 0; i < children.size() && i < r.num("max", 7); i++) keys.add(str(children.get(i), "menuKey"));
            }
            JsonArray quick = new JsonArray();
            for (String key : keys) {
                JsonObject m = s.find("menus", "menuKey", key);
                if (m != null && !str(m, "parentKey").isEmpty()) quick.add(model(m, 2));
            }
            JsonObject o = new JsonObject();
            o.add("allAppMenu", all);
            o.add("quickAppMenu", quick);
            return o;
        });
        s.route("sys/user/parent/saveQuickAppMenu", r -> {
            String userId = str(r.user(), "userId");
            JsonObject saved = s.find("quickMenus", "userId", userId);
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("userId", userId);
                s.add("quickMenus", saved);
            }
            saved.addProperty("menuKeys", r.str("menuKeys"));
            return null;
        });

        // ---------------------------------------------------------------- cmd messages
        s.route("sys/userCmdMessage/nearestByTab", r -> {
            List<JsonObject> list = messages(s, r, "tabIdx", r.need("tabIdx"));
            JsonArray out = new JsonArray();
            for (int i = 0; i < list.size() && i < r.num("limit", 5); i++) out.add(list.get(i));
            return out;
        });
        s.route("sys/userCmdMessage/pageByTab", r -> s.page(messages(s, r, "tabIdx", r.need("tabIdx")), r));
        s.route("sys/userCmdMessage/pageList", r -> s.page(messages(s, r, "belongMenuKey", r.need("menuKey")), r));
        s.route("sys/userCmdMessage/delete", r -> {
            String userId = str(r.user(), "userId");
            JsonObject m = s.find("cmdMessages", "id", r.need("id"));
            if (m == null || !str(m, "userId").equals(userId)) throw new SchoolServer.Fail(SchoolServer.FAILED, "消息不存在");
            s.remove("cmdMessages", m);
            return null;
        });

        // ---------------------------------------------------------------- notices
        s.route("oa/notices/parent/paging", r -> {
            JsonObject u = r.user();
            String read = r.str("read");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : notices(s, u)) {
                if (read.isEmpty() || read.equals(str(n, "hasRead"))) list.add(n);
            }
            return s.page(list, r);
        });
        s.route("oa/notices/parent/reminder", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : notices(s, r.user())) {
                if (out.size() < r.num("max", 10) && n.get("hasRead").getAsInt() == 0) out.add(n);
            }
            return out;
        });
        s.route("oa/notices/userRead", r -> {
            JsonObject u = r.user();
            markRead(s, u, notice(s, u, r.need("id")));
            return null;
        });
        // 打开不需要回执的通知即为已读
        s.route("/oa/notices/findWithRead", r -> {
            JsonObject u = r.user();
            JsonObject n = notice(s, u, r.need("id"));
            if (n.get("needReceipt").getAsInt() == 0) markRead(s, u, n);
            return n;
        });

        // ---------------------------------------------------------------- sign-in, courses
        s.route("sys/userIntegral/dailySign", r -> {
            String userId = str(r.user(), "userId");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonObject d : s.filter("dailySigns", "userId", userId)) {
                if (str(d, "date").equals(today)) throw new SchoolServer.Fail(SchoolServer.FAILED, "今天已经签到过了");
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", userId);
            d.addProperty("date", today);
            s.add("dailySigns", d);
            return null;
        });
        s.route("oa/schoolCourse/gradeClass/nowCourse", r -> {
            r.user();
            Set<String> classIds = new LinkedHashSet<>();
            if (r.body != null && r.body.isJsonArray()) r.body.getAsJsonArray().forEach(e -> classIds.add(e.getAsString()));
            String now = new SimpleDateFormat("HH:mm").format(new Date());
            JsonArray out = new JsonArray();
            for (String classId : classIds) {
                for (JsonObject c : courses(s, classId, Calendar.getInstance())) {
                    if (str(c, "beginTime").compareTo(now) <= 0 && now.compareTo(str(c, "endTime")) < 0) {
                        out.add(str(c, "courseName"));
                    }
                }
            }
            return out;
        });
        s.route("oa/schoolCourse/gradeClass/dayCourse", r -> {
            r.user();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Calendar date = Calendar.getInstance();
            date.setTime(day.parse(r.need("date")));
            int cmp = r.str("date").compareTo(day.format(new Date()));
            String now = new SimpleDateFormat("HH:mm").format(new Date());
            JsonArray out = new JsonArray();
            for (JsonObject c : courses(s, r.need("gradeClassId"), date)) {
                JsonObject t = c.deepCopy();
                // 0 已上完，1 上课中，2 未开始
                int state = cmp < 0 ? 0 : cmp > 0 ? 2
                        : now.compareTo(str(c, "endTime")) >= 0 ? 0 : now.compareTo(str(c, "beginTime")) >= 0 ? 1 : 2;
                t.addProperty("courseState", state);
                t.addProperty("courseStateChs", state == 0 ? "已结束" : state == 1 ? "上课中" : "未开始");
                out.add(t);
            }
            return out;
        });
    }

    /** A FunctionModel: type 1 group, 2 function. */
    private static JsonObject model(JsonObject m, int type) {
        JsonObject o = new JsonObject();
        o.add("appMenuId", m.get("menuKey"));
        o.add("menuKey", m.get("menuKey"));
        o.add("displayName", m.get("menuName"));
        o.addProperty("type", type);
        return o;
    }

    /** The calling user's cmd messages whose key equals value, newest first. */
    private static List<JsonObject> messages(SchoolServer s, SchoolServer.Req r, String key, String value) {
        String userId = str(r.user(), "userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.filter("cmdMessages", "userId", userId)) {
            if (str(m, key).equals(value)) list.add(m);
        }
        return SchoolServer.newest(list, "createTime");
    }

    /** Notices of the schools of the user's students, newest first, with hasRead for the user. */
    private static List<JsonObject> notices(SchoolServer s, JsonObject u) {
        Set<String> schools = new LinkedHashSet<>();
        for (JsonObject st : s.studentRows(u)) schools.add(str(s.student(st), "schoolId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : s.table("notices")) {
            if (!schools.contains(str(n, "schoolId"))) continue;
            JsonObject o = n.deepCopy();
            boolean read = false;
            for (JsonObject rd : s.filter("noticeReads", "noticeId", str(n, "id"))) {
                read |= str(rd, "userId").equals(str(u, "userId"));
            }
            o.addProperty("hasRead", read ? 1 : 0);
            list.add(o);
        }
        return SchoolServer.newest(list, "publishTime");
    }

    private static JsonObject notice(SchoolServer s, JsonObject u, String id) {
        for (JsonObject n : notices(s, u)) {
            if (str(n, "id").equals(id)) return n;
        }
        throw new SchoolServer.Fail(SchoolServer.FAILED, "通知不存在");
    }

    /** Marks a notice of notices() read for the user, in the data and in the row itself. */
    private static void markRead(SchoolServer s, JsonObject u, JsonObject n) {
        if (n.get("hasRead").getAsInt() == 1) return;
        JsonObject rd = new JsonObject();
        rd.addProperty("noticeId", str(n, "id"));
        rd.add("userId", u.get("userId"));
        s.add("noticeReads", rd);
        n.addProperty("hasRead", 1);
    }

    /** The class's courses on that date's weekday (1 = Monday; weekDay 0 = every day), by section. */
    private static List<JsonObject> courses(SchoolServer s, String classId, Calendar date) {
        int weekDay = (date.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.filter("courses", "gradeClassId", classId)) {
            int w = c.get("weekDay").getAsInt();
            if (w == 0 || w == weekDay) list.add(c);
        }
        list.sort(Comparator.comparingInt(c -> c.get("section").getAsInt()));
        return list;
    }
}

/*
 * Stand-in for the school's server, family committee part (OAManageApi oa/parent-group/* and
 * oa/parent-activity/*): a class's committee members and the functions (permissions) each holds,
 * committee activities with their records, receipts and sign-ups. Data: seed-committee.json.
 * Management endpoints need the manage permission (std_mk040209 activities, std_mk040208 members).
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class CommitteeRoutes {
    static final String ACTIVITY = "std_mk040205", CONTACTS = "std_mk040207", MEMBERS = "std_mk040208",
            MANAGE = "std_mk040209";

    private final SchoolServer s;

    private CommitteeRoutes(SchoolServer s) {
        this.s = s;
    }

    static void register(SchoolServer s) {
        s.seed("seed-committee.json");
        new CommitteeRoutes(s).routes();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String id() {
        return "cm-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** The calling user's committee row in a class, or null. */
    private JsonObject member(SchoolServer.Req r, String classId) {
        return member(classId, r.user().get("userId").getAsString());
    }

    /** The user's committee row in a class, or null. */
    private JsonObject member(String classId, String userId) {
        for (JsonObject m : s.filter("committeeMembers", "gradeClassId", classId)) {
            if (m.get("userId").getAsString().equals(userId)) return m;
        }
        return null;
    }

    /** The keys of the permissions a member row holds, in permission order. */
    private List<JsonObject> permissions(JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        if (member == null) return out;
        for (JsonObject p : s.table("committeePermissions")) {
            if (member.getAsJsonArray("permissionIds").contains(p.get("id"))) out.add(p);
        }
        return out;
    }

    private void need(SchoolServer.Req r, String classId, String key) {
        for (JsonObject p : permissions(member(r, classId))) {
            if (p.get("key").getAsString().equals(key)) return;
        }
        throw new SchoolServer.Fail(SchoolServer.FAILED, "没有权限");
    }

    private JsonObject activity(SchoolServer.Req r) {
        return activity(r.need("parentActivityId"));
    }

    private JsonObject activity(String id) {
        JsonObject a = s.find("committeeActivities", "parentActivityId", id);
        if (a == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "活动不存在");
        return a;
    }

    private String cls(JsonObject a) {
        return a.get("gradeClassId").getAsString();
    }

    /** Rows of a table for an activity, optionally only the calling user's. */
    private List<JsonObject> of(String table, JsonObject a, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.filter(table, "parentActivityId", a.get("parentActivityId").getAsString())) {
            if (userId == null || o.get("userId").getAsString().equals(userId)) out.add(o);
        }
        return out;
    }

    private List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    private JsonObject parent(String userId) {
        return s.find("committeeParents", "userId", userId);
    }

    private JsonObject detail(SchoolServer.Req r, JsonObject a) {
        JsonObject d = a.deepCopy();
        String userId = r.user().get("userId").getAsString();
        d.addProperty("myRegistrationStatus", of("committeeSignUps", a, userId).isEmpty() ? 0 : 1);
        d.add("pageResult", s.page(newestFirst(of("committeeRecords", a, null)), r));
        return d;
    }

    private JsonObject add(String table, JsonObject a, SchoolServer.Req r) {
        JsonObject u = r.user();
        JsonObject row = new JsonObject();
        row.addProperty("parentActivityId", a.get("parentActivityId").getAsString());
        row.addProperty("userId", u.get("userId").getAsString());
        row.addProperty("parentName", u.get("userName").getAsString());
        row.addProperty("createDate", now());
        s.add(table, row);
        return row;
    }

    private void routes() {
        s.route("oa/parent-group/find/parentGroupModularList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : permissions(member(r, r.need("gradeClassId")))) {
                JsonObject f = new JsonObject();
                f.add("key", p.get("key"));
                f.add("name", p.get("name"));
                out.add(f);
            }
            return out;
        });

        // ---- activities, as a parent
        s.route("oa/parent-activity/find/parentActivityList", r -> {
            String classId = r.need("gradeClassId");
            need(r, classId, ACTIVITY);
            String userId = r.user().get("userId").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(s.filter("committeeActivities", "gradeClassId", classId))) {
                JsonObject o = a.deepCopy();
                o.addProperty("receiptType", of("committeeReceipts", a, userId).isEmpty() ? 0 : 1);
                rows.add(o);
            }
            return s.page(rows, r);
        });
        s.route("oa/parent-activity/receiptParentActivity", r -> {
            JsonObject a = activity(r);
            need(r, cls(a), ACTIVITY);
            if (of("committeeReceipts", a, r.user().get("userId").getAsString()).isEmpty()) add("committeeReceipts", a, r);
            return null;
        });
        s.route("oa/parent-activity/find/parentActivityDetails", r -> {
            JsonObject a = activity(r);
            need(r, cls(a), ACTIVITY);
            return detail(r, a);
        });
        s.route("oa/parent-activity/find/parentActivityRecordList", r -> {
            JsonObject a = activity(r);
            if (member(r, cls(a)) == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "没有权限");
            return s.page(newestFirst(of("committeeRecords", a, null)), r);
        });
        s.route("oa/parent-activity/signUpParentActivity", r -> {
            JsonObject a = activity(r);
            need(r, cls(a), ACTIVITY);
            if (a.get("isSignUp").getAsInt() != 1) throw new SchoolServer.Fail(SchoolServer.FAILED, "该活动无需报名");
            if (!of("committeeSignUps", a, r.user().get("userId").getAsString()).isEmpty()) {
                throw new SchoolServer.Fail(SchoolServer.FAILED, "已报名");
            }
            add("committeeSignUps", a, r);
            return null;
        });

        // ---- activities, as the manager
        s.route("oa/parent-activity/find/parentActivityHandleList", r -> {
            String classId = r.need("gradeClassId");
            need(r, classId, MANAGE);
            JsonObject c = s.find("gradeClasses", "gradeClassId", classId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(s.filter("committeeActivities", "gradeClassId", classId))) {
                JsonObject o = a.deepCopy();
                JsonArray names = new JsonArray();
                of("committeeReceipts", a, null).forEach(x -> names.add(x.get("parentName")));
                o.addProperty("gradeClassName", c == null ? "" : c.get("className").getAsString());
                o.addProperty("receiptNum", names.size());
                o.add("parentReceiptList", names);
                rows.add(o);
            }
            return s.page(rows, r);
        });
        s.route("oa/parent-activity/find/parentActivityHandleDetails", r -> {
            JsonObject a = activity(r);
            need(r, cls(a), MANAGE);
            return detail(r, a);
        });
        s.route("oa/parent-activity/find/parentActivityRegistrationList", r -> {
            JsonObject a = activity(r);
            need(r, cls(a), MANAGE);
            return of("committeeSignUps", a, null);
        });
        s.route("oa/parent-activity/find/parentActivityReceiptList", r -> {
            JsonObject a = activity(r);
            need(r, cls(a), MANAGE);
            return of("committeeReceipts", a, null);
        });
        s.route("oa/parent-activity/save/parentActivity", r -> {
            String classId = r.need("gradeClassId");
            need(r, classId, MANAGE);
            JsonObject a = new JsonObject();
            a.addProperty("parentActivityId", id());
            a.addProperty("gradeClassId", classId);
            a.addProperty("title", r.need("title"));
            a.addProperty("activityTitle", r.str("title"));
            a.addProperty("content", r.need("content"));
            a.addProperty("beginDate", r.str("beginDate"));
            a.addProperty("endDate", r.str("endDate"));
            a.addProperty("isSignUp", r.num("isSignUp", 0));
            a.addProperty("isReceipt", r.num("isReceipt", 0));
            a.add("urlList", r.array("urlList"));
            a.addProperty("createUserName", r.user().get("userName").getAsString());
            a.addProperty("createDate", now());
            s.add("committeeActivities", a);
            return null;
        });
        s.route("oa/parent-activity/save/parentActivityRecord", r -> {
            JsonObject a = activity(r);
            need(r, cls(a), MANAGE);
            JsonObject o = new JsonObject();
            o.addProperty("parentActivityRecordId", id());
            o.add("parentActivityId", a.get("parentActivityId"));
            o.addProperty("content", r.need("content"));
            o.add("urlList", r.array("urlList"));
            o.addProperty("createUserName", r.user().get("userName").getAsString());
            o.addProperty("createDate", now());
            s.add("committeeRecords", o);
            return null;
        });
        s.route("oa/parent-activity/delete/parentActivityRecord", r -> {
            JsonObject o = s.find("committeeRecords", "parentActivityRecordId", r.need("parentActivityRecordId"));
            if (o == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "记录不存在");
            need(r, cls(activity(o.get("parentActivityId").getAsString())), MANAGE);
            s.remove("committeeRecords", o);
            return null;
        });

        // ---- contacts and members
        s.route("oa/parent-group/find/thisParentGroupContacts", r -> {
            String classId = r.need("gradeClassId");
            need(r, classId, CONTACTS);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.filter("committeeMembers", "gradeClassId", classId)) {
                JsonObject p = parent(m.get("userId").getAsString()), c = new JsonObject();
                c.add("userName", p.get("userName"));
                c.add("telephone", p.get("telephone"));
                c.add("headerImage", p.get("headerImage"));
                out.add(c);
            }
            return out;
        });
        s.route("oa/parent-group/find/parentGroupHandleList", r -> {
            String classId = r.need("gradeClassId");
            need(r, classId, MEMBERS);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.filter("committeeMembers", "gradeClassId", classId)) {
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                List<String> names = new ArrayList<>();
                for (JsonObject p : permissions(m)) {
                    list.add(p);
                    names.add(p.get("name").getAsString());
                }
                o.add("userId", m.get("userId"));
                o.add("memberName", parent(m.get("userId").getAsString()).get("userName"));
                o.addProperty("permissions", String.join("、", names));
                o.add("permissionList", list);
                out.add(o);
            }
            return out;
        });
        s.route("oa/parent-group/find/handleParentGroupMemberList", r -> {
            String classId = r.need("gradeClassId");
            need(r, classId, MEMBERS);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.filter("committeeParents", "gradeClassId", classId)) {
                JsonObject o = new JsonObject();
                o.add("id", p.get("userId"));
                o.add("parentName", p.get("userName"));
                o.addProperty("type", member(classId, p.get("userId").getAsString()) != null ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        s.route("oa/parent-group/find/handleParentGroupPermissionsList", r -> {
            need(r, r.need("gradeClassId"), MEMBERS);
            return s.table("committeePermissions");
        });
        s.route("oa/parent-group/save/parentGroupMemberInfo", r -> {
            String classId = r.need("gradeClassId");
            need(r, classId, MEMBERS);
            JsonArray ids = new JsonArray();
            for (String p : r.str("parentGroupPermissionsIds").split(",")) {
                if (!p.isEmpty()) ids.add(p);
            }
            for (String userId : Arrays.asList(r.need("userIds").split(","))) {
                if (parent(userId) == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "用户不存在");
                JsonObject m = member(classId, userId);
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty("gradeClassId", classId);
                    m.addProperty("userId", userId);
                    s.add("committeeMembers", m);
                }
                m.add("permissionIds", ids.deepCopy());
            }
            return null;
        });
        s.route("oa/parent-group/delete/parentGroupMember", r -> {
            String classId = r.need("gradeClassId"), userId = r.need("userId");
            need(r, classId, MEMBERS);
            JsonObject m = member(classId, userId);
            if (m != null) s.remove("committeeMembers", m);
            return null;
        });
    }
}

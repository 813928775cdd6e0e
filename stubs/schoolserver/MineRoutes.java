package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Mine tab: uploads, header image, version check, feedback, family numbers and their call bills. */
public class MineRoutes {

    static void register(SchoolServer s) {
        s.seed("seed-mine.json");
        // the newer version's download (a small stand-in file; the seed's downloadFile)
        s.files.put("mine-update-1.4.0.apk", "stand-in update package 1.4.0".getBytes(StandardCharsets.UTF_8));

        s.route("file/upload/upfile", r -> {
            List<JsonObject> up = uploads(s, r);
            if (up.isEmpty()) throw new SchoolServer.Fail(SchoolServer.FAILED, "没有上传文件");
            return up.get(0);
        });
        s.route("file/upload/upfiles", r -> uploads(s, r));
        s.route("sys/user/headerImage", r -> {
            r.user().addProperty("headerImage", r.need("headerImage"));
            return null;
        });
        s.route("sys/globalApi/appVersionCheck", r -> {
            String current = r.need("version");
            JsonObject newest = null;
            for (JsonObject v : s.filter("appVersions", "appUniqueCode", r.need("appUniqueCode"))) {
                if (compare(v.get("version").getAsString(), newest == null ? current : newest.get("version").getAsString()) > 0) {
                    newest = v;
                }
            }
            JsonObject o = newest == null ? new JsonObject() : newest.deepCopy();
            if (newest == null) { // 已是最新
                o.addProperty("version", current);
                o.addProperty("mandatory", 0);
            } else {
                o.addProperty("downloadUrl", s.fileUrl(o.remove("downloadFile").getAsString()));
            }
            return o;
        });
        s.route("sys/feedback/add", r -> {
            JsonObject f = new JsonObject();
            f.add("userId", r.user().get("userId"));
            f.addProperty("opinion", r.need("opinion"));
            f.addProperty("images", r.str("images"));
            s.add("feedbacks", f);
            return null;
        });
        s.route("hw/studentFamilyPhone/listByUser", r -> {
            JsonArray ids = r.user().getAsJsonArray("studentIds"), out = new JsonArray();
            for (JsonObject n : s.table("familyNumbers")) {
                if (ids.contains(n.get("studentId"))) out.add(n);
            }
            return out;
        });
        s.route("hw/studentFamilyPhone/add", r -> {
            String studentId = r.need("studentId"), telephone = r.need("telephone");
            if (!r.isMyStudent(studentId)) {
                throw new SchoolServer.Fail(SchoolServer.FAILED, "不是您的学生");
            }
            for (JsonObject n : s.filter("familyNumbers", "studentId", studentId)) {
                if (n.get("telephone").getAsString().equals(telephone)) {
                    throw new SchoolServer.Fail(SchoolServer.FAILED, "该号码已是亲情号码");
                }
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", "mine-fn" + System.nanoTime());
            n.addProperty("studentId", studentId);
            n.addProperty("title", r.need("title"));
            n.addProperty("telephone", telephone);
            n.addProperty("expiryTime", LocalDate.now().plusYears(1).toString());
            n.addProperty("canModifyTime", LocalDate.now().toString());
            s.add("familyNumbers", n);
            return null;
        });
        s.route("hw/studentFamilyPhone/update", r -> {
            JsonObject n = own(s, r);
            n.addProperty("title", r.need("title"));
            n.addProperty("telephone", r.need("telephone"));
            return null;
        });
        s.route("hw/studentFamilyPhone/delete", r -> {
            s.remove("familyNumbers", own(s, r));
            return null;
        });
        s.route("hw/studentFamilyPhone/pageStudentTelephoneBills", r -> {
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject b : s.filter("familyPhoneBills", "studentId", r.need("studentId"))) {
                if (b.get("telephone").getAsString().equals(r.need("telephone"))) bills.add(b);
            }
            return s.page(SchoolServer.newest(bills, "callTime"), r);
        });
    }

    /** UploadFile answers for the request's file parts. */
    private static List<JsonObject> uploads(SchoolServer s, SchoolServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.files) {
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", s.fileUrl(id));
            out.add(o);
        }
        return out;
    }

    /** The family number of the given id, if it belongs to one of the caller's students. */
    private static JsonObject own(SchoolServer s, SchoolServer.Req r) {
        JsonObject n = s.find("familyNumbers", "id", r.need("id"));
        if (n == null || !r.isMyStudent(n.get("studentId").getAsString())) {
            throw new SchoolServer.Fail(SchoolServer.FAILED, "亲情号码不存在");
        }
        return n;
    }

    /** Compares dotted version numbers: 1.4.0 > 1.3.1. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }
}

/*
 * Stand-in for the school's server: a small HTTP server (JDK com.sun.net.httpserver + Gson) on
 * 127.0.0.1 serving the endpoints the app's Api interfaces call, in the ResultModel envelope
 * {"code":0,"msg":"...","data":...} (code 0 = success, paged data = {"content":[...]}, page from 1).
 * Its data lives in memory, loaded at start from seed.json beside this file.
 *
 * Seeded parent accounts (loginName = phone / password):
 *   13800000001 / 123456  bound to student 张小明 (st1): login succeeds
 *   13800000002 / 123456  no bound student: login answers 301; findBindStudent finds 李小华 (st3)
 *   13800000003 / 123456  no bound student: login answers 301; findBindStudent answers 302
 *   13800000004 / 123456  bound to student 周小军 (st4): the tests change its password
 * SMS codes made by sys/sms/.../sendCaptcha are printed on stdout.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SchoolServer {
    public static final int FAILED = 500, NEED_RELOGIN = 101, NEED_BIND = 301, NO_STUDENT_TO_BIND = 302;
    // the key DesUtil encrypts the phone parameters with (AppConstant.DES_KEY)
    private static final String[] DES_KEYS = {"YOUR_DES_KEY"};
    private static final Gson GSON = new Gson();
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** One endpoint: returns the envelope's data, or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failed answer: the envelope's code and msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: query string and form/JSON body merged into params; a JSON body also kept whole. */
    public class Req {
        public final Map<String, String> params = new HashMap<>();
        public JsonElement body;
        public String token;
        /** Ids of the multipart file parts, kept in files and served at files/<id>. */
        public final List<String> files = new ArrayList<>();

        public String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String need(String key) {
            String v = str(key);
            if (v.isEmpty()) throw new Fail(FAILED, "缺少参数 " + key);
            return v;
        }

        public int num(String key, int def) {
            String v = str(key);
            return v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** The JSON body's array field key, or an empty array. */
        public JsonArray array(String key) {
            JsonElement l = body == null ? null : body.getAsJsonObject().get(key);
            return l != null && l.isJsonArray() ? l.getAsJsonArray() : new JsonArray();
        }

        /** The calling user: by the accessToken header, else by the userId param. */
        public JsonObject user() {
            String id = token == null ? null : tokens.get(token);
            JsonObject u = find("users", "userId", id != null ? id : str("userId"));
            if (u == null) throw new Fail(NEED_RELOGIN, "请重新登录");
            return u;
        }

        /** Whether the student is one of the calling user's. */
        public boolean isMyStudent(String studentId) {
            return user().getAsJsonArray("studentIds").contains(new JsonPrimitive(studentId));
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // accessToken -> userId
    private final Map<String, String[]> captchas = new HashMap<>();      // captchaKey -> phone, code
    private final Random random = new Random();
    /** Uploaded (and seeded) files by id, served at GET files/<id>. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonObject db;
    private final HttpServer server;

    public SchoolServer(int port) {
        try {
            db = JsonParser.parseString(readSeed("seed.json")).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", this::serve);
        userRoutes();
        CardRoutes.register(this);
        ClassRoutes.register(this);
        LeaveRoutes.register(this);
        BookRoutes.register(this);
        MineRoutes.register(this);
        HomeRoutes.register(this);
        CommitteeRoutes.register(this);
        ChatRoutes.register(this);
        LiveRoutes.register(this);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public String fileUrl(String id) {
        return baseUrl() + "files/" + id;
    }

    public static void main(String[] args) {
        SchoolServer s = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.start();
        System.out.println("SchoolServer at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- endpoints

    private void userRoutes() {
        route("sys/user/parent/account", r -> {
            JsonObject u = find("users", "loginName", r.need("loginName"));
            if (u == null || !u.get("password").getAsString().equals(r.str("password"))) {
                throw new Fail(FAILED, "账号或密码错误");
            }
            return login(u, r, true);
        });
        route("sys/user/parent/captcha", r -> {
            String phone = r.need("loginName");
            useCaptcha(r.str("captchaKey"), phone, r.str("captcha"));
            JsonObject u = find("users", "loginName", phone);
            if (u == null) { // 验证码登录即注册，随后去绑定学生
                u = new JsonObject();
                u.addProperty("userId", "u" + UUID.randomUUID().toString().substring(0, 8));
                u.addProperty("userName", phone);
                u.addProperty("loginName", phone);
                u.addProperty("password", "");
                u.addProperty("telephone", phone);
                u.addProperty("headerImage", "");
                u.add("studentIds", new JsonArray());
                add("users", u);
            }
            return login(u, r, true);
        });
        route("sys/user/parent/userCheck", r -> {
            JsonObject u = find("users", "userId", r.need("userId"));
            if (u == null || !r.str("password").isEmpty()
                    && !u.get("password").getAsString().equals(r.str("password"))) {
                throw new Fail(NEED_RELOGIN, "请重新登录");
            }
            return login(u, r, true);
        });
        route("sys/user/parent/bindStudent", r -> {
            JsonObject u = find("users", "loginName", r.need("loginName"));
            JsonObject s = find("students", "studentId", r.need("studentId"));
            if (u == null || s == null) throw new Fail(FAILED, "账号或学生不存在");
            JsonArray ids = u.getAsJsonArray("studentIds");
            if (!ids.contains(s.get("studentId"))) ids.add(s.get("studentId"));
            return login(u, r, false);
        });
        route("sys/user/parent/findBindStudent", r -> {
            String phone = r.need("loginName");
            JsonObject u = find("users", "loginName", phone);
            for (JsonObject s : filter("students", "telephone", phone)) {
                if (u == null || !u.getAsJsonArray("studentIds").contains(s.get("studentId"))) {
                    return student(s);
                }
            }
            throw new Fail(NO_STUDENT_TO_BIND, "没有可绑定的学生");
        });
        route("sys/user/parent/listSchools", r -> {
            Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
            for (JsonObject s : table("schools")) {
                JsonObject b = new JsonObject();
                b.add("schoolId", s.get("schoolId"));
                b.add("name", s.get("name"));
                tree.computeIfAbsent(s.get("provinceName").getAsString(), k -> new LinkedHashMap<>())
                        .computeIfAbsent(s.get("cityName").getAsString(), k -> new JsonArray()).add(b);
            }
            JsonArray provinces = new JsonArray();
            tree.forEach((province, cities) -> {
                JsonObject p = new JsonObject();
                p.addProperty("provinceName", province);
                JsonArray citys = new JsonArray();
                cities.forEach((city, schools) -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("cityName", city);
                    c.add("schools", schools);
                    citys.add(c);
                });
                p.add("citys", citys);
                provinces.add(p);
            });
            return provinces;
        });
        route("sys/user/parent/listGradeClasses", r -> {
            JsonArray grades = new JsonArray();
            for (JsonObject g : filter("grades", "schoolId", r.need("schoolId"))) {
                JsonObject o = g.deepCopy();
                JsonArray classes = new JsonArray();
                filter("gradeClasses", "gradeId", g.get("gradeId").getAsString()).forEach(classes::add);
                o.add("gradeClasses", classes);
                grades.add(o);
            }
            return grades;
        });
        route("sys/user/parent/listStudents", r -> {
            JsonArray list = new JsonArray();
            filter("students", "gradeClassId", r.need("gradeClassId")).forEach(s -> list.add(student(s)));
            return list;
        });
        route("sys/user/logout", r -> {
            String id = r.user().get("userId").getAsString();
            tokens.values().removeIf(id::equals);
            return null;
        });
        route("sys/user/deviceToken", r -> {
            r.user().addProperty("deviceToken", r.str("deviceToken"));
            return null;
        });
        route("sys/user/changePassword", r -> {
            String phone = r.need("loginName");
            JsonObject u = find("users", "loginName", phone);
            if (u == null) throw new Fail(FAILED, "账号不存在");
            useCaptcha(r.str("captchaKey"), phone, r.str("captcha"));
            u.addProperty("password", r.need("password"));
            return null;
        });
        route("sys/user/simpleInfo", r -> {
            JsonObject u = find("users", "userId", r.need("userId"));
            if (u == null) throw new Fail(FAILED, "用户不存在");
            JsonObject o = new JsonObject();
            o.add("userId", u.get("userId"));
            o.add("userName", u.get("userName"));
            o.add("headerImage", u.get("headerImage"));
            return o;
        });
        // 应用已用短信服务核对过验证码：这里只记下手机号和验证码，换一个 captchaKey
        route("sys/user/saveCaptcha", r -> {
            String[] pc = des(r.need("telCaptcha"));
            return newCaptcha(pc[0], pc[1]);
        });
        Handler send = r -> {
            String phone = des(r.need("telSign"))[0];
            StringBuilder code = new StringBuilder();
            for (int i = r.num("capLen", 4); i > 0; i--) code.append(random.nextInt(10));
            System.out.println("[SchoolServer] SMS code for " + phone + ": " + code);
            JsonObject o = new JsonObject();
            o.addProperty("captchaKey", newCaptcha(phone, code.toString()));
            o.addProperty("telephone", phone);
            return o;
        };
        for (String kind : new String[]{"login", "comm", "pwd", "bind"}) route("sys/sms/" + kind + "/sendCaptcha", send);
        route("sys/sms/checkCaptcha", r -> {
            String[] pc = captchas.get(r.str("captchaKey"));
            if (pc == null || !pc[0].equals(r.str("telephone")) || !pc[1].equals(r.str("code"))) {
                throw new Fail(FAILED, "验证码错误");
            }
            return null;
        });
    }

    /** Login answer: 301 without a bound student (unless binding), else the User with a new token. */
    private JsonObject login(JsonObject u, Req r, boolean needStudent) {
        if (needStudent && u.getAsJsonArray("studentIds").size() == 0) throw new Fail(NEED_BIND, "请先绑定学生");
        if (!r.str("deviceToken").isEmpty()) u.addProperty("deviceToken", r.str("deviceToken"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("userId").getAsString());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "userName", "loginName", "telephone", "headerImage"}) o.add(k, u.get(k));
        JsonArray students = new JsonArray();
        studentRows(u).forEach(s -> students.add(student(s)));
        if (students.size() > 0) {
            o.add("schoolId", students.get(0).getAsJsonObject().get("schoolId"));
            o.add("schoolName", students.get(0).getAsJsonObject().get("schoolName"));
        }
        o.add("students", students);
        o.addProperty("accessToken", token);
        return o;
    }

    /** The seed rows of the user's students (an id without a row is left out). */
    public List<JsonObject> studentRows(JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : u.getAsJsonArray("studentIds")) {
            JsonObject s = find("students", "studentId", id.getAsString());
            if (s != null) rows.add(s);
        }
        return rows;
    }

    /** A Student as the app reads it: the seed row plus its class's and school's fields. */
    public JsonObject student(JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonObject c = find("gradeClasses", "gradeClassId", s.get("gradeClassId").getAsString());
        if (c == null) return o;
        JsonObject g = find("grades", "gradeId", c.get("gradeId").getAsString());
        JsonObject school = find("schools", "schoolId", c.get("schoolId").getAsString());
        o.addProperty("gradeClassName", (g == null ? "" : g.get("gradeName").getAsString()) + c.get("className").getAsString());
        for (String k : new String[]{"schoolId", "chargeTeacherId", "chargeTeacherName", "chargeTeacherTel"}) o.add(k, c.get(k));
        if (school != null) o.add("schoolName", school.get("name"));
        return o;
    }

    private String newCaptcha(String phone, String code) {
        String key = UUID.randomUUID().toString().replace("-", "");
        captchas.put(key, new String[]{phone, code});
        return key;
    }

    /** Checks a captchaKey against phone and code, and uses it up. */
    private void useCaptcha(String key, String phone, String code) {
        String[] pc = captchas.get(key);
        if (pc == null || !pc[0].equals(phone) || !pc[1].equals(code)) throw new Fail(FAILED, "验证码错误或已失效");
        captchas.remove(key);
    }

    /** DES/ECB/PKCS5Padding (first 8 bytes of the key), Base64: "phone|x" -> {phone, x}. */
    private static String[] des(String sign) {
        for (String key : DES_KEYS) {
            try {
                Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                        .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
                String plain = new String(c.doFinal(Base64.getDecoder().decode(sign)), StandardCharsets.UTF_8);
                String[] parts = plain.split("\\|");
                if (parts.length == 2 && parts[0].matches("\\d+")) return parts;
            } catch (Exception ignored) {
                // 换下一个密钥
            }
        }
        throw new Fail(FAILED, "参数校验失败");
    }

    // ---------------------------------------------------------------- helpers

    /** Registers a handler for a path (with or without the leading "/"). */
    public void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    /** The rows of a seed table (a copy of the list; the rows themselves are live). */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        if (db.has(name)) db.getAsJsonArray(name).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    public void add(String name, JsonObject row) {
        if (!db.has(name)) db.add(name, new JsonArray());
        db.getAsJsonArray(name).add(row);
    }

    /** The rows whose field key equals value (compared as strings). */
    public List<JsonObject> filter(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(name)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    public JsonObject find(String name, String key, String value) {
        List<JsonObject> l = filter(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public void remove(String name, JsonObject row) {
        db.getAsJsonArray(name).remove(row);
    }

    /** PageModel data {"content":[...]} for the request's page (from 1) and limit (default 20). */
    public JsonObject page(List<? extends JsonElement> rows, Req r) {
        JsonObject o = new JsonObject();
        o.add("content", slice(rows, r));
        return o;
    }

    /** The rows of the request's page (from 1) and limit (default 20). */
    public JsonArray slice(List<? extends JsonElement> rows, Req r) {
        int limit = r.num("limit", 20), from = (Math.max(r.num("page", 1), 1) - 1) * limit;
        JsonArray content = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + limit); i++) content.add(rows.get(i));
        return content;
    }

    /** A copy of the rows, newest first by the key (compared as strings; equal keys keep their order). */
    public static List<JsonObject> newest(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> str(b, key).compareTo(str(a, key)));
        return out;
    }

    /** The field as a string, "" when missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The Chinese weekday name (星期一...) of a "yyyy-MM-dd" day. */
    public static String weekday(String day) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day));
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler h = routes.get(path);
        ex.getResponseHeaders().set("Connection", "close"); // one request per connection: no stale reuse
        byte[] out = path.startsWith("files/") ? files.get(path.substring(6)) : null;
        if (out != null) {
            ex.sendResponseHeaders(200, out.length);
        } else if (h == null) {
            out = "not found".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, out.length);
        } else {
            JsonObject env = new JsonObject();
            try {
                Req r = new Req();
                r.token = ex.getRequestHeaders().getFirst("accessToken");
                parseForm(ex.getRequestURI().getRawQuery(), r.params);
                byte[] raw = readAll(ex.getRequestBody());
                String body = new String(raw, StandardCharsets.UTF_8);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.contains("json") && !body.trim().isEmpty()) {
                    r.body = JsonParser.parseString(body);
                    if (r.body.isJsonObject()) {
                        r.body.getAsJsonObject().entrySet().forEach(e -> {
                            if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
                        });
                    }
                } else if (type.contains("form-urlencoded")) {
                    parseForm(body, r.params);
                } else if (type.contains("multipart/form-data")) {
                    parseMultipart(raw, type, r);
                }
                Object data = h.handle(r);
                env.addProperty("code", 0);
                env.addProperty("msg", "success");
                env.add("data", GSON.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                env.addProperty("code", FAILED);
                env.addProperty("msg", String.valueOf(e));
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
        }
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts into params, file parts into files (their ids into r.files). */
    private void parseMultipart(byte[] raw, String type, Req r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("\\bfilename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                String f = file.group(1);
                String id = "up" + (files.size() + 1) + (f.contains(".") ? f.substring(f.lastIndexOf('.')) : "");
                files.put(id, content);
                r.files.add(id);
            } else if (name.find()) {
                r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static String readSeed(String name) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream(name)) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(new File("stubs/schoolserver/" + name).toPath()), StandardCharsets.UTF_8);
    }

    /** Adds the tables of an area's seed file (beside seed.json) to the data. */
    public void seed(String name) {
        try {
            JsonParser.parseString(readSeed(name)).getAsJsonObject().entrySet()
                    .forEach(e -> e.getValue().getAsJsonArray().forEach(row -> add(e.getKey(), row.getAsJsonObject())));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Stands in for the app's backend server (ApiClient.API_URL), which cannot be had here.
 * Plain JDK HTTP server + Gson on 127.0.0.1: every path of ApiService (and the @Url paths of the
 * request beans) is a POST with a JSON body, answered with the envelope {ackCode, ackDesc, result}.
 * State lives in memory, loaded from stubs/seed.json, and every reply is computed from it.
 * The seed's image URLs ({base}img/...) are served from stubs/img: plain placeholder images.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class BackendServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Paths ApiService calls without the token header. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "employee/login", "identifyCode/post", "employee/updatePasswdByCode"));
    /** Pay ways paid through the (absent) billing service: they answer a QR text. */
    private static final Set<String> ONLINE = new HashSet<>(Arrays.asList("WX", "ZFB", "ZX", "WY"));
    private static final Set<String> PAID = new HashSet<>(Arrays.asList("10P", "10S"));
    private static final String PASSWORD_RESET = "EMP_PASSWORD_RESET";
    private static final String PHONE_MODIFY = "EMP_PHONE_MODIFY";
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** baseData/get stamp name, allList path, state array. */
    private static final String[][] TABLES = {
            {"codeInfo", "code/allList", "codes"},
            {"businessCategory", "businessCategory/allList", "businessCategories"},
            {"item", "item/allList", "items"},
            {"mdse", "mdse/allList", "mdses"},
            {"material", "material/allList", "materials"},
            {"businessRole", "businessRole/allList", "businessRoles"},
            {"employeeRole", "employeeRole/allList", "employeeRoles"},
            {"employeeInfo", "employee/allList", "employees"},
            {"employeeItem", "employeeItem/allList", "employeeItems"},
            {"cardInfo", "card/allList", "cards"},
            {"cardApply", "cardApplyRela/allList", "cardApplyRelas"},
            {"payWay", "payWay/allList", "payWays"},
            {"labelKind", "labelKind/allList", "labelKinds"},
            {"labelInfo", "labelInfo/allList", "labelInfos"}};

    private interface Handler {
        JsonElement handle(JsonObject body, String arg, JsonObject emp);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private HttpServer server;
    private JsonObject st;
    private String seedText;
    private String token;

    private BackendServer() {
    }

    public static BackendServer start(int port, String seedPath) {
        BackendServer b = new BackendServer();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
            // Every {base} in the seed becomes this server's own address and port, so seeded image
            // links lead back to the /img/ context below rather than to an outside host. With port
            // 0, getPort already holds the port the system picked, so the links still match.
            b.seedText = seed.replace("{base}", "http://127.0.0.1:" + b.getPort() + "/");
            b.load(b.seedText);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.routes();
        b.server.createContext("/app/", b::serve);
        Path img = Paths.get(seedPath).resolveSibling("img");
        b.server.createContext("/img/", x -> image(x, img));
        b.server.start();
        return b;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed's state, as at start: each test begins from it. */
    public synchronized void reset() {
        // Tokens, verification codes and the id counter are rebuilt along with the tables. An app
        // that logged in before a reset therefore gets ackCode 9 on its next call and has to log
        // in again.
        load(seedText);
    }

    /** The live in-memory store (seed tables, orders, "tokens", "identifyCodes"); tests may change it. */
    public JsonObject state() {
        return st;
    }

    /** The last code identifyCode/post made for this account and purpose, or null. */
    public synchronized String lastCode(String account, String codeType) {
        JsonObject c = obj(st.getAsJsonObject("identifyCodes"), account + "|" + codeType);
        return c == null ? null : str(c, "code");
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer b = start(port, args.length > 1 ? args[1] : "stubs/seed.json");
        JsonObject login = b.st.getAsJsonObject("demoLogin");
        System.out.println("Backend stand-in: http://127.0.0.1:" + b.getPort() + "/app/");
        System.out.println("Login account: " + str(login, "account") + "  password: " + str(login, "password"));
    }

    /* ************************************************* HTTP */

    private void serve(HttpExchange x) throws IOException {
        JsonObject env = new JsonObject();
        int http = 200;
        try {
            String path = x.getRequestURI().getPath().substring("/app/".length());
            JsonElement parsed = new JsonParser().parse(read(x.getRequestBody()));
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Handler h = routes.get(path);
            String arg = null;
            for (Map.Entry<String, Handler> r : prefixRoutes.entrySet()) {
                if (h == null && path.startsWith(r.getKey())) {
                    h = r.getValue();
                    arg = path.substring(r.getKey().length());
                }
            }
            if (h == null) {
                http = 404;
                // An unknown path is the only failure sent with HTTP 404. Every other failure,
                // failed checks included, comes back as HTTP 200 with ackCode 2, or 9 for a
                // missing or unknown token.
                throw new Fail(2, "接口不存在：" + path);
            }
            JsonElement result;
            synchronized (this) {
                token = x.getRequestHeaders().getFirst("token");
                JsonObject emp = null;
                if (!OPEN.contains(path)) {
                    String empId = token == null ? null : str(st.getAsJsonObject("tokens"), token);
                    emp = empId == null ? null : find("employees", empId);
                    if (emp == null) throw new Fail(9, "登录已过期，请重新登录");
                }
                result = h.handle(body, arg, emp);
                // A copy, so that writing the reply out of the lock never meets another request's change.
                result = result == null ? null : result.deepCopy();
            }
            env.addProperty("ackCode", 1);
            env.addProperty("ackDesc", "操作成功");
            env.add("result", result);
        } catch (Fail f) {
            env.addProperty("ackCode", f.code);
            env.addProperty("ackDesc", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("ackCode", 2);
            env.addProperty("ackDesc", "服务器错误：" + e);
        }
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(http, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    /** The seed's images ({base}img/NAME): the files in the img folder beside the seed. */
    private static void image(HttpExchange x, Path dir) throws IOException {
        Path f = dir.resolve(Paths.get(x.getRequestURI().getPath()).getFileName().toString());
        byte[] out = Files.isRegularFile(f) ? Files.readAllBytes(f) : new byte[0];
        // Every image is labelled image/png, whatever its file holds. A missing file gets a 404
        // with no body, which the length of -1 tells the server.
        x.getResponseHeaders().set("Content-Type", "image/png");
        x.sendResponseHeaders(out.length > 0 ? 200 : 404, out.length > 0 ? out.length : -1);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        String s = new String(bo.toByteArray(), StandardCharsets.UTF_8);
        return s.trim().isEmpty() ? "{}" : s;
    }

    /* ************************************************* Routes */

    private void routes() {
        // Account, token, codes
        routes.put("employee/login", (b, a, e) -> login(b));
        routes.put("system/checkToken", (b, a, e) -> loginResult(e, token));
        routes.put("identifyCode/post", (b, a, e) -> identifyCode(b));
        routes.put("employee/updatePasswdByCode", (b, a, e) -> passwdByCode(b));
        routes.put("employee/updatePasswdByPwd", (b, a, e) -> passwdByPwd(b, e));
        routes.put("employee/updatePhone", (b, a, e) -> updatePhone(b, e));
        routes.put("employee/put", (b, a, e) -> employeePut(b, e));
        routes.put("version/get", (b, a, e) -> copy(need(all("versions", v -> eq(v, "versionType", str(b, "versionType"))
                && eq(v, "versionObj", str(b, "versionObj"))), "没有版本信息")));
        // Base data
        routes.put("baseData/get", (b, a, e) -> {
            JsonObject r = new JsonObject();
            // Each stamp is the hex of the hash of the table's current JSON, not a time. It
            // follows the table's content, so a client comparing stamps also sees edits made
            // through state().
            for (String[] t : TABLES) r.addProperty(t[0], Integer.toHexString(gson.toJson(table(t[0])).hashCode()));
            return r;
        });
        for (String[] t : TABLES) routes.put(t[1], (b, a, e) -> list(table(t[0])));
        // Home
        routes.put("advert/list", (b, a, e) -> list(all("adverts", o -> str(b, "type") == null || eq(o, "type", str(b, "type")))));
        routes.put("resource/list", (b, a, e) -> list(arr("resources")));
        routes.put("employeeRealData/get", (b, a, e) -> realData(e));
        // VIPs
        routes.put("vipInfo/get", (b, a, e) -> vipOut(need(all("vips", v -> eq(v, "vipNo", str(b, "vipNo"))
                || eq(v, "phone", str(b, "vipNo"))), "会员卡号不存在")));
        prefixRoutes.put("vipInfo/get/", (b, a, e) -> vipOut(vip(a)));
        routes.put("vipDynamic/page", (b, a, e) -> page(filter(vip(str(b, "vipId")).getAsJsonArray("dynamics"),
                o -> str(b, "type") == null || str(b, "type").isEmpty() || eq(o, "type", str(b, "type"))), "stateTime", b));
        routes.put("vipLabelReport/list", (b, a, e) -> list(vip(str(b, "vipId")).getAsJsonArray("labels")));
        routes.put("cardSchedule/list", (b, a, e) -> list(vip(str(b, "vipId")).getAsJsonArray("cardSchedules")));
        routes.put("packageSchedule/list", (b, a, e) -> list(filter(vip(str(b, "vipId")).getAsJsonArray("packageSchedules"),
                p -> num(p, "usedNum") < num(p, "totalNum"))));
        prefixRoutes.put("orderFree/list/", (b, a, e) -> list(vip(a).getAsJsonArray("orderFrees")));
        routes.put("employeeVip/list", (b, a, e) -> list(mapAll(all("employeeVips", r -> eq(r, "employeeId", id(e))), this::employeeVipOut)));
        prefixRoutes.put("employeeVip/get/", (b, a, e) -> {
            vip(a);
            List<JsonObject> r = all("employeeVips", o -> eq(o, "employeeId", id(e)) && eq(o, "vipId", a));
            return r.isEmpty() ? new JsonObject() : employeeVipOut(r.get(0));
        });
        routes.put("report/vipAnalyse/get", (b, a, e) -> vipAnalyse(e));
        // Activities
        prefixRoutes.put("activityInfo/getByVipId/", (b, a, e) -> copy(need(activities(vip(a)), "该会员暂无可用活动")));
        prefixRoutes.put("activityInfo/list/", (b, a, e) -> list(activities(vip(a))));
        prefixRoutes.put("activityInfo/get/", (b, a, e) -> copy(needId("activities", a, "活动不存在")));
        // Orders
        routes.put("order/post", (b, a, e) -> orderPost(b, e));
        routes.put("order/page", (b, a, e) -> page(mapAll(all("orders", o -> str(b, "state") == null
                || str(b, "state").isEmpty() || eq(o, "state", str(b, "state"))), this::orderOut), "creTime", b));
        prefixRoutes.put("orderSchedule/list/", (b, a, e) -> list(needId("orders", a, "订单不存在").getAsJsonArray("schedules")));
        routes.put("orderSchedule/update", (b, a, e) -> scheduleUpdate(b));
        routes.put("order/commitOrderPay", (b, a, e) -> commitPay(b));
        prefixRoutes.put("order/getPayResult/", (b, a, e) -> {
            JsonObject o = need(all("orders", x -> eq(x, "orderNo", a)), "订单不存在");
            JsonObject r = new JsonObject();
            r.addProperty("payResult", PAID.contains(str(o, "state")) ? "SUCCESS" : "NOTPAY");
            return r;
        });
        prefixRoutes.put("appointment/orderAmount/", (b, a, e) -> {
            JsonObject ap = find("appointments", str(needId("orders", a, "订单不存在"), "appointmentId"));
            JsonObject r = new JsonObject();
            r.addProperty("amount", ap == null ? 0 : num(ap, "amount"));
            return r;
        });
        // Appointments
        routes.put("appointment/pageWithVip", (b, a, e) -> page(mapAll(all("appointments", o -> eq(o, "employeeId", id(e))),
                this::appointmentOut), "appointmentTime", b));
        routes.put("appointment/put", (b, a, e) -> appointmentPut(b, e));
        // Evaluations
        routes.put("orderEvaluate/count", (b, a, e) -> evaluateCount(e));
        routes.put("orderEvaluate/page", (b, a, e) -> page(all("evaluations", o -> eq(o, "employeeId", id(e))
                && evaluateIs(o, str(b, "type"))), "commentTime", b));
        routes.put("employeeLabel/count", (b, a, e) -> labelCount(e));
        // Works, comments, images
        routes.put("works/list", (b, a, e) -> list(sorted(mapAll(all("works", o -> eq(o, "employeeId", id(e))), this::worksOut), "creTime")));
        routes.put("worksLabel/list", (b, a, e) -> list(needId("works", str(b, "worksId"), "作品不存在").getAsJsonArray("labels")));
        routes.put("works/post", (b, a, e) -> worksPost(b, e));
        prefixRoutes.put("works/delete/", (b, a, e) -> worksDelete(a, e));
        routes.put("comment/page", (b, a, e) -> page(all("comments", o -> eq(o, "objectId", str(b, "objectId"))
                && eq(o, "objectType", str(b, "objectType"))), "commentTime", b));
        routes.put("comment/post", (b, a, e) -> commentPost(b, e));
        routes.put("employeeImg/list", (b, a, e) -> list(sorted(all("employeeImgs", o -> eq(o, "employeeId", id(e))), "stateTime")));
        routes.put("employeeImg/post", (b, a, e) -> {
            if (empty(str(b, "employeeImage"))) throw fail("请上传图片");
            JsonObject img = new JsonObject();
            img.addProperty("id", nextId("IMG"));
            img.addProperty("employeeId", id(e));
            img.addProperty("employeeImg", str(b, "employeeImage"));
            img.addProperty("stateTime", now());
            arr("employeeImgs").add(img);
            return new JsonObject();
        });
        // Stock
        routes.put("storeInfo/list", (b, a, e) -> list(arr("storeInfos")));
        routes.put("storeInfo/use", (b, a, e) -> storeUse(b));
        // Reports
        routes.put("report/employeePerformance/list", (b, a, e) -> performanceList(b, e));
        routes.put("report/employeeCount/get", (b, a, e) -> employeeCount(b, e));
        routes.put("report/employeeItem/role/count", (b, a, e) -> countBy(contributions(id(e), period(b, "type")), "ITEM", "roleId", "roleName"));
        routes.put("report/employeeMdse/count", (b, a, e) -> countBy(contributions(id(e), period(b, "type")), "MDSE", "categoryId", "categoryName"));
        routes.put("report/employeeRecharge/count", (b, a, e) -> countBy(contributions(id(e), period(b, "type")), "RECHARGE", "categoryId", "categoryName"));
        routes.put("report/employeeItem/detail", (b, a, e) -> countDetail(b, e, "ITEM", "roleId"));
        routes.put("report/employeeMdse/category/detail", (b, a, e) -> countDetail(b, e, "MDSE", "categoryId"));
        routes.put("report/employeeRecharge/category/detail", (b, a, e) -> countDetail(b, e, "RECHARGE", "categoryId"));
        routes.put("report/employeeAnalyse/get", (b, a, e) -> employeeAnalyse(b, e));
    }

    /* ************************************************* Account */

    private JsonObject login(JsonObject b) {
        String account = str(b, "account");
        if (empty(account)) throw fail("请输入账号");
        JsonObject emp = employeeByAccount(account);
        if (emp == null || empty(str(emp, "passwd")) || !str(emp, "passwd").equalsIgnoreCase(str(b, "passwd"))) {
            throw fail("账号或密码错误");
        }
        String t = UUID.randomUUID().toString().replace("-", "");
        st.getAsJsonObject("tokens").addProperty(t, id(emp));
        return loginResult(emp, t);
    }

    private JsonObject loginResult(JsonObject emp, String t) {
        JsonObject info = copy(emp, "passwd");
        JsonObject shop = st.getAsJsonObject("shop");
        info.addProperty("shopId", str(shop, "id"));
        info.addProperty("shopName", str(shop, "name"));
        info.addProperty("brandId", str(st.getAsJsonObject("brand"), "id"));
        info.addProperty("orderCount", all("orders", o -> eq(o, "officerId", id(emp))).size());
        JsonObject r = new JsonObject();
        r.addProperty("token", t);
        r.add("employeeInfo", info);
        r.add("brandInfo", st.getAsJsonObject("brand").deepCopy());
        return r;
    }

    private JsonObject employeeByAccount(String account) {
        List<JsonObject> r = all("employees", o -> eq(o, "account", account));
        if (r.isEmpty()) r = all("employees", o -> eq(o, "phone", account));
        return r.isEmpty() ? null : r.get(0);
    }

    private JsonObject identifyCode(JsonObject b) {
        String account = str(b, "account"), type = str(b, "codeType");
        if (empty(account)) throw fail("请输入手机号");
        if (PASSWORD_RESET.equals(type)) {
            if (employeeByAccount(account) == null) throw fail("该账号未注册");
        } else if (PHONE_MODIFY.equals(type)) {
            if (all("employees", o -> eq(o, "phone", account)).isEmpty()) throw fail("该手机号未绑定员工");
        } else {
            throw fail("验证码类型不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("account", account);
        c.addProperty("codeType", type);
        c.addProperty("code", code);
        c.addProperty("expires", System.currentTimeMillis() + CODE_LIFE_MS);
        st.getAsJsonObject("identifyCodes").add(account + "|" + type, c);
        // No text message goes out. The code is only printed here and kept in identifyCodes for
        // five minutes, where lastCode reads it.
        System.out.println("[backend SMS] " + account + " " + type + " code: " + code);
        return new JsonObject();
    }

    /** Takes the live code matching (account or any account when null, type, code), or fails. */
    private JsonObject takeCode(String account, String type, String code) {
        JsonObject codes = st.getAsJsonObject("identifyCodes");
        for (Map.Entry<String, JsonElement> en : new ArrayList<>(codes.entrySet())) {
            JsonObject c = en.getValue().getAsJsonObject();
            if ((account == null || eq(c, "account", account)) && eq(c, "codeType", type) && eq(c, "code", code)) {
                codes.remove(en.getKey());
                // A matching code is removed even when it has expired, so a late try also spends
                // it. With a null account, the first live code of that type from any account is
                // taken.
                if (c.get("expires").getAsLong() >= System.currentTimeMillis()) return c;
            }
        }
        throw fail("验证码错误或已过期");
    }

    private JsonObject passwdByCode(JsonObject b) {
        if (empty(str(b, "identifyCode"))) throw fail("请输入验证码");
        if (empty(str(b, "passwd"))) throw fail("请输入新密码");
        JsonObject emp = employeeByAccount(str(takeCode(null, PASSWORD_RESET, str(b, "identifyCode")), "account"));
        if (emp == null) throw fail("该账号未注册");
        emp.addProperty("passwd", str(b, "passwd"));
        return new JsonObject();
    }

    private JsonObject passwdByPwd(JsonObject b, JsonObject emp) {
        if (!str(emp, "passwd").equalsIgnoreCase(String.valueOf(str(b, "passwd")))) throw fail("原密码错误");
        if (empty(str(b, "newPasswd"))) throw fail("请输入新密码");
        emp.addProperty("passwd", str(b, "newPasswd"));
        return new JsonObject();
    }

    private JsonObject updatePhone(JsonObject b, JsonObject emp) {
        String phone = str(b, "phone");
        if (empty(phone)) throw fail("请输入新手机号");
        if (empty(str(b, "identifyCode"))) throw fail("请输入验证码");
        if (!all("employees", o -> eq(o, "phone", phone) && o != emp).isEmpty()) throw fail("该手机号已被使用");
        takeCode(str(emp, "phone"), PHONE_MODIFY, str(b, "identifyCode"));
        emp.addProperty("phone", phone);
        return new JsonObject();
    }

    private JsonObject employeePut(JsonObject b, JsonObject emp) {
        if (empty(str(b, "nickName"))) throw fail("请输入昵称");
        if (!empty(str(b, "photo"))) emp.addProperty("photo", str(b, "photo"));
        emp.addProperty("nickName", str(b, "nickName"));
        emp.addProperty("name", str(b, "nickName"));
        if (!empty(str(b, "sex"))) emp.addProperty("sex", str(b, "sex"));
        emp.addProperty("price", num(b, "price"));
        emp.addProperty("introduction", str(b, "introduction"));
        return new JsonObject();
    }

    /* ************************************************* Base data and VIPs */

    /** What an allList path serves; employee/allList leaves the accounts out. */
    private JsonArray table(String key) {
        for (String[] t : TABLES) {
            if (!t[0].equals(key)) continue;
            if (!key.equals("employeeInfo")) return arr(t[2]);
            JsonArray r = new JsonArray();
            for (JsonObject e : all("employees", o -> true)) {
                JsonObject p = new JsonObject();
                for (String f : new String[]{"id", "name", "photo", "roleId", "sex", "titleName"}) p.add(f, e.get(f));
                r.add(p);
            }
            return r;
        }
        throw new IllegalArgumentException(key);
    }

    private JsonObject vip(String vipId) {
        return needId("vips", vipId, "会员不存在");
    }

    private JsonObject vipOut(JsonObject v) {
        return copy(v, "dynamics", "labels", "cardSchedules", "packageSchedules", "orderFrees");
    }

    private JsonObject employeeVipOut(JsonObject r) {
        JsonObject v = vip(str(r, "vipId")), o = r.deepCopy();
        o.addProperty("vipNo", str(v, "vipNo"));
        o.addProperty("vipName", str(v, "name"));
        o.addProperty("photo", str(v, "photo"));
        o.addProperty("sex", str(v, "sex"));
        o.addProperty("isStar", str(v, "isStar"));
        o.addProperty("vipLevelId", (int) num(v, "vipLevelId"));
        o.addProperty("vipLevelName", str(v, "vipLevelName"));
        return o;
    }

    private List<JsonObject> activities(JsonObject vip) {
        List<JsonObject> r = all("activities", a -> Arrays.asList(str(a, "vipTypes").split(",")).contains(str(vip, "vipType")));
        r.sort(Comparator.comparingDouble(a -> num(a, "prio")));
        return r;
    }

    private JsonObject vipAnalyse(JsonObject emp) {
        List<JsonObject> vips = mapAll(all("employeeVips", r -> eq(r, "employeeId", id(emp))), r -> vip(str(r, "vipId")));
        JsonObject r = new JsonObject();
        JsonArray sexes = new JsonArray();
        for (JsonObject c : all("codes", c -> eq(c, "codeKindId", "SEX"))) {
            JsonObject s = named(str(c, "name"), vips.stream().filter(v -> eq(v, "sex", str(c, "codeValue"))).count());
            s.addProperty("sex", str(c, "codeValue"));
            sexes.add(s);
        }
        r.add("sexList", sexes);
        long[] loyalty = new long[3], rfm = new long[4];
        LocalDate recent = LocalDate.now().minusDays(30);
        for (JsonObject v : vips) {
            List<JsonObject> paid = all("orders", o -> eq(o, "vipId", id(v)) && PAID.contains(str(o, "state")));
            loyalty[paid.size() <= 1 ? 0 : paid.size() <= 4 ? 1 : 2]++;
            boolean near = paid.stream().anyMatch(o -> !date(str(o, "creTime")).isBefore(recent));
            boolean high = paid.stream().mapToDouble(o -> num(o, "shouldPay")).sum() >= 500;
            rfm[(high ? 0 : 2) + (near ? 0 : 1)]++;
        }
        JsonArray l = new JsonArray(), f = new JsonArray();
        String[] ln = {"新客（到店0-1次）", "熟客（到店2-4次）", "忠实顾客（到店5次以上）"};
        String[] fn = {"重要价值客户", "重要保持客户", "一般发展客户", "一般挽留客户"};
        for (int i = 0; i < ln.length; i++) l.add(named(ln[i], loyalty[i]));
        for (int i = 0; i < fn.length; i++) f.add(named(fn[i], rfm[i]));
        r.add("loyaltyList", l);
        r.add("rfmList", f);
        return r;
    }

    private static JsonObject named(String name, long count) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("count", count);
        return o;
    }

    /* ************************************************* Orders */

    private JsonObject orderPost(JsonObject b, JsonObject emp) {
        JsonObject o = null;
        if (!empty(str(b, "id"))) {
            o = needId("orders", str(b, "id"), "订单不存在");
            if (!eq(o, "state", "10A")) throw fail("只能修改待处理的订单");
        }
        o = saveOrder(b, o, emp);
        JsonObject r = new JsonObject();
        r.addProperty("id", id(o));
        r.addProperty("orderNo", str(o, "orderNo"));
        return r;
    }

    /** Creates an order in 10A (o null) or replaces o's details and schedules, and the fields the body carries. */
    private JsonObject saveOrder(JsonObject b, JsonObject o, JsonObject emp) {
        String officer = empty(str(b, "employeeId")) ? id(emp) : str(b, "employeeId");
        needId("employees", officer, "负责人不存在");
        if (!empty(str(b, "vipId"))) vip(str(b, "vipId"));
        JsonArray in = b.has("detailList") && b.get("detailList").isJsonArray() ? b.getAsJsonArray("detailList") : new JsonArray();
        if (in.size() == 0) throw fail("请选择项目或商品");
        if (o == null) {
            o = new JsonObject();
            o.addProperty("id", nextId("ORD"));
            o.addProperty("creTime", now());
            o.addProperty("orderNo", "NO" + LocalDate.now().format(DAY) + id(o).substring(3));
            o.addProperty("state", "10A");
            arr("orders").add(o);
        }
        o.addProperty("officerId", officer);
        for (String f : new String[]{"vipId", "activityId", "appointmentId", "designated", "source"}) {
            if (!b.has(f) || b.get(f).isJsonNull()) continue; // an update keeps what the body does not carry
            if (empty(str(b, f))) o.remove(f); else o.addProperty(f, str(b, f));
        }
        JsonArray details = new JsonArray(), sches = new JsonArray();
        int total = 0;
        for (JsonElement de : in) {
            JsonObject d = de.getAsJsonObject(), od = new JsonObject();
            boolean item = !empty(str(d, "serviceItemId"));
            JsonObject thing = item ? needId("items", str(d, "serviceItemId"), "项目不存在")
                    : needId("mdses", str(d, "mdseId"), "商品不存在");
            int num = item ? 1 : Math.max(1, (int) num(d, "mdseNum"));
            float price = d.has("price") ? num(d, "price") : num(thing, "price");
            int amount = d.has("amount") ? (int) num(d, "amount") : Math.round(price * num);
            od.addProperty("id", nextId("ODT"));
            od.addProperty(item ? "serviceItemId" : "mdseId", id(thing));
            od.addProperty("mdseNum", num);
            od.addProperty("price", price);
            od.addProperty("mdseServicePrice", num(thing, "price"));
            od.addProperty("amount", amount);
            od.addProperty("shouldPay", amount);
            od.addProperty("mdseServiceName", str(thing, "name"));
            od.addProperty("categoryId", str(thing, "categoryId"));
            details.add(od);
            total += amount;
            JsonArray sl = d.has("scheList") && d.get("scheList").isJsonArray() ? d.getAsJsonArray("scheList") : new JsonArray();
            for (JsonElement se : sl) {
                JsonObject s = se.getAsJsonObject(), os = new JsonObject();
                os.addProperty("id", nextId("OS"));
                os.addProperty("orderId", id(o));
                os.addProperty("orderDetailId", id(od));
                os.addProperty("roleId", str(s, "roleId"));
                os.addProperty("roleRelaId", str(s, "roleRelaId"));
                setScheduleEmployee(os, str(s, "employeeId"));
                sches.add(os);
            }
        }
        o.add("detailList", details);
        o.add("schedules", sches);
        o.addProperty("amount", total);
        o.addProperty("shouldPay", total);
        JsonObject ap = find("appointments", str(o, "appointmentId"));
        if (ap != null) ap.addProperty("state", "10S");
        return o;
    }

    private void setScheduleEmployee(JsonObject s, String employeeId) {
        JsonObject e = find("employees", employeeId);
        s.addProperty("employeeIds", e == null ? "" : id(e));
        s.addProperty("employeeNames", e == null ? "" : str(e, "name"));
    }

    private JsonObject orderOut(JsonObject o) {
        JsonObject r = copy(o, "schedules");
        JsonObject v = find("vips", str(o, "vipId")), e = find("employees", str(o, "officerId"));
        if (v != null) {
            r.addProperty("vipName", str(v, "name"));
            r.addProperty("vipHead", str(v, "photo"));
        }
        if (e != null) r.addProperty("officerName", str(e, "name"));
        return r;
    }

    private JsonObject scheduleUpdate(JsonObject b) {
        JsonObject o = needId("orders", str(b, "orderId"), "订单不存在");
        if (PAID.contains(str(o, "state"))) throw fail("订单已结算，不能修改服务人员");
        JsonObject s = need(filter(o.getAsJsonArray("schedules"), x -> eq(x, "id", str(b, "orderScheduleId"))), "排班不存在");
        needId("employees", str(b, "employeeId"), "员工不存在");
        setScheduleEmployee(s, str(b, "employeeId"));
        return new JsonObject();
    }

    private JsonObject commitPay(JsonObject b) {
        JsonObject o = needId("orders", str(b, "id"), "订单不存在");
        if (!eq(o, "state", "10A") && !eq(o, "state", "10I")) throw fail("订单已支付，不能重复结算");
        String pw = str(b, "payWay");
        need(all("payWays", p -> eq(p, "payWay", pw)), "请选择支付方式");
        JsonObject vip = find("vips", str(o, "vipId"));
        float should = b.has("shouldPay") ? num(b, "shouldPay") : num(o, "shouldPay");
        float toPay = Math.max(0, should - num(b, "appointmentAmount"));
        boolean online = ONLINE.contains(pw);
        JsonObject free = null;
        if (("YE".equals(pw) || "MD".equals(pw)) && vip == null) throw fail("非会员订单不能使用该支付方式");
        if ("YE".equals(pw) && num(vip, "balance") < toPay) throw fail("会员余额不足");
        if ("MD".equals(pw)) {
            List<JsonObject> frees = filter(vip.getAsJsonArray("orderFrees"), f -> num(f, "amount") >= toPay);
            frees.sort(Comparator.comparingDouble(f -> num(f, "amount")));
            free = need(frees, "会员没有可用的赠送项目");
        }
        // Checks passed: change the state.
        if ("YE".equals(pw)) vip.addProperty("balance", round2(num(vip, "balance") - toPay));
        if (free != null) vip.getAsJsonArray("orderFrees").remove(free);
        useCard(vip, str(b, "cardScheduleId"));
        if (b.has("detailList") && b.get("detailList").isJsonArray()) {
            for (JsonElement de : b.getAsJsonArray("detailList")) {
                JsonObject d = de.getAsJsonObject();
                List<JsonObject> od = filter(o.getAsJsonArray("detailList"), x -> eq(x, "id", str(d, "id")));
                if (od.isEmpty()) continue;
                if (d.has("amount")) od.get(0).addProperty("amount", num(d, "amount"));
                if (d.has("shouldPay")) od.get(0).addProperty("shouldPay", num(d, "shouldPay"));
                useCard(vip, str(d, "cardScheduleId"));
                if (vip != null && !empty(str(d, "packageScheduleId"))) {
                    for (JsonObject p : filter(vip.getAsJsonArray("packageSchedules"), x -> eq(x, "id", str(d, "packageScheduleId")))) {
                        p.addProperty("usedNum", (int) num(p, "usedNum") + (int) num(od.get(0), "mdseNum"));
                    }
                }
            }
        }
        if (b.has("amount")) o.addProperty("amount", (int) num(b, "amount"));
        o.addProperty("shouldPay", should);
        o.addProperty("payWay", pw);
        if (!empty(str(b, "activityId"))) o.addProperty("activityId", str(b, "activityId"));
        // An online pay way leaves the order in 10I, and no route here ever moves it on, so
        // order/getPayResult keeps answering NOTPAY for it. Every other way settles at once: 10P
        // with a VIP, 10S without.
        String state = online ? "10I" : vip == null ? "10S" : "10P";
        o.addProperty("state", state);
        if (!online && vip != null) {
            JsonObject d = new JsonObject();
            d.addProperty("id", nextId("VD"));
            d.addProperty("type", "SHOP");
            d.addProperty("shopName", str(st.getAsJsonObject("shop"), "name"));
            d.addProperty("employeeName", str(find("employees", str(o, "officerId")), "name"));
            List<String> names = new ArrayList<>();
            for (JsonElement de : o.getAsJsonArray("detailList")) names.add(str(de.getAsJsonObject(), "mdseServiceName"));
            d.addProperty("longDesc", String.join("、", names));
            d.addProperty("stateTime", now());
            vip.getAsJsonArray("dynamics").add(d);
        }
        JsonObject r = new JsonObject();
        // The QR text is plain, with no payment service behind it. For example, WX with a
        // shouldPay of 120 and an appointmentAmount of 20 gives B4EPAY|WX|orderNo|100.0.
        r.addProperty("qrCode", online ? "B4EPAY|" + pw + "|" + str(o, "orderNo") + "|" + round2(toPay) : "");
        r.addProperty("state", state);
        return r;
    }

    private void useCard(JsonObject vip, String cardScheduleId) {
        if (vip == null || empty(cardScheduleId)) return;
        for (JsonObject c : filter(vip.getAsJsonArray("cardSchedules"), x -> eq(x, "id", cardScheduleId))) {
            vip.getAsJsonArray("cardSchedules").remove(c);
        }
    }

    /* ************************************************* Appointments, evaluations, works */

    private JsonObject appointmentOut(JsonObject ap) {
        JsonObject r = ap.deepCopy(), v = find("vips", str(ap, "vipId")), e = find("employees", str(ap, "employeeId"));
        if (v != null) {
            r.addProperty("vipNo", str(v, "vipNo"));
            r.addProperty("vipName", str(v, "name"));
            r.addProperty("vipPhone", str(v, "phone"));
            r.addProperty("vipPhoto", str(v, "photo"));
            r.addProperty("vipSex", str(v, "sex"));
        }
        if (e != null) r.addProperty("employeeName", str(e, "name"));
        return r;
    }

    private JsonObject appointmentPut(JsonObject b, JsonObject emp) {
        JsonObject ap = needId("appointments", str(b, "id"), "预约不存在");
        if (!eq(ap, "employeeId", id(emp))) throw fail("只能修改自己的预约");
        need(all("codes", c -> eq(c, "codeKindId", "APPOINTMENT_STATE") && eq(c, "codeValue", str(b, "state"))), "预约状态不正确");
        ap.addProperty("state", str(b, "state"));
        return new JsonObject();
    }

    private static boolean evaluateIs(JsonObject ev, String type) {
        float s = num(ev, "score");
        if ("pic".equals(type)) return ev.getAsJsonArray("images").size() > 0;
        if ("positive".equals(type)) return s >= 4;
        if ("moderate".equals(type)) return s == 3;
        if ("negative".equals(type)) return s <= 2;
        return true;
    }

    private JsonObject evaluateCount(JsonObject emp) {
        List<JsonObject> evs = all("evaluations", o -> eq(o, "employeeId", id(emp)));
        JsonObject r = new JsonObject();
        String[][] kinds = {{"allComment", ""}, {"picComment", "pic"}, {"positiveComment", "positive"},
                {"moderateComment", "moderate"}, {"negativeComment", "negative"}};
        for (String[] k : kinds) r.addProperty(k[0], evs.stream().filter(o -> evaluateIs(o, k[1])).count());
        return r;
    }

    private JsonObject labelCount(JsonObject emp) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject ev : all("evaluations", o -> eq(o, "employeeId", id(emp)))) {
            for (JsonElement l : ev.getAsJsonArray("labels")) counts.merge(l.getAsString(), 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        counts.forEach((k, v) -> rows.add(named(k, v)));
        rows.sort(Comparator.comparingDouble(o -> -num(o, "count")));
        return list(rows);
    }

    private JsonObject worksOut(JsonObject w) {
        JsonObject r = w.deepCopy();
        r.addProperty("commentCount", all("comments", c -> eq(c, "objectType", "WORKS") && eq(c, "objectId", id(w))).size());
        return r;
    }

    private JsonObject worksPost(JsonObject b, JsonObject emp) {
        for (String p : new String[]{"photo", "photo1", "photo2", "photo3"}) {
            if (empty(str(b, p))) throw fail("请上传4张作品图片");
        }
        JsonObject cat = need(all("businessCategories", c -> eq(c, "id", str(b, "worksCategoryId")) && eq(c, "type", "WORKS")), "请选择作品分类");
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId("W"));
        w.addProperty("employeeId", id(emp));
        w.addProperty("workCategoryId", id(cat));
        w.addProperty("name", str(cat, "name"));
        for (String p : new String[]{"photo", "photo1", "photo2", "photo3", "longDesc"}) w.addProperty(p, str(b, p));
        w.addProperty("collectionCount", 0);
        w.addProperty("watchCount", 0);
        JsonArray labels = new JsonArray();
        if (b.has("labels") && b.get("labels").isJsonArray()) {
            for (JsonElement l : b.getAsJsonArray("labels")) labels.add(l.getAsJsonObject().deepCopy());
        }
        w.add("labels", labels);
        w.addProperty("creTime", now());
        arr("works").add(w);
        JsonObject r = new JsonObject();
        r.addProperty("workId", id(w));
        return r;
    }

    private JsonObject worksDelete(String worksId, JsonObject emp) {
        JsonObject w = needId("works", worksId, "作品不存在");
        if (!eq(w, "employeeId", id(emp))) throw fail("只能删除自己的作品");
        arr("works").remove(w);
        for (JsonObject c : all("comments", c -> eq(c, "objectId", worksId))) arr("comments").remove(c);
        return new JsonObject();
    }

    private JsonObject commentPost(JsonObject b, JsonObject emp) {
        if (empty(str(b, "commentContent"))) throw fail("请输入评论内容");
        if (eq(b, "objectType", "WORKS")) needId("works", str(b, "objectId"), "作品不存在");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("CM"));
        c.addProperty("objectType", str(b, "objectType"));
        c.addProperty("objectId", str(b, "objectId"));
        c.addProperty("commentPersonId", id(emp));
        c.addProperty("commentPersonName", str(emp, "name"));
        c.addProperty("commentPersonHead", str(emp, "photo"));
        c.addProperty("commentContent", str(b, "commentContent"));
        if (!empty(str(b, "replyCommentId"))) {
            JsonObject to = needId("comments", str(b, "replyCommentId"), "回复的评论不存在");
            c.addProperty("replyCommentId", id(to));
            c.addProperty("replyPersonId", str(to, "commentPersonId"));
            c.addProperty("replyPersonName", str(to, "commentPersonName"));
        }
        c.addProperty("commentTime", now());
        arr("comments").add(c);
        return new JsonObject();
    }

    /* ************************************************* Stock */

    private JsonObject storeUse(JsonObject b) {
        JsonArray uses = b.has("list") && b.get("list").isJsonArray() ? b.getAsJsonArray("list") : new JsonArray();
        if (uses.size() == 0) throw fail("请选择要出库的物品");
        Map<JsonObject, Integer> take = new LinkedHashMap<>();
        for (JsonElement ue : uses) {
            JsonObject u = ue.getAsJsonObject();
            List<JsonObject> recs = all("storeInfos", s -> eq(s, "businessId", str(u, "businessId")) && eq(s, "type", str(u, "type")));
            if (recs.isEmpty()) recs = all("storeInfos", s -> eq(s, "id", str(u, "storeId")));
            JsonObject rec = need(recs, "库存记录不存在");
            if (num(u, "num") <= 0) throw fail("出库数量不正确");
            take.merge(rec, (int) num(u, "num"), Integer::sum);
        }
        for (Map.Entry<JsonObject, Integer> t : take.entrySet()) {
            JsonObject rec = t.getKey(), thing = find(eq(rec, "type", "MDSE") ? "mdses" : "materials", str(rec, "businessId"));
            if (t.getValue() > num(rec, "num")) {
                throw fail(String.format("%s库存不足，现有%d", thing == null ? "" : str(thing, "name"), (int) num(rec, "num")));
            }
        }
        take.forEach((rec, n) -> rec.addProperty("num", (int) num(rec, "num") - n));
        return new JsonObject();
    }

    /* ************************************************* Reports */

    /** The asked period [from, to] by type D/W/M/Y and bgnDate yyyyMMdd, else bgnDate..endDate. */
    private static LocalDate[] period(JsonObject b, String typeKey) {
        LocalDate bgn = day(str(b, "bgnDate"), LocalDate.now());
        String t = String.valueOf(str(b, typeKey));
        LocalDate f;
        switch (t) {
            case "D":
                return new LocalDate[]{bgn, bgn};
            case "W":
                // The week starts on the first day of the host's default locale. A W report can
                // therefore run Sunday to Saturday on one machine and Monday to Sunday on another.
                f = bgn.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1);
                return new LocalDate[]{f, f.plusDays(6)};
            case "M":
                f = bgn.withDayOfMonth(1);
                return new LocalDate[]{f, f.plusMonths(1).minusDays(1)};
            case "Y":
                f = bgn.withDayOfYear(1);
                return new LocalDate[]{f, f.plusYears(1).minusDays(1)};
            default:
                return new LocalDate[]{bgn, day(str(b, "endDate"), bgn)};
        }
    }

    private static LocalDate day(String s, LocalDate def) {
        return empty(s) ? def : LocalDate.parse(s.replace("-", "").substring(0, 8), DAY);
    }

    private static boolean in(String time, LocalDate[] p) {
        LocalDate d = date(time);
        return !d.isBefore(p[0]) && !d.isAfter(p[1]);
    }

    /**
     * One row per share of performance the employee earned in the period: each paid order's detail
     * is shared among the employees of its schedules (all to the officer when none), recharges go
     * to their employee. Row: type, groupId, groupName, objId, objName, dataDate, num, performance.
     */
    private List<JsonObject> contributions(String empId, LocalDate[] p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : all("orders", x -> PAID.contains(str(x, "state")) && in(str(x, "creTime"), p))) {
            for (JsonElement de : o.getAsJsonArray("detailList")) {
                JsonObject d = de.getAsJsonObject();
                boolean item = !empty(str(d, "serviceItemId"));
                List<JsonObject> sches = filter(o.getAsJsonArray("schedules"), s -> eq(s, "orderDetailId", id(d)) && !empty(str(s, "employeeIds")));
                float share = num(d, "shouldPay") / Math.max(1, sches.size());
                List<JsonObject> mine = filter(o.getAsJsonArray("schedules"), s -> sches.contains(s) && eq(s, "employeeIds", empId));
                if (sches.isEmpty() && eq(o, "officerId", empId)) mine.add(new JsonObject());
                for (JsonObject s : mine) {
                    JsonObject r = new JsonObject();
                    r.addProperty("type", item ? "ITEM" : "MDSE");
                    if (item) {
                        JsonObject br = find("businessRoles", str(s, "roleRelaId"));
                        r.addProperty("groupId", empty(str(s, "roleId")) ? "" : str(s, "roleId"));
                        r.addProperty("groupName", br == null ? "" : str(br, "businessRoleName"));
                    } else {
                        JsonObject c = find("businessCategories", str(d, "categoryId"));
                        r.addProperty("groupId", str(d, "categoryId"));
                        r.addProperty("groupName", c == null ? "" : str(c, "name"));
                    }
                    r.addProperty("objId", str(d, item ? "serviceItemId" : "mdseId"));
                    r.addProperty("objName", str(d, "mdseServiceName"));
                    r.addProperty("dataDate", str(o, "creTime"));
                    r.addProperty("num", (int) num(d, "mdseNum"));
                    r.addProperty("performance", share);
                    rows.add(r);
                }
            }
        }
        for (JsonObject rc : all("recharges", x -> eq(x, "employeeId", empId) && in(str(x, "creTime"), p))) {
            JsonObject r = new JsonObject();
            r.addProperty("type", "RECHARGE");
            r.addProperty("groupId", str(rc, "categoryId"));
            r.addProperty("groupName", str(rc, "categoryName"));
            r.addProperty("objId", str(rc, "vipId"));
            r.addProperty("objName", str(find("vips", str(rc, "vipId")), "name"));
            r.addProperty("dataDate", str(rc, "creTime"));
            r.addProperty("num", 1);
            r.addProperty("performance", num(rc, "amount"));
            rows.add(r);
        }
        return rows;
    }

    private double sum(List<JsonObject> rows, String type) {
        return rows.stream().filter(r -> eq(r, "type", type)).mapToDouble(r -> num(r, "performance")).sum();
    }

    private double rate(String type) {
        return num(st.getAsJsonObject("commissionRates"), type);
    }

    private JsonObject performanceList(JsonObject b, JsonObject emp) {
        LocalDate[] p = period(b, "type");
        List<JsonObject> emps = all("employees", x -> true);
        Map<String, List<JsonObject>> byEmp = new LinkedHashMap<>();
        for (JsonObject e : emps) byEmp.put(id(e), contributions(id(e), p));
        List<JsonObject> rows = new ArrayList<>();
        for (String type : new String[]{"ITEM", "MDSE", "RECHARGE"}) {
            double mine = sum(byEmp.get(id(emp)), type);
            int rank = 1 + (int) emps.stream().filter(e -> sum(byEmp.get(id(e)), type) > mine).count();
            JsonObject r = new JsonObject();
            r.addProperty("dataDate", p[0] + " 00:00:00");
            r.addProperty("employeeId", id(emp));
            r.addProperty("type", type);
            r.addProperty("target", num(st.getAsJsonObject("targets"), type));
            r.addProperty("performance", round2(mine));
            r.addProperty("commision", round2(mine * rate(type)));
            // Both ranks hold the same number, since this server keeps a single shop. The rank is
            // one plus the number of employees with a larger total, so equal totals share a rank.
            r.addProperty("totalOrder", rank);
            r.addProperty("shopOrder", rank);
            rows.add(r);
        }
        return list(rows);
    }

    private JsonObject employeeCount(JsonObject b, JsonObject emp) {
        LocalDate[] p = period(b, "type");
        JsonObject r = new JsonObject();
        r.addProperty("orderCount", all("orders", o -> in(str(o, "creTime"), p) && (eq(o, "officerId", id(emp))
                || !filter(o.getAsJsonArray("schedules"), s -> eq(s, "employeeIds", id(emp))).isEmpty())).size());
        r.addProperty("appointCount", all("appointments", a -> eq(a, "employeeId", id(emp)) && in(str(a, "appointmentTime"), p)).size());
        return r;
    }

    /** Rows by group: {idKey, nameKey, countNum, performance, commision}. */
    private JsonObject countBy(List<JsonObject> contributions, String type, String idKey, String nameKey) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : filter(contributions, x -> eq(x, "type", type))) {
            JsonObject g = groups.computeIfAbsent(str(c, "groupId"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty(idKey, k);
                n.addProperty(nameKey, str(c, "groupName"));
                n.addProperty("countNum", 0);
                n.addProperty("performance", 0);
                return n;
            });
            g.addProperty("countNum", (int) num(g, "countNum") + (int) num(c, "num"));
            g.addProperty("performance", num(g, "performance") + num(c, "performance"));
        }
        for (JsonObject g : groups.values()) {
            g.addProperty("performance", round2(num(g, "performance")));
            g.addProperty("commision", round2(num(g, "performance") * rate(type)));
        }
        return list(new ArrayList<>(groups.values()));
    }

    private JsonObject countDetail(JsonObject b, JsonObject emp, String type, String groupKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : filter(contributions(id(emp), period(b, "typeDate")), x -> eq(x, "type", type)
                && (empty(str(b, groupKey)) || eq(x, "groupId", str(b, groupKey))))) {
            JsonObject r = new JsonObject();
            String prefix = type.equals("ITEM") ? "item" : "mdse";
            r.addProperty("dataDate", str(c, "dataDate"));
            r.addProperty(groupKey, str(c, "groupId"));
            r.addProperty(prefix + "Id", str(c, "objId"));
            r.addProperty(prefix + "Name", str(c, "objName"));
            r.addProperty(prefix + "Count", (int) num(c, "num"));
            r.addProperty("performance", round2(num(c, "performance")));
            r.addProperty("commision", round2(num(c, "performance") * rate(type)));
            rows.add(r);
        }
        return page(rows, "dataDate", b);
    }

    private JsonObject realData(JsonObject emp) {
        List<JsonObject> today = contributions(id(emp), new LocalDate[]{LocalDate.now(), LocalDate.now()});
        JsonObject r = new JsonObject();
        r.addProperty("itemPerformance", round2(sum(today, "ITEM")));
        r.addProperty("mdsePerformance", round2(sum(today, "MDSE")));
        r.addProperty("rechargePerformance", round2(sum(today, "RECHARGE")));
        r.addProperty("vipCount", all("employeeVips", o -> eq(o, "employeeId", id(emp))).size());
        return r;
    }

    /** The 30 days up to dataDate: the employee against the shop's average, one value per indicator. */
    private JsonObject employeeAnalyse(JsonObject b, JsonObject emp) {
        LocalDate end = day(str(b, "dataDate"), LocalDate.now().minusDays(1));
        LocalDate[] p = {end.minusDays(29), end};
        String[] names = {"项目业绩", "商品业绩", "充值业绩", "服务单数", "好评数"};
        List<JsonObject> emps = all("employees", x -> true);
        double[][] v = new double[emps.size()][];
        double[] avg = new double[names.length], mine = null;
        for (int i = 0; i < emps.size(); i++) {
            String eid = id(emps.get(i));
            List<JsonObject> c = contributions(eid, p);
            JsonObject q = new JsonObject();
            q.addProperty("type", "");
            q.addProperty("bgnDate", p[0].format(DAY));
            q.addProperty("endDate", p[1].format(DAY));
            v[i] = new double[]{sum(c, "ITEM"), sum(c, "MDSE"), sum(c, "RECHARGE"),
                    num(employeeCount(q, emps.get(i)), "orderCount"),
                    all("evaluations", o -> eq(o, "employeeId", eid) && num(o, "score") >= 4 && in(str(o, "commentTime"), p)).size()};
            for (int k = 0; k < names.length; k++) avg[k] += v[i][k] / emps.size();
            if (eid.equals(id(emp))) mine = v[i];
        }
        JsonObject r = new JsonObject();
        JsonArray legend = new JsonArray(), indicator = new JsonArray(), data = new JsonArray();
        legend.add("我的能力");
        legend.add("门店平均");
        for (int k = 0; k < names.length; k++) {
            long max = 1;
            for (double[] row : v) max = Math.max(max, (long) Math.ceil(row[k]));
            JsonObject ind = new JsonObject();
            ind.addProperty("name", names[k]);
            ind.addProperty("max", max);
            indicator.add(ind);
        }
        double[][] series = {mine, avg};
        for (int s = 0; s < 2; s++) {
            JsonObject d = new JsonObject();
            JsonArray vals = new JsonArray();
            for (double x : series[s]) vals.add(Math.round(x));
            d.addProperty("name", legend.get(s).getAsString());
            d.add("value", vals);
            data.add(d);
        }
        r.add("legend", legend);
        r.add("indicator", indicator);
        r.add("data", data);
        return r;
    }

    /* ************************************************* Seed loading */

    private void load(String text) {
        st = new JsonParser().parse(text).getAsJsonObject();
        st.add("tokens", new JsonObject());
        st.add("identifyCodes", new JsonObject());
        st.addProperty("seq", 1000);
        JsonArray codes = new JsonArray();
        for (Map.Entry<String, JsonElement> kind : st.remove("codes").getAsJsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> c : kind.getValue().getAsJsonObject().entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", kind.getKey() + "_" + c.getKey());
                o.addProperty("codeKindId", kind.getKey());
                o.addProperty("codeValue", c.getKey());
                o.addProperty("name", c.getValue().getAsString());
                codes.add(o);
            }
        }
        st.add("codes", codes);
        JsonArray eis = new JsonArray();
        for (Map.Entry<String, JsonElement> e : st.remove("employeeItems").getAsJsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> i : e.getValue().getAsJsonObject().entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey() + "_" + i.getKey());
                o.addProperty("employeeId", e.getKey());
                o.addProperty("itemId", i.getKey());
                o.addProperty("price", i.getValue().getAsFloat());
                eis.add(o);
            }
        }
        st.add("employeeItems", eis);
        JsonArray roles = new JsonArray();
        for (JsonObject r : all("businessRoles", x -> true)) {
            for (JsonElement objectId : r.getAsJsonArray("objectId")) {
                JsonObject o = r.deepCopy();
                o.addProperty("id", id(r) + "_" + objectId.getAsString());
                o.addProperty("objectId", objectId.getAsString());
                roles.add(o);
            }
        }
        st.add("businessRoles", roles);
        dated(arr("vips"), "creTime");
        dated(arr("recharges"), "creTime");
        dated(arr("works"), "creTime");
        dated(arr("comments"), "commentTime");
        dated(arr("evaluations"), "commentTime");
        dated(arr("employeeImgs"), "stateTime");
        dated(arr("appointments"), "appointmentTime");
        for (JsonObject v : all("vips", x -> true)) {
            dated(v.getAsJsonArray("dynamics"), "stateTime");
            for (JsonElement de : v.getAsJsonArray("dynamics")) {
                JsonObject d = de.getAsJsonObject();
                d.addProperty("id", nextId("VD"));
                d.addProperty("shopName", str(st.getAsJsonObject("shop"), "name"));
                d.addProperty("employeeName", str(find("employees", str(d, "employeeId")), "name"));
            }
            JsonArray labels = new JsonArray();
            for (JsonElement le : v.getAsJsonArray("labels")) {
                JsonObject info = find("labelInfos", le.getAsJsonArray().get(0).getAsString()), l = new JsonObject();
                l.addProperty("labelId", id(info));
                l.addProperty("name", str(info, "name"));
                l.addProperty("labelCount", le.getAsJsonArray().get(1).getAsInt());
                l.addProperty("kindName", str(find("labelKinds", str(info, "labelKindId")), "name"));
                labels.add(l);
            }
            v.add("labels", labels);
            for (JsonElement ce : v.getAsJsonArray("cardSchedules")) {
                JsonObject cs = ce.getAsJsonObject(), card = find("cards", str(cs, "cardId"));
                cs.addProperty("cardName", str(card, "name"));
                for (String f : new String[]{"cardType", "applyObject", "leastCost", "reduceCost", "discount", "notAllowPayWay"}) cs.add(f, card.get(f));
                cs.addProperty("cardSuperposition", str(card, "cardSuperPosition"));
                cs.addProperty("discountSuperposition", str(card, "discountSuperPosition"));
                cs.addProperty("useCard", "N");
                cs.addProperty("useActivity", "Y");
                cs.addProperty("useBanlance", "Y");
                cs.addProperty("cardBalanceSwitch", "N");
            }
        }
        for (JsonObject w : all("works", x -> true)) {
            JsonArray labels = new JsonArray();
            for (JsonElement le : w.getAsJsonArray("labels")) {
                JsonObject l = new JsonObject();
                l.addProperty("labelId", le.getAsString());
                l.addProperty("labelName", str(find("labelInfos", le.getAsString()), "name"));
                labels.add(l);
            }
            w.add("labels", labels);
        }
        for (JsonObject ev : all("evaluations", x -> true)) {
            JsonObject v = find("vips", str(ev, "vipId"));
            ev.addProperty("commentPersonName", str(v, "name"));
            ev.addProperty("commentPersonHead", str(v, "photo"));
        }
        for (JsonObject ap : all("appointments", x -> true)) {
            JsonArray items = new JsonArray();
            for (JsonElement ie : ap.getAsJsonArray("items")) {
                JsonObject item = find("items", ie.getAsString()), i = new JsonObject();
                i.addProperty("itemCategoryId", str(item, "categoryId"));
                i.addProperty("serviceItemId", id(item));
                i.addProperty("itemName", str(item, "name"));
                items.add(i);
            }
            ap.add("items", items);
        }
        JsonArray seedOrders = st.remove("orders").getAsJsonArray();
        st.add("orders", new JsonArray());
        for (JsonElement oe : seedOrders) loadOrder(oe.getAsJsonObject());
    }

    /** Expands a compact seed order ("I01", "M01*2"; officer and helper fill the business roles). */
    private void loadOrder(JsonObject s) {
        String officer = str(s, "officerId"), helper = s.has("helperId") ? str(s, "helperId") : "E004";
        JsonObject req = new JsonObject();
        req.addProperty("employeeId", officer);
        for (String f : new String[]{"vipId", "appointmentId", "designated"}) if (s.has(f)) req.add(f, s.get(f));
        req.addProperty("source", s.has("source") ? str(s, "source") : "EMP");
        JsonArray details = new JsonArray();
        for (JsonElement de : s.getAsJsonArray("details")) {
            String[] part = de.getAsString().split("\\*");
            boolean item = part[0].startsWith("I");
            JsonObject d = new JsonObject(), thing = find(item ? "items" : "mdses", part[0]);
            JsonObject ei = item ? find("employeeItems", officer + "_" + part[0]) : null;
            int num = part.length > 1 ? Integer.parseInt(part[1]) : 1;
            float price = num(ei != null ? ei : thing, "price");
            d.addProperty(item ? "serviceItemId" : "mdseId", part[0]);
            d.addProperty("mdseNum", num);
            d.addProperty("price", price);
            d.addProperty("amount", Math.round(price * num));
            JsonArray sl = new JsonArray();
            for (JsonObject br : all("businessRoles", r -> eq(r, "objectId", part[0]))) {
                JsonObject sc = new JsonObject();
                sc.addProperty("roleId", str(br, "businessRoleId"));
                sc.addProperty("roleRelaId", id(br));
                sc.addProperty("employeeId", eq(br, "isOfficer", "Y") ? officer : helper);
                sl.add(sc);
            }
            d.add("scheList", sl);
            details.add(d);
        }
        req.add("detailList", details);
        JsonObject o = saveOrder(req, null, null);
        // Seeded times count back from today, so seeded orders always fall within recent reports.
        // The order number is rebuilt from that day and the id's digits: for example, ORD1005
        // gives NO, then the day, then 1005.
        String time = at(s.get("daysAgo").getAsInt(), s.has("at") ? str(s, "at") : "10:00");
        o.addProperty("creTime", time);
        o.addProperty("orderNo", "NO" + date(time).format(DAY) + id(o).substring(3));
        o.addProperty("state", str(s, "state"));
        if (s.has("payWay")) o.addProperty("payWay", str(s, "payWay"));
    }

    private static void dated(JsonArray arr, String field) {
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("daysAgo")) continue;
            o.addProperty(field, at(o.remove("daysAgo").getAsInt(), o.has("at") ? o.remove("at").getAsString() : "10:00"));
        }
    }

    private static String at(int daysAgo, String hhmm) {
        return LocalDate.now().minusDays(daysAgo) + " " + hhmm + ":00";
    }

    /* ************************************************* JSON helpers */

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static LocalDate date(String time) {
        return LocalDate.parse(time.substring(0, 10));
    }

    private String nextId(String prefix) {
        // One counter serves all tables and restarts at 1000 on each load. Seed loading itself
        // takes ids, so the first id a request creates is above 1001.
        int n = st.get("seq").getAsInt() + 1;
        st.addProperty("seq", n);
        return prefix + n;
    }

    private static Fail fail(String msg) {
        return new Fail(2, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    private static float num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsString().isEmpty()) ? 0 : e.getAsFloat();
    }

    private static double round2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static String id(JsonObject o) {
        return str(o, "id");
    }

    private static boolean eq(JsonObject o, String k, String v) {
        return v != null && v.equals(str(o, k));
    }

    private JsonArray arr(String name) {
        if (!st.has(name)) st.add(name, new JsonArray());
        return st.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name, Predicate<JsonObject> p) {
        return filter(arr(name), p);
    }

    private static List<JsonObject> filter(Iterable<? extends JsonElement> a, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) r.add(e.getAsJsonObject());
        return r;
    }

    private static List<JsonObject> mapAll(List<JsonObject> in, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : in) r.add(f.apply(o));
        return r;
    }

    private JsonObject find(String name, String id) {
        List<JsonObject> r = id == null ? new ArrayList<>() : all(name, o -> eq(o, "id", id));
        return r.isEmpty() ? null : r.get(0);
    }

    private JsonObject needId(String name, String id, String msg) {
        JsonObject o = find(name, id);
        if (o == null) throw fail(msg);
        return o;
    }

    private static JsonObject need(List<JsonObject> found, String msg) {
        if (found.isEmpty()) throw fail(msg);
        return found.get(0);
    }

    private static JsonObject copy(JsonObject o, String... without) {
        JsonObject c = o.deepCopy();
        for (String k : without) c.remove(k);
        return c;
    }

    private static JsonObject list(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(((JsonElement) o).deepCopy());
        JsonObject r = new JsonObject();
        r.add("list", a);
        return r;
    }

    /** Newest first by the given time field. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, timeKey))).reversed());
        return rows;
    }

    /** {total: number of pages (at least 1), rows: the asked page}, newest first. */
    private static JsonObject page(List<JsonObject> rows, String timeKey, JsonObject b) {
        sorted(rows, timeKey);
        int size = num(b, "pageSize") > 0 ? (int) num(b, "pageSize") : 10, pageNo = Math.max(1, (int) num(b, "page"));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) out.add(rows.get(i).deepCopy());
        JsonObject r = new JsonObject();
        r.addProperty("total", Math.max(1, (rows.size() + size - 1) / size));
        r.add("rows", out);
        return r;
    }
}

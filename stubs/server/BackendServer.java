/*
 * 代替应用的后台服务器（stand-in for the app's backend server）：base/APIService 的 14 个接口
 * （projectMap/、agencyStoreMap/；登录是 POST 表单，其余是 GET）和 GlobalField.WEB_LOGIN 的报表网页。
 * 每个回答都按请求从旁边的 data.json（用户、城市与区域、办事处、项目、门店、合作关系、按日的业务记录）算出来。
 * 只听 127.0.0.1。应用用标准代理设置 -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=端口 找到它，
 * 请求以绝对形式到达 (GET http://m.report.example/projectMap/getCityList?...)，这里只看路径。
 * 运行: java -cp <gson.jar>:<classes> server.BackendServer [端口] [数据文件]
 *       (或 -Dserver.port=8089 -Dserver.data=stubs/server/data.json，这两个即默认值)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

public class BackendServer {

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();

    private BackendServer(int port, String dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** port 为 0 时取一个空闲端口 */
    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8089"));
        String file = args.length > 1 ? args[1] : System.getProperty("server.data", "stubs/server/data.json");
        BackendServer server = start(port, file);
        System.out.println("backend stand-in on 127.0.0.1:" + server.port() + " from " + file);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Object answer;
        try {
            switch (path) {
                case "/projectMap/login": answer = login(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))); break;
                case "/projectMap/getCityList": answer = ok(null, "list", data.getAsJsonArray("cities")); break;
                case "/projectMap/getOfficeList": answer = ok(null, "list", data.getAsJsonArray("offices")); break;
                case "/projectMap/getProjectListByName": answer = projects(p -> true, p -> contains(q.get("projectName"), p, "name")); break;
                case "/projectMap/getProjectByArea": answer = projects(projectFilter(q), p -> matches(q.get("areaId"), p, "areaId")); break;
                case "/projectMap/getProjectByLatLng": answer = projects(projectFilter(q), bounds(q)); break;
                case "/projectMap/getProjectInfo": answer = projectInfo(q.get("projectId")); break;
                case "/projectMap/getProjectReport": answer = report("projects", "projectId", q.get("projectId"), q.get("reportType"),
                        (d, a) -> projectRow(d, a, "2".equals(q.get("projectType")) ? 10000 : 1)); break;
                case "/agencyStoreMap/getProjectListByStoreId": answer = coopList("stores", "storeId", q.get("storeId"), "projects", "projectId",
                        // 这里的 projectType 分两类："2" 代理，"1" 电商和分销（同一个详情页）
                        (p, m) -> m.putAll(map("projectId", str(p, "id"), "projectName", str(p, "name"), "projectType", "2".equals(str(p, "t")) ? "2" : "1"))); break;
                case "/agencyStoreMap/getProjectStoreData": answer = coopList("projects", "projectId", q.get("projectId"), "stores", "storeId",
                        (st, m) -> m.putAll(map("id", str(st, "id"), "name", str(st, "name"), "address", str(st, "address")))); break;
                case "/agencyStoreMap/getAcyStoreByLatLng": answer = stores(q, bounds(q)); break;
                case "/agencyStoreMap/getAcyStoreInfo": answer = storeInfo(q.get("storeId")); break;
                case "/agencyStoreMap/getAcyStoreList": answer = stores(q, storeFilter(q)); break;
                case "/agencyStoreMap/getAcyStoreReportByProjectId": answer = report("stores", "storeId", q.get("storeId"), q.get("reportType"), BackendServer::storeRow); break;
                case "/f/api/charts": send(ex, 200, "text/html; charset=utf-8", chartsPage(q.get("loginName"))); return;
                default: send(ex, 404, "text/plain; charset=utf-8", "404 " + path); return;
            }
        } catch (NumberFormatException | NullPointerException e) {
            answer = fail("参数错误");
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer));
    }

    private Object login(Map<String, String> q) {
        JsonObject user = find("users", "account", q.get("userAccount"));
        if (user == null || !str(user, "password").equals(q.get("password"))) return fail("账号或密码错误");
        return map("result", 1, "message", "登录成功", "encryptionUserAccount", encrypt(str(user, "account")));
    }

    /** 加密账号：账号 UTF-8 字节的 SHA-256，64 位小写十六进制；报表网页的 loginName 就是它 */
    public static String encrypt(String account) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(account.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 城市、办事处、类型 ("1" 电商 / "2" 代理 / "3" 分销)，"0" 或 "" 为全部 */
    private static Predicate<JsonObject> projectFilter(Map<String, String> q) {
        return p -> matches(q.get("cityId"), p, "cityId") && matches(q.get("officeId"), p, "officeId") && matches(q.get("projectType"), p, "t");
    }

    /** allCount：合乎 filter 的项目数；list：其中再合乎 extra（名称、区域或可视范围）的 */
    private Object projects(Predicate<JsonObject> filter, Predicate<JsonObject> extra) {
        return counted("projects", filter, extra, p -> map("projectId", str(p, "id"), "projectName", str(p, "name"),
                "officeId", str(p, "officeId"), "officeName", name("offices", str(p, "officeId")), "t", str(p, "t"),
                "lat", str(p, "lat"), "lng", str(p, "lng")));
    }

    private Object projectInfo(String id) {
        JsonObject p = find("projects", "id", id);
        if (p == null) return fail("项目不存在");
        Acc a = sum(r -> id.equals(str(r, "projectId")));
        // ProjectInfo.getType 读 "0" 电商、"1" 分销；代理项目的详情页自己写“代理”
        String t = str(p, "t");
        return ok(null, "data", map("id", id, "projectName", str(p, "name"), "type", "1".equals(t) ? "0" : "3".equals(t) ? "1" : "代理",
                "projectAddress", str(p, "address"), "officeId", str(p, "officeId"), "officeName", name("offices", str(p, "officeId")),
                "city", name("cities", str(p, "cityId")), "district", regionName(str(p, "cityId"), str(p, "areaId")),
                "lat", str(p, "lat"), "lng", str(p, "lng"), "developer", str(p, "developer"),
                "responsibleFullname", str(p, "responsible"), "responsibleTelephone", str(p, "telephone"),
                "agreementAgentRate", str(p, "agentRate"), "agencyRemainingRate", str(p, "remainingRate"),
                "distributionStartDate", str(p, "startDate"), "distributionEndDate", str(p, "endDate"),
                "storeCount", String.valueOf(coops("projectId", id).size()), "signCount", fmt(a.signs), "signArea", fmt(a.signArea),
                "signAmount", fmt(a.signAmount), "couponCount", fmt(a.coupons), "receiveCouponAmount", fmt(a.couponAmount),
                "devSubsidyAmount", fmt(a.devSubsidy), "acySettlementAmount", fmt(a.settlement), "quanzeAmount", fmt(a.quanze),
                "jinShouru", fmt(a.net()), "date", a.last));
    }

    /** 项目报表的一行（ProjectChartBean）；代理项目（unit 10000）的签约金额、权责收入以万元计，其余以元计 */
    private static Object projectRow(String date, Acc a, int unit) {
        return map("date", date, "signCount", a.signs, "signArea", round(a.signArea), "signAmount", round(a.signAmount / unit),
                "quanzeAmount", round(a.quanze / unit), "couponCount", a.coupons, "receiveCouponAmount", Math.round(a.couponAmount),
                "devSubsidyAmount", Math.round(a.devSubsidy), "acySettlementAmount", Math.round(a.settlement), "jinShouru", Math.round(a.net()));
    }

    /** allCount：城市内（"0" 或 "" 为全部）的门店数；list：其中再合乎 extra 的 */
    private Object stores(Map<String, String> q, Predicate<JsonObject> extra) {
        return counted("stores", s -> matches(q.get("cityId"), s, "cityId"), extra, s -> map("storeId", str(s, "id"),
                "storeName", str(s, "name"), "lat", s.get("lat").getAsDouble(), "lng", s.get("lng").getAsDouble()));
    }

    /**
     * 区域（"0"/"" 全部）、关键字 text（名称或地址包含），框架协议 0/1、品牌战略 0/1、大屏 0/1/2 按码相等，
     * projectJoin "1" 有合作项目、"0" 没有；buinessScope 为逗号分隔的经营范围码，门店须全部具备。
     * 这些筛选为 "" 或没传时不限（"0" 是一个真实的码）。
     */
    private Predicate<JsonObject> storeFilter(Map<String, String> q) {
        String join = q.get("projectJoin"), scope = q.get("buinessScope");
        return s -> matches(q.get("areaId"), s, "areaId")
                && (contains(q.get("text"), s, "name") || contains(q.get("text"), s, "address"))
                && code(q, s, "frameworkAgreement") && code(q, s, "brandStrategy") && code(q, s, "screenInstall")
                && (empty(join) || join.equals(coops("storeId", str(s, "id")).isEmpty() ? "0" : "1"))
                && (empty(scope) || codes(s.getAsJsonArray("scopes")).containsAll(Arrays.asList(scope.split(","))));
    }

    private Object storeInfo(String id) {
        JsonObject s = find("stores", "id", id);
        if (s == null) return fail("门店不存在");
        Acc a = sum(r -> id.equals(str(r, "storeId")));
        return ok(null, "data", map("storeId", id, "storeName", str(s, "name"), "companyName", str(s, "company"),
                "cityId", str(s, "cityId"), "areaId", str(s, "areaId"), "areaName", regionName(str(s, "cityId"), str(s, "areaId")),
                "addressDetail", str(s, "address"), "liansuoCase", str(s, "liansuo"), "directorNumber", str(s, "directors"),
                "qdUserName", str(s, "qdUserName"), "frameworkAgreement", str(s, "frameworkAgreement"),
                "brandStrategy", str(s, "brandStrategy"), "screenInstall", str(s, "screenInstall"),
                "b2cProjectNumber", String.valueOf(coops("storeId", id).size()), "custRecordsNumber", fmt(a.records),
                "custGuideNumber", fmt(a.guides), "custCouponNumber", fmt(a.coupons), "custSigningNumber", fmt(a.signs),
                "lat", str(s, "lat"), "lng", str(s, "lng")));
    }

    /** 门店报表的一行（StoresChartBean，日期键为 "Date"） */
    private static Object storeRow(String date, Acc a) {
        return map("Date", date, "custRecordsNumber", a.records, "custGuideNumber", a.guides,
                "custCouponNumber", a.coupons, "custSigningNumber", a.signs);
    }

    /**
     * 合作关系：getProjectListByStoreId 为门店的合作项目（DetailsBean，projectType 为类型码），
     * getProjectStoreData 为项目的合作中介（HzzjBean，id 为门店 id）；各行为该对合作的累计数。
     */
    private Object coopList(String table, String key, String id, String otherTable, String otherKey, BiConsumer<JsonObject, Map<String, Object>> names) {
        if (find(table, "id", id) == null) return fail("stores".equals(table) ? "门店不存在" : "项目不存在");
        List<Object> list = new ArrayList<>();
        for (JsonObject c : coops(key, id)) {
            Map<String, Object> m = coopFigures(c);
            names.accept(find(otherTable, "id", str(c, otherKey)), m);
            list.add(m);
        }
        return ok(null, "list", list);
    }

    private Map<String, Object> coopFigures(JsonObject c) {
        Acc a = sum(r -> str(r, "projectId").equals(str(c, "projectId")) && str(r, "storeId").equals(str(c, "storeId")));
        return map("recordCount", fmt(a.records), "guideCount", fmt(a.guides), "couponCount", fmt(a.coupons), "signCount", fmt(a.signs),
                "acySettlementAmount", fmt(a.settlement), "coopExpiryDateS", str(c, "start"), "coopExpiryDateE", str(c, "end"));
    }

    /** loginName 为登录时给出的加密账号；列出该用户办事处（无办事处的用户：全部）各项目的累计数 */
    private String chartsPage(String loginName) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>数据报表</title></head><body>");
        JsonObject user = null;
        for (JsonObject u : rows("users")) {
            if (encrypt(str(u, "account")).equals(loginName)) user = u;
        }
        if (user == null) return sb.append("<p>未找到该用户，请重新登录</p></body></html>").toString();
        String office = str(user, "officeId");
        sb.append("<h3>").append(str(user, "name")).append(" · ").append(office.isEmpty() ? "全部办事处" : name("offices", office))
                .append("</h3><table border=\"1\"><tr><th>项目</th><th>报备</th><th>带看</th><th>认筹</th><th>签约</th><th>签约金额(元)</th></tr>");
        List<String> ids = new ArrayList<>();
        for (JsonObject p : rows("projects")) {
            if (!office.isEmpty() && !office.equals(str(p, "officeId"))) continue;
            ids.add(str(p, "id"));
            row(sb, "td", str(p, "name"), sum(r -> str(p, "id").equals(str(r, "projectId"))));
        }
        row(sb, "th", "合计", sum(r -> ids.contains(str(r, "projectId"))));
        return sb.append("</table></body></html>").toString();
    }

    private static void row(StringBuilder sb, String cell, String title, Acc a) {
        sb.append("<tr>");
        for (Object v : new Object[]{title, a.records, a.guides, a.coupons, a.signs, fmt(a.signAmount)}) {
            sb.append('<').append(cell).append('>').append(v).append("</").append(cell).append('>');
        }
        sb.append("</tr>");
    }

    /** 一组业务记录之和；权责收入 = 签约金额 × 项目代理费率 %，净收入 = 权责收入 + 开发商补贴 − 应返佣 */
    private class Acc {
        long records, guides, coupons, signs;
        double signArea, signAmount, couponAmount, devSubsidy, settlement, quanze;
        String last = "";

        void add(JsonObject r) {
            records += r.get("records").getAsLong();
            guides += r.get("guides").getAsLong();
            coupons += r.get("coupons").getAsLong();
            signs += r.get("signs").getAsLong();
            signArea += r.get("signArea").getAsDouble();
            signAmount += r.get("signAmount").getAsDouble();
            couponAmount += r.get("couponAmount").getAsDouble();
            devSubsidy += r.get("devSubsidy").getAsDouble();
            settlement += r.get("settlement").getAsDouble();
            double rate = Double.parseDouble(str(find("projects", "id", str(r, "projectId")), "agentRate"));
            quanze += r.get("signAmount").getAsDouble() * rate / 100;
            if (str(r, "date").compareTo(last) > 0) last = str(r, "date");
        }

        double net() {
            return quanze + devSubsidy - settlement;
        }
    }

    private Acc sum(Predicate<JsonObject> which) {
        Acc a = new Acc();
        for (JsonObject r : rows("activities")) {
            if (which.test(r)) a.add(r);
        }
        return a;
    }

    /**
     * 报表的行，以该项目/门店最后有记录的一天为准：reportType "0" 当日一行，"1" 截至当日的 7 天
     * 每天一行 (yyyy-MM-dd)，"2" 自首月至末月每月一行 (yyyy-MM)。无记录时无行。
     */
    private Object report(String table, String key, String id, String reportType, BiFunction<String, Acc, Object> row) {
        if (find(table, "id", id) == null) return fail("stores".equals(table) ? "门店不存在" : "项目不存在");
        if (!Arrays.asList("0", "1", "2").contains(reportType)) return fail("报表类型错误");
        Predicate<JsonObject> which = r -> str(r, key).equals(id);
        Map<String, Acc> groups = new LinkedHashMap<>();
        String first = null, last = null;
        for (JsonObject r : rows("activities")) {
            if (!which.test(r)) continue;
            String d = str(r, "date");
            if (first == null || d.compareTo(first) < 0) first = d;
            if (last == null || d.compareTo(last) > 0) last = d;
        }
        if (last == null) return ok(null, "list", new ArrayList<>());
        if ("0".equals(reportType)) {
            groups.put(last, new Acc());
        } else if ("1".equals(reportType)) {
            for (int i = 6; i >= 0; i--) groups.put(LocalDate.parse(last).minusDays(i).toString(), new Acc());
        } else {
            for (YearMonth m = YearMonth.parse(first.substring(0, 7)); m.toString().compareTo(last) < 0; m = m.plusMonths(1)) {
                groups.put(m.toString(), new Acc());
            }
        }
        for (JsonObject r : rows("activities")) {
            String group = "2".equals(reportType) ? str(r, "date").substring(0, 7) : str(r, "date");
            if (which.test(r) && groups.containsKey(group)) groups.get(group).add(r);
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((date, a) -> list.add(row.apply(date, a)));
        return ok(null, "list", list);
    }

    private Object counted(String table, Predicate<JsonObject> filter, Predicate<JsonObject> extra, Function<JsonObject, Object> bean) {
        int count = 0;
        List<Object> list = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            if (!filter.test(o)) continue;
            count++;
            if (extra.test(o)) list.add(bean.apply(o));
        }
        return ok(String.valueOf(count), "list", list);
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : rows(table)) {
            if (str(o, key).equals(value)) return o;
        }
        return null;
    }

    private List<JsonObject> coops(String key, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows("coops")) {
            if (str(c, key).equals(id)) list.add(c);
        }
        return list;
    }

    private String name(String table, String id) {
        JsonObject o = find(table, "id", id);
        return o == null ? "" : str(o, "name");
    }

    /** 区域名（去掉数据里可能带的回车换行），找不到为 "" */
    private String regionName(String cityId, String areaId) {
        JsonObject city = find("cities", "id", cityId);
        for (JsonElement e : city == null ? new ArrayList<JsonElement>() : city.getAsJsonArray("list")) {
            if (str(e.getAsJsonObject(), "id").equals(areaId)) return str(e.getAsJsonObject(), "name").trim();
        }
        return "";
    }

    private static List<String> codes(Iterable<JsonElement> array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** id 筛选："0"、"" 或没传 = 全部 */
    private static boolean matches(String want, JsonObject o, String key) {
        return empty(want) || "0".equals(want) || want.equals(str(o, key));
    }

    /** 关键字筛选：不分大小写的包含，"" 或没传 = 全部 */
    private static boolean contains(String text, JsonObject o, String key) {
        return empty(text) || str(o, key).toLowerCase().contains(text.toLowerCase());
    }

    /** 门店筛选码：码相等，"" 或没传 = 不限 */
    private static boolean code(Map<String, String> q, JsonObject s, String key) {
        return empty(q.get(key)) || q.get(key).equals(str(s, key));
    }

    /** 可视范围：两角的纬度、经度各取小大，边界算在内 */
    private static Predicate<JsonObject> bounds(Map<String, String> q) {
        double lat1 = Double.parseDouble(q.get("leftLat")), lat2 = Double.parseDouble(q.get("rightLat"));
        double lng1 = Double.parseDouble(q.get("leftLng")), lng2 = Double.parseDouble(q.get("rightLng"));
        return o -> {
            double lat = o.get("lat").getAsDouble(), lng = o.get("lng").getAsDouble();
            return lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2) && lng >= Math.min(lng1, lng2) && lng <= Math.max(lng1, lng2);
        };
    }

    private static String fmt(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static double round(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 按给出的顺序成对放入的键和值 */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String allCount, String key, Object value) {
        Map<String, Object> m = map("result", 1, "message", "成功");
        if (allCount != null) m.put("allCount", allCount);
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return map("result", 0, "message", message);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

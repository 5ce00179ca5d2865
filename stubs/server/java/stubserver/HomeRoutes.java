// Stands in for the company server: the calls of the home features (attendance and its statistics, sign
// addresses, sales clients/visits/project upkeep, assets, meetings, exams, network disk, incentive points,
// workflow forms, people pickers, uploads), answered from the in-memory tables. Its own seed is
// stubs/server/home-data.json, beside data.json (users, offices and dictionaries are there).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

/**
 * Answers each home-feature call from shared tables that register fills first: load copies every
 * array in home-data.json into the table of the same name, looking for the file beside the path in
 * the stubserver.data property and then up the folders from the working directory. The handlers
 * read and change those same tables through the StubServer helpers, so a record saved by one call
 * shows up in the lists of later calls. Attendance statistics are not stored but rebuilt on each
 * request by days. It makes one row per person and working day from the shift, leave and trip
 * records with approveStatus 1, and the punch record. The count, state and meeting-attendance
 * calls all read those rows.
 */
final class HomeRoutes {
    /** Day states of the attendance statistics, code then name. */
    static final String[] STATES = {"1", "正常", "2", "迟到", "3", "早退", "4", "缺卡", "5", "未打卡", "6", "请假", "7", "外出"};
    /** Punch slots: signType, field prefix, field suffix, the shift time it is compared with. */
    static final String[][] SLOTS = {{"signIn", "signIn", "", "setMorning"}, {"signMorningOut", "signOut", "Morning", "morningOut"},
            {"signAfternoonIn", "signIn", "Afternoon", "afternoonIn"}, {"signOut", "signOut", "", "setAfternoon"}};
    static final String[] ASSET_TEXT = ("no,borrowDays,updateDate,relatedRequests,maintenanceUnit,num,storageLocation,dateOfReturn,type,rateValue,"
            + "maintenanceAddress,price,adjustDate,attribute,createDate,group,maintenanceNum,photo,collectionDate,borrowDate,barCode,uselessNum,"
            + "depreciationYear,unit,useLevel,adjust,remarks,account,currentValue,status,maintenancePeriod,previousStatus,maintenanceDate,"
            + "maintainDetails,maintainPrice,maintainPrices").split(",");
    /** Asset status codes counted per kind: allot 2, receive 1, borrow 3, sendToRepair 5, scrap 4; the rest are in stock. */
    static final String[] KINDS = {"allot", "2", "receive", "1", "borrow", "3", "sendToRepair", "5", "scrap", "4"};

    static void register() throws Exception {
        load();
        attendance();
        sales();
        assets();
        meetings();
        exams();
        disk();
        misc();
    }

    static void load() throws Exception {
        String p = System.getProperty("stubserver.data");
        Path f = p == null ? null : Paths.get(p).toAbsolutePath().resolveSibling("home-data.json");
        for (Path d = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); (f == null || !Files.exists(f)) && d != null; d = d.getParent())
            if (Files.exists(d.resolve("stubs/server/home-data.json"))) f = d.resolve("stubs/server/home-data.json");
        if (f == null || !Files.exists(f)) throw new IllegalStateException("stubs/server/home-data.json not found");
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(o -> table(e.getKey()).add(o.getAsJsonObject().deepCopy()));
    }

    // ---- attendance ----
    static void attendance() {
        route("sign/hrSignAttend/signSet", r -> {
            JsonObject s = shift(r.user), a = signAddress(s);
            if (s == null || a == null || !workday(s, today())) return ok("data", null);
            // a monitored user (signMonitor) signs out at the address named there, the others where they sign in
            JsonObject m = where("signMonitor", x -> r.uid().equals(str(x, "userId"))).stream().findFirst().orElse(null);
            JsonObject out = m == null ? null : byId("hrSignAddress", str(m, "signOutAddressId")), b = out == null ? a : out;
            String[] loc = {str(a, "address"), str(a, "addressRange"), str(a, "latitude"), str(a, "longitude")};
            return ok("data", o("address", loc[0], "addressRange", loc[1], "latitude", loc[2], "longitude", loc[3], "empId", r.uid(),
                    "empName", str(r.user, "name"), "signSetId", str(s, "id"), "nowDate", System.currentTimeMillis(), "morning", str(s, "setMorning"),
                    "afternoon", str(s, "setAfternoon"), "punchInTimes", s.get("punchInTimes").getAsInt(), "morningIn", str(s, "setMorning"),
                    "morningOut", str(s, "morningOut"), "afternoonIn", str(s, "afternoonIn"), "afternoonOut", str(s, "setAfternoon"),
                    "isGoOut", str(s, "isGoOut"), "signInText", "上班打卡", "notSignText", "未打卡", "signOutText", "下班打卡", "isMonitor", out == null ? "0" : "1",
                    "addressOut", str(b, "address"), "addressRangeOut", str(b, "addressRange"), "latitudeOut", str(b, "latitude"), "longitudeOut", str(b, "longitude")));
        });
        route("sign/hrSignAttend/findLeaveData", r -> ok("data", where("hrLeave", l -> r.uid().equals(str(l, "userId")) && covers(l, today()))));
        route("sign/hrSignAttend/getSignAttend", r -> {
            JsonObject a = attend(r.uid(), today());
            return ok("data", a == null ? new JsonObject() : a);
        });
        route("sign/hrSignAttend/save", r -> {
            JsonObject s = shift(r.user);
            if (s == null || !workday(s, today())) return fail("今日无需打卡");
            JsonObject a = attend(r.uid(), today());
            if (a == null) a = save("signAttend", o("empId", r.uid(), "date", today()));
            boolean four = s.get("punchInTimes").getAsInt() == 4;
            String type = r.p("signType");
            for (String[] sl : SLOTS)
                if (type.isEmpty() && (four || sl[2].isEmpty()) && str(a, sl[1] + "State" + sl[2]).isEmpty()) type = sl[0];
            String t = type.isEmpty() ? "signOut" : type; // later sign-outs replace the earlier one
            String[] sl = Arrays.stream(SLOTS).filter(x -> x[0].equals(t)).findFirst().orElse(null);
            if (sl == null) return fail("打卡类型错误");
            String hm = now().substring(11, 16), limit = str(s, sl[3]);
            boolean off = sl[1].equals("signIn") ? hm.compareTo(limit) > 0 : hm.compareTo(limit) < 0;
            a.addProperty(sl[1] + "State" + sl[2], off ? "2" : "1");
            a.addProperty(sl[1] + "Date" + sl[2], now());
            a.addProperty(sl[1] + "Address" + sl[2], r.p("address"));
            a.addProperty("latitude", r.p("latitude"));
            a.addProperty("longitude", r.p("longitude"));
            return ok();
        });
        route("app/hrSignAttend/empSignPremission", r -> {
            Set<String> ids = new LinkedHashSet<>(subtree(str(r.user, "officeId")));
            where("signPermission", x -> r.uid().equals(str(x, "userId"))).forEach(x -> ids.addAll(subtree(str(x, "officeId"))));
            return ok("data", table("offices").stream().filter(x -> ids.contains(str(x, "id"))).sorted(by("sort"))
                    .map(x -> o("id", str(x, "id"), "name", str(x, "name"))).collect(Collectors.toList()));
        });
        route("app/hrSignAttend/signDiurnalStatisticsCounts", r -> ok("data", o("total", members(r).size(),
                "list", counts(days(members(r), Arrays.asList(r.p("date"))), false))));
        route("app/hrSignAttend/signDiurnalStatisticsList", r -> ok("data", state(days(members(r), Arrays.asList(r.p("date"))), r)));
        route("app/hrSignAttend/signSummaryListByMonth", r -> ok("data", o("total", members(r).size(),
                "list", counts(days(members(r), month(r.p("date"))), true))));
        route("app/hrSignAttend/signSummaryListByState", r -> {
            Map<String, JsonObject> per = new LinkedHashMap<>();
            for (JsonObject d : state(days(members(r), month(r.p("date"))), r)) {
                JsonObject p = per.computeIfAbsent(str(d, "id"), k -> o("count", 0));
                p.addProperty("count", p.get("count").getAsInt() + 1);
                copy(person(byId("users", str(d, "id"))), p, "id", "userPhoto", "name", "deptName");
            }
            return ok("data", new ArrayList<>(per.values()));
        });
        route("app/hrSignAttend/signUserByState", r -> ok("data", state(days(users(u -> r.p("empId").equals(str(u, "id"))), month(r.p("date"))), r)));
        route("app/hrSignAttend/empSignUserCounts", r -> ok("data", o("list", counts(days(Arrays.asList(r.user), month(r.p("date"))), false))));
        route("app/hrSignAttend/empSignUserList", r -> ok("data", state(days(Arrays.asList(r.user), month(r.p("date"))), r)));
        route("app/hrSignAttend/viewCountForPerson", r -> {
            JsonObject s = shift(r.user);
            long should = s == null ? 0 : month(r.p("date")).stream().filter(d -> workday(s, d)).count();
            long actual = days(Arrays.asList(r.user), month(r.p("date"))).stream().filter(d -> "1234".contains(str(d, "state"))).count();
            return ok("data", o("shouldDays", should, "actualDays", actual));
        });
        route("app/hrSignAttend/viewDataForPerson", r -> ok("data", days(Arrays.asList(r.user), month(r.p("date"))).stream()
                .map(d -> o("date", str(d, "date"), "signState", str(d, "state"))).collect(Collectors.toList())));
        route("app/hrSignAddress/list", r -> ok("page", page(where("hrSignAddress", a -> str(a, "address").contains(r.p("address"))).stream()
                .map(HomeRoutes::addressView).collect(Collectors.toList()), r)));
        route("app/hrSignAddress/addressSet", r -> ok("data", table("hrSignSet")));
        route("app/hrSignAddress/save", r -> {
            JsonObject a = r.object();
            if (str(a, "address").isEmpty() || byId("hrSignSet", str(a, "hrSignSet.id")) == null) return fail("请选择地址和班次");
            return ok("data", save("hrSignAddress", a).get("id"));
        });
    }

    static JsonObject shift(JsonObject u) {
        JsonObject s = byId("hrSignSet", str(u, "hrSignSetId"));
        return s != null || table("hrSignSet").isEmpty() ? s : table("hrSignSet").get(0);
    }

    static JsonObject signAddress(JsonObject s) {
        List<JsonObject> l = where("hrSignAddress", a -> "1".equals(str(a, "isEnable")));
        return l.stream().filter(a -> str(a, "hrSignSet.id").equals(str(s, "id"))).findFirst().orElse(l.isEmpty() ? null : l.get(0));
    }

    static JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy(), s = byId("hrSignSet", str(a, "hrSignSet.id"));
        v.add("hrSignSet", s == null ? o("id", "", "setName", "", "setMorning", "", "setAfternoon", "") : s);
        v.addProperty("typeName", dict("address_label", str(a, "type")));
        v.addProperty("roleName", dict("address_role", str(a, "roleType")));
        if (!v.has("remarks")) v.addProperty("remarks", "");
        return v;
    }

    /** Monday 1 .. Sunday 7 listed in the shift's workDays. */
    static boolean workday(JsonObject s, String date) {
        Calendar c = cal(date);
        return c != null && ids(str(s, "workDays")).contains("" + ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
    }

    static JsonObject attend(String uid, String date) {
        return one("signAttend", a -> uid.equals(str(a, "empId")) && date.equals(str(a, "date")));
    }

    static boolean covers(JsonObject x, String date) {
        return str(x, "startTime").length() >= 10 && str(x, "endTime").length() >= 10
                && str(x, "startTime").substring(0, 10).compareTo(date) <= 0 && str(x, "endTime").substring(0, 10).compareTo(date) >= 0;
    }

    /** The people of the asked department and the departments under it. */
    static List<JsonObject> members(Req r) {
        Set<String> offices = subtree(r.p("departmentId"));
        return users(u -> offices.contains(str(u, "officeId")));
    }

    /** One row per person and past or current working day: the day's state and its punches, leave or trip. */
    static List<JsonObject> days(List<JsonObject> users, List<String> dates) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : users)
            for (String d : dates) {
                JsonObject s = shift(u);
                if (u == null || s == null || d.compareTo(today()) > 0 || !workday(s, d)) continue;
                JsonObject row = person(u), lv = one("hrLeave", x -> str(u, "id").equals(str(x, "userId")) && "1".equals(str(x, "approveStatus")) && covers(x, d)),
                        bt = one("hrBusiness", x -> str(u, "id").equals(str(x, "userId")) && "1".equals(str(x, "approveStatus")) && covers(x, d)),
                        a = attend(str(u, "id"), d);
                row.addProperty("date", d);
                String state;
                if (lv != null) {
                    copy(lv, row, "leaveType", "totalDays", "startTime", "endTime", "leaveReason", "approveStatus");
                    state = "6";
                } else if (bt != null) {
                    copy(bt, row, "businessType", "startOffTime", "startOffAddress", "bourn", "businessReason", "approveStatus");
                    state = "7";
                } else if (a == null) state = "5";
                else {
                    boolean four = s.get("punchInTimes").getAsInt() == 4, missing = false;
                    for (String[] sl : SLOTS) {
                        copy(a, row, sl[1] + "Date" + sl[2], sl[1] + "Address" + sl[2]);
                        missing |= (four || sl[2].isEmpty()) && str(a, sl[1] + "State" + sl[2]).isEmpty();
                    }
                    state = "2".equals(str(a, "signInState")) || "2".equals(str(a, "signInStateAfternoon")) ? "2"
                            : "2".equals(str(a, "signOutState")) || "2".equals(str(a, "signOutStateMorning")) ? "3" : missing && d.compareTo(today()) < 0 ? "4" : "1";
                }
                row.addProperty("state", state);
                l.add(row);
            }
        return l;
    }

    /** Count per state: of rows, or of distinct people. */
    static List<JsonObject> counts(List<JsonObject> rows, boolean people) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < STATES.length; i += 2) {
            String code = STATES[i];
            long n = rows.stream().filter(d -> code.equals(str(d, "state"))).map(d -> people ? str(d, "id") : d).distinct().count();
            l.add(o("signState", code, "stateName", STATES[i + 1], "count", "" + n));
        }
        return l;
    }

    static List<JsonObject> state(List<JsonObject> rows, Req r) {
        return rows.stream().filter(d -> r.p("signState").equals(str(d, "state"))).collect(Collectors.toList());
    }

    static JsonObject person(JsonObject u) {
        return o("id", str(u, "id"), "userPhoto", str(u, "photo"), "name", str(u, "name"), "deptName", str(byId("offices", str(u, "officeId")), "name"));
    }

    /** The days of a month "yyyy-MM". */
    static List<String> month(String m) {
        List<String> l = new ArrayList<>();
        Calendar c = cal(m + "-01");
        for (int mo = c == null ? -1 : c.get(Calendar.MONTH); c != null && c.get(Calendar.MONTH) == mo; c.add(Calendar.DAY_OF_MONTH, 1))
            l.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        return l;
    }

    // ---- sales ----
    static void sales() {
        route("app/crmCustomerBasicInfo/findCustomerList", r -> ok("data", page(customers(r, c -> true), r)));
        route("app/crmCustomerBasicInfo/list", r -> ok("data", page(customers(r, c -> true), r)));
        route("app/crmCustomerBasicInfo/listForDefend", r -> ok("data", page(customers(r, c -> one("crmProject", p -> str(c, "id").equals(str(p, "customerId"))) != null), r)));
        route("app/crmCustomerBasicInfo/queryById", r -> {
            JsonObject c = byId("crmCustomer", r.p("id"));
            return c == null ? fail("客户不存在") : with(ok("data", o("customer", cust(c, r, "1", "1"), "contacts", c.get("contacts"))), "baseUrl", base());
        });
        route("app/crmCustomerBasicInfo/save", r -> {
            JsonObject b = r.object(), c = b.has("customer") ? b.getAsJsonObject("customer") : b;
            if (str(c, "customerName").isEmpty()) return fail("请输入客户名称");
            if (one("crmCustomer", x -> str(x, "customerName").equals(str(c, "customerName")) && !str(x, "id").equals(str(c, "id"))) != null)
                return fail("客户名称已存在");
            JsonArray cs = b.has("contacts") && b.get("contacts").isJsonArray() ? b.getAsJsonArray("contacts") : new JsonArray();
            cs.forEach(x -> { if (str(x.getAsJsonObject(), "id").isEmpty()) x.getAsJsonObject().addProperty("id", uuid()); });
            for (String k : new String[]{"ojurisdiction", "createBy", "createDate", "contacts"}) c.remove(k);
            c.add("contacts", cs);
            if (byId("crmCustomer", str(c, "id")) == null) {
                c.add("createBy", o("id", r.uid()));
                c.add("alwaysUserIds", new JsonArray());
            }
            return ok("data", save("crmCustomer", c).get("id"));
        });
        route("app/crmCustomerBasicInfo/addContactPerson", r -> {
            JsonObject c = byId("crmCustomer", r.p("cusDbid"));
            if (c == null || r.p("customerContactName").isEmpty()) return fail("请选择客户并填写联系人");
            JsonObject ct = o("id", uuid(), "photoUrl", r.p("photoUrl"), "customerContactName", r.p("customerContactName"),
                    "customerContactPosition", r.p("customerContactPosition"), "customerContactTel", r.p("customerContactTel"), "customerContactEmail", r.p("customerContactEmail"));
            c.getAsJsonArray("contacts").add(ct);
            return ok("data", str(ct, "id"));
        });
        route("app/crmCustomerBasicInfo/setCustomerIsAlways", r -> {
            JsonObject c = byId("crmCustomer", r.p("cusId"));
            if (c == null) return fail("客户不存在");
            JsonArray a = c.getAsJsonArray("alwaysUserIds");
            a.remove(new com.google.gson.JsonPrimitive(r.uid()));
            if ("1".equals(r.p("isAlways"))) a.add(r.uid());
            return ok();
        });
        route("app/crmPlanActionItem/Projectlist", r -> ok("data", where("crmProject", p -> r.p("id").equals(str(p, "customerId"))).stream()
                .map(p -> o("id", str(p, "id"), "projectName", str(p, "projectName"))).collect(Collectors.toList())));
        route("app/crmPlanActionItem/save", r -> {
            JsonObject p = ref(r.object(), "customerId", "customerNumber", "customer.id", "contactId", "contactNumber", "contact.id", "projectId", "projectId", "project.id");
            if (byId("crmPlan", str(p, "id")) == null) {
                if (byId("crmCustomer", str(p, "customerId")) == null) return fail("请选择客户");
                p.addProperty("userId", r.uid());
            }
            if ("2".equals(str(p, "status")) && str(p, "writeTime").isEmpty()) p.addProperty("writeTime", now());
            return ok("data", save("crmPlan", p).get("id"));
        });
        route("app/crmPlanActionItem/list", r -> ok("data", page(plans(r, p -> r.uid().equals(str(p, "userId"))
                && (r.p("status").isEmpty() || r.p("status").equals(str(p, "status")))), r)));
        route("app/crmPlanActionItem/getList", r -> ok("data", page(plans(r, p -> within(str(p, "startTime"), r.p("startDate"), r.p("endDate"))), r)));
        route("app/crmPlanActionItem/queryById", r -> byId("crmPlan", r.p("id")) == null ? fail("拜访记录不存在") : ok("data", planView(byId("crmPlan", r.p("id")), r)));
        route("app/crmPlanActionItem/getDisscuss", r -> ok("data", where("crmDiscuss", d -> r.p("planId").equals(str(d, "planId"))).stream()
                .sorted(by("createDate")).map(d -> o("createDate", str(d, "createDate"), "detail", str(d, "detail"), "user", user(str(d, "userId"))))
                .collect(Collectors.toList())));
        route("app/crmPlanActionItem/saveDiscuss", r -> r.p("detail").trim().isEmpty() ? fail("请输入评论内容")
                : ok("data", save("crmDiscuss", o("planId", r.p("planId"), "userId", r.uid(), "detail", r.p("detail"))).get("id")));
        route("app/crmProjectDefendItem/save", r -> {
            JsonObject p = ref(r.object(), "customerId", "customerNumber", "customer.id", "contactId", "customerContantNumber", "contact.id", "projectId", "proDbid", "project.id");
            if (byId("crmProjectDefend", str(p, "id")) == null && (byId("crmCustomer", str(p, "customerId")) == null || str(p, "defendUserId").isEmpty()))
                return fail("请选择客户和维护人");
            return ok("data", save("crmProjectDefend", p).get("id"));
        });
        // the record page (status "2") lists the assessed upkeeps (status "3") too
        route("app/crmProjectDefendItem/list", r -> {
            JsonObject b = r.object();
            return ok("data", page(table("crmProjectDefend").stream().map(p -> defendView(p, r)).filter(v -> (str(b, "status").isEmpty() || str(b, "status").equals(str(v, "status"))
                    || "2".equals(str(b, "status")) && "3".equals(str(v, "status")))
                    && str(v, "customer.customerName").contains(str(b, "customer.customerName")) && str(v, "defendUser.name").contains(str(b, "defendUser.name")))
                    .sorted(by("startTime").reversed()).collect(Collectors.toList()), r));
        });
        route("app/crmProjectDefendItem/queryById", r -> byId("crmProjectDefend", r.p("id")) == null ? fail("维护记录不存在")
                : ok("data", defendView(byId("crmProjectDefend", r.p("id")), r)));
        route("app/sys/user/listByJurisdiction", r -> ok("data", table("users").stream().map(CoreRoutes::userView).collect(Collectors.toList())));
    }

    /** Clients matching the list filters (comma lists for trade, type, level, character; bed bounds), newest first. */
    static List<JsonObject> customers(Req r, Predicate<JsonObject> p) {
        List<Double> beds = ids(r.p("bedsNumber")).stream().map(HomeRoutes::num).sorted().collect(Collectors.toList());
        return table("crmCustomer").stream().filter(p).filter(c -> str(c, "customerName").contains(r.p("customerName"))
                && (!"1".equals(r.p("isAlways")) || String.valueOf(c.get("alwaysUserIds")).contains("\"" + r.uid() + "\""))
                && (!"1".equals(r.p("isIntention")) || "1".equals(str(c, "isIntention")))
                && Arrays.stream(new String[]{"trade", "customerTypeName", "customerLeave", "customerCharacter"})
                .allMatch(k -> r.p(k).isEmpty() || ids(r.p(k)).contains(str(c, k)))
                && (beds.isEmpty() || num(str(c, "bedsNumber")) >= beds.get(0) && (beds.size() == 1 || num(str(c, "bedsNumber")) <= beds.get(beds.size() - 1))))
                .sorted(by("createDate").reversed()).map(c -> cust(c, r, "1", "1")).collect(Collectors.toList());
    }

    /** A client without its contacts, with its creator and the caller's rights on it. */
    static JsonObject cust(JsonObject c, Req r, String mvis, String mcus) {
        if (c == null) return null;
        JsonObject v = c.deepCopy();
        v.remove("contacts");
        v.remove("alwaysUserIds");
        v.add("createBy", user(str(c, "createBy.id")));
        boolean mine = r.uid().equals(str(c, "createBy.id")) || "true".equals(str(r.user, "admin"));
        v.add("ojurisdiction", o("isAlways", String.valueOf(c.get("alwaysUserIds")).contains("\"" + r.uid() + "\"") ? "1" : "0",
                "opCustomer", mine ? "1,1" : "0,1", "mvis", mvis, "mcus", mcus));
        return v;
    }

    static JsonElement contact(String customerId, String id) {
        JsonObject c = byId("crmCustomer", customerId);
        if (c == null) return null;
        for (JsonElement e : c.getAsJsonArray("contacts")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e;
        return null;
    }

    static JsonObject project(String id) {
        JsonObject p = byId("crmProject", id);
        return p == null ? null : o("id", id, "projectName", str(p, "projectName"));
    }

    /** The body's text fields, with the linked ids taken from whichever of the given keys holds one (target, key, key ...). */
    static JsonObject ref(JsonObject b, String... keys) {
        JsonObject p = new JsonObject();
        b.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) p.add(e.getKey(), e.getValue()); });
        for (int i = 0; i < keys.length; i += 3) {
            String v = !str(b, keys[i + 1]).isEmpty() ? str(b, keys[i + 1]) : str(b, keys[i + 2]);
            p.remove(keys[i + 1]);
            if (!v.isEmpty()) p.addProperty(keys[i], v);
        }
        return p;
    }

    static List<JsonObject> plans(Req r, Predicate<JsonObject> p) {
        return table("crmPlan").stream().filter(p).map(x -> planView(x, r)).filter(v -> str(v, "customer.customerName").contains(r.p("searchContent"))
                || str(v, "visitSituactionContent").contains(r.p("searchContent"))).sorted(by("startTime").reversed()).collect(Collectors.toList());
    }

    static JsonObject planView(JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        v.add("customer", cust(byId("crmCustomer", str(p, "customerId")), r, r.uid().equals(str(p, "userId")) ? "1" : "0", "0"));
        v.add("contact", contact(str(p, "customerId"), str(p, "contactId")));
        v.add("project", project(str(p, "projectId")));
        v.add("user", user(str(p, "userId")));
        return v;
    }

    static JsonObject defendView(JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        boolean mine = r.uid().equals(str(p, "defendUserId")) || ids(str(p, "otherUsersId")).contains(r.uid());
        v.add("customer", cust(byId("crmCustomer", str(p, "customerId")), r, "0", mine ? "1" : "0"));
        v.add("contact", contact(str(p, "customerId"), str(p, "contactId")));
        v.add("project", project(str(p, "projectId")));
        v.add("defendUser", user(str(p, "defendUserId")));
        v.add("otherUser", o("id", str(p, "otherUsersId"), "name", ids(str(p, "otherUsersId")).stream().map(id -> str(byId("users", id), "name")).collect(Collectors.joining(","))));
        // the upkeep belongs to its maintainer's department; that department's head (offices' headId) may assess it
        v.addProperty("level", r.uid().equals(str(byId("offices", str(byId("users", str(p, "defendUserId")), "officeId")), "headId")) ? "yes" : "no");
        return v;
    }

    // ---- assets ----
    static void assets() {
        route("app/assets/officeAssetsDetails/findUserId", r -> ok("data", byId("assetsAdmins", r.p("id")) != null ? "1" : "0"));
        route("app/assets/officeAssetsDetails/findByNo", r -> ok("data", where("assets", a -> r.p("no").equals(str(a, "no")) || r.p("no").equals(str(a, "id")))
                .stream().map(HomeRoutes::asset).collect(Collectors.toList())));
        route("app/assets/officeAssetsDetails/save", r -> {
            JsonObject b = r.object(), a = byId("assets", str(b, "id"));
            if (a == null) return fail("资产不存在");
            String s = str(b, "status"), was = str(a, "status"), who = str(b, "useFor.id").isEmpty() ? str(a, "useFor.id") : str(b, "useFor.id");
            if (ids(zh(was)).contains(s)) return fail("当前状态不可执行该操作");
            for (String k : new String[]{"zhStatus", "officeAssetsAttributeVauleLists", "createBy", "createDate"}) b.remove(k);
            if ("6".equals(s)) {
                for (String k : new String[]{"useFor", "recipient", "departFor"}) b.add(k, o("id", ""));
                if ("5".equals(r.p("statusType")))
                    save("assetsMaintain", o("assetsDetailsId", str(a, "id"), "repairerId", str(b, "repairer.id"), "maintenanceDate", str(b, "maintenanceDate"),
                            "maintainDetails", str(b, "maintainDetails"), "maintainPrice", str(b, "maintainPrices").isEmpty() ? str(b, "maintainPrice") : str(b, "maintainPrices"),
                            "maintenanceUnit", str(b, "maintenanceUnit")));
            }
            if ("8".equals(s)) b.addProperty("status", str(b, "changeStatus").isEmpty() ? was : str(b, "changeStatus"));
            save("assets", b);
            String kind = "6".equals(s) ? ("5".equals(r.p("statusType")) ? "10" : "3".equals(r.p("statusType")) ? "11" : "6") : s;
            save("assetsCirculation", o("assetsDetailsId", str(a, "id"), "status", kind, "useForId", who, "createById", r.uid(),
                    "circulationDate", today()));
            return ok();
        });
        route("app/assets/officeAssetsDetails/findCirculationByNo", r -> {
            JsonObject a = one("assets", x -> r.p("no").equals(str(x, "no")) || r.p("no").equals(str(x, "id")));
            if (a == null) return fail("资产不存在");
            JsonObject ref = asset(a);
            return ok("data", where("assetsCirculation", c -> str(a, "id").equals(str(c, "assetsDetailsId"))).stream().sorted(by("createDate").reversed())
                    .map(c -> o("id", str(c, "id"), "status", str(c, "status"), "circulationDate", str(c, "circulationDate"), "createDate", str(c, "createDate"),
                            "updateDate", str(c, "updateDate"), "address", str(a, "storageLocation"), "num", str(a, "num"), "price", str(a, "price"),
                            "useFor", holder(str(c, "useForId")), "createBy", holder(str(c, "createById")), "updateBy", holder(str(c, "createById")),
                            "circulationDepart", dept(str(byId("users", str(c, "useForId")), "officeId")), "assetsId", ref)).collect(Collectors.toList()));
        });
        route("app/assets/officeAssetsDetails/listForOne", r -> assetPage(r, a -> (r.p("useFor.id").isEmpty() ? r.uid() : r.p("useFor.id")).equals(str(a, "useFor.id"))));
        route("app/assets/officeAssetsDetails/findList", r -> assetPage(r, a -> true));
        route("app/assets/officeAssetsDetails/maintainRecorList", r -> ok("page", page(where("assetsMaintain", m -> r.p("officeAssetsDetailsId.id").equals(str(m, "assetsDetailsId")))
                .stream().sorted(by("maintenanceDate").reversed()).map(m -> {
                    JsonObject v = m.deepCopy(), a = byId("assets", str(m, "assetsDetailsId"));
                    v.add("repairer", holder(str(m, "repairerId")));
                    v.add("officeAssetsDetailsId", o("id", str(a, "id"), "no", str(a, "no"), "assetsId", new JsonObject()));
                    return v;
                }).collect(Collectors.toList()), r)));
        route("app/assets/officeAssetsDetails/deprecitionRecordList", r -> {
            JsonObject a = byId("assets", r.p("officeAssetsDetailsId.id"));
            List<JsonObject> l = new ArrayList<>();
            Calendar c = a == null ? null : cal(str(a, "assetsId.buyDate"));
            int months = a == null ? 0 : (int) num(str(a, "depreciationYear")) * 12;
            double price = a == null ? 0 : num(str(a, "price")), each = months == 0 ? 0 : price / months;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; c != null && i < months && f.format(c.getTime()).compareTo(today()) <= 0; i++) {
                String start = f.format(c.getTime());
                c.add(Calendar.MONTH, 1);
                c.add(Calendar.DAY_OF_MONTH, -1);
                l.add(0, o("id", str(a, "id") + "_" + i, "startTime", start, "endTime", f.format(c.getTime()), "monthDepreciationAmount", money(each),
                        "currentValue", money(price - each * (i + 1)), "price", str(a, "price")));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return ok("page", page(l, r));
        });
        route("app/assets/officeAssetsDetails/assetClass", r -> {
            List<JsonObject> all = table("assets");
            JsonObject prop = o("totalAssetsNum", all.size(), "totalAssetsPrice", sum(all));
            for (String[] t : new String[][]{{"fixedAssets", "0"}, {"NonFixedAssets", "1"}}) {
                List<JsonObject> l = all.stream().filter(a -> t[1].equals(str(a, "type"))).collect(Collectors.toList());
                prop.addProperty(t[0] + "Num", l.size());
                prop.addProperty(t[0] + "Price", sum(l));
            }
            List<JsonObject> use = table("offices").stream().sorted(by("sort")).map(d -> {
                List<JsonObject> l = all.stream().filter(a -> str(d, "id").equals(str(a, "departFor.id"))).collect(Collectors.toList());
                JsonObject u = o("departName", str(d, "name"));
                for (int i = 0; i < KINDS.length; i += 2) { String k = KINDS[i + 1]; u.addProperty(KINDS[i], l.stream().filter(a -> k.equals(str(a, "status"))).count()); }
                return u;
            }).collect(Collectors.toList());
            JsonObject part = new JsonObject();
            particulars(all).forEach(part::addProperty);
            return ok("data", o("proportion", prop, "use", use, "particulars", part));
        });
        route("app/assets/officeAssetsDetails/bigClass", r -> {
            List<JsonObject> all = where("assets", a -> r.p("type").isEmpty() || r.p("type").equals(str(a, "type")));
            Map<String, List<JsonObject>> big = all.stream().collect(Collectors.groupingBy(a -> str(a, "assetsId.officeAssetsClassBigId"), LinkedHashMap::new, Collectors.toList()));
            List<JsonObject> totals = new ArrayList<>(), classes = new ArrayList<>();
            big.forEach((id, l) -> {
                String name = str(l.get(0), "assetsId.officeAssetsClassBigName");
                totals.add(o("assetsBigName", name, "bigId", id, "assetsBigNum", l.size(), "assetsBigPrice", num(sum(l))));
                if (!r.p("officeAssetsClassBigId").isEmpty() && !r.p("officeAssetsClassBigId").equals(id)) return;
                List<JsonObject> small = l.stream().collect(Collectors.groupingBy(a -> str(a, "assetsId.officeAssetsClassSmallId"), LinkedHashMap::new, Collectors.toList()))
                        .values().stream().map(s -> o("officeAssetsClassSmallId", str(s.get(0), "assetsId.officeAssetsClassSmallId"),
                                "officeAssetsClassSmallName", str(s.get(0), "assetsId.officeAssetsClassSmallName"), "officeAssetsClassSmallNum", "" + s.size(),
                                "officeAssetsClassSmallPrice", sum(s))).collect(Collectors.toList());
                classes.add(o("officeAssetsClassBigId", id, "officeAssetsClassBigName", name, "officeAssetsClassBigSum", l.size(), "officeAssetsClassBigPrice", sum(l), "smallClass", small));
            });
            List<JsonObject> picked = all.stream().filter(a -> r.p("officeAssetsClassBigId").isEmpty() || r.p("officeAssetsClassBigId").equals(str(a, "assetsId.officeAssetsClassBigId")))
                    .collect(Collectors.toList());
            JsonObject nums = new JsonObject(), prices = new JsonObject();
            particulars(picked).forEach((k, v) -> (k.endsWith("Num") ? nums : prices).addProperty(k, v));
            return ok("data", o("nums", totals, "prices", totals, "classBigList", classes, "numParticulars", nums, "pirceParticulars", prices));
        });
        route("app/assets/officeAssetsDetails/findVaule", r -> ok("data", o(
                "key", where("assetsAttribute", k -> r.p("officeAssetsClass").equals(str(k, "officeAssetsClass.id"))).stream()
                        .map(k -> o("id", str(k, "id"), "attributeName", str(k, "attributeName"), "attributeVaule", "",
                                "officeAssetsAttribute", o("id", str(k, "id"), "attributeName", str(k, "attributeName")), "officeAssetsClass", o("id", str(k, "officeAssetsClass.id"), "attributeName", "")))
                        .collect(Collectors.toList()),
                "value", attrValues(r.p("officeAssetsDetails")))));
        route("app/assets/officeAssetsDetails/saves", r -> {
            if (!r.body.isJsonArray()) return fail("参数错误");
            Set<String> kept = new LinkedHashSet<>();
            String asset = "";
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                asset = str(v, "assetsDetails.id");
                kept.add(str(save("assetsAttrValue", v), "id"));
            }
            String id = asset;
            table("assetsAttrValue").removeIf(v -> id.equals(str(v, "assetsDetails.id")) && !kept.contains(str(v, "id")));
            if (!id.isEmpty()) save("assetsCirculation", o("assetsDetailsId", id, "status", "9", "useForId", str(byId("assets", id), "useFor.id"), "createById", r.uid(), "circulationDate", today()));
            return ok();
        });
        route("app/assets/officeAssetsDetails/upload", r -> r.files.isEmpty() ? fail("请选择文件") : ok("url", store(r, "assets")));
        route("app/assets/officeAssetsDetails/deleteByUrl", HomeRoutes::unstore);
    }

    /** Operation codes the asset's status rules out (the hub greys those buttons). */
    static String zh(String status) {
        return "4".equals(status) ? "1,2,3,4,5,6,8,9" : Arrays.asList("1", "2", "3", "5").contains(status) ? "1,2,3,5" : "6";
    }

    static JsonObject asset(JsonObject a) {
        JsonObject v = a.deepCopy();
        for (String k : ASSET_TEXT) if (!v.has(k)) v.addProperty(k, "");
        for (String k : new String[]{"useFor", "recipient", "updateBy", "createBy", "repairer"}) v.add(k, holder(str(a, k + ".id")));
        for (String k : new String[]{"departFor", "departOn", "departRecipient"}) v.add(k, dept(str(a, k + ".id")));
        v.addProperty("zhStatus", zh(str(a, "status")));
        v.add("officeAssetsAttributeVauleLists", GSON.toJsonTree(attrValues(str(a, "id"))));
        return v;
    }

    static List<JsonObject> attrValues(String assetId) {
        return where("assetsAttrValue", v -> assetId.equals(str(v, "assetsDetails.id"))).stream().map(v -> {
            JsonObject x = v.deepCopy(), k = byId("assetsAttribute", str(v, "officeAssetsAttribute.id"));
            x.add("officeAssetsAttribute", o("id", str(v, "officeAssetsAttribute.id"), "attributeName", k == null ? str(v, "attributeName") : str(k, "attributeName")));
            return x;
        }).collect(Collectors.toList());
    }

    static JsonObject assetPage(Req r, Predicate<JsonObject> p) {
        List<JsonObject> mine = where("assets", a -> p.test(a) && (r.p("type").isEmpty() || r.p("type").equals(str(a, "type"))));
        JsonObject totals = o("total", "" + mine.stream().filter(a -> !"4".equals(str(a, "status"))).count());
        for (int i = 0; i < KINDS.length; i += 2) { String k = KINDS[i + 1]; totals.addProperty(KINDS[i] + "Num", "" + mine.stream().filter(a -> k.equals(str(a, "status"))).count()); }
        return with(ok("page", page(mine.stream().filter(a -> str(a, "assetsId.name").contains(r.p("assetsId.name"))
                && (r.p("status").isEmpty() || r.p("status").equals(str(a, "status")))).sorted(by("createDate").reversed())
                .map(HomeRoutes::asset).collect(Collectors.toList()), r)), "status", totals);
    }

    /** Count and amount per kind, plus the stock (every other status). */
    static Map<String, String> particulars(List<JsonObject> l) {
        Map<String, String> m = new LinkedHashMap<>();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i += 2) {
            String k = KINDS[i + 1];
            out.add(k);
            List<JsonObject> s = l.stream().filter(a -> k.equals(str(a, "status"))).collect(Collectors.toList());
            m.put(KINDS[i] + "Num", "" + s.size());
            m.put(KINDS[i] + "Price", sum(s));
        }
        List<JsonObject> stock = l.stream().filter(a -> !out.contains(str(a, "status"))).collect(Collectors.toList());
        m.put("inventoryNum", "" + stock.size());
        m.put("inventoryPrice", sum(stock));
        return m;
    }

    static String sum(List<JsonObject> l) { return money(l.stream().mapToDouble(a -> num(str(a, "price"))).sum()); }

    static JsonObject holder(String id) {
        JsonObject u = byId("users", id);
        return o("id", id, "name", str(u, "name"), "admin", false, "roleNames", str(u, "roleNames"));
    }

    static JsonObject dept(String id) {
        JsonObject d = byId("offices", id);
        return o("id", id, "name", str(d, "name"), "disabled", false, "sort", (long) num(str(d, "sort")), "type", "2", "parentId", str(d, "parentId"), "parentID", str(d, "parentId"));
    }

    // ---- meetings ----
    static void meetings() {
        route("app/hr/conference/MyMeetingList", r -> ok("page", page(where("meeting", m -> involved(m, r.uid())).stream().sorted(by("startTime").reversed())
                .map(m -> o("id", str(m, "id"), "title", str(m, "title"), "meetingRoom", room(str(m, "meetingRoom.id")), "startTime", str(m, "startTime"),
                        "endTime", str(m, "endTime"), "status", str(m, "status"))).collect(Collectors.toList()), r)));
        route("app/hr/conference/findById", r -> {
            JsonObject m = byId("meeting", r.p("id"));
            if (m == null) return fail("会议不存在");
            JsonObject v = o("id", str(m, "id"), "title", str(m, "title"), "meetingRoom", room(str(m, "meetingRoom.id")), "startTime", str(m, "startTime"),
                    "endTime", str(m, "endTime"), "status", str(m, "status"), "content", str(m, "content"), "signType", str(m, "signType"));
            String day = str(m, "startTime").length() < 10 ? "" : str(m, "startTime").substring(0, 10);
            v.add("personnelList", GSON.toJsonTree(ids(str(m, "personnel")).stream().map(id -> o("user", user(id),
                    "signStatus", m.getAsJsonArray("signs").toString().contains("\"" + id + "\"") ? "1" : "0", "workStatus", work(id, day))).collect(Collectors.toList())));
            Set<String> readers = ids(str(m, "personnel") + "," + str(m, "copyNames"));
            v.add("readerList", GSON.toJsonTree(readers.stream().map(id -> o("reader", user(id),
                    "status", m.getAsJsonArray("reads").toString().contains("\"" + id + "\"") ? "1" : "0")).collect(Collectors.toList())));
            return ok("data", o("meeting", v, "meetingSummary", m.get("meetingSummary")));
        });
        route("app/hr/conference/Approve", r -> {
            JsonObject m = byId("meeting", r.p("id"));
            if (m == null || !"0".equals(str(m, "status")) || !Arrays.asList("1", "2").contains(r.p("status"))) return fail("会议不在待审批状态");
            m.addProperty("status", r.p("status"));
            return ok();
        });
        route("app/hr/meetingSign/sign", r -> sign(r, false));
        route("app/hr/meetingSign/signQR", r -> sign(r, true));
        route("app/hr/conference/updateSummaryReaderStatus", r -> {
            JsonObject m = one("meeting", x -> r.p("id").equals(str(x, "meetingSummary.id")));
            if (m == null) return fail("会议纪要不存在");
            if (!m.getAsJsonArray("reads").toString().contains("\"" + r.uid() + "\"")) m.getAsJsonArray("reads").add(r.uid());
            return ok();
        });
        route("app/hr/conference/findResidueRoom", r -> with(ok(), "residueRoom", table("meetingRoom").stream().filter(x -> free(str(x, "id"), r.p("startTime"), r.p("endTime")))
                .map(x -> o("id", str(x, "id"), "name", str(x, "name"))).collect(Collectors.toList())));
        route("app/hr/conference/save", r -> {
            JsonObject m = r.object();
            if (str(m, "title").isEmpty() || str(m, "startTime").compareTo(str(m, "endTime")) >= 0) return fail("请填写会议主题和正确的时间");
            if (!free(str(m, "meetingRoom.id"), str(m, "startTime"), str(m, "endTime"))) return fail("会议室在该时段已被占用");
            m.remove("id");
            m.addProperty("status", "0");
            m.addProperty("createById", r.uid());
            m.addProperty("signKey", uuid());
            m.add("signs", new JsonArray());
            m.add("reads", new JsonArray());
            return ok("data", save("meeting", m).get("id"));
        });
        route("hr/meetingDiscipline/list", r -> ok("page", o("list", table("meetingDiscipline"), "count", table("meetingDiscipline").size())));
    }

    static boolean involved(JsonObject m, String uid) {
        return ids(str(m, "personnel") + "," + str(m, "copyNames") + "," + str(m, "host.id") + "," + str(m, "sumaryUser.id") + "," + str(m, "createById")).contains(uid);
    }

    static JsonObject room(String id) {
        JsonObject x = byId("meetingRoom", id);
        return o("id", id, "name", str(x, "name"), "address", str(x, "address"));
    }

    /** No pending or approved meeting holds the room in that span. */
    static boolean free(String room, String start, String end) {
        return byId("meetingRoom", room) != null && where("meeting", m -> room.equals(str(m, "meetingRoom.id")) && !"2".equals(str(m, "status"))
                && str(m, "startTime").compareTo(end) < 0 && start.compareTo(str(m, "endTime")) < 0).isEmpty();
    }

    /** The participant's attendance on the meeting day: 0 absent, 1 present, 2 leave, 3 trip, 4 day off; "" for days to come. */
    static String work(String uid, String day) {
        if (day.isEmpty() || day.compareTo(today()) > 0) return "";
        List<JsonObject> d = days(users(u -> uid.equals(str(u, "id"))), Arrays.asList(day));
        String s = d.isEmpty() ? "" : str(d.get(0), "state");
        return s.isEmpty() ? "4" : "6".equals(s) ? "2" : "7".equals(s) ? "3" : "5".equals(s) ? "0" : "1";
    }

    static JsonObject sign(Req r, boolean qr) {
        JsonObject m = byId("meeting", r.p("meeting.id"));
        if (m == null || !"1".equals(str(m, "status"))) return fail("会议未通过审批");
        if (!ids(str(m, "personnel")).contains(r.uid())) return fail("您不是该会议的参会人员");
        if (qr && !str(m, "signKey").equals(r.p("signKey"))) return fail("签到码无效");
        if (!m.getAsJsonArray("signs").toString().contains("\"" + r.uid() + "\"")) m.getAsJsonArray("signs").add(r.uid());
        return ok("data", "签到成功");
    }

    // ---- exams ----
    static void exams() {
        route("app/exam/examineeResult/myExamResultList", r -> ok("data", page(where("examPaper", p -> p.get("examineeIds").toString().contains("\"" + r.uid() + "\""))
                .stream().sorted(by("startTime").reversed()).map(p -> {
                    JsonObject res = result(str(p, "id"), r.uid());
                    return o("id", str(res, "id"), "paperName", str(p, "paperName"), "paper", paper(p), "readStatus", str(res, "readStatus"),
                            "whetherExam", res == null ? "0" : str(res, "whetherExam"), "subjectiveScore", res == null ? 0 : res.get("subjectiveScore").getAsInt(),
                            "objectivesScore", res == null ? 0 : res.get("objectivesScore").getAsInt());
                }).collect(Collectors.toList()), r)));
        route("app/exam/examPaper/queryById", r -> {
            JsonObject p = byId("examPaper", r.p("id"));
            return p == null || !p.get("examineeIds").toString().contains("\"" + r.uid() + "\"") ? fail("试卷不存在")
                    : ok("data", o("paper", paper(p), "questionList", p.get("questionList")));
        });
        route("app/exam/examineeResult/save", r -> {
            JsonObject b = r.object(), p = byId("examPaper", str(b, "paper.id")), res = result(str(b, "paper.id"), r.uid());
            if (p == null || !"1".equals(str(paper(p), "examStatus"))) return fail("考试未在进行中");
            if (res != null && "1".equals(str(res, "whetherExam"))) return fail("您已交卷");
            Map<String, JsonObject> given = new LinkedHashMap<>();
            if (b.has("examineeRecordList")) b.getAsJsonArray("examineeRecordList").forEach(e -> given.put(str(e.getAsJsonObject(), "question.id"), e.getAsJsonObject()));
            int objective = 0;
            boolean subjective = false;
            JsonArray records = new JsonArray();
            for (JsonElement qe : p.getAsJsonArray("questionList")) {
                JsonObject q = qe.getAsJsonObject(), g = given.get(str(q, "id"));
                Set<String> right = new LinkedHashSet<>();
                q.getAsJsonArray("answerList").forEach(a -> { if (a.getAsJsonObject().get("isRight").getAsBoolean()) right.add(str(a.getAsJsonObject(), "id")); });
                boolean open = "4".equals(str(q, "questionType"));
                subjective |= open;
                int score = !open && g != null && !right.isEmpty() && right.equals(ids(str(g, "answer.id"))) ? q.get("score").getAsInt() : 0;
                objective += score;
                records.add(o("questionId", str(q, "id"), "answerSelect", g == null ? "" : str(g, "answer.id"), "askAnswer", g == null ? "" : str(g, "askAnswer"), "actualScore", score));
            }
            JsonObject x = o("paperId", str(p, "id"), "userId", r.uid(), "whetherExam", "1", "readStatus", subjective ? "1" : "0", "objectivesScore", objective,
                    "subjectiveScore", 0, "examTime", str(b, "examTime"), "records", records);
            if (res != null) x.addProperty("id", str(res, "id"));
            return ok("data", save("examResult", x).get("id"));
        });
        route("app/exam/examPaper/queryExamDetailById", r -> {
            JsonObject res = byId("examResult", r.p("id")), p = res == null ? null : byId("examPaper", str(res, "paperId"));
            if (p == null || !r.uid().equals(str(res, "userId"))) return fail("考试记录不存在");
            List<JsonObject> qs = new ArrayList<>();
            for (JsonElement qe : p.getAsJsonArray("questionList")) {
                JsonObject q = qe.getAsJsonObject().deepCopy(), rec = new JsonObject();
                for (JsonElement e : res.getAsJsonArray("records")) if (str(q, "id").equals(str(e.getAsJsonObject(), "questionId"))) rec = e.getAsJsonObject();
                q.addProperty("answerSelect", str(rec, "answerSelect"));
                q.addProperty("askAnswer", str(rec, "askAnswer"));
                q.addProperty("actualScore", rec.has("actualScore") ? rec.get("actualScore").getAsInt() : 0);
                qs.add(q);
            }
            return ok("data", o("paper", paper(p), "questionList", qs));
        });
    }

    static JsonObject result(String paperId, String uid) {
        return one("examResult", x -> paperId.equals(str(x, "paperId")) && uid.equals(str(x, "userId")));
    }

    /** The paper's head; examStatus 0 not begun, 1 running, 2 ended. */
    static JsonObject paper(JsonObject p) {
        String n = now();
        return o("id", str(p, "id"), "isOpen", p.get("isOpen").getAsBoolean(), "startTime", str(p, "startTime"), "endTime", str(p, "endTime"),
                "limitTime", str(p, "limitTime"), "examStatus", n.compareTo(str(p, "startTime")) < 0 ? "0" : n.compareTo(str(p, "endTime")) <= 0 ? "1" : "2");
    }

    // ---- network disk ----
    static void disk() {
        route("sys/file/listFile", r -> ok("data", Arrays.asList(
                o("id", "shared", "pId", "files", "value", "共享文档", "type", "folder", "data", tree("shared")),
                o("id", "dept_" + str(r.user, "officeId"), "pId", "files", "value", "部门文档", "type", "folder", "data", tree("dept_" + str(r.user, "officeId"))),
                o("id", "my_" + r.uid(), "pId", "files", "value", "我的文档", "type", "folder", "data", tree("my_" + r.uid())))));
        route("sys/file/createFolderApp", r -> r.p("name").trim().isEmpty() || !folder(r.p("target"), r) ? fail("目标文件夹不存在")
                : ok("data", save("diskFile", o("pId", r.p("target"), "value", r.p("name").trim(), "type", "folder")).get("id")));
        route("sys/file/renameApp", r -> {
            JsonObject f = byId("diskFile", r.p("source"));
            if (f == null || r.p("name").trim().isEmpty()) return fail("文件不存在");
            f.addProperty("value", r.p("name").trim());
            return ok();
        });
        route("sys/file/removeFile", r -> {
            Set<String> gone = new LinkedHashSet<>(ids(r.p("source")));
            for (int n = -1; n != gone.size(); ) {
                n = gone.size();
                where("diskFile", f -> gone.contains(str(f, "pId"))).forEach(f -> gone.add(str(f, "id")));
            }
            where("diskFile", f -> gone.contains(str(f, "id")) && !str(f, "path").isEmpty()).forEach(f -> table("userfiles").removeIf(x -> str(f, "path").equals("/" + str(x, "path"))));
            return table("diskFile").removeIf(f -> gone.contains(str(f, "id"))) ? ok() : fail("文件不存在");
        });
        route("sys/file/moveFile", r -> {
            if (!folder(r.p("target"), r)) return fail("目标文件夹不存在");
            for (String id = r.p("target"); byId("diskFile", id) != null; id = str(byId("diskFile", id), "pId"))
                if (ids(r.p("source")).contains(id)) return fail("不能移动到自身或其子文件夹");
            where("diskFile", f -> ids(r.p("source")).contains(str(f, "id"))).forEach(f -> f.addProperty("pId", r.p("target")));
            return ok();
        });
        route("sys/file/uploadApp", r -> {
            if (r.files.isEmpty() || !folder(r.p("target"), r)) return fail("请选择文件和目标文件夹");
            for (Upload f : r.files) {
                String path = ChatRoutes.store(f, "disk");
                save("diskFile", o("pId", r.p("target"), "value", f.filename.replaceAll(".*[/\\\\]", ""), "type", "file", "path", path, "size", size(f.data.length)));
            }
            return ok();
        });
        route("sys/file/downloadApp", r -> {
            String path = str(byId("diskFile", r.p("source")), "path");
            return table("userfiles").stream().filter(x -> !path.isEmpty() && path.equals("/" + str(x, "path"))).findFirst()
                    .<Object>map(x -> Base64.getDecoder().decode(str(x, "data"))).orElse(fail("文件不存在"));
        });
    }

    static List<JsonObject> tree(String pid) {
        return where("diskFile", f -> pid.equals(str(f, "pId"))).stream().sorted(Comparator.comparing((JsonObject f) -> !"folder".equals(str(f, "type"))).thenComparing(by("value")))
                .map(f -> {
                    JsonObject v = f.deepCopy();
                    v.remove("path");
                    v.add("data", GSON.toJsonTree(tree(str(f, "id"))));
                    return v;
                }).collect(Collectors.toList());
    }

    /** A root space the caller sees, or a folder under one. */
    static boolean folder(String id, Req r) {
        for (int hops = 0; hops < 100; hops++) {
            if (Arrays.asList("shared", "dept_" + str(r.user, "officeId"), "my_" + r.uid()).contains(id)) return true;
            JsonObject f = byId("diskFile", id);
            if (f == null || !"folder".equals(str(f, "type"))) return false;
            id = str(f, "pId");
        }
        return false;
    }

    static String size(long b) {
        return b < 1024 ? b + "B" : b < 1 << 20 ? String.format("%.1fKB", b / 1024.0) : String.format("%.1fMB", b / 1048576.0);
    }

    // ---- incentive points, workflow, people pickers, uploads ----
    static void misc() {
        route("hr/humanresources/incentiveSet/list", r -> ok("page", o("list", table("incentiveSet"), "count", table("incentiveSet").size())));
        route("hr/incentive/total", r -> {
            JsonObject set = byId("incentiveSet", r.p("positionType"));
            return ok("data", users(u -> set == null || set.get("userIds").toString().contains("\"" + str(u, "id") + "\"")).stream()
                    .map(u -> o("user_id", str(u, "id"), "name", str(u, "name"), "photo", str(u, "photo"),
                            "total", incentives(str(u, "id"), r.p("firstDate"), r.p("lastDate")).stream()
                                    .mapToInt(i -> ("1".equals(str(i, "incentiveType")) ? 1 : -1) * (int) num(str(i, "incentiveLevel"))).sum()))
                    .sorted(by("total").reversed()).collect(Collectors.toList()));
        });
        route("hr/incentive/list", r -> ok("page", page(incentives(r.p("user.id"), r.p("beginDate"), r.p("endDate")), r)));
        route("app/flowable/process/list", r -> ok("page", o("list", table("flowProcess"), "count", table("flowProcess").size())));
        route("app/flowable/task/getTaskDef", r -> {
            JsonObject f = byId("flowProcess", r.p("procDefId"));
            return f == null ? fail("流程不存在") : with(ok(), "flow", o("formType", str(f, "formType"), "formUrl", str(f, "formUrl")));
        });
        route("app/sys/user/treeData", r -> with(ok(), "treeData", table("offices").stream().filter(x -> byId("offices", str(x, "parentId")) == null)
                .sorted(by("sort")).map(HomeRoutes::node).collect(Collectors.toList())));
        route("sys/personalGroup/list", r -> {
            List<JsonObject> l = where("personalGroup", g -> r.uid().equals(str(g, "ownerId")));
            return ok("page", o("list", l, "count", l.size()));
        });
        route("app/sys/file/webupload/upload", r -> {
            if (r.files.isEmpty()) return fail("请选择文件");
            String url = store(r, r.p("uploadPath"));
            return with(with(ok("url", url), "id", url), "baseUrl", base());
        });
        route("app/sys/file/webupload/uploads", r -> r.files.isEmpty() ? fail("请选择文件") : with(ok("url", store(r, r.p("uploadPath"))), "baseUrl", base()));
    }

    static List<JsonObject> incentives(String uid, String from, String to) {
        return where("incentive", i -> uid.equals(str(i, "userId")) && within(str(i, "createDate"), from, to)).stream().sorted(by("createDate").reversed()).collect(Collectors.toList());
    }

    /** An org-tree node: the office, its sub-offices, then its people. */
    static JsonObject node(JsonObject office) {
        List<JsonObject> kids = where("offices", x -> str(office, "id").equals(str(x, "parentId"))).stream().sorted(by("sort")).map(HomeRoutes::node).collect(Collectors.toList());
        users(u -> str(office, "id").equals(str(u, "officeId"))).forEach(u -> kids.add(o("id", str(u, "id"), "label", str(u, "name"), "type", "user")));
        return o("id", str(office, "id"), "label", str(office, "name"), "type", "office", "children", kids);
    }

    /** Stores the uploaded files under userfiles/<dir> (ChatRoutes keeps and serves them); their paths, comma-joined. */
    static String store(Req r, String dir) {
        String d = dir.replaceAll("[^A-Za-z0-9_]", "");
        return r.files.stream().map(f -> ChatRoutes.store(f, d.isEmpty() ? "home" : d)).collect(Collectors.joining(","));
    }

    static JsonObject unstore(Req r) {
        Set<String> urls = ids(r.p("url"));
        return table("userfiles").removeIf(x -> urls.stream().anyMatch(u -> u.endsWith("/" + str(x, "path")))) ? ok() : fail("文件不存在");
    }

    // ---- helpers ----
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) with(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static JsonObject one(String table, Predicate<JsonObject> p) { return table(table).stream().filter(p).findFirst().orElse(null); }

    static List<JsonObject> users(Predicate<JsonObject> p) { return where("users", p); }

    /** A user as the lists show one: id, name, photo, imId. */
    static JsonObject user(String id) {
        JsonObject u = byId("users", id);
        return o("id", id, "name", str(u, "name"), "photo", str(u, "photo"), "imId", str(u, "imId"));
    }

    static Set<String> subtree(String id) {
        Set<String> s = new LinkedHashSet<>();
        if (byId("offices", id) != null) s.add(id);
        for (int n = -1; n != s.size(); ) {
            n = s.size();
            where("offices", x -> s.contains(str(x, "parentId"))).forEach(x -> s.add(str(x, "id")));
        }
        return s;
    }

    static String dict(String type, String value) {
        return str(one("dicts", d -> type.equals(str(d, "type")) && value.equals(str(d, "value"))), "label");
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    static Set<String> ids(String s) {
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /** The day of a date-time lies in [from, to] (by day; empty bounds are open). */
    static boolean within(String date, String from, String to) {
        String d = date.length() > 10 ? date.substring(0, 10) : date;
        return (from.isEmpty() || d.compareTo(from.length() > 10 ? from.substring(0, 10) : from) >= 0)
                && (to.isEmpty() || d.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0);
    }

    static double num(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    static String money(double d) { return String.format("%.2f", d); }

    static String today() { return now().substring(0, 10); }

    static String uuid() { return UUID.randomUUID().toString().replace("-", ""); }

    static Calendar cal(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return c;
        } catch (Exception e) {
            return null;
        }
    }
}

// Stands in for the company server: the calls of the app's start chain (company list, config, login and
// logout, menus, user info, banners and news, unread counts, points), answered from the in-memory tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

final class CoreRoutes {
    private static final String[] USER_TEXT = ("loginName,no,photo,name,email,mobile,backUpMobile,sign,qrCodeUrl,displayFlag,phone,"
            + "hrSignSetId,imOnline,jianpin,loginFlag,quanpin,remarks,roleIds,roleNames,sex,sort,backgroundImage,segment").split(",");

    static void register() {
        open("notFilter/sysOutOrg/getList", r -> ok("data", table("companies").stream().map(c -> {
            JsonObject o = c.deepCopy();
            o.addProperty("url", base());
            return o;
        }).collect(Collectors.toList())));
        open("app/sys/config/base", r -> {
            JsonObject c = seed.getAsJsonObject("config").deepCopy();
            c.addProperty("sysurl", base());
            c.addProperty("h5BaseUrl", base() + "/");
            return ok("data", c);
        });
        open("app/carouselset/appVersion", r -> ok("data", seed.get("version")));
        open("app/sys/login", CoreRoutes::login);
        // Face sign-in, a plain stand-in that compares no faces: it holds one face, that of the user marked
        // "faceEnrolled" in the data file, and takes any image it is sent as that face. With no image, or no
        // user enrolled, it refuses.
        open("app/face/faceUserInfo/login", r -> {
            JsonObject u = where("users", o -> o.has("faceEnrolled") && o.get("faceEnrolled").getAsBoolean()).stream().findFirst().orElse(null);
            if (r.p("image").isEmpty()) return fail("未检测到人脸，请重新采集");
            if (u == null) return fail("未匹配到已录入的人脸");
            JsonObject o = session(u, r);
            // the app saves these as its account and password and auto-logs in with them later
            o.addProperty("no", str(u, "loginName"));
            o.addProperty("password", str(u, "password"));
            return o;
        });
        route("app/sys/logout", r -> { TOKENS.remove(r.token); return ok(); });
        route("app/sys/checkPassword", r -> str(r.user, "password").equals(r.p("password")) ? ok() : fail("密码错误"));
        route("app/sys/user/info", r -> ok("user", userView(imUser(r))));
        route("integral/sysIntegral/getUserInfo", r -> ok("data", userView(imUser(r))));
        route("app/hr/getStaffInfo", r -> {
            JsonObject v = userView(r.user), p = new JsonObject();
            p.addProperty("id", r.uid());
            p.addProperty("name", str(v, "name"));
            p.addProperty("date", str(v, "entryDate"));
            p.add("office", v.get("office"));
            return ok("data", p);
        });
        route("app/imcMenu/appmenu", r -> ok("data", menus(r.user, r.p("menuOwnType"))));
        route("app/imcMenu/saveMenu", CoreRoutes::saveMenuOrder);
        route("app/carouselset/appCarouselset", r -> ok("data",
                where("carousel", c -> str(c, "carouselSetView").equals(r.p("carouselSetView"))).stream().sorted(by("sort")).collect(Collectors.toList())));
        route("app/carouselset/appCarouselsetForNews", r -> ok("page", page(filter(table("news"), r).stream()
                .sorted(by("createDate").reversed()).collect(Collectors.toList()), r)));
        // unread counts of the current user
        route("app/notify/oaNotify/getCountByStatus", r -> ok("data", where("notify", n -> !n.has("readUserIds")
                || !n.getAsJsonArray("readUserIds").toString().contains("\"" + r.uid() + "\"")).size()));
        route("app/mailBox/getCountByStatus", r -> ok("data", where("mailBox", m -> r.uid().equals(str(m, "receiverId"))
                && "0".equals(str(m, "readstatus"))).size()));
        route("app/task/count", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("toDoCount", where("task", t -> r.uid().equals(str(t, "assigneeId")) && !"done".equals(str(t, "status"))).size());
            return ok("data", c);
        });
        route("app/friends/circle/getCountMessage", CoreRoutes::circleCount);
        route("integral/sysIntegral/saveApp", CoreRoutes::addPoints);
        route("app/sys/dict/getDictValue", r -> {
            String type = dictKey(r.body);
            JsonObject d = new JsonObject();
            List<JsonObject> l = where("dicts", o -> str(o, "type").equals(type)).stream().sorted(by("sort")).collect(Collectors.toList());
            d.add("list", GSON.toJsonTree(l));
            d.addProperty("count", l.size());
            return ok("data", d);
        });
        // pages the H5 menus open (urlAddress "h5/...")
        open("h5/*", r -> "<html><head><meta name=viewport content='width=device-width'></head><body><h3>"
                + table("menus").stream().filter(m -> str(m, "urlAddress").equals(r.path)).map(m -> str(m, "name")).findFirst().orElse(r.path)
                + "</h3></body></html>");
    }

    static JsonObject login(Req r) {
        JsonObject u = table("users").stream().filter(o -> r.p("userName").equals(str(o, "loginName"))
                || r.p("userName").equals(str(o, "mobile"))).findFirst().orElse(null);
        if (u == null || !str(u, "password").equals(decode64(r.p("password")))) return fail("账号或密码错误");
        return session(u, r);
    }

    /** Signs user u in: a new token, the IM id and signature, the last login (then updated to this one). */
    static JsonObject session(JsonObject u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, str(u, "id"));
        JsonObject o = ok();
        o.addProperty("msg", "登录成功");
        o.addProperty("token", token);
        o.addProperty("imId", str(u, "imId"));
        o.addProperty("sign", "usersig-" + str(u, "imId"));
        o.addProperty("open", u.has("lastLoginDate"));
        o.addProperty("oldLoginIp", str(u, "lastLoginIp"));
        o.addProperty("oldLoginDate", str(u, "lastLoginDate"));
        u.addProperty("lastLoginIp", r.ip);
        u.addProperty("lastLoginDate", now());
        u.addProperty("lastDevice", r.p("max"));
        return o;
    }

    /** The user with the imId asked for, or the caller. */
    static JsonObject imUser(Req r) {
        return r.p("imId").isEmpty() ? r.user : table("users").stream().filter(u -> r.p("imId").equals(str(u, "imId"))).findFirst().orElse(null);
    }

    /** A user as the app reads it: no password, office and company (root of the office tree) resolved, points summed. */
    static JsonObject userView(JsonObject u) {
        if (u == null) return null;
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "menuSort", "lastLoginIp", "lastLoginDate", "lastDevice"}) v.remove(k);
        for (String k : USER_TEXT) if (!v.has(k)) v.addProperty(k, "");
        JsonObject office = byId("offices", str(u, "officeId")), company = office;
        while (company != null && byId("offices", str(company, "parentId")) != null) company = byId("offices", str(company, "parentId"));
        v.add("office", brief(office));
        v.add("company", brief(company));
        if (!v.has("post")) v.add("post", new JsonObject());
        if (!v.has("roleIdList")) v.add("roleIdList", new JsonArray());
        v.addProperty("admin", v.has("admin") && v.get("admin").getAsBoolean());
        v.addProperty("sumIntegal", where("integral", i -> str(u, "id").equals(str(i, "userId"))).stream().mapToInt(i -> i.get("integral").getAsInt()).sum());
        return v;
    }

    static JsonObject brief(JsonObject o) {
        JsonObject b = new JsonObject();
        b.addProperty("id", str(o, "id"));
        b.addProperty("name", str(o, "name"));
        return b;
    }

    /** Menus of one place (1 home, 2 "my" tab, 3 workbench) in the user's saved order; H5 addresses made absolute. */
    static List<JsonObject> menus(JsonObject user, String ownType) {
        JsonObject order = user.has("menuSort") ? user.getAsJsonObject("menuSort") : new JsonObject();
        return where("menus", m -> ownType.equals(str(m, "menuOwnType"))).stream()
                .sorted(Comparator.comparingInt(m -> order.has(str(m, "id")) ? order.get(str(m, "id")).getAsInt() : m.get("sort").getAsInt()))
                .map(m -> {
                    JsonObject o = m.deepCopy();
                    if (!str(o, "urlAddress").isEmpty() && !str(o, "urlAddress").startsWith("http"))
                        o.addProperty("urlAddress", base() + "/" + str(o, "urlAddress"));
                    return o;
                }).collect(Collectors.toList());
    }

    /** ids = the menus of one group in their new order: they take that group's sort slots in this order. */
    static JsonObject saveMenuOrder(Req r) {
        List<String> ids = java.util.Arrays.asList(r.p("ids").split(","));
        if (!r.user.has("menuSort")) r.user.add("menuSort", new JsonObject());
        JsonObject order = r.user.getAsJsonObject("menuSort");
        List<Integer> slots = ids.stream().map(id -> byId("menus", id)).filter(m -> m != null)
                .map(m -> order.has(str(m, "id")) ? order.get(str(m, "id")).getAsInt() : m.get("sort").getAsInt()).sorted().collect(Collectors.toList());
        if (slots.size() != ids.size()) return fail("菜单不存在");
        for (int n = 0; n < ids.size(); n++) order.addProperty(ids.get(n), slots.get(n));
        return ok();
    }

    /** Unread circle messages to the user, split by kind (dz like, pl comment, hp reply, tx remind). */
    static JsonObject circleCount(Req r) {
        String uid = r.p("userId").isEmpty() ? r.uid() : r.p("userId");
        List<JsonObject> unread = where("circleMessage", m -> uid.equals(str(m, "userId")) && "0".equals(str(m, "status")));
        JsonObject c = new JsonObject();
        for (String kind : new String[]{"dz", "hp", "pl", "tx"}) {
            JsonArray a = new JsonArray();
            unread.stream().filter(m -> kind.equals(str(m, "type"))).forEach(m -> {
                JsonObject from = byId("users", str(m, "fromUserId")), item = new JsonObject();
                item.addProperty("name", str(from, "name"));
                item.addProperty("photo", str(from, "photo"));
                try {
                    item.addProperty("create_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(m, "createDate")).getTime());
                } catch (java.text.ParseException e) {
                    item.addProperty("create_date", 0);
                }
                a.add(item);
            });
            c.add(kind, a);
        }
        c.addProperty("num", unread.size());
        return ok("data", c);
    }

    /** Awards the points of rule `code` unless today's allowance is used up (then flag = true, nothing added). */
    static JsonObject addPoints(Req r) {
        JsonObject rule = table("integralRules").stream().filter(o -> r.p("code").equals(str(o, "code"))).findFirst().orElse(null);
        if (rule == null) return fail("未知的积分类型");
        String today = now().substring(0, 10);
        long used = where("integral", i -> r.uid().equals(str(i, "userId")) && r.p("code").equals(str(i, "code"))
                && str(i, "createDate").startsWith(today)).size();
        boolean full = used >= rule.get("dailyMax").getAsInt();
        if (!full) {
            JsonObject i = new JsonObject();
            i.addProperty("userId", r.uid());
            i.addProperty("code", r.p("code"));
            i.addProperty("name", str(rule, "name"));
            i.addProperty("integral", rule.get("integral").getAsInt());
            save("integral", i);
        }
        JsonObject d = new JsonObject();
        d.addProperty("flag", full);
        d.addProperty("integral", full ? 0 : rule.get("integral").getAsInt());
        return ok("data", d);
    }

    /** The dictType or dictCode named anywhere in the request body. */
    static String dictKey(JsonElement e) {
        if (e == null || !e.isJsonObject()) return "";
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if ((f.getKey().equals("dictType") || f.getKey().equals("dictCode")) && f.getValue().isJsonPrimitive()
                    && !f.getValue().getAsString().isEmpty()) return f.getValue().getAsString();
            String k = dictKey(f.getValue());
            if (!k.isEmpty()) return k;
        }
        return "";
    }
}

// Stands in for the company server: the calls of chat, contacts and friends, emojis, feedback, the circle and the
// "my" section (cards, invoices, profile, passwords, points, work logs, QR login), answered from the in-memory
// tables. Its own seed is stubs/server/chat-data.json, beside data.json (users and offices are there).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

final class ChatRoutes {
    /** Non-table entries of chat-data.json (birthdays, worklogPerm). */
    static JsonObject cfg = new JsonObject();
    static final Comparator<JsonObject> NEWEST = by("createDate").reversed();
    static final Map<String, String> KINDS = map("dz", "点赞", "pl", "评论", "hp", "回评", "tx", "提醒");
    static final String[] PROFILE = {"sign", "email", "backUpMobile", "phone", "mobile", "sex"};

    static void register() throws Exception {
        load();
        contacts();
        emojis();
        feedback();
        circle();
        my();
    }

    static void load() throws Exception {
        String p = System.getProperty("stubserver.data");
        Path f = p == null ? null : Paths.get(p).toAbsolutePath().resolveSibling("chat-data.json");
        for (Path d = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); f == null && d != null; d = d.getParent())
            if (Files.exists(d.resolve("stubs/server/chat-data.json"))) f = d.resolve("stubs/server/chat-data.json");
        if (f == null || !Files.exists(f)) throw new IllegalStateException("stubs/server/chat-data.json not found");
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(o -> table(e.getKey()).add(o.getAsJsonObject().deepCopy()));
            else cfg.add(e.getKey(), e.getValue());
        table("userfiles").forEach(x -> serve(str(x, "path")));
        // pictures the data names with no file behind them (menu icons, banners, news) get a plain square of their own colour
        Set<String> have = table("userfiles").stream().map(x -> str(x, "path")).collect(Collectors.toSet());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("userfiles/[\\w/.-]+\\.(png|jpg)").matcher(DB.toString());
        while (m.find()) if (have.add(m.group())) {
            save("userfiles", o("path", m.group(), "name", m.group().substring(m.group().lastIndexOf('/') + 1), "data", placeholder(m.group())));
            serve(m.group());
        }
    }

    static String placeholder(String name) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.45f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- contacts and friends ----
    static void contacts() {
        route("app/sys/user/addressBookOffice", r -> ok("data", table("offices").stream().sorted(by("sort")).map(of -> {
            List<JsonObject> us = where("users", u -> under(str(u, "officeId"), str(of, "id")));
            return o("id", str(of, "id"), "type", "org", "name", str(of, "name"), "parentId", str(of, "parentId"), "no", str(of, "sort"),
                    "totalNum", "" + us.size(), "onLineNum", "" + us.stream().filter(ChatRoutes::online).count());
        }).collect(Collectors.toList())));
        route("app/sys/user/addressBookUser", r -> ok("data", where("users", u -> (r.p("office.id").isEmpty() ? !r.p("name").isEmpty()
                : r.p("office.id").equals(str(u, "officeId"))) && matches(u, r.p("name"))).stream().map(ChatRoutes::contact).collect(Collectors.toList())));
        route("other/friends/appUserFriends/list", r -> ok("data", friendIds(r.uid()).stream().map(id -> byId("users", id))
                .filter(Objects::nonNull).map(ChatRoutes::contact).collect(Collectors.toList())));
        route("other/friends/appUserFriends/searchUser", r -> ok("data", where("users", u -> u != r.user && !r.p("name").isEmpty()
                && matches(u, r.p("name"))).stream().map(ChatRoutes::contact).collect(Collectors.toList())));
        route("other/friends/appUserFriends/addFriendMsg", r -> {
            JsonObject to = login(r.p("friendsUserId"));
            if (to == null) return fail("用户不存在");
            if (to == r.user) return fail("不能添加自己为好友");
            if (friendIds(r.uid()).contains(str(to, "id"))) return fail("对方已经是您的好友");
            if (!pending(r.uid(), str(to, "id")).isEmpty()) return fail("已发送过好友申请，请等待对方验证");
            save("friendMsgs", o("fromUserId", r.uid(), "toUserId", str(to, "id"), "msg", r.p("msg"), "state", "0"));
            return ok("data", "");
        });
        route("other/friends/appUserFriends/msgList", r -> ok("data", where("friendMsgs", m -> r.uid().equals(str(m, "toUserId"))).stream()
                .sorted(NEWEST).map(m -> {
                    JsonObject v = contact(byId("users", str(m, "fromUserId")));
                    for (String[] k : new String[][]{{"msgId", "id"}, {"friendId", "fromUserId"}, {"userId", "toUserId"}, {"requestMsg", "msg"}, {"msgState", "state"}})
                        v.addProperty(k[0], str(m, k[1]));
                    return v;
                }).collect(Collectors.toList())));
        route("other/friends/appUserFriends/msgListCount", r -> ok("data", "" + where("friendMsgs", m -> r.uid().equals(str(m, "toUserId"))
                && "0".equals(str(m, "state"))).size()));
        route("other/friends/appUserFriends/addFriends", r -> {
            if (!r.uid().equals(r.p("userId")) || pending(r.p("friendId"), r.uid()).isEmpty()) return fail("好友申请不存在");
            pending(r.p("friendId"), r.uid()).forEach(m -> m.addProperty("state", "1"));
            pending(r.uid(), r.p("friendId")).forEach(m -> m.addProperty("state", "1"));
            if (!friendIds(r.uid()).contains(r.p("friendId"))) save("friends", o("userId", r.uid(), "friendId", r.p("friendId")));
            return ok("data", "");
        });
        route("other/friends/appUserFriends/delMsg", r -> table("friendMsgs").removeIf(m -> r.p("msgId").equals(str(m, "id"))
                && (r.uid().equals(str(m, "toUserId")) || r.uid().equals(str(m, "fromUserId")))) ? ok("data", "") : fail("好友申请不存在"));
    }

    /** A user as a contacts row (fields of the office tree, search and friend lists). */
    static JsonObject contact(JsonObject u) {
        JsonObject v = o("id", str(u, "id"), "type", "user", "parentId", str(u, "officeId"), "parentName", str(byId("offices", str(u, "officeId")), "name"),
                "userName", str(u, "loginName"), "userId", str(u, "id"), "userOnlineStatus", online(u) ? "1" : "0",
                "displayFlag", u.has("displayFlag") ? str(u, "displayFlag") : "1");
        for (String k : new String[]{"name", "photo", "sign", "imId", "mobile", "backUpMobile"}) v.addProperty(k, str(u, k));
        for (String k : new String[]{"Photo", "Sign", "ImId", "Mobile"}) v.addProperty("user" + k, str(u, k.substring(0, 1).toLowerCase() + k.substring(1)));
        return v;
    }

    static boolean online(JsonObject u) { return TOKENS.containsValue(str(u, "id")); }

    static boolean matches(JsonObject u, String q) {
        return q.isEmpty() || str(u, "name").contains(q) || str(u, "loginName").contains(q) || str(u, "mobile").contains(q);
    }

    /** Whether the office lies in the subtree of root. */
    static boolean under(String officeId, String root) {
        for (JsonObject x = byId("offices", officeId); x != null; x = byId("offices", str(x, "parentId")))
            if (root.equals(str(x, "id"))) return true;
        return false;
    }

    static JsonObject login(String name) {
        return table("users").stream().filter(u -> !name.isEmpty() && (name.equals(str(u, "loginName")) || name.equals(str(u, "mobile")))).findFirst().orElse(null);
    }

    static Set<String> friendIds(String uid) {
        Set<String> s = new LinkedHashSet<>();
        table("friends").forEach(f -> {
            if (uid.equals(str(f, "userId"))) s.add(str(f, "friendId"));
            if (uid.equals(str(f, "friendId"))) s.add(str(f, "userId"));
        });
        return s;
    }

    static List<JsonObject> pending(String from, String to) {
        return where("friendMsgs", m -> from.equals(str(m, "fromUserId")) && to.equals(str(m, "toUserId")) && "0".equals(str(m, "state")));
    }

    // ---- emojis ----
    static void emojis() {
        route("app/memes/imMemes/myList", r -> with(ok(), "list", where("memes", m -> r.uid().equals(str(m, "userId"))).stream().map(m -> {
            JsonObject v = m.deepCopy();
            v.add("createBy", o("id", r.uid(), "name", str(r.user, "name")));
            v.add("updateBy", v.get("createBy"));
            v.addProperty("isSelected", false);
            return v;
        }).collect(Collectors.toList())));
        route("app/memes/imMemes/addMy", r -> addMeme(r, r.p("memesUrl"), md5(r.p("memesUrl").getBytes(StandardCharsets.UTF_8))));
        route("app/memes/imMemes/upload", r -> r.files.isEmpty() ? fail("请选择文件")
                : addMeme(r, store(r.files.get(0), "memes"), md5(r.files.get(0).data)));
        route("app/memes/imMemes/delete", r -> {
            Set<String> ids = ids(r.p("ids"));
            return table("memes").removeIf(m -> ids.contains(str(m, "id")) && r.uid().equals(str(m, "userId"))) ? ok() : fail("表情不存在");
        });
        route("app/memes/imEmoticonLibrary/listDetails", r -> ok("data", table("emoticonLibrary")));
    }

    static JsonObject addMeme(Req r, String url, String md5) {
        if (url.isEmpty()) return fail("表情地址为空");
        if (!where("memes", m -> r.uid().equals(str(m, "userId")) && (md5.equals(str(m, "memesMd5")) || url.equals(str(m, "memesUrl")))).isEmpty())
            return fail("该表情已添加");
        save("memes", o("userId", r.uid(), "memesUrl", url, "memesMd5", md5));
        return ok("data", url);
    }

    // ---- feedback and customer service ----
    static void feedback() {
        route("app/classification/list", r -> ok("data", status("feedbackTypes", r)));
        route("app/artificial/list", r -> ok("data", status("customerService", r)));
        route("app/feedback/save", r -> {
            JsonObject f = r.object();
            f.addProperty("userId", r.uid());
            f.addProperty("photos", str(f, "picture"));
            f.addProperty("status", "0");
            f.add("answerList", new JsonArray());
            return ok("data", save("feedback", f).get("id"));
        });
        route("app/feedback/list", r -> ok("data", page(where("feedback", f -> r.uid().equals(str(f, "userId"))).stream().sorted(NEWEST).collect(Collectors.toList()), r)));
        route("app/feedback/queryById", r -> mine("feedback", r.p("id"), r));
    }

    static List<JsonObject> status(String table, Req r) {
        return where(table, x -> r.p("status").isEmpty() || r.p("status").equals(str(x, "status")));
    }

    static JsonObject mine(String table, String id, Req r) {
        JsonObject x = byId(table, id);
        return x != null && r.uid().equals(str(x, "userId")) ? ok("data", x) : fail("记录不存在");
    }

    // ---- circle ----
    static void circle() {
        route("app/friends/circle/list", r -> ok("page", page(posts(r, c -> true), r)));
        route("app/friends/circle/getMessageByUser", r -> ok("page", page(posts(r, c -> r.p("officialId").isEmpty()
                ? r.p("userId").equals(str(c, "applyId")) : r.p("officialId").equals(str(c, "officialId"))), r)));
        route("app/friends/circle/getMessage", r -> ok("data", posts(r, c -> r.p("userId").equals(str(c, "applyId")) && !str(c, "photos").isEmpty())));
        route("app/friends/circle/getMessageByCircle", r -> {
            JsonObject c = byId("circles", r.p("id"));
            return ok("data", c != null && visible(c, r.uid()) ? post(c) : null);
        });
        route("app/friends/circle/save", r -> {
            JsonObject c = o("applyId", r.uid(), "applyUser", str(r.user, "name"), "officialId", "");
            for (String k : new String[]{"sendContent", "photos", "position", "video", "videoImage", "remindIds", "isPublic"}) c.addProperty(k, r.p(k));
            save("circles", c);
            ids(r.p("remindIds")).forEach(u -> notify(u, r.uid(), "tx", c, c));
            return ok("data", c.get("id"));
        });
        route("app/friends/circle/delete", r -> {
            JsonObject c = byId("circles", r.p("id"));
            if (c == null || !r.uid().equals(str(c, "applyId"))) return fail("只能删除自己的动态");
            Set<String> comments = where("circleComments", x -> r.p("id").equals(str(x, "circleId"))).stream().map(x -> str(x, "id")).collect(Collectors.toSet());
            table("circleFeedback").removeIf(x -> comments.contains(str(x, "commentId")));
            table("circleComments").removeIf(x -> comments.contains(str(x, "id")));
            table("circleLikes").removeIf(x -> r.p("id").equals(str(x, "circleId")));
            table("circleMessage").removeIf(x -> r.p("id").equals(str(x, "circleId")));
            delete("circles", r.p("id"));
            return ok();
        });
        route("app/friends/circle/upload", ChatRoutes::upload);
        route("app/friends/circle/uploads", ChatRoutes::upload);
        route("app/friends/circle/deleteByUrl", r -> table("userfiles").removeIf(x -> ids(r.p("url")).stream().anyMatch(u -> u.endsWith("/" + str(x, "path")))) ? ok() : fail("文件不存在"));
        route("app/friends/circle/saveAndUpdateBackground", r -> {
            if (!r.uid().equals(r.p("id"))) return fail("只能修改自己的背景");
            r.user.addProperty("backgroundImage", r.p("backgroundImage"));
            return ok();
        });
        route("app/friends/circle/getUserDataByUserId", r -> ok("data", CoreRoutes.userView(byId("users", r.p("applyId")))));
        route("app/friends/circle/getRoleByUserId", r -> ok("data", table("circleRoles")));
        route("app/friends/circle/changeStatus", r -> {
            where("circleMessage", m -> r.uid().equals(str(m, "userId"))).forEach(m -> m.addProperty("status", "1"));
            return ok();
        });
        route("app/friends/circle/getAllMessageByUserId", r -> ok("page", page(where("circleMessage", m -> r.uid().equals(str(m, "userId")))
                .stream().sorted(NEWEST).map(ChatRoutes::message).collect(Collectors.toList()), r)));
        route("app/friends/like/save", r -> {
            JsonObject c = byId("circles", r.p("circleId"));
            if (c == null || !visible(c, r.uid())) return fail("动态不存在");
            if (!where("circleLikes", l -> r.p("circleId").equals(str(l, "circleId")) && r.uid().equals(str(l, "applyId"))).isEmpty()) return fail("已点赞");
            return notify(str(c, "applyId"), r.uid(), "dz", c, save("circleLikes", o("circleId", r.p("circleId"), "applyId", r.uid(), "applyUser", str(r.user, "name"), "status", "0")));
        });
        route("app/friends/like/delete", r -> drop("circleLikes", r.p("id"), x -> r.uid().equals(str(x, "applyId"))));
        route("app/friends/comment/save", r -> {
            JsonObject c = byId("circles", r.p("circleId"));
            if (c == null || !visible(c, r.uid())) return fail("动态不存在");
            return notify(str(c, "applyId"), r.uid(), "pl", c, save("circleComments", o("circleId", r.p("circleId"), "applyId", r.uid(),
                    "applyUser", str(r.user, "name"), "content", r.p("content"), "status", "0")));
        });
        route("app/friends/comment/delete", r -> drop("circleComments", r.p("id"), x -> r.uid().equals(str(x, "applyId"))));
        route("app/friends/comment/deleteById", r -> drop("circleComments", r.p("id"), x -> r.uid().equals(str(x, "applyId")) || owner(x, r)));
        route("app/friends/feedback/save", r -> {
            JsonObject cm = byId("circleComments", r.p("commentId"));
            if (cm == null) return fail("评论不存在");
            JsonObject f = o("commentId", r.p("commentId"), "circleId", str(cm, "circleId"), "commentUserId", r.p("commentUserId"),
                    "commentUser", r.p("commentUser"), "applyUserId", r.uid(), "applyUser", str(r.user, "name"), "content", r.p("content"), "status", "0");
            return notify(r.p("commentUserId"), r.uid(), "hp", byId("circles", str(cm, "circleId")), save("circleFeedback", f));
        });
        route("app/friends/feedback/delete", r -> drop("circleFeedback", r.p("id"), x -> r.uid().equals(str(x, "applyUserId"))));
        route("app/friends/feedback/deleteById", r -> drop("circleFeedback", r.p("id"), x -> r.uid().equals(str(x, "applyUserId")) || owner(x, r)));
    }

    /** The posts the caller may see that pass the test, newest first, as the app reads them. */
    static List<JsonObject> posts(Req r, java.util.function.Predicate<JsonObject> p) {
        return where("circles", c -> p.test(c) && visible(c, r.uid())).stream().sorted(NEWEST).map(ChatRoutes::post).collect(Collectors.toList());
    }

    /** Own posts always; isPublic 3 = only the author, 2 = the author's friends and the people mentioned. */
    static boolean visible(JsonObject c, String uid) {
        String a = str(c, "applyId"), v = str(c, "isPublic");
        return a.equals(uid) || !"3".equals(v) && (!"2".equals(v) || friendIds(a).contains(uid) || ids(str(c, "remindIds")).contains(uid));
    }

    static boolean owner(JsonObject x, Req r) {
        return r.uid().equals(str(byId("circles", str(x, "circleId")), "applyId"));
    }

    /** A post with its author's photo, likes, comments with their replies, and mentions. */
    static JsonObject post(JsonObject c) {
        JsonObject v = c.deepCopy();
        for (String k : new String[]{"applyId", "applyUser", "photos", "sendContent", "video", "videoImage", "position", "officialId"}) v.addProperty(k, str(c, k));
        v.addProperty("photo", str(byId("users", str(c, "applyId")), "photo"));
        v.addProperty("date", ago(str(c, "createDate")));
        v.add("friendsLikeList", GSON.toJsonTree(where("circleLikes", l -> str(c, "id").equals(str(l, "circleId"))).stream().sorted(by("createDate"))
                .map(l -> with(l.deepCopy(), "photo", str(byId("users", str(l, "applyId")), "photo"))).collect(Collectors.toList())));
        JsonArray comments = new JsonArray();
        int[] n = {0};
        where("circleComments", x -> str(c, "id").equals(str(x, "circleId"))).stream().sorted(by("createDate")).forEach(x -> {
            List<JsonObject> replies = where("circleFeedback", f -> str(x, "id").equals(str(f, "commentId"))).stream().sorted(by("createDate"))
                    .map(f -> with(f.deepCopy(), "date", ago(str(f, "createDate")))).collect(Collectors.toList());
            n[0] += 1 + replies.size();
            comments.add(with(with(x.deepCopy(), "date", ago(str(x, "createDate"))), "friendsFeedbackList", replies));
        });
        v.add("friendsCommentList", comments);
        v.addProperty("commentCount", n[0]);
        v.add("reminds", GSON.toJsonTree(ids(str(c, "remindIds")).stream().map(id -> o("id", id, "name", str(byId("users", id), "name"))).collect(Collectors.toList())));
        return v;
    }

    /** Records a circle message (dz like, pl comment, hp reply, tx mention) for the user unless it is the sender's own. */
    static JsonObject notify(String to, String from, String type, JsonObject c, JsonObject ref) {
        if (!to.equals(from) && byId("users", to) != null)
            save("circleMessage", o("userId", to, "fromUserId", from, "type", type, "status", "0", "circleId", str(c, "id"), "refId", str(ref, "id")));
        return ok("data", ref.get("id"));
    }

    /** Deletes a like, comment (with its replies) or reply the caller may delete, and the messages about it. */
    static JsonObject drop(String table, String id, java.util.function.Predicate<JsonObject> allowed) {
        JsonObject x = byId(table, id);
        if (x == null || !allowed.test(x)) return fail("记录不存在或无权删除");
        Set<String> gone = where("circleFeedback", f -> id.equals(str(f, "commentId"))).stream().map(f -> str(f, "id")).collect(Collectors.toSet());
        gone.add(id);
        table("circleFeedback").removeIf(f -> gone.contains(str(f, "id")));
        table("circleMessage").removeIf(m -> gone.contains(str(m, "refId")));
        delete(table, id);
        return ok();
    }

    /** A circle message as the notification list reads it. */
    static JsonObject message(JsonObject m) {
        JsonObject c = byId("circles", str(m, "circleId")), from = byId("users", str(m, "fromUserId")),
                ref = byId("pl".equals(str(m, "type")) ? "circleComments" : "circleFeedback", str(m, "refId"));
        JsonObject v = o("id", str(m, "circleId"), "applyUser", str(from, "name"), "photo", str(from, "photo"), "createDate", str(m, "createDate"),
                "date", ago(str(m, "createDate")), "type", KINDS.get(str(m, "type")), "replyComment", str(ref, "content"), "replyUser", str(ref, "commentUser"));
        for (String k : new String[]{"photos", "position", "sendContent", "video", "videoImage"}) v.addProperty(k, str(c, k));
        return v;
    }

    static JsonObject upload(Req r) {
        if (r.files.isEmpty()) return fail("请选择文件");
        String dir = r.p("uploadPath").replaceAll("[^A-Za-z0-9_]", "");
        JsonObject o = ok("url", r.files.stream().map(f -> store(f, dir.isEmpty() ? "qxq" : dir)).collect(Collectors.joining(",")));
        o.addProperty("photourl", "");
        return o;
    }

    // ---- my section ----
    static void my() {
        route("app/cardmanager/list", r -> ok("data", where("cards", c -> r.uid().equals(str(c, "userId"))).stream().map(c -> o("id", str(c, "id"),
                "number", str(c, "number"), "type", str(c, "type"), "name", "bank".equals(str(c, "type")) && !str(c, "bankName").isEmpty() ? str(c, "bankName")
                        : map("idCard", "身份证", "bank", "银行卡", "driving", "驾驶证").get(str(c, "type")))).collect(Collectors.toList())));
        for (String[] t : new String[][]{{"idCard", "idCard"}, {"bankCard", "bank"}, {"drivingLicence", "driving"}}) {
            String p = "app/cardmanager/" + t[0] + "/";
            route(p + "save", r -> {
                JsonObject c = r.object();
                c.remove("id");
                c.addProperty("userId", r.uid());
                c.addProperty("type", t[1]);
                return ok("data", save("cards", c).get("id"));
            });
            route(p + "queryById", r -> {
                JsonObject c = byId("cards", r.p("id"));
                return c != null && t[1].equals(str(c, "type")) ? mine("cards", r.p("id"), r) : fail("记录不存在");
            });
            route(p + "delete", r -> table("cards").removeIf(c -> ids(r.p("ids")).contains(str(c, "id")) && t[1].equals(str(c, "type"))
                    && r.uid().equals(str(c, "userId"))) ? ok() : fail("记录不存在"));
        }
        route("app/sysInvoice/list", r -> with(ok("page", o("list", table("invoices"), "count", table("invoices").size())), "email", str(r.user, "email")));
        route("app/sys/user/saveInfo", r -> {
            for (String k : PROFILE) if (r.params.containsKey(k)) r.user.addProperty(k, r.p(k));
            return ok("data", "");
        });
        route("app/sys/user/imageUpload", r -> {
            if (r.files.isEmpty()) return fail("请选择图片");
            r.user.addProperty("photo", store(r.files.get(0), "avatar"));
            return ok("data", str(r.user, "photo"));
        });
        route("app/empconcern/concern/birthdayByDayList", r -> {
            String today = now().substring(4, 10);
            List<JsonObject> l = where("users", u -> cfg.getAsJsonObject("birthdays").has(str(u, "id"))
                    && cfg.getAsJsonObject("birthdays").get(str(u, "id")).getAsString().endsWith(today)).stream()
                    .map(u -> o("id", str(u, "id"), "imId", str(u, "imId"), "name", str(u, "name"))).collect(Collectors.toList());
            return ok("data", o("count", l.size(), "list", l));
        });
        route("app/aboutus/list", r -> ok("page", o("list", table("aboutUs"), "count", table("aboutUs").size())));
        // points
        route("integral/sysIntegral/listIntegral", r -> {
            JsonObject p = page(table("users").stream().map(u -> o("userId", str(u, "id"), "img", str(u, "photo"), "realName", str(u, "name"),
                    "typename", str(byId("offices", str(u, "officeId")), "name"), "sumIntegral", CoreRoutes.userView(u).get("sumIntegal").getAsInt()))
                    .sorted(by("sumIntegral").reversed()).collect(Collectors.toList()), r);
            return with(with(ok(), "list", p.get("list")), "count", p.get("count"));
        });
        route("integral/sysIntegral/queryByUId", r -> ok("page", page(where("integral", i -> r.uid().equals(str(i, "userId"))).stream().sorted(NEWEST)
                .map(i -> o("id", str(i, "id"), "createDate", str(i, "createDate"), "integral", i.get("integral"), "sysIntegralCategory", o("name", str(i, "name"))))
                .collect(Collectors.toList()), r)));
        route("hr/integral/sysIntegralRule/list", r -> ok("page", o("count", 1, "list", Arrays.asList(o("integralRule", table("integralRules").stream()
                .map(x -> str(x, "name") + "：每次" + str(x, "integral") + "分，每日最多" + str(x, "dailyMax") + "次").collect(Collectors.joining("\n")))))));
        // passwords
        route("app/sys/user/savePwd", r -> {
            if (!str(r.user, "password").equals(r.p("oldPassword"))) return fail("原密码错误");
            if (r.p("newPassword").isEmpty()) return fail("新密码不能为空");
            r.user.addProperty("password", r.p("newPassword"));
            return ok("data", "");
        });
        open("app/sys/user/sendSmsCode", r -> {
            if (login(r.p("mobile")) == null || r.p("mobile").isEmpty()) return fail("该手机号未注册");
            String code = String.format("%06d", new Random().nextInt(1000000));
            save("smsCodes", o("id", r.p("mobile"), "code", code));
            System.out.println("stubserver: SMS code for " + r.p("mobile") + ": " + code);
            return ok("data", "");
        });
        open("app/sys/user/codeModifyPwd", r -> {
            JsonObject u = login(r.p("mobile"));
            if (u == null || r.p("code").isEmpty() || !r.p("code").equals(str(byId("smsCodes", r.p("mobile")), "code"))) return fail("验证码错误");
            if (r.p("newPassword").isEmpty()) return fail("新密码不能为空");
            delete("smsCodes", r.p("mobile"));
            u.addProperty("password", r.p("newPassword"));
            return ok("data", "");
        });
        // work log
        route("app/worklog/worklogApp/queryByDates", r -> {
            Set<String> dates = ids(r.p("dates")), deps = r.p("departmentids").isEmpty() ? logOffices(r) : ids(r.p("departmentids"));
            deps.retainAll(logOffices(r));
            return ok("data", where("worklogs", w -> dates.contains(str(w, "worklogTime")) && (r.p("userId").isEmpty()
                    ? deps.contains(str(byId("users", str(w, "userId")), "officeId")) : r.p("userId").equals(str(w, "userId")))).stream().sorted(NEWEST)
                    .map(w -> o("id", str(w, "id"), "employeeName", str(byId("users", str(w, "userId")), "name"), "worklog", str(w, "worklog"),
                            "tomorrowPlan", str(w, "tomorrowPlan"), "comprehend", str(w, "comprehend"),
                            "createDate", str(w, "worklogTime") + str(w, "createDate").substring(10))).collect(Collectors.toList()));
        });
        route("app/worklog/worklogApp/queryByWorkTime", r -> ok("data", log(r, r.p("worklogTime"))));
        route("app/worklog/worklogApp/save", r -> {
            if (r.p("worklogTime").isEmpty() || r.p("worklog").isEmpty()) return fail("请填写日志");
            JsonObject w = log(r, r.p("worklogTime"));
            w.addProperty("userId", r.uid());
            for (String k : new String[]{"worklogTime", "worklog", "tomorrowPlan", "comprehend"}) w.addProperty(k, r.p(k));
            return ok("data", save("worklogs", w).get("id"));
        });
        route("app/worklog/worklogPerm/officeList", r -> ok("data", logOffices(r).stream().map(id -> byId("offices", id)).filter(Objects::nonNull)
                .map(x -> o("id", str(x, "id"), "name", str(x, "name"))).collect(Collectors.toList())));
        // web login by QR code
        route("qrcode/login", r -> {
            if (r.p("qrcodeId").isEmpty()) return fail("二维码无效");
            if (byId("qrLogins", r.p("qrcodeId")) != null) return fail("二维码已使用");
            save("qrLogins", o("id", r.p("qrcodeId"), "userId", r.uid(), "status", "confirmed"));
            return ok("data", "");
        });
    }

    /** The caller's log of that day, or an empty one. */
    static JsonObject log(Req r, String day) {
        return table("worklogs").stream().filter(w -> r.uid().equals(str(w, "userId")) && day.equals(str(w, "worklogTime"))).findFirst().orElse(new JsonObject());
    }

    /** Offices whose logs the caller may read: worklogPerm of the seed, else the caller's office subtree. */
    static Set<String> logOffices(Req r) {
        JsonObject perm = cfg.getAsJsonObject("worklogPerm");
        if (perm.has(r.uid())) return ids(perm.get(r.uid()).getAsJsonArray().toString().replaceAll("[\\[\\]\"]", ""));
        return table("offices").stream().filter(x -> under(str(x, "id"), str(r.user, "officeId"))).map(x -> str(x, "id")).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    // ---- files ----
    /** Keeps an uploaded file and returns its path under the main URL ("/userfiles/dir/name"). */
    static String store(Upload f, String dir) {
        String name = f.filename.replaceAll(".*[/\\\\]", ""), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "userfiles/" + dir + "/" + UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.A-Za-z0-9]", "");
        save("userfiles", o("path", path, "name", name, "data", Base64.getEncoder().encodeToString(f.data)));
        serve(path);
        return "/" + path;
    }

    /** Serves the stored files of that folder, without token (image loaders send none). */
    static void serve(String path) {
        open(path.substring(0, path.lastIndexOf('/') + 1) + "*", r -> table("userfiles").stream().filter(x -> r.path.equals(str(x, "path"))).findFirst()
                .<Object>map(x -> Base64.getDecoder().decode(str(x, "data"))).orElse(fail("文件不存在")));
    }

    // ---- helpers ----
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) with(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Set<String> ids(String s) {
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", else the date and time. */
    static String ago(String d) {
        try {
            long m = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d).getTime()) / 60000;
            return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m < 4320 ? m / 1440 + "天前" : d.substring(0, 16);
        } catch (Exception e) {
            return d;
        }
    }
}

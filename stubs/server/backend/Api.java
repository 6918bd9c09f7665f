// Part of the stand-in for the app's backend (see BackendServer): the in-memory state and every path the app calls
// (http/HttpRequestImpl), each answer computed from the state and the request, shaped as the bean its caller parses.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The app's Constants.SECRET (base/Constants.java), key of the sms/send sign; copied so the server runs alone. */
    private static final String SECRET = "zalterix-yuantenet-2020";
    private static final String H5 = "https://prod.contracts.example/";
    private static final String FILES = "https://app-d.service.example/files/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing((JsonObject m) -> s(m, "msg_register_time"))
            .thenComparingLong(m -> Long.parseLong(s(m, "msg_id"))).reversed();

    static final class Upload {
        final String field, name;
        final byte[] bytes;

        Upload(String field, String name, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.bytes = bytes;
        }
    }

    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Req {
        final Map<String, String> p;
        final JsonObject me;
        final Upload up;

        Req(Map<String, String> p, JsonObject me, Upload up) {
            this.p = p;
            this.me = me;
            this.up = up;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String id() {
            return s(me, "userId");
        }
    }

    private interface Route {
        Object run(Req r) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> loginPaths = new HashSet<>();

    private final List<JsonObject> users, companies, regions, sorts, lawyers, reviews, contracts, lawyerOrders,
            messages, chats, sysTypes, sysTemplates, myTemplates, commonTemplates, banners, articles, partners, icons;
    private final List<JsonObject> feedbacks = new ArrayList<>(), payOrders = new ArrayList<>(), evidence = new ArrayList<>();
    private final List<Integer> hotCities = new ArrayList<>();
    private final JsonObject appVersion;
    private final String loadPic;
    private final Map<String, String> tokens = new HashMap<>();      // token -> userId
    private final Set<String> friends = new HashSet<>();             // "a|b", both ways
    private final Set<String> collects = new HashSet<>();            // "userId|lawyerId"
    private final Map<String, String> sms = new HashMap<>();         // "phone|smsType" -> code
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 100000;

    Api(JsonObject seed) {
        seed = dates(seed).getAsJsonObject();
        users = list(seed, "users");
        companies = list(seed, "companies");
        regions = list(seed, "regions");
        sorts = list(seed, "sorts");
        lawyers = list(seed, "lawyers");
        reviews = list(seed, "reviews");
        contracts = list(seed, "contracts");
        lawyerOrders = list(seed, "lawyerOrders");
        messages = list(seed, "messages");
        chats = list(seed, "chats");
        JsonObject t = seed.getAsJsonObject("templates");
        sysTypes = list(t, "systemTypes");
        sysTemplates = list(t, "system");
        myTemplates = list(t, "mine");
        commonTemplates = list(t, "common");
        banners = list(seed, "banners");
        articles = list(seed, "articles");
        partners = list(seed, "partners");
        icons = list(seed, "icons");
        for (JsonElement e : seed.getAsJsonArray("hotCities")) hotCities.add(e.getAsInt());
        appVersion = seed.getAsJsonObject("appVersion");
        loadPic = s(seed, "loadPic");
        for (JsonObject u : users) tokens.put(s(u, "token"), s(u, "userId"));
        for (JsonElement e : seed.getAsJsonArray("friends")) befriend(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString());
        for (JsonElement e : seed.getAsJsonArray("collects")) collects.add(e.getAsJsonArray().get(0).getAsString() + "|" + e.getAsJsonArray().get(1).getAsString());
        accountRoutes();
        homeRoutes();
        contactRoutes();
        lawyerRoutes();
        contractRoutes();
        templateRoutes();
    }

    // ------------------------------------------------------------------ plumbing

    synchronized JsonObject call(String path, Map<String, String> p, Upload up) {
        String code = "200", msg = "";
        JsonElement data = new JsonPrimitive("");
        try {
            Route route = routes.get(path);
            if (route == null) throw new Fail("404", "接口不存在：" + path);
            Object o = route.run(new Req(p, auth(path, p, up != null), up));
            if (o instanceof JsonElement) data = (JsonElement) o;
            else if (o != null) data = new JsonPrimitive(String.valueOf(o));
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = "500";
            msg = "服务器内部错误";
        }
        return obj("errorCode", code, "errorMsg", msg, "data", data);
    }

    synchronized String smsCode(String phone, String smsType) {
        return sms.get(phone + "|" + smsType);
    }

    /** An uploaded file, or a seed picture from stubs/server/files/. */
    synchronized byte[] file(String name) {
        byte[] data = files.get(name);
        File seedFile = new File(new File(BackendServer.dir(), "files"), name);
        if (data == null && seedFile.isFile()) {
            try {
                data = Files.readAllBytes(seedFile.toPath());
            } catch (IOException ignored) {
            }
        }
        return data;
    }

    private void on(String path, boolean login, Route route) {
        routes.put(path, route);
        if (login) loginPaths.add(path);
    }

    /**
     * Logged-in calls (postlogin in HttpRequestImpl; getIndexInfo when it carries a token; uploads) must carry a live
     * token of the userId they send, and (JSON posts) the sign of HttpRequestUtil.getSign: HMAC-SHA256 over the sorted
     * common params only (v1, platform, lng/lat if sent, token, userId, phone, deviceToken), keyed by md5(phone_userId).
     * The phone signed is the login phone, taken from the user of the token: a call's own "phone" param
     * (app/findUserInfoById) overwrites it in the body after signing. A missing common value was signed as "null".
     */
    private JsonObject auth(String path, Map<String, String> p, boolean multipart) {
        if (!loginPaths.contains(path) && !("app/getIndexInfo".equals(path) && p.containsKey("token"))) return null;
        String uid = tokens.get(p.get("token"));
        JsonObject u = uid == null ? null : user(uid);
        if (u == null || !uid.equals(p.get("userId"))) throw new Fail("9999", "登录已失效，请重新登录");
        if (!multipart) {
            TreeMap<String, String> signed = new TreeMap<>();
            for (String k : new String[]{"v1", "platform", "token", "userId", "deviceToken"}) {
                signed.put(k, p.containsKey(k) ? p.get(k) : "null");
            }
            signed.put("phone", s(u, "phone"));
            for (String k : new String[]{"lng", "lat"}) if (p.containsKey(k)) signed.put(k, p.get(k));
            String text = signed.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            if (!hmac(text, md5(s(u, "phone") + "_" + uid)).equalsIgnoreCase(String.valueOf(p.get("sign")))) {
                throw new Fail("9999", "登录已失效，请重新登录");
            }
        }
        return u;
    }

    private static Fail fail(String msg) {
        return new Fail("201", msg);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof Collection) o.add(k, arr((Collection<?>) v));
            else o.addProperty(k, v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    private static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : new JsonPrimitive(String.valueOf(o)));
        return a;
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.num("page", 1)), num = Math.max(1, r.num("num", 10));
        int from = Math.min(all.size(), (page - 1) * num);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    /** "@+N" / "@-N" in the seed's strings become today's date plus/minus N days. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), dates(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(dates(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("@")) {
            Matcher m = Pattern.compile("@([+-]?\\d+)").matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static LocalDate date(String v) {
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
        } catch (Exception e) {
            return null;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    static String hmac(String message, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ------------------------------------------------------------------ users and accounts

    /** The first of the list whose key holds that value. */
    private static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (s(o, key).equals(value)) return o;
        return null;
    }

    private JsonObject user(String id) {
        return find(users, "userId", id);
    }

    private JsonObject userBy(String key, String value) {
        return value.isEmpty() ? null : find(users, key, value);
    }

    private JsonObject lawyer(String id) {
        return find(lawyers, "user_id", id);
    }

    private String name(String id) {
        JsonObject u = user(id);
        if (u != null) return s(u, "nickname");
        JsonObject l = lawyer(id);
        return l != null ? s(l, "real_name") : "";
    }

    private String head(String id) {
        JsonObject u = user(id);
        if (u != null) return s(u, "userHead");
        JsonObject l = lawyer(id);
        return l != null ? s(l, "userHead") : "";
    }

    private void befriend(String a, String b) {
        friends.add(a + "|" + b);
        friends.add(b + "|" + a);
    }

    private JsonObject register(String phone) {
        JsonObject u = obj("userId", newId(), "phone", phone, "password", "", "nickname", "用户" + phone.substring(phone.length() - 4),
                "userHead", "", "perfect_information", "0", "isMember", 0, "wechat_id", "", "sex", "");
        users.add(u);
        return u;
    }

    /** The LOGIN_INFO object the app stores; a new token each login. */
    private JsonObject loginInfo(JsonObject u) {
        String token = md5(s(u, "userId") + ":" + random.nextLong() + ":" + nextId++);
        tokens.put(token, s(u, "userId"));
        return obj("token", token, "userId", s(u, "userId"), "phone", s(u, "phone"), "nickname", s(u, "nickname"),
                "userHead", s(u, "userHead"), "perfect_information", s(u, "perfect_information"),
                "isMember", u.get("isMember"), "is_bind", s(u, "wechat_id").isEmpty() ? 0 : 1);
    }

    private void checkCode(String phone, String type, String code) {
        String sent = sms.get(phone + "|" + type);
        if (sent == null) throw fail("请先获取验证码");
        if (!sent.equals(code)) throw fail("验证码错误");
        sms.remove(phone + "|" + type);
    }

    private static void checkPassword(String pwd, String again) {
        if (pwd.isEmpty()) throw fail("请输入密码");
        if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d).{6,}")) throw fail("密码须为至少6位的字母和数字组合");
        if (!pwd.equals(again)) throw fail("两次输入的密码不一致");
    }

    private void accountRoutes() {
        on("sms/send", false, r -> {
            String phone = r.get("mobile"), type = r.get("smsType");
            if (!hmac(phone + r.get("time"), SECRET).equalsIgnoreCase(r.get("sign"))) throw fail("签名错误");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if ("2".equals(type) && userBy("phone", phone) == null) throw fail("该手机号未注册");
            // Unlike an SMS gateway, which delivers the code to the phone as a text message,
            // nothing is sent here: the code is printed on the server console and kept in sms for
            // checkCode, and smsCode also returns it.
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(phone + "|" + type, code);
            System.out.println("[backend sms] to " + phone + " (smsType " + type + "): code " + code);
            return "";
        });
        on("app/login", false, r -> {
            checkCode(r.get("phone"), "1", r.get("code"));
            JsonObject u = userBy("phone", r.get("phone"));
            return loginInfo(u != null ? u : register(r.get("phone")));
        });
        on("app/RequestAccountPasswdLogin", false, r -> {
            JsonObject u = userBy("phone", r.get("phone"));
            if (u == null) throw fail("该手机号未注册");
            if (s(u, "password").isEmpty() || !s(u, "password").equals(r.get("passWd"))) throw fail("密码错误");
            return loginInfo(u);
        });
        on("app/RequestForgetPassWd", false, r -> {
            JsonObject u = userBy("phone", r.get("phone"));
            if (u == null) throw fail("该手机号未注册");
            checkPassword(r.get("passWd"), r.get("checkPassWd"));
            checkCode(r.get("phone"), "2", r.get("code"));
            u.addProperty("password", r.get("passWd"));
            tokens.values().removeIf(s(u, "userId")::equals);
            return "";
        });
        on("app/RequestUpdatePassWd", true, r -> {
            if (!s(r.me, "password").equals(r.get("oldPwd"))) throw fail("原密码错误");
            checkPassword(r.get("passWd"), r.get("checkPassWd"));
            r.me.addProperty("password", r.get("passWd"));
            tokens.entrySet().removeIf(e -> e.getValue().equals(r.id()) && !e.getKey().equals(r.get("token")));
            return "";
        });
        on("app/getUserInfo", true, r -> {
            String me = r.id();
            return obj("userId", Integer.parseInt(me), "phone", s(r.me, "phone"), "nickname", s(r.me, "nickname"),
                    "userHead", s(r.me, "userHead"), "isMember", r.me.get("isMember"), "is_bind", s(r.me, "wechat_id").isEmpty() ? 0 : 1,
                    "perfect_information", s(r.me, "perfect_information"),
                    "need2SignListCount", mine(me, c -> is(c, "to_sign") && me.equals(s(c, "wait_sign_user"))).size(),
                    "draftsListCount", mine(me, c -> is(c, "draft") && me.equals(s(c, "draft_owner"))).size(),
                    "oppositeNeedToSignListCount", mine(me, c -> is(c, "to_sign") && me.equals(s(c, "order_submit_user_id"))).size());
        });
        on("app/editUserHead", true, r -> {
            if (r.get("userHead").isEmpty()) throw fail("请选择头像");
            r.me.addProperty("userHead", r.get("userHead"));
            return "";
        });
        on("app/logout", true, r -> {
            tokens.remove(r.get("token"));
            return "";
        });
        on("app/logOff", true, r -> {
            users.remove(r.me);
            tokens.values().removeIf(r.id()::equals);
            friends.removeIf(f -> f.startsWith(r.id() + "|") || f.endsWith("|" + r.id()));
            return "";
        });
        on("weixin/weixincallback", false, r -> {
            if (r.get("code").isEmpty()) throw fail("微信授权失败");
            // Unlike WeChat OAuth, where the server trades the code at WeChat for the user's
            // openid, the code itself becomes the id with a wx_ prefix, so the same code always
            // maps to the same account.
            String wechatId = "wx_" + r.get("code");
            JsonObject u = userBy("wechat_id", wechatId);
            if (u == null) return obj("is_bind", "0", "wechat_id", wechatId);
            JsonObject info = loginInfo(u);
            info.addProperty("is_bind", "1");
            info.addProperty("wechat_id", wechatId);
            return info;
        });
        on("weixin/wexinBind", true, r -> {
            if (r.get("code").isEmpty()) throw fail("微信授权失败");
            JsonObject other = userBy("wechat_id", "wx_" + r.get("code"));
            if (other != null && other != r.me) throw fail("该微信已绑定其他账号");
            r.me.addProperty("wechat_id", "wx_" + r.get("code"));
            return "";
        });
        on("app/unbundlingWechat", true, r -> {
            if (s(r.me, "wechat_id").isEmpty()) throw fail("尚未绑定微信");
            r.me.addProperty("wechat_id", "");
            return "";
        });
        on("app/wxBindPhonelogin", false, r -> {
            String wechatId = r.get("wechatId");
            if (wechatId.isEmpty()) throw fail("微信授权失败");
            if (userBy("wechat_id", wechatId) != null) throw fail("该微信已绑定其他账号");
            checkCode(r.get("phone"), "5", r.get("code"));
            JsonObject u = userBy("phone", r.get("phone"));
            if (u == null) u = register(r.get("phone"));
            if (!s(u, "wechat_id").isEmpty()) throw fail("该手机号已绑定其他微信");
            u.addProperty("wechat_id", wechatId);
            return loginInfo(u);
        });
        on("aboutApp/checkUpdate", false, r -> appVersion);
        on("aboutApp/addServiceFeedBack", true, r -> {
            if (r.get("feedbackInfo").isEmpty()) throw fail("请输入反馈内容");
            feedbacks.add(obj("user_id", r.id(), "feedbackInfo", r.get("feedbackInfo"), "imageUrlString", r.get("imageUrlString"), "submit_time", now()));
            return "";
        });
        on("yxt/ossFile/homeImageUpload", true, r -> {
            if (r.up == null || r.up.bytes.length == 0) throw fail("请选择要上传的文件");
            String ext = r.up.name.contains(".") ? r.up.name.substring(r.up.name.lastIndexOf('.')) : "";
            String name = (r.get("type").isEmpty() ? "file" : r.get("type")) + "-" + newId() + ext.replaceAll("[^.A-Za-z0-9]", "");
            files.put(name, r.up.bytes);
            return FILES + name;
        });
    }

    // ------------------------------------------------------------------ start page, home, member pop-ups, messages

    private void homeRoutes() {
        on("app/getLoadPic", false, r -> obj("config_value", loadPic));
        on("app/bannerList", false, r -> arr(banners));
        on("app/getIndexInfo", false, r -> index(r.me == null ? null : r.id()));
        on("member/getHomePageMemberPop", true, r -> {
            boolean pop = r.me.get("isMember").getAsInt() == 0 && !bool(r.me, "memberPopShown");
            r.me.addProperty("memberPopShown", true);
            return obj("isPop", pop, "type", "1", "pop_value", "开通会员，每月免费发送律师函、享受律师咨询折扣", "userHead", s(r.me, "userHead"));
        });
        on("member/findNewRewardsInfo", true, r -> gift(r.me));
        on("member/checkNewRewards", true, r -> gift(r.me));
        on("member/getNewRewards", true, r -> {
            if (bool(r.me, "newRewardsReceived")) throw fail("您已领取过新人礼包");
            r.me.addProperty("newRewardsReceived", true);
            return "领取成功";
        });
        on("push/getUnReadMsgCount", true, r -> obj("unReadCount", unread(r.id(), null)));
        on("push/getMsgList", true, r -> {
            if ("2".equals(r.get("msgType"))) return obj("msgList", page(sessions(r.id()), r));
            List<JsonObject> l = messages.stream().filter(m -> s(m, "user_id").equals(r.id()) && s(m, "msgType").equals(r.get("msgType")))
                    .sorted(NEWEST_FIRST).collect(Collectors.toList());
            return obj("msgList", page(l, r));
        });
        on("push/updateMsgState", true, r -> {
            if ("2".equals(r.get("msgType"))) {
                for (JsonObject c : chats) if (s(c, "sender_id").equals(r.get("msgId")) && s(c, "recipient_id").equals(r.id())) c.addProperty("read", true);
                return "";
            }
            boolean found = false;
            for (JsonObject m : messages) {
                if (s(m, "user_id").equals(r.id()) && (r.get("msgId").isEmpty() ? s(m, "msgType").equals(r.get("msgType")) : s(m, "msg_id").equals(r.get("msgId")))) {
                    m.addProperty("msg_state", "y");
                    found = true;
                }
            }
            if (!found && !r.get("msgId").isEmpty()) throw fail("消息不存在");
            return "";
        });
        on("push/getMsgGroupList", true, r -> {
            List<JsonObject> groups = new ArrayList<>();
            String[][] kinds = {{"1", "系统消息"}, {"2", "律师消息"}};
            for (String[] k : kinds) {
                JsonObject last = null;
                if ("2".equals(k[0])) {
                    List<JsonObject> ss = sessions(r.id());
                    if (!ss.isEmpty()) last = obj("text", s(ss.get(0), "text"), "time", s(ss.get(0), "submit_time"));
                } else {
                    for (JsonObject m : messages) {
                        if (s(m, "user_id").equals(r.id()) && s(m, "msgType").equals(k[0]) && (last == null || s(m, "msg_register_time").compareTo(s(last, "time")) > 0)) {
                            last = obj("text", s(m, "text"), "time", s(m, "msg_register_time"));
                        }
                    }
                }
                groups.add(obj("msgType", k[0], "name", k[1], "title", k[1], "text", s(last, "text"), "submit_time", s(last, "time"),
                        "unReadCount", String.valueOf(unread(r.id(), k[0]))));
            }
            return arr(groups);
        });
        on("hisMessage/hisMesageList", true, r -> {
            long before = r.num("hismsgId", 0) <= 0 ? Long.MAX_VALUE : r.num("hismsgId", 0);
            List<JsonObject> l = conversation(r.id(), r.get("lawyerId"), m -> Long.parseLong(s(m, "hismsg_id")) < before);
            return arr(l.subList(Math.max(0, l.size() - 10), l.size()));
        });
        on("hisMessage/getNewMessageInfo", true, r -> arr(conversation(r.id(), r.get("lawyerId"), m -> Long.parseLong(s(m, "hismsg_id")) > r.num("hismsgId", 0))));
        on("hisMessage/sendMessageInfo", true, r -> {
            String to = r.get("recipientId");
            if (r.get("content").isEmpty()) throw fail("请输入消息内容");
            if (user(to) == null && lawyer(to) == null) throw fail("对方不存在");
            return chatView(chat(r.id(), to, r.get("content")));
        });
    }

    private JsonObject gift(JsonObject me) {
        boolean received = bool(me, "newRewardsReceived");
        return obj("isPop", !received, "type", "2", "pop_value", received ? "新人礼包已领取" : "新人礼包：免费签署3份电子合同、免费发送1次律师函",
                "userHead", s(me, "userHead"));
    }

    synchronized JsonObject chat(String from, String to, String content) {
        long max = 0;
        for (JsonObject c : chats) max = Math.max(max, Long.parseLong(s(c, "hismsg_id")));
        JsonObject m = obj("hismsg_id", String.valueOf(max + 1), "sender_id", from, "recipient_id", to, "content", content, "submit_time", now(), "read", false);
        chats.add(m);
        return m;
    }

    private JsonObject chatView(JsonObject m) {
        return obj("hismsg_id", s(m, "hismsg_id"), "sender_id", s(m, "sender_id"), "recipient_id", s(m, "recipient_id"),
                "content", s(m, "content"), "submit_time", s(m, "submit_time"), "avatar_url", head(s(m, "sender_id")),
                "sender_name", name(s(m, "sender_id")));
    }

    /** Messages between me and the other side, oldest first; the ones sent to me become read. */
    private List<JsonObject> conversation(String me, String other, Predicate<JsonObject> filter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : chats) {
            boolean mine = s(c, "sender_id").equals(me) && s(c, "recipient_id").equals(other)
                    || s(c, "sender_id").equals(other) && s(c, "recipient_id").equals(me);
            if (mine && filter.test(c)) {
                if (s(c, "recipient_id").equals(me)) c.addProperty("read", true);
                l.add(chatView(c));
            }
        }
        l.sort(Comparator.comparingLong(c -> Long.parseLong(s(c, "hismsg_id"))));
        return l;
    }

    /** One row per lawyer I talk with (LawyerMessageBean.MsgListBean), latest first. */
    private List<JsonObject> sessions(String me) {
        Map<String, JsonObject> last = new HashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (JsonObject c : chats) {
            String other = s(c, "sender_id").equals(me) ? s(c, "recipient_id") : s(c, "recipient_id").equals(me) ? s(c, "sender_id") : null;
            if (other == null) continue;
            if (!last.containsKey(other) || Long.parseLong(s(c, "hismsg_id")) > Long.parseLong(s(last.get(other), "hismsg_id"))) last.put(other, c);
            if (s(c, "recipient_id").equals(me) && !bool(c, "read")) unread.merge(other, 1, Integer::sum);
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            l.add(obj("to_id", e.getKey(), "user_name", name(e.getKey()), "avatar_url", head(e.getKey()), "text", s(e.getValue(), "content"),
                    "submit_time", s(e.getValue(), "submit_time"), "unReadCount", String.valueOf(unread.getOrDefault(e.getKey(), 0)),
                    "hismsg_id", s(e.getValue(), "hismsg_id")));
        }
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "submit_time")).reversed());
        return l;
    }

    private int unread(String me, String msgType) {
        int n = 0;
        if (msgType == null || "2".equals(msgType)) {
            for (JsonObject c : chats) if (s(c, "recipient_id").equals(me) && !bool(c, "read")) n++;
        }
        for (JsonObject m : messages) {
            if (s(m, "user_id").equals(me) && !"y".equals(s(m, "msg_state")) && (msgType == null || msgType.equals(s(m, "msgType")))) n++;
        }
        return n;
    }

    private void notify(String userId, String title, String text) {
        messages.add(obj("msg_id", newId(), "user_id", userId, "msgType", "1", "title", title, "text", text, "msg_state", "n",
                "msg_register_time", now(), "skip_url", ""));
    }

    /** IndexBean: articles, partners, icons for everybody; the user's numbers and ongoing contracts when logged in. */
    private JsonObject index(String me) {
        JsonObject management, home;
        if (me == null) {
            management = obj("result", false, "errorCode", "401", "errorMsg", "未登录", "data", obj("moneyIn", "0.00", "moneyOut", "0.00",
                    "numOfHelp", "0", "numOfDaili", "0", "numOfOther", "0", "textOther", "", "textIncase", "", "textAgency", ""));
            home = obj("result", false, "errorCode", "401", "errorMsg", "未登录",
                    "data", obj("hasUnReadMsg", false, "noticeList", new JsonArray(), "doingProjectList", new JsonArray()));
        } else {
            double in = 0, out = 0;
            for (JsonObject c : mine(me, c -> doing(c) && ("linqian".equals(s(c, "contract_type")) || "yuejie".equals(s(c, "contract_type"))))) {
                if (me.equals(s(c, "lender_id"))) in += dbl(s(c, "borrower_amount"));
                else if (me.equals(s(c, "borrower_id"))) out += dbl(s(c, "borrower_amount"));
            }
            int agency = mine(me, c -> doing(c) && "daili".equals(s(c, "contract_type"))).size();
            int other = mine(me, c -> doing(c) && type(c) == 3).size();
            int inCase = mine(me, c -> doing(c) && bool(c, "in_case")).size();
            management = obj("result", true, "errorCode", "200", "errorMsg", "", "data", obj("moneyIn", money(in), "moneyOut", money(out),
                    "numOfHelp", String.valueOf(mine(me, this::needsHelp).size()), "numOfDaili", String.valueOf(agency),
                    "numOfOther", String.valueOf(other), "textOther", other + "份进行中", "textIncase", inCase + "份诉讼中",
                    "textAgency", agency + "份进行中"));
            List<JsonObject> notices = messages.stream().filter(m -> s(m, "user_id").equals(me))
                    .sorted(NEWEST_FIRST).limit(5)
                    .map(m -> obj("msg_state", s(m, "msg_state"), "text", s(m, "text"))).collect(Collectors.toList());
            List<JsonObject> noticeList = new ArrayList<>();
            if (!notices.isEmpty()) noticeList.add(obj("msgInfo", notices));
            home = obj("result", true, "errorCode", "200", "errorMsg", "", "data", obj("hasUnReadMsg", unread(me, null) > 0,
                    "noticeList", noticeList, "doingProjectList", views(mine(me, this::doing), me, HOME)));
        }
        return obj("articleList", arr(articles), "partnerList", arr(partners), "iconList", arr(icons), "management", management, "homePageList", home);
    }

    // ------------------------------------------------------------------ contacts and companies

    private JsonObject company(String id) {
        return find(companies, "company_id", id);
    }

    private void contactRoutes() {
        on("friend/getFriendList", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            l.add(contact(r.me, "1"));
            for (JsonObject u : users) if (friends.contains(r.id() + "|" + s(u, "userId"))) l.add(contact(u, "0"));
            return arr(l);
        });
        on("friend/getFriendListByCompany", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : users) {
                if (!friends.contains(r.id() + "|" + s(u, "userId"))) continue;
                List<JsonObject> cs = new ArrayList<>();
                for (JsonObject c : companies) {
                    if (s(c, "user_id").equals(s(u, "userId"))) {
                        cs.add(obj("company_id", s(c, "company_id"), "company_name", s(c, "company_name"), "auth_result", s(c, "auth_result"),
                                "user_head", s(u, "userHead"), "friend_id", s(u, "userId"), "user_id", s(u, "userId"),
                                "name", s(u, "nickname"), "phone", s(u, "phone")));
                    }
                }
                if (!cs.isEmpty()) l.add(obj("friend_id", s(u, "userId"), "name", s(u, "nickname"), "companyList", cs));
            }
            return arr(l);
        });
        on("auth/companyInfoList", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : companies) {
                if (s(c, "user_id").equals(r.id())) {
                    l.add(obj("company_id", s(c, "company_id"), "company_name", s(c, "company_name"), "auth_result", s(c, "auth_result"),
                            "auth_type", c.get("auth_type"), "user_id", Integer.parseInt(r.id()), "id_name", s(c, "id_name"),
                            "skip_url", H5 + "company/#/detail?companyId=" + s(c, "company_id")));
                }
            }
            return arr(l);
        });
        on("app/findUserInfoById", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : users) {
                if (s(u, "phone").equals(r.get("phone"))) {
                    l.add(obj("user_id", s(u, "userId"), "name", s(u, "nickname"), "user_head", s(u, "userHead"), "phone", s(u, "phone"),
                            "perfect_information", s(u, "perfect_information"), "is_friend", friends.contains(r.id() + "|" + s(u, "userId")) ? "1" : "0"));
                }
            }
            if (l.isEmpty()) throw fail("该手机号未注册");
            return arr(l);
        });
        on("app/addFriends", true, r -> {
            String id = r.get("friendId");
            if (user(id) == null) throw fail("用户不存在");
            if (id.equals(r.id())) throw fail("不能添加自己为好友");
            if (friends.contains(r.id() + "|" + id)) throw fail("对方已是您的好友");
            befriend(r.id(), id);
            return "添加成功";
        });
    }

    private JsonObject contact(JsonObject u, String me) {
        return obj("friend_id", s(u, "userId"), "name", s(u, "nickname"), "phone", s(u, "phone"), "user_head", s(u, "userHead"),
                "perfect_information", s(u, "perfect_information"), "me", me);
    }

    // ------------------------------------------------------------------ regions and lawyers

    private void lawyerRoutes() {
        on("globalRegionInfo/regionInfo", false, r -> arr(regions.stream().filter(g -> s(g, "parent_id").equals(String.valueOf(r.num("parentId", 0))))
                .map(this::region).collect(Collectors.toList())));
        on("globalRegionInfo/findHotCityList", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int id : hotCities) for (JsonObject g : regions) if (g.get("region_id").getAsInt() == id) l.add(region(g));
            return arr(l);
        });
        on("globalRegionInfo/searchCity", true, r -> {
            if (r.get("queryKeywords").isEmpty()) return new JsonArray();
            Set<String> provinces = regions.stream().filter(g -> "0".equals(s(g, "parent_id"))).map(g -> s(g, "region_id")).collect(Collectors.toSet());
            return arr(regions.stream().filter(g -> provinces.contains(s(g, "parent_id")) && s(g, "region_name").contains(r.get("queryKeywords")))
                    .map(this::region).collect(Collectors.toList()));
        });
        on("app/intelligentSorting", false, r -> arr(sorts));
        on("lawyer/lawyerList", false, r -> {
            int code = r.num("cityCode", 0);
            String key = r.get("queryKeywords");
            List<JsonObject> all = lawyers.stream().filter(l -> key.isEmpty() || s(l, "real_name").contains(key)
                    || s(l, "good_at_lawsuits").contains(key) || s(l, "lawyer_profile").contains(key)).collect(Collectors.toList());
            Comparator<JsonObject> order;
            switch (r.get("sort")) {
                case "1": order = Comparator.comparingDouble((JsonObject l) -> dbl(star(l))).reversed(); break;
                case "2": order = Comparator.comparingInt((JsonObject l) -> l.get("number_of_answers").getAsInt()).reversed(); break;
                case "3": order = Comparator.comparingInt((JsonObject l) -> Integer.parseInt(s(l, "years_of_practice").replaceAll("\\D", ""))).reversed(); break;
                default: order = Comparator.comparingInt(l -> 0);
            }
            all.sort(order);
            Predicate<JsonObject> here = l -> code == 0 || l.get("province_code").getAsInt() == code
                    || l.get("city_code").getAsInt() == code || l.get("area_code").getAsInt() == code;
            List<JsonObject> local = all.stream().filter(here).map(this::lawyerCard).collect(Collectors.toList());
            List<JsonObject> elsewhere = all.stream().filter(here.negate()).map(this::lawyerCard).collect(Collectors.toList());
            return obj("totalCount", local.size(), "lawyerList", page(local, r), "recommendLawyerList", page(elsewhere, r));
        });
        on("lawyer/lawyerInfo", true, r -> {
            JsonObject l = lawyer(r.get("lawyerId"));
            if (l == null) throw fail("律师不存在");
            JsonObject o = lawyerCard(l);
            o.addProperty("collect_state", collects.contains(r.id() + "|" + s(l, "user_id")) ? "y" : "n");
            o.add("adviceList", l.has("adviceList") ? l.get("adviceList") : new JsonArray());
            o.add("serviceList", arr(reviewsOf(s(l, "user_id"))));
            JsonArray a = new JsonArray();
            a.add(o);
            return a;
        });
        on("lawyer/lawyerCollect", true, r -> {
            if (lawyer(r.get("lawyerId")) == null) throw fail("律师不存在");
            String key = r.id() + "|" + r.get("lawyerId");
            if (!collects.remove(key)) collects.add(key);
            return obj("collect_state", collects.contains(key) ? "y" : "n");
        });
        on("lawyer/saveEvaluation", true, r -> {
            JsonObject l = lawyer(r.get("lawyerId"));
            if (l == null) throw fail("律师不存在");
            int star = (int) Math.round(dbl(r.get("star")));
            if (star < 1 || star > 5) throw fail("请选择评分");
            if (r.get("serviceEvaluationContent").isEmpty()) throw fail("请选择评价内容");
            if (!r.get("orderId").isEmpty()) {
                for (JsonObject v : reviews) {
                    if (s(v, "order_id").equals(r.get("orderId")) && s(v, "evaluation_user_id").equals(r.id()) && s(v, "user_id").equals(s(l, "user_id"))) {
                        throw fail("您已评价过该订单");
                    }
                }
            }
            reviews.add(obj("user_id", s(l, "user_id"), "evaluation_user_id", r.id(), "order_id", r.get("orderId"), "star", String.valueOf(star),
                    "service_evaluation_content", r.get("serviceEvaluationContent"), "submit_time", now(), "evaluation_type", "1"));
            return "";
        });
        on("lawyer/getLawyers", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : lawyerOrders) {
                if (!s(o, "submit_user_id").equals(r.id())) continue;
                JsonObject lw = lawyer(s(o, "lawyer_id"));
                boolean paid = "已支付".equals(s(o, "lawyer_pay"));
                l.add(0, obj("lawyer_order_id", o.get("lawyer_order_id").getAsInt(), "order_id", Integer.parseInt(s(o, "order_id")),
                        "lawyer_id", s(o, "lawyer_id"), "name", s(lw, "real_name"), "phone", s(lw, "phone"), "userHead", s(lw, "userHead"),
                        "star", star(lw), "years_of_practice", s(lw, "years_of_practice"), "number_of_answers", lw.get("number_of_answers").getAsInt(),
                        "good_at_lawsuits", s(lw, "good_at_lawsuits"), "lawyer_pay", s(o, "lawyer_pay"), "order_amount", o.get("order_amount").getAsInt(),
                        "order_status", o.get("order_status").getAsInt(), "submit_user_id", Integer.parseInt(r.id()),
                        "submit_user_is_agree", o.get("submit_user_is_agree").getAsInt(), "order_type", o.get("order_type").getAsInt(),
                        "update_time", s(o, "update_time"), "serviceList", reviewsOf(s(o, "lawyer_id")),
                        "skipUrl", paid ? "" : H5 + "lawyer/#/pay?lawyerOrderId=" + s(o, "lawyer_order_id")));
            }
            return obj("lawyersCount", l.size(), "lawyers", page(l, r));
        });
    }

    synchronized void addLawyer(JsonObject l) {
        lawyers.add(l);
    }

    private JsonObject region(JsonObject g) {
        return obj("region_id", g.get("region_id").getAsInt(), "region_name", s(g, "region_name"), "parent_id", g.get("parent_id").getAsInt());
    }

    /** Average of the reviews (one decimal), else the seed's star. */
    private String star(JsonObject l) {
        double sum = 0;
        int n = 0;
        for (JsonObject v : reviews) {
            if (s(v, "user_id").equals(s(l, "user_id"))) {
                sum += dbl(s(v, "star"));
                n++;
            }
        }
        return n == 0 ? s(l, "star") : String.format("%.1f", sum / n);
    }

    private JsonObject lawyerCard(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.remove("adviceList");
        o.addProperty("star", star(l));
        return o;
    }

    /** LawyerDetailBean.ServiceListBean rows, latest first; star is a whole number (EvaluateAdapter parses it as int). */
    private List<JsonObject> reviewsOf(String lawyerId) {
        return reviews.stream().filter(v -> s(v, "user_id").equals(lawyerId))
                .sorted(Comparator.comparing((JsonObject v) -> s(v, "submit_time")).reversed())
                .map(v -> {
                    JsonObject u = user(s(v, "evaluation_user_id"));
                    String phone = s(u, "phone");
                    return obj("user_id", lawyerId, "evaluation_user_id", s(v, "evaluation_user_id"),
                            "phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "匿名用户",
                            "userHead", s(u, "userHead"), "star", s(v, "star"), "submit_time", s(v, "submit_time"),
                            "service_evaluation_content", s(v, "service_evaluation_content"), "evaluation_type", s(v, "evaluation_type"));
                }).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ contracts

    private static boolean is(JsonObject c, String status) {
        return status.equals(s(c, "order_status"));
    }

    private boolean doing(JsonObject c) {
        return is(c, "doing") || is(c, "apply_over");
    }

    private static int type(JsonObject c) {
        switch (s(c, "contract_type")) {
            case "linqian": case "yuejie": return 1;
            case "daili": return 2;
            default: return 3;
        }
    }

    private static String prefix(JsonObject c) {
        switch (s(c, "contract_type")) {
            case "linqian": return "TEMPORARY";
            case "yuejie": return "MONTHLY";
            case "daili": return "AGENCY";
            default: return "OTHER";
        }
    }

    private static boolean party(JsonObject c, String me) {
        return me.equals(s(c, "lender_id")) || me.equals(s(c, "borrower_id")) || me.equals(s(c, "bondsman_id"));
    }

    private List<JsonObject> mine(String me, Predicate<JsonObject> filter) {
        return contracts.stream().filter(c -> party(c, me) && filter.test(c))
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "order_submit_time")).reversed()).collect(Collectors.toList());
    }

    private boolean overdue(JsonObject c) {
        LocalDate end = date(s(c, "endDate"));
        return doing(c) && end != null && LocalDate.now().isAfter(end);
    }

    private boolean needsHelp(JsonObject c) {
        return doing(c) && (overdue(c) || bool(c, "in_case") || dbl(s(c, "send_lawyer_letter_count")) > 0);
    }

    private int agencyPercent(JsonObject c) {
        double total = dbl(s(c, "agency_mission_amount"));
        return total <= 0 ? 0 : (int) Math.min(100, Math.round(dbl(s(c, "agency_mission_done_amount")) * 100 / total));
    }

    private int timePercent(JsonObject c) {
        LocalDate start = date(s(c, "startDate")), end = date(s(c, "endDate"));
        if (start == null || end == null) return 0;
        if (is(c, "finished")) return 100;
        long total = ChronoUnit.DAYS.between(start, end), gone = ChronoUnit.DAYS.between(start, LocalDate.now());
        return total <= 0 ? 100 : (int) Math.max(0, Math.min(100, gone * 100 / total));
    }

    private JsonObject button(JsonObject c, String me, String bid, String value, String redirect, String url) {
        return obj("bid", bid, "value", value, "redirect_type", redirect, "bUrl", url, "order_id", s(c, "order_id"),
                "order_status", s(c, "order_status"), "is_lender", me.equals(s(c, "lender_id")) ? "1" : "0", "is_still_using", "1",
                "lawyer_pay_status", lawyerPaid(c) ? "1" : "0", "show_position", "1", "submit_time", s(c, "order_submit_time"));
    }

    /** The status buttons this user has on this contract now; every action checks against them. */
    private List<JsonObject> buttons(JsonObject c, String me) {
        List<JsonObject> b = new ArrayList<>();
        if (!party(c, me)) return b;
        String p = prefix(c), t = s(c, "contract_type");
        boolean creditor = me.equals(s(c, "lender_id"));
        if (is(c, "to_sign")) {
            if (me.equals(s(c, "order_submit_user_id"))) b.add(button(c, me, "REMIND_OPPOSITE_CONFIRM", "提醒对方签署", "1", ""));
            else if (me.equals(s(c, "wait_sign_user"))) b.add(button(c, me, "SIGN_CONTRACT", "去签署", "2", H5 + "contract/#/sign?orderId=" + s(c, "order_id")));
        } else if (is(c, "doing")) {
            if (bool(c, "in_case")) {
                b.add(button(c, me, p + "_DURING_LAWSUIT", "诉讼进行中", "1", ""));
                if (creditor) b.add(button(c, me, p + "_FINISH", "完结", "1", ""));
            } else {
                if (creditor && "linqian".equals(t)) b.add(button(c, me, "TEMPORARY_APPLY_FOR_MONEY", "申请收款", "1", ""));
                if (creditor && "yuejie".equals(t)) {
                    b.add(button(c, me, "MONTHLY_ADD", "添加应收", "1", ""));
                    b.add(button(c, me, "MONTHLY_APPLY_FOR_MONEY", "申请收款", "1", ""));
                }
                b.add(button(c, me, p + "_APPLY_FOR_OVER", "申请完结", "1", ""));
                // the debtor of an overdue debt deals with it on its H5 page (redirect_type 2)
                if (!creditor && overdue(c) && type(c) == 1) b.add(button(c, me, p + "_DEAL_OVERDUE", "处理逾期", "2", H5 + "contract/#/overdue?orderId=" + s(c, "order_id")));
                if (creditor && (overdue(c) || type(c) != 1)) {
                    b.add(button(c, me, p + "_SEND_LAWYER_LETTER", "发律师函", "1", ""));
                    b.add(button(c, me, p + "_START_LAWSUIT", "发起诉讼", "1", ""));
                }
            }
            b.add(button(c, me, "EXTRACT_EVIDENCE", "提取证据", "1", ""));
        } else if (is(c, "apply_over")) {
            if (me.equals(s(c, "over_applicant"))) b.add(button(c, me, "REMIND_OPPOSITE_CONFIRM", "提醒对方确认", "1", ""));
            else b.add(button(c, me, p + "_APPROVE_OVER", "批准完结", "1", ""));
            b.add(button(c, me, "EXTRACT_EVIDENCE", "提取证据", "1", ""));
        }
        return b;
    }

    /**
     * What one list's adapters act on (bid suffixes; a page's button, redirect_type 2, acts everywhere): its row's
     * buttons adapter, and whether the list has a "更多" pop-up (clickJump) and whether it reads the pair first (home).
     */
    private static final class Acts {
        final String[] row;
        final boolean more, moreFirst;

        Acts(boolean more, boolean moreFirst, String... row) {
            this.row = row;
            this.more = more;
            this.moreFirst = moreFirst;
        }
    }

    /** clickJump under "更多" (CollectionAid-, LegalLetters-, MonthlyBalance-, MyUnderway-, ProjectListAdapter). */
    private static final String[] MORE = {"_SEND_LAWYER_LETTER", "EXTRACT_EVIDENCE", "_START_LAWSUIT"};
    private static final Acts HOME = new Acts(true, true, "REMIND_OPPOSITE_CONFIRM", "_APPLY_FOR_MONEY", "_APPLY_FOR_OVER",
            "EXTRACT_EVIDENCE", "_APPROVE_OVER", "_SEND_LAWYER_LETTER", "MONTHLY_ADD", "_FINISH", "_LAWSUIT");
    /** LegalLettersButtonsAdapter, and CollectionAidButtonsAdapter (诉讼中). */
    private static final Acts HELP = new Acts(true, false, "_SEND_LAWYER_LETTER", "_FINISH", "_LAWSUIT", "_APPLY_FOR_OVER");
    private static final Acts MONTHLY = new Acts(true, false, "REMIND_OPPOSITE_CONFIRM", "MONTHLY_SEND_LAWYER_LETTER", "MONTHLY_FINISH",
            "MONTHLY_APPROVE_OVER", "MONTHLY_APPLY_FOR_OVER", "_LAWSUIT", "MONTHLY_APPLY_FOR_MONEY", "MONTHLY_ADD");
    private static final Acts UNDERWAY = new Acts(true, false, "MONTHLY_ADD", "TEMPORARY_APPLY_FOR_MONEY", "_APPLY_FOR_OVER",
            "_APPROVE_OVER", "_SEND_LAWYER_LETTER", "_FINISH", "REMIND_OPPOSITE_CONFIRM", "_LAWSUIT", "EXTRACT_EVIDENCE");
    /** getContractionById refreshes a monthly row of the 月结 tab or of a contact's contracts: what both act on. */
    private static final Acts REFRESH = new Acts(true, false, "REMIND_OPPOSITE_CONFIRM", "MONTHLY_SEND_LAWYER_LETTER", "MONTHLY_FINISH",
            "MONTHLY_APPROVE_OVER", "MONTHLY_APPLY_FOR_OVER", "_LAWSUIT", "MONTHLY_ADD");
    private static final Acts LOANS = new Acts(false, false, "TEMPORARY_APPLY_FOR_MONEY", "TEMPORARY_APPLY_FOR_OVER",
            "TEMPORARY_APPROVE_OVER", "REMIND_OPPOSITE_CONFIRM", "TEMPORARY_SEND_LAWYER_LETTER", "_LAWSUIT", "EXTRACT_EVIDENCE");
    private static final Acts AGENCY = new Acts(false, false, "AGENCY_SEND_LAWYER_LETTER", "AGENCY_APPLY_FOR_OVER", "AGENCY_APPROVE_OVER", "_LAWSUIT");
    private static final Acts OTHER = new Acts(false, false, "OTHER_APPROVE_OVER", "OTHER_APPLY_FOR_OVER", "OTHER_SEND_LAWYER_LETTER", "_LAWSUIT");

    private static boolean acts(JsonObject button, String[] bids) {
        if (!"1".equals(s(button, "redirect_type"))) return true;
        for (String bid : bids) if (s(button, "bid").endsWith(bid)) return true;
        return false;
    }

    /**
     * The buttons a list's row carries: at most five, only those its adapters act on. A row shows up to four; with five,
     * three stand in the row and the "更多" pop-up takes the pair (before the row on the home list, after it elsewhere).
     */
    private List<JsonObject> shown(List<JsonObject> all, Acts list) {
        if (list == null) return new ArrayList<>();
        List<JsonObject> row = all.stream().filter(b -> acts(b, list.row)).collect(Collectors.toList());
        if (!list.more) return row.subList(0, Math.min(5, row.size()));
        List<JsonObject> pair = all.stream().filter(b -> !acts(b, list.row) && acts(b, MORE)).collect(Collectors.toList());
        List<JsonObject> inRow = new ArrayList<>(row);
        for (int i = inRow.size() - 1; i >= 0 && pair.size() < 2 && inRow.size() + pair.size() > 4; i--) {
            if (acts(inRow.get(i), MORE)) pair.add(inRow.remove(i));
        }
        if (pair.size() < 2 || inRow.size() < 3) return row.subList(0, Math.min(4, row.size()));
        pair = pair.subList(0, 2);
        pair.sort(Comparator.comparingInt(all::indexOf));
        List<JsonObject> five = new ArrayList<>(list.moreFirst ? pair : inRow.subList(0, 3));
        five.addAll(list.moreFirst ? inRow.subList(0, 3) : pair);
        return five;
    }

    private boolean lawyerPaid(JsonObject c) {
        for (JsonObject o : lawyerOrders) if (s(o, "order_id").equals(s(c, "order_id")) && "已支付".equals(s(o, "lawyer_pay"))) return true;
        return false;
    }

    /** One contract row as every list bean reads it (NewProjectBean, *ListBean, DoingProjectListBean ...). */
    private JsonObject view(JsonObject c, String me, Acts list) {
        JsonObject v = c.deepCopy();
        for (String side : new String[]{"lender", "borrower", "bondsman"}) {
            String id = s(c, side + "_id");
            JsonObject company = company(s(c, side + "_company"));
            v.addProperty(side + "_id_name", company != null ? s(company, "company_name") : name(id));
            v.addProperty(side + "_is_company", company != null ? "1" : "0");
            v.addProperty(side + "_head_pic", head(id));
            v.addProperty(side + "_phone", s(user(id), "phone"));
        }
        boolean over = overdue(c), toSign = is(c, "to_sign");
        long late = over ? ChronoUnit.DAYS.between(date(s(c, "endDate")), LocalDate.now()) : 0;
        double amount = dbl(s(c, "borrower_amount")), interest = amount * 0.0005 * late;
        int t = type(c);
        v.addProperty("order_number", "HT" + s(c, "order_id"));
        v.addProperty("bondsman_id", s(c, "bondsman_id"));
        v.addProperty("is_three_side_contract", !s(c, "bondsman_id").isEmpty());
        v.addProperty("in_case", bool(c, "in_case"));
        v.addProperty("start_date", s(c, "startDate"));
        v.addProperty("repayment_date", s(c, "repayment_date").isEmpty() ? s(c, "endDate") : s(c, "repayment_date"));
        v.addProperty("last_repayment_date", s(c, "endDate"));
        v.addProperty("agency_mission_amount", s(c, "agency_mission_amount").isEmpty() ? "0" : s(c, "agency_mission_amount"));
        v.addProperty("agency_mission_done_amount", s(c, "agency_mission_done_amount").isEmpty() ? "0" : s(c, "agency_mission_done_amount"));
        v.addProperty("agency_order_type", s(c, "agency_order_type").isEmpty() ? "0" : s(c, "agency_order_type"));
        v.addProperty("agency_percent", String.valueOf(agencyPercent(c)));
        v.addProperty("percent", String.valueOf("daili".equals(s(c, "contract_type")) ? agencyPercent(c) : timePercent(c)));
        v.addProperty("apply_for_money_count", s(c, "apply_for_money_count").isEmpty() ? "0" : s(c, "apply_for_money_count"));
        v.addProperty("send_lawyer_letter_count", s(c, "send_lawyer_letter_count").isEmpty() ? "0" : s(c, "send_lawyer_letter_count"));
        v.addProperty("overdue_interest", money(interest));
        v.addProperty("overdue_amount", money(over ? amount + interest : 0));
        v.addProperty("mid_text_interest", "逾期金额(元)");
        v.addProperty("mid_text", t == 2 ? "任务截止日 " : "linqian".equals(s(c, "contract_type")) ? "借款金额(元)" : "yuejie".equals(s(c, "contract_type")) ? "月结金额(元)" : "合同期限");
        v.addProperty("monthly_overdue_status", over && "yuejie".equals(s(c, "contract_type")) ? "1" : "0");
        v.addProperty("reject_order_status", "0");
        v.addProperty("lawyer_pay_status", lawyerPaid(c) ? "1" : "0");
        v.addProperty("order_last_update_time", s(c, "order_last_update_time").isEmpty() ? s(c, "order_submit_time") : s(c, "order_last_update_time"));
        v.addProperty("order_last_update_user_id", s(c, "order_last_update_user_id").isEmpty() ? s(c, "order_submit_user_id") : s(c, "order_last_update_user_id"));
        v.addProperty("order_for_new", s(c, "order_for_new").isEmpty() ? "0" : s(c, "order_for_new"));
        v.addProperty("is_show_red_text", over);
        v.addProperty("is_show_red_text_msg", toSign || over);
        v.addProperty("red_text_msg", toSign ? "等待" + name(s(c, "wait_sign_user")) + "签署" : over ? "已逾期" + late + "天" : "");
        v.addProperty("is_show_down_text_msg", true);
        v.addProperty("down_text_msg", name(s(c, "order_submit_user_id")) + " 于 " + s(c, "order_submit_time") + " 发起");
        v.addProperty("show_shelve", toSign && (me.equals(s(c, "wait_sign_user")) || me.equals(s(c, "order_submit_user_id"))));
        v.addProperty("show_x", toSign && me.equals(s(c, "order_submit_user_id")));
        v.addProperty("show_filing", bool(c, "in_case"));
        v.addProperty("could_edit", is(c, "doing") && t == 2 && !bool(c, "in_case"));
        v.addProperty("skipUrl", H5 + "contract/#/detail?orderId=" + s(c, "order_id"));
        v.addProperty("contract_file_url", "https://cdn.contracts.example/contract/" + s(c, "order_id") + ".pdf");
        List<JsonObject> b = shown(buttons(c, me), list);
        v.addProperty("is_more_than_five", b.size() > 5);
        v.add("statusList", arr(b));
        for (String internal : new String[]{"lender_company", "borrower_company", "monthlyDetails"}) v.remove(internal);
        return v;
    }

    private JsonArray views(List<JsonObject> l, String me, Acts list) {
        return arr(l.stream().map(c -> view(c, me, list)).collect(Collectors.toList()));
    }

    private JsonObject contract(Req r) {
        for (JsonObject c : contracts) if (s(c, "order_id").equals(r.get("orderId")) && party(c, r.id())) return c;
        throw fail("合同不存在");
    }

    /** The user's button whose bid ends with this suffix, else the action is refused. */
    private JsonObject need(JsonObject c, String me, String suffix) {
        for (JsonObject b : buttons(c, me)) if (s(b, "bid").endsWith(suffix)) return b;
        throw fail("当前合同状态不能进行此操作");
    }

    private void touch(JsonObject c, String me) {
        c.addProperty("order_last_update_time", now());
        c.addProperty("order_last_update_user_id", me);
    }

    private void tellOthers(JsonObject c, String me, String title, String text) {
        for (String side : new String[]{"lender_id", "borrower_id", "bondsman_id"}) {
            String id = s(c, side);
            if (!id.isEmpty() && !id.equals(me)) notify(id, title, name(me) + text + "《" + s(c, "order_name") + "》");
        }
    }

    private String finish(JsonObject c, String me) {
        c.addProperty("order_status", "finished");
        touch(c, me);
        for (JsonObject o : lawyerOrders) if (s(o, "order_id").equals(s(c, "order_id"))) o.addProperty("order_status", 2);
        tellOthers(c, me, "合同已完结", "已完结合同");
        return s(c, "lawyer_id");
    }

    private void listRoute(String path, String key, Predicate<JsonObject> filter, boolean onlyMineSubmitted, Acts list) {
        on("contraction/" + path, true, r -> {
            List<JsonObject> l = mine(r.id(), c -> filter.test(c) && (!onlyMineSubmitted || r.id().equals(s(c, "order_submit_user_id"))));
            JsonArray rows = views(page(l, r), r.id(), list);
            return key == null ? rows : obj(key, rows);
        });
    }

    private void contractRoutes() {
        listRoute("getNewProject", null, c -> "1".equals(s(c, "order_for_new")) && (is(c, "to_sign") || doing(c)), true, null);
        listRoute("getOppositeNeedToSignList", "oppositeNeedToSignList", c -> is(c, "to_sign"), true, null);
        listRoute("getAgencyList", "agencyList", c -> doing(c) && "daili".equals(s(c, "contract_type")), false, AGENCY);
        listRoute("getOtherList", "otherList", c -> doing(c) && type(c) == 3, false, OTHER);
        listRoute("getInCaseList", "inCaseList", c -> doing(c) && bool(c, "in_case"), false, HELP);
        listRoute("getHelpList", "helpList", this::needsHelp, false, HELP);
        on("contraction/getNeed2SignList", true, r -> obj("need2SignList", views(page(mine(r.id(),
                c -> is(c, "to_sign") && r.id().equals(s(c, "wait_sign_user"))), r), r.id(), null)));
        on("contraction/getDraftsList", true, r -> obj("draftsList", views(page(mine(r.id(),
                c -> is(c, "draft") && r.id().equals(s(c, "draft_owner"))), r), r.id(), null)));
        for (String[] k : new String[][]{{"getLoansList", "linqian"}, {"getMonthlyList", "yuejie"}}) {
            Acts list = "linqian".equals(k[1]) ? LOANS : MONTHLY;
            on("contraction/" + k[0], true, r -> {
                int search = r.num("searchType", 1);
                List<JsonObject> l = mine(r.id(), c -> doing(c) && k[1].equals(s(c, "contract_type"))
                        && r.id().equals(s(c, search <= 2 ? "lender_id" : "borrower_id")) && overdue(c) == (search % 2 == 0));
                double sum = 0;
                for (JsonObject c : l) sum += dbl(s(c, "borrower_amount"));
                return obj("upAmount", obj("upAmount", money(sum)), "resList", views(page(l, r), r.id(), list));
            });
        }
        on("contraction/clickHeadGetContract", true, r -> {
            JsonObject other = user(r.get("oppositeUserId"));
            if (other == null) throw fail("用户不存在");
            boolean done = "2".equals(r.get("conditionForSearch"));
            List<JsonObject> l = mine(r.id(), c -> party(c, s(other, "userId")) && (done ? is(c, "finished") : is(c, "to_sign") || doing(c)));
            return obj("contractionBetweenThem", views(page(l, r), r.id(), done ? null : UNDERWAY), "borrower_head_pic", s(other, "userHead"),
                    "opposite_id_name", s(other, "nickname"), "opposite_phone", s(other, "phone"),
                    "opposite_auth_result", "1".equals(s(other, "perfect_information")) ? "y" : "n");
        });
        on("contraction/getContractionById", true, r -> {
            JsonObject c = contract(r);
            List<JsonObject> b = shown(buttons(c, r.id()), REFRESH);
            return obj("type", String.valueOf(type(c)), "contractType", s(c, "contract_type"), "lenderId", s(c, "lender_id"),
                    "lender", name(s(c, "lender_id")), "borrowerId", s(c, "borrower_id"), "borrower", name(s(c, "borrower_id")),
                    "repaymentDate", s(c, "repayment_date").isEmpty() ? s(c, "endDate") : s(c, "repayment_date"),
                    "contractFileUrl", "https://cdn.contracts.example/contract/" + s(c, "order_id") + ".pdf",
                    "specialAgreement", s(c, "special_agreement"), "limitnum", s(c, "evidence_limit"), "isRedirect", false, "has_btn", !b.isEmpty(), "statusList", b);
        });
        on("contraction/applyForMoney", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "_APPLY_FOR_MONEY");
            int n = (int) dbl(s(c, "apply_for_money_count")) + 1;
            c.addProperty("apply_for_money_count", String.valueOf(n));
            touch(c, r.id());
            tellOthers(c, r.id(), "收款申请", "申请收款：");
            return String.valueOf(n);
        });
        on("contraction/applyForOver", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "_APPLY_FOR_OVER");
            c.addProperty("order_status", "apply_over");
            c.addProperty("over_applicant", r.id());
            touch(c, r.id());
            tellOthers(c, r.id(), "完结申请", "申请完结合同");
            return "";
        });
        on("contraction/approveContraction", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "_APPROVE_OVER");
            finish(c, r.id());
            return "";
        });
        on("contraction/sendLawyerLetter", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "_SEND_LAWYER_LETTER");
            c.addProperty("send_lawyer_letter_count", String.valueOf((int) dbl(s(c, "send_lawyer_letter_count")) + 1));
            touch(c, r.id());
            tellOthers(c, r.id(), "律师函", "通过平台向您发送了律师函，合同");
            return "";
        });
        on("contraction/operateStatus", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "REMIND_OPPOSITE_CONFIRM");
            c.addProperty("remind_count", String.valueOf((int) dbl(s(c, "remind_count")) + 1));
            tellOthers(c, r.id(), "提醒", is(c, "to_sign") ? "提醒您签署合同" : "提醒您确认完结合同");
            return "提醒成功";
        });
        on("contraction/finishOrder", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "_FINISH");
            return obj("lawyer_id", finish(c, r.id()), "orderId", s(c, "order_id"));
        });
        on("contraction/addMonthlyDetail", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "MONTHLY_ADD");
            double add = dbl(r.get("detailAmount"));
            if (add <= 0) throw fail("请输入正确的金额");
            c.addProperty("borrower_amount", money(dbl(s(c, "borrower_amount")) + add));
            if (!c.has("monthlyDetails")) c.add("monthlyDetails", new JsonArray());
            c.getAsJsonArray("monthlyDetails").add(obj("detailAmount", money(add), "submit_time", now()));
            touch(c, r.id());
            tellOthers(c, r.id(), "新增应收", "新增应收" + money(add) + "元，合同");
            return "";
        });
        on("contraction/editAgencyDoneAmount", true, r -> {
            JsonObject c = contract(r);
            if (!is(c, "doing") || type(c) != 2 || bool(c, "in_case")) throw fail("当前合同状态不能进行此操作");
            double done = dbl(r.get("agencyMissionDoneAmount")), total = dbl(s(c, "agency_mission_amount"));
            if (r.get("agencyMissionDoneAmount").isEmpty() || done < 0 || done > total) throw fail("已完成任务量应在0到" + s(c, "agency_mission_amount") + "之间");
            c.addProperty("agency_mission_done_amount", done == Math.rint(done) ? String.valueOf((long) done) : String.valueOf(done));
            touch(c, r.id());
            return obj("agency_percent", String.valueOf(agencyPercent(c)), "agency_mission_done_amount", s(c, "agency_mission_done_amount"));
        });
        on("contraction/clickX", true, r -> toDrafts(r, "show_x"));
        on("contraction/clickShelve", true, r -> toDrafts(r, "show_shelve"));
        on("contraction/deleteOrderForNew", true, r -> {
            JsonObject c = contract(r);
            if (!r.id().equals(s(c, "order_submit_user_id"))) throw fail("合同不存在");
            c.addProperty("order_for_new", "0");
            return "";
        });
        on("contraction/deleteDrafts", true, r -> {
            JsonObject c = contract(r);
            if (!is(c, "draft") || !r.id().equals(s(c, "draft_owner"))) throw fail("只能删除草稿箱中的合同");
            contracts.remove(c);
            return "";
        });
        on("contraction/getExtractEvidenceCount", true, r -> {
            JsonObject c = contract(r);
            String left = String.valueOf(evidenceLeft(c));
            // ExtractEvidenceBean; "amount" carries the remaining count, as WitnessExtractActiviity shows it ("剩余次数：")
            return obj("amount", left, "count", left, "restCount", left, "tips", "每份合同可免费提取" + s(c, "evidence_limit") + "次证据，证据将以邮件发送",
                    "skipUrl", H5 + "evidence/#/detail?orderId=" + s(c, "order_id"));
        });
        on("contraction/extractEvidence", true, r -> {
            JsonObject c = contract(r);
            need(c, r.id(), "EXTRACT_EVIDENCE");
            if (!r.get("mailBox").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw fail("请输入正确的邮箱");
            if (evidenceLeft(c) <= 0) throw fail("提取次数已用完");
            c.addProperty("evidence_count", evidenceLeft(c) - 1);
            evidence.add(obj("order_id", s(c, "order_id"), "user_id", r.id(), "mailBox", r.get("mailBox"), "submit_time", now()));
            return "证据已发送至" + r.get("mailBox");
        });
        on("contraction/couldLawsuitEntrust", true, r -> {
            JsonObject c = contract(r);
            if (bool(c, "in_case")) throw fail("该合同已在诉讼中");
            need(c, r.id(), "_START_LAWSUIT");
            return obj("orderId", s(c, "order_id"), "in_case", false, "lawyer_id", s(c, "lawyer_id"), "amount", s(c, "lawsuit_fee"));
        });
        on("contraction/lawsuitEntrust", true, r -> {
            JsonObject c = contract(r);
            if (bool(c, "in_case")) throw fail("该合同已在诉讼中");
            need(c, r.id(), "_START_LAWSUIT");
            c.addProperty("in_case", true);
            touch(c, r.id());
            tellOthers(c, r.id(), "诉讼通知", "已委托律师就合同发起诉讼：");
            return "";
        });
        on("contraction/checkCouldSend2Lawyer", true, r -> {
            sendable(r);
            return "";
        });
        on("contraction/sendContraction2Lawyer", true, r -> {
            JsonObject c = sendable(r);
            lawyerOrders.add(obj("lawyer_order_id", Integer.parseInt(newId()), "order_id", s(c, "order_id"), "lawyer_id", r.get("lawyerId"),
                    "submit_user_id", r.id(), "order_amount", 0, "order_status", 0, "submit_user_is_agree", 1, "order_type", 1,
                    "lawyer_pay", "待报价", "update_time", now()));
            c.addProperty("lawyer_id", r.get("lawyerId"));
            touch(c, r.id());
            return "";
        });
        on("alipay/submitOrderInfo", true, r -> {
            JsonObject c = null;
            for (JsonObject x : contracts) if (s(x, "order_id").equals(r.get("contractOrderId")) && party(x, r.id())) c = x;
            if (c == null) throw fail("合同不存在");
            if (dbl(r.get("totalFee")) <= 0) throw fail("支付金额有误");
            String id = "P" + newId();
            payOrders.add(obj("pay_order_id", id, "contractOrderId", s(c, "order_id"), "totalFee", r.get("totalFee"), "summary", r.get("summary"),
                    "user_id", r.id(), "status", "unpaid", "create_time", now()));
            // Unlike an Alipay app-pay order string, which the server signs with its app key,
            // params here is a plain query that carries no sign.
            return obj("payOrderId", id, "contractOrderId", s(c, "order_id"), "totalFee", r.get("totalFee"), "summary", r.get("summary"),
                    "status", "unpaid", "params", "app_id=stand-in&out_trade_no=" + id + "&total_amount=" + r.get("totalFee") + "&subject=" + r.get("summary"));
        });
    }

    private String toDrafts(Req r, String flag) {
        JsonObject c = contract(r);
        if (!bool(view(c, r.id(), null), flag)) throw fail("当前合同状态不能进行此操作");
        c.addProperty("order_status", "draft");
        c.addProperty("draft_owner", r.id());
        c.addProperty("order_for_new", "0");
        touch(c, r.id());
        return "";
    }

    private int evidenceLeft(JsonObject c) {
        return c.has("evidence_count") ? c.get("evidence_count").getAsInt() : (int) dbl(s(c, "evidence_limit"));
    }

    private JsonObject sendable(Req r) {
        if (lawyer(r.get("lawyerId")) == null) throw fail("律师不存在");
        JsonObject c = contract(r);
        if (!doing(c)) throw fail("该合同当前不能发送给律师");
        for (JsonObject o : lawyerOrders) {
            if (s(o, "order_id").equals(s(c, "order_id")) && s(o, "lawyer_id").equals(r.get("lawyerId"))) throw fail("该合同已发送给该律师");
        }
        return c;
    }

    // ------------------------------------------------------------------ templates

    private JsonObject sysTemplate(String id) {
        return find(sysTemplates, "other_id", id);
    }

    private void templateRoutes() {
        on("contraction/getSystemOtherContractionList", true, r -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : sysTypes) {
                if (!s(t, "other_name").contains(r.get("otherName"))) continue;
                boolean custom = bool(t, "customized_contract");
                types.add(obj("other_id", s(t, "other_system_type"), "other_submit_id", "0", "other_name", s(t, "other_name"), "other_url", "",
                        "other_type", "1", "other_system_type", s(t, "other_system_type"), "other_submit_time", "", "is_still_using", "1",
                        "system_icon", s(t, "system_icon"), "customized_contract", custom,
                        "skip_url", custom ? H5 + "template/#/custom?" : ""));
            }
            List<JsonObject> common = new ArrayList<>();
            for (JsonObject u : commonTemplates) {
                JsonObject t = sysTemplate(s(u, "other_id"));
                if (s(u, "user_id").equals(r.id()) && t != null) {
                    common.add(obj("record_id", s(u, "record_id"), "user_id", r.id(), "other_id", s(t, "other_id"), "other_name", s(t, "other_name"),
                            "template_used_time", s(u, "template_used_time"), "skip_url", H5 + "template/#/detail?otherId=" + s(t, "other_id")));
                }
            }
            return obj("systemOtherContractionList", types, "commonList", common);
        });
        on("contraction/getOtherContractionInSystemTemplateList", true, r -> obj("otherContractionInSystemTemplateList",
                sysTemplates.stream().filter(t -> s(t, "other_system_type").equals(r.get("otherSystemType")))
                        .map(t -> obj("other_id", s(t, "other_id"), "other_submit_id", "0", "belong_to", "0", "other_name", s(t, "other_name"),
                                "other_url", "", "skip_url", H5 + "template/#/detail?otherId=" + s(t, "other_id"), "other_type", "1",
                                "other_system_type", s(t, "other_system_type"), "other_submit_time", "", "other_used_time", s(t, "other_used_time"),
                                "is_still_using", "1")).collect(Collectors.toList())));
        on("contraction/getMyOtherContractionList", true, r -> obj("myOtherContractionList", myTemplates.stream()
                .filter(t -> s(t, "user_id").equals(r.id()) && s(t, "other_name").contains(r.get("otherName")))
                .map(t -> obj("other_id", Integer.parseInt(s(t, "other_id")), "other_submit_id", Integer.parseInt(r.id()), "other_name", s(t, "other_name"),
                        "other_type", 2, "skip_url", H5 + "template/#/mine?otherId=" + s(t, "other_id"), "other_url", s(t, "other_url"),
                        "other_submit_time", s(t, "other_submit_time"), "other_used_time", Integer.parseInt(s(t, "other_used_time")),
                        "is_still_using", 1)).collect(Collectors.toList())));
        on("contraction/getAllOtherContractionByOtherName", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            String key = r.get("otherName");
            for (JsonObject t : sysTemplates) {
                if (!key.isEmpty() && s(t, "other_name").contains(key)) {
                    l.add(obj("other_id", Integer.parseInt(s(t, "other_id")), "other_name", s(t, "other_name"), "other_type", 1,
                            "skip_url", H5 + "template/#/detail?otherId=" + s(t, "other_id"), "other_url", "", "other_submit_time", "",
                            "other_used_time", Integer.parseInt(s(t, "other_used_time")), "other_system_type", Integer.parseInt(s(t, "other_system_type")),
                            "is_still_using", 1, "belong_to", 0, "other_submit_id", 0));
                }
            }
            for (JsonObject t : myTemplates) {
                if (!key.isEmpty() && s(t, "user_id").equals(r.id()) && s(t, "other_name").contains(key)) {
                    l.add(obj("other_id", Integer.parseInt(s(t, "other_id")), "other_name", s(t, "other_name"), "other_type", 2,
                            "skip_url", H5 + "template/#/mine?otherId=" + s(t, "other_id"), "other_url", s(t, "other_url"),
                            "other_submit_time", s(t, "other_submit_time"), "other_used_time", Integer.parseInt(s(t, "other_used_time")),
                            "other_system_type", 0, "is_still_using", 1, "belong_to", 1, "other_submit_id", Integer.parseInt(r.id())));
                }
            }
            return obj("otherListInfo", l);
        });
    }
}

package com.fenlarex.legal.stub;

import static com.fenlarex.legal.stub.SeedData.a;
import static com.fenlarex.legal.stub.SeedData.o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend (https://www.backend.example/api/v1 and the customer-service
 * socket wss://chat-service.example/api/v1/cs/ws), which is not available to this project: an
 * in-memory server on OkHttp's MockWebServer, started on this machine by the runner and by tests,
 * which point ApiClient.baseUrl and OnlineServiceActivity.chatUrl at it. Every endpoint the app
 * calls does its work on the state kept here and answers in the shapes the app's callbacks read.
 * Seed content is in {@link SeedData}, the chat socket in {@link ChatSocket}; all routes are
 * listed in one place, {@link #routes()}.
 */
public final class BackendServer {
    static final String API = "/api/v1";
    static final int MAKEUP_COST = 20;
    /** The latest release the update check offers: -Dbackend.latestVersion=CODE/NAME, by default the app's own 33/0.2.13. */
    static final String[] LATEST_VERSION = System.getProperty("backend.latestVersion", "33/0.2.13").split("/");
    static final int LATEST_VERSION_CODE = Integer.parseInt(LATEST_VERSION[0]);
    static final String LATEST_VERSION_NAME = LATEST_VERSION[1];

    /** Held so the quieted logger keeps its level: MockWebServer logs every request otherwise. */
    private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    final ChatSocket chat = new ChatSocket(this);
    private final SecureRandom random = new SecureRandom();
    String origin;
    private long seq = 1000;

    // ---- state
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Integer> smsPerDay = new HashMap<>();
    private final Map<Long, JSONObject> laws = new LinkedHashMap<>();
    private final Map<Long, JSONArray> lawArticles = new HashMap<>();
    private final Map<Long, JSONArray> lawNodes = new HashMap<>();
    private final Map<Long, JSONObject> lawArticleById = new HashMap<>();
    private final Map<Long, JSONObject> courses = new LinkedHashMap<>();
    private final Map<Long, JSONObject> lessons = new LinkedHashMap<>();
    private final Map<Long, JSONObject> articles = new LinkedHashMap<>();
    private final Map<String, Map<Long, String>> reactions = new HashMap<>();
    private final Map<Long, JSONObject> comments = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> commentLikes = new HashMap<>();
    private final Map<Long, JSONObject> quizSets = new LinkedHashMap<>();
    private final Map<Long, JSONObject> questions = new LinkedHashMap<>();
    private final Map<Long, Attempt> attempts = new LinkedHashMap<>();
    private final Set<String> rewardClaims = new HashSet<>();
    private final Map<String, JSONObject> progress = new HashMap<>();
    private final Map<Long, JSONObject> products = new LinkedHashMap<>();
    private final Map<Long, JSONObject> addresses = new LinkedHashMap<>();
    private final Map<Long, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, Long> orderKeys = new HashMap<>();
    private final Map<Long, JSONObject> notifications = new LinkedHashMap<>();
    private final Map<Long, JSONObject> consults = new LinkedHashMap<>();
    private final Map<Long, JSONObject> uploads = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JSONObject> shares = new HashMap<>();
    private final List<JSONObject> shareVisits = new ArrayList<>();

    private BackendServer() {
    }

    /** Starts the server on a port the OS picks, on this machine, with the seed data loaded. */
    public static BackendServer start() {
        SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
        BackendServer s = new BackendServer();
        s.routes();
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        try {
            s.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.origin = "http://127.0.0.1:" + s.server.getPort();
        synchronized (s) {
            s.seed();
        }
        return s;
    }

    public String apiBaseUrl() {
        return origin + API;
    }

    public String chatUrl() {
        return "ws://127.0.0.1:" + server.getPort() + API + "/cs/ws";
    }

    public void close() {
        chat.close();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last SMS code sent to a phone (any scene), as the SMS gateway would deliver it; null if none. */
    public synchronized String lastSmsCode(String phone) {
        Sms last = null;
        for (Sms s : sms.values()) {
            if (s.phone.equals(phone) && (last == null || s.sentAt >= last.sentAt)) last = s;
        }
        return last == null ? null : last.code;
    }

    // =============================================================================================
    // Routing: the one place that lists every endpoint. {id} matches a number, {code} any segment.
    // =============================================================================================

    private void routes() {
        // auth & account
        route("POST", "/auth/sms-code", this::smsCode);
        route("POST", "/auth/login/sms", this::loginSms);
        route("POST", "/auth/login/password", this::loginPassword);
        route("POST", "/auth/register", this::register);
        route("POST", "/auth/verify-phone", this::verifyPhone);
        route("POST", "/auth/login/one-tap", c -> {
            throw new ApiError(503, "ONETAP_UNAVAILABLE", "ONETAP_UNAVAILABLE");
        });
        route("POST", "/auth/password", this::changePassword);
        route("POST", "/auth/phone", this::changePhone);
        route("POST", "/auth/logout", this::logout);
        route("POST", "/account/delete", this::deleteAccount);
        // app, config, dictionaries, share links
        route("GET", "/app/config", c -> o("features", o("comments", true), "comments", true));
        route("GET", "/app/update", this::appUpdate);
        route("POST", "/device/bootstrap", c -> o("ok", true, "deviceId", "dev-" + token(8)));
        route("GET", "/dict", this::dict);
        route("GET", "/taxonomy/categories", this::taxonomy);
        route("GET", "/agreements", this::agreement);
        route("POST", "/share", this::shareCreate);
        route("POST", "/share/claim", this::shareClaim);
        route("GET", "/share/{code}", this::shareGet);
        // profile, uploads, feedback, blocks
        route("GET", "/profile", this::profile);
        route("POST", "/profile", this::profileSave);
        route("POST", "/uploads", this::upload);
        route("POST", "/feedbacks", this::feedback);
        route("GET", "/profile/blocks", this::blocks);
        route("POST", "/users/{id}/block", this::block);
        route("DELETE", "/users/{id}/block", this::unblock);
        route("GET", "/profile/favorites", this::favoritesList);
        // study
        route("GET", "/categories", c -> o("items", a((Object[]) SeedData.STUDY_CATEGORIES), "total", SeedData.STUDY_CATEGORIES.length));
        route("GET", "/study/feed", this::studyFeed);
        route("GET", "/courses", this::courseList);
        route("GET", "/courses/{id}", this::courseDetail);
        route("GET", "/courses/{id}/quiz", this::courseQuiz);
        route("POST", "/learning/heartbeat", this::heartbeat);
        route("GET", "/study/history", this::historyList);
        route("POST", "/study/history", this::historyAdd);
        route("POST", "/study/history/batch", this::historyBatch);
        route("DELETE", "/study/history", this::historyClear);
        // comments, reactions, favourites
        route("GET", "/comments", this::commentList);
        route("GET", "/comments/{id}/replies", this::commentReplies);
        route("POST", "/comments", this::commentPost);
        route("DELETE", "/comments/{id}", this::commentDelete);
        route("POST", "/comments/{id}/like", c -> commentLike(c, c.id()));
        route("POST", "/comments/{id}/report", this::commentReport);
        route("GET", "/reactions", this::reactionGet);
        route("POST", "/reactions", this::reactionPost);
        route("POST", "/favorites", c -> favorite(c, true));
        route("DELETE", "/favorites", c -> favorite(c, false));
        // laws
        route("GET", "/laws", this::lawList);
        route("GET", "/laws/search", this::lawSearch);
        route("GET", "/laws/{id}", this::lawDetail);
        route("GET", "/laws/{id}/toc", c -> o("items", toc(law(c.id()))));
        route("GET", "/laws/{id}/changes", this::lawChanges);
        // news & cases
        route("GET", "/articles", this::articleList);
        route("GET", "/articles/{id}", this::articleDetail);
        // search
        route("GET", "/search", this::search);
        route("DELETE", "/search/histories", c -> {
            c.user().searches.clear();
            return o("ok", true);
        });
        // quiz
        route("GET", "/quiz/home", this::quizHome);
        route("GET", "/quiz/sets/{id}", this::quizSet);
        route("POST", "/quiz/attempts", this::attemptStart);
        route("GET", "/quiz/attempts", this::attemptList);
        route("GET", "/quiz/attempts/summary", this::attemptSummary);
        route("POST", "/quiz/attempts/answer", this::attemptAnswer);
        route("POST", "/quiz/attempts/pause", this::attemptPause);
        route("POST", "/quiz/attempts/finish", this::attemptFinish);
        route("GET", "/quiz/attempts/{id}", c -> attemptJson(attempt(c, c.id())));
        route("GET", "/quiz/attempts/{id}/stats", this::attemptStats);
        route("POST", "/quiz/attempts/{id}/abandon", this::attemptAbandon);
        route("GET", "/quiz/wrong-answers", this::wrongAnswers);
        // points, check-ins, leaderboard
        route("GET", "/points/summary", this::pointsSummary);
        route("GET", "/points/transactions", this::pointsLedger);
        route("GET", "/points/leaderboard", this::leaderboard);
        route("GET", "/checkins", c -> calendar(c.user(), c.q("month", "")));
        route("POST", "/checkins", this::checkin);
        route("POST", "/checkins/makeup", this::makeup);
        // mall
        route("GET", "/products", this::productList);
        route("GET", "/products/{id}", this::productDetail);
        route("GET", "/orders/preview", this::orderPreview);
        route("POST", "/orders", this::orderCreate);
        route("GET", "/orders", this::orderList);
        route("GET", "/orders/{id}", c -> o("item", orderJson(own(orders, c.user(), c.id(), "订单不存在"))));
        route("POST", "/orders/{id}/cancel", this::orderCancel);
        route("POST", "/orders/{id}/confirm", this::orderConfirm);
        route("GET", "/addresses", this::addressList);
        route("POST", "/addresses", this::addressSave);
        route("DELETE", "/addresses/{id}", this::addressDelete);
        route("GET", "/regions", this::regions);
        // notifications
        route("GET", "/notifications", this::notificationList);
        route("GET", "/notifications/unread-count", c -> o("count", unreadCount(c.user())));
        route("POST", "/notifications/read-all", this::notificationReadAll);
        route("GET", "/notifications/{id}", c -> o("item", notification(c.user(), c.id())));
        route("POST", "/notifications/{id}/read", c -> notificationRead(c, 1));
        route("PUT", "/notifications/{id}/unread", c -> notificationRead(c, 0));
        route("POST", "/notifications/{id}/unread", c -> notificationRead(c, 0));
        route("DELETE", "/notifications/{id}", this::notificationDelete);
        // consultation & service
        route("GET", "/service/home", this::serviceHome);
        route("GET", "/legal-aids", this::legalAids);
        route("GET", "/consults", this::consultList);
        route("POST", "/consults", this::consultCreate);
        route("GET", "/consults/{id}", c -> o("item", consultJson(own(consults, c.user(), c.id(), "该咨询不属于当前账号或已删除"))));
        route("POST", "/consults/{id}/actions", this::consultAction);
        route("POST", "/consults/{id}/supplement", this::consultSupplement);
        route("POST", "/consults/{id}/remind", this::consultRemind);
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Adds a route; a screen that needs another endpoint adds one line to {@link #routes()}. */
    void route(String method, String path, Handler handler) {
        String regex = path.replace("{id}", "(\\d+)").replace("{code}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile("^" + regex + "$"), handler));
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        String path = "/" + String.join("/", segments);
        if (path.startsWith("/files/")) return file(path.substring("/files/".length()));
        if (path.startsWith("/s/")) return shareLanding(segments.get(segments.size() - 1), url);
        if (path.equals(API + "/cs/ws")) return chat.upgrade(url);
        if (!path.startsWith(API + "/")) return json(404, o("code", "NOT_FOUND", "message", "接口不存在"));
        String p = path.substring(API.length());
        String method = request.getMethod();
        synchronized (this) {
            tick();
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(p);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(method)) continue;
                try {
                    Call c = new Call(request, url, m);
                    Object out = r.handler.handle(c);
                    return json(200, out instanceof JSONObject ? (JSONObject) out : o("ok", true));
                } catch (ApiError e) {
                    return json(e.status, o("code", e.code, "message", e.getMessage()));
                } catch (Exception e) {
                    return json(500, o("code", "SERVER_ERROR", "message", "服务器开小差了：" + e));
                }
            }
            return pathKnown ? json(405, o("code", "METHOD_NOT_ALLOWED", "message", "不支持的请求方式"))
                    : json(404, o("code", "NOT_FOUND", "message", "接口不存在"));
        }
    }

    static MockResponse json(int status, JSONObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** One request: its query, JSON body, path numbers and the signed-in user (if the token is valid). */
    final class Call {
        final HttpUrl url;
        final JSONObject body;
        final Matcher match;
        final User viewer;
        final String token;

        Call(RecordedRequest request, HttpUrl url, Matcher match) {
            this.url = url;
            this.match = match;
            String text = request.getBody().readUtf8().trim();
            if (text.isEmpty()) {
                body = new JSONObject();
            } else {
                try {
                    body = new JSONObject(text);
                } catch (JSONException e) {
                    throw new ApiError(400, "INVALID_BODY", "INVALID_BODY");
                }
            }
            String auth = request.getHeader("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            viewer = userOf(token);
        }

        /** The signed-in user, or 401 LOGIN_REQUIRED. */
        User user() {
            if (viewer == null) throw new ApiError(401, "LOGIN_REQUIRED", "请先登录");
            return viewer;
        }

        long id() {
            return Long.parseLong(match.group(1));
        }

        String segment() {
            return match.group(1);
        }

        String q(String name, String def) {
            String v = url.queryParameter(name);
            return v == null ? def : v.trim();
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name, ""));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long ql(String name, long def) {
            try {
                return Long.parseLong(q(name, ""));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String s(String key) {
            Object v = body.opt(key);
            return v == null || v == JSONObject.NULL ? "" : String.valueOf(v).trim();
        }

        long l(String key) {
            return body.optLong(key, 0L);
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(400, "BAD_REQUEST", message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, "NOT_FOUND", message);
    }

    // =============================================================================================
    // Users, tokens, SMS codes
    // =============================================================================================

    static final class User {
        long id;
        String phone;
        String password;
        String nickname;
        String avatarUrl = "";
        String gender = "";
        String birthday = "";
        String occupation = "";
        String location = "";
        String bio = "";
        String status = "active";
        long createdAt;
        int points;
        final List<JSONObject> ledger = new ArrayList<>();
        final TreeMap<String, JSONObject> checkins = new TreeMap<>();
        final List<JSONObject> history = new ArrayList<>();
        final List<JSONObject> favorites = new ArrayList<>();
        final LinkedHashMap<Long, Long> blocks = new LinkedHashMap<>();
        final List<String> searches = new ArrayList<>();
    }

    private static final class Sms {
        String phone;
        String code;
        long sentAt;
        int attempts;
    }

    /** The active account this session token belongs to, or null. */
    User userOf(String token) {
        Long id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u != null && u.status.equals("active") ? u : null;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone) && !u.status.equals("deleted")) return u;
        }
        return null;
    }

    private User newUser(String phone, String password, String nickname, String status) {
        User u = new User();
        u.id = users.isEmpty() ? 10001 : Collections.max(users.keySet()) + 1;
        u.phone = phone;
        u.password = password;
        u.nickname = nickname == null || nickname.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : nickname;
        u.avatarUrl = media("avatar", "u" + u.id);
        u.status = status;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    /** Activates a new account: the register reward and a welcome notice. */
    private void welcome(User u) {
        award(u, 100, "register_reward", "新用户注册奖励", now());
        notify(u, "system", "欢迎加入法小助", "每日签到、学习课程、参与答题都能获得积分。",
                "欢迎加入法小助！每日签到、学习课程、参与答题都能获得积分，积分可在商城兑换礼品。", "", "");
    }

    private JSONObject session(User u) {
        String token = "tk_" + token(32);
        tokens.put(token, u.id);
        return o("token", token, "user", userJson(u));
    }

    private JSONObject userJson(User u) {
        return o("id", u.id, "phone", u.phone, "nickname", u.nickname, "avatarUrl", u.avatarUrl);
    }

    private String token(int n) {
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private static boolean validPhone(String phone) {
        return phone.matches("^1\\d{10}$");
    }

    private Object smsCode(Call c) {
        String phone = c.s("phone");
        String scene = c.s("scene");
        // The sign-in screens translate English codes; the account screens show the message as is.
        boolean authScreen = scene.equals("login") || scene.equals("register");
        if (phone.isEmpty() && !authScreen && c.viewer != null) phone = c.viewer.phone;
        if (phone.isEmpty()) throw new ApiError(400, "PHONE_REQUIRED", authScreen ? "phone required" : "请输入手机号");
        if (!validPhone(phone)) throw bad("手机号格式不正确");
        User owner = byPhone(phone);
        switch (scene) {
            case "login":
                if (owner == null || !owner.status.equals("active")) throw new ApiError(404, "USER_NOT_FOUND", "USER_NOT_FOUND");
                break;
            case "register":
                if (owner == null) throw new ApiError(404, "USER_NOT_FOUND", "USER_NOT_FOUND");
                if (owner.status.equals("active")) throw new ApiError(409, "PHONE_EXISTS", "PHONE_EXISTS");
                break;
            case "change_password":
            case "delete_account":
                if (!c.user().phone.equals(phone)) throw bad("请使用当前账号绑定的手机号");
                break;
            case "bind_phone":
                c.user();
                if (owner != null) throw new ApiError(409, "PHONE_EXISTS", "该手机号已被其他账号绑定");
                break;
            default:
                throw new ApiError(400, "INVALID_SCENE", "INVALID_SCENE");
        }
        String key = phone + "|" + scene;
        Sms last = sms.get(key);
        if (last != null && now() - last.sentAt < 60_000) {
            throw new ApiError(429, "CODE_TOO_FREQUENT", authScreen ? "CODE_TOO_FREQUENT" : "验证码发送过于频繁，请稍后再试");
        }
        String dayKey = phone + "|" + day(now());
        int sent = smsPerDay.getOrDefault(dayKey, 0);
        if (sent >= 10) throw new ApiError(429, "CODE_DAILY_LIMIT", authScreen ? "CODE_DAILY_LIMIT" : "今日验证码发送次数已达上限");
        smsPerDay.put(dayKey, sent + 1);
        Sms s = new Sms();
        s.phone = phone;
        s.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        s.sentAt = now();
        sms.put(key, s);
        // The SMS gateway of this stand-in: the text goes to the log and to the toast the app shows.
        System.out.println("[backend] SMS to " + phone + " (" + scene + "): " + s.code);
        return o("ok", true, "expiresIn", 300, "message", "验证码已发送（测试环境验证码：" + s.code + "）");
    }

    /** Checks and consumes a code; auth-screen errors carry the English code the app translates. */
    private void checkCode(String phone, String scene, String code, boolean authScreen) {
        Sms s = sms.get(phone + "|" + scene);
        if (s == null) throw new ApiError(400, "INVALID_CODE", authScreen ? "INVALID_CODE" : "验证码错误，请重新输入");
        if (now() - s.sentAt > 300_000) {
            sms.remove(phone + "|" + scene);
            throw new ApiError(400, "CODE_EXPIRED", authScreen ? "CODE_EXPIRED" : "验证码已过期，请重新获取");
        }
        if (s.attempts >= 5) {
            throw new ApiError(400, "CODE_ATTEMPTS_EXCEEDED", authScreen ? "CODE_ATTEMPTS_EXCEEDED" : "验证码错误次数过多，请重新获取");
        }
        if (!s.code.equals(code)) {
            s.attempts++;
            throw new ApiError(400, "INVALID_CODE", authScreen ? "INVALID_CODE" : "验证码错误，请重新输入");
        }
        sms.remove(phone + "|" + scene);
    }

    private Object loginSms(Call c) {
        String phone = c.s("phone");
        String code = c.s("code");
        if (phone.isEmpty() || code.isEmpty()) throw new ApiError(400, "BAD_REQUEST", "phone and code required");
        User u = byPhone(phone);
        if (u == null) throw new ApiError(404, "USER_NOT_FOUND", "USER_NOT_FOUND");
        checkCode(phone, "login", code, true);
        if (!u.status.equals("active")) throw new ApiError(403, "PHONE_NOT_VERIFIED", "请先完成手机号验证");
        return session(u);
    }

    private Object loginPassword(Call c) {
        String phone = c.s("phone");
        String password = c.s("password");
        if (phone.isEmpty() || password.isEmpty()) throw new ApiError(400, "BAD_REQUEST", "phone and password required");
        User u = byPhone(phone);
        if (u == null) throw new ApiError(404, "USER_NOT_FOUND", "USER_NOT_FOUND");
        if (!u.password.equals(password)) throw new ApiError(401, "INVALID_CREDENTIALS", "INVALID_CREDENTIALS");
        if (!u.status.equals("active")) throw new ApiError(403, "PHONE_NOT_VERIFIED", "请先完成手机号验证");
        return session(u);
    }

    /** Registers a pending account; the phone is verified by SMS (scene register) before it can sign in. */
    private Object register(Call c) {
        String phone = c.s("phone");
        String password = c.s("password");
        if (phone.isEmpty() || password.isEmpty()) throw new ApiError(400, "BAD_REQUEST", "phone and password required");
        if (!validPhone(phone)) throw bad("手机号格式不正确");
        if (password.length() < 8) throw bad("密码至少 8 位");
        User u = byPhone(phone);
        if (u != null && u.status.equals("active")) throw new ApiError(409, "PHONE_EXISTS", "PHONE_EXISTS");
        if (u == null) {
            u = newUser(phone, password, c.s("nickname"), "pending");
        } else {
            u.password = password;
            if (!c.s("nickname").isEmpty()) u.nickname = c.s("nickname");
        }
        return o("ok", true, "status", "pending", "phone", phone, "message", "请完成手机号验证");
    }

    private Object verifyPhone(Call c) {
        String phone = c.s("phone");
        String code = c.s("code");
        if (phone.isEmpty() || code.isEmpty()) throw new ApiError(400, "BAD_REQUEST", "phone and code required");
        User u = byPhone(phone);
        if (u == null) throw new ApiError(404, "USER_NOT_FOUND", "USER_NOT_FOUND");
        if (!u.status.equals("pending")) throw new ApiError(409, "ALREADY_VERIFIED", "ALREADY_VERIFIED");
        checkCode(phone, "register", code, true);
        u.status = "active";
        welcome(u);
        return session(u);
    }

    private Object changePassword(Call c) {
        User u = c.user();
        String password = c.s("password");
        if (password.length() < 6) throw bad("新密码至少 6 位");
        checkCode(u.phone, "change_password", c.s("code"), false);
        u.password = password;
        return o("ok", true, "message", "密码已修改");
    }

    private Object changePhone(Call c) {
        User u = c.user();
        String phone = c.s("phone");
        if (!validPhone(phone)) throw bad("手机号格式不正确");
        User other = byPhone(phone);
        if (other != null && other != u) throw new ApiError(409, "PHONE_EXISTS", "该手机号已被其他账号绑定");
        checkCode(phone, "bind_phone", c.s("code"), false);
        u.phone = phone;
        return o("ok", true, "phone", phone, "message", "手机号已更新");
    }

    private Object logout(Call c) {
        tokens.remove(c.token);
        return o("ok", true);
    }

    private Object deleteAccount(Call c) {
        User u = c.user();
        checkCode(u.phone, "delete_account", c.s("code"), false);
        u.status = "deleted";
        tokens.values().removeIf(id -> id == u.id);
        return o("ok", true, "message", "账号已注销");
    }

    // =============================================================================================
    // App, dictionaries, agreements, share links
    // =============================================================================================

    private Object appUpdate(Call c) {
        int code = c.qi("versionCode", 0);
        boolean has = code > 0 && code < LATEST_VERSION_CODE;
        return o("hasUpdate", has, "versionCode", LATEST_VERSION_CODE, "versionName", LATEST_VERSION_NAME,
                "latestVersionName", LATEST_VERSION_NAME, "title", has ? "发现新版本 " + LATEST_VERSION_NAME : "已是最新版本",
                "description", has ? "修复已知问题，优化学习体验。" : "当前已是最新版本 " + LATEST_VERSION_NAME,
                "downloadUrl", origin + "/files/download/fxz-" + LATEST_VERSION_NAME + ".apk", "forceUpdate", false);
    }

    private Object dict(Call c) {
        String group = c.q("group", "");
        JSONArray items = new JSONArray();
        for (String[] d : SeedData.DICTS) {
            if (!d[0].equals(group)) continue;
            for (int i = 1; i < d.length; i += 2) items.put(o("code", d[i], "label", d[i + 1]));
        }
        return o("group", group, "items", items);
    }

    private Object taxonomy(Call c) {
        String module = c.q("module", "");
        String[] names;
        switch (module) {
            case "law": names = SeedData.LAW_CATEGORIES; break;
            case "case": names = SeedData.CASE_CATEGORIES; break;
            case "news": names = SeedData.NEWS_CATEGORIES; break;
            case "course": names = SeedData.STUDY_CATEGORIES; break;
            default: names = new String[0];
        }
        JSONArray items = new JSONArray();
        for (String n : names) items.put(o("name", n, "code", n));
        return o("module", module, "items", items);
    }

    private Object agreement(Call c) {
        String type = c.q("type", "");
        for (String[] ag : SeedData.AGREEMENTS) {
            if (ag[0].equals(type)) return o("type", type, "title", ag[1], "body", ag[2]);
        }
        throw notFound("协议不存在");
    }

    private JSONObject content(String type, long id) {
        switch (type) {
            case "course": return courses.get(id);
            case "news":
            case "case":
            case "article": return articles.get(id);
            case "law": return laws.get(id);
            default: return null;
        }
    }

    private Object shareCreate(Call c) {
        String type = c.s("contentType").isEmpty() ? c.s("targetType") : c.s("contentType");
        long id = c.l("contentId") > 0 ? c.l("contentId") : c.l("targetId");
        JSONObject item = content(type, id);
        if (item == null) throw notFound("分享的内容不存在");
        String code = token(8);
        JSONObject share = o("code", code, "contentType", type, "contentId", id,
                "title", c.s("title").isEmpty() ? item.optString("title") : c.s("title"),
                "summary", item.optString("summary", item.optString("office")), "coverUrl", item.optString("coverUrl"),
                "url", "https://www.app.example/s/" + code, "createdAt", local(now()));
        if (type.equals("course")) put(share, "format", item.optString("format"));
        shares.put(code, share);
        return share;
    }

    private Object shareGet(Call c) {
        JSONObject share = shares.get(c.segment());
        if (share == null) throw notFound("分享链接不存在或已失效");
        return share;
    }

    /** Deferred deep link: the latest unclaimed visit of a share landing page in the last 24 h. */
    private Object shareClaim(Call c) {
        for (int i = shareVisits.size() - 1; i >= 0; i--) {
            JSONObject visit = shareVisits.get(i);
            if (now() - visit.optLong("at") > 86_400_000L || visit.optBoolean("claimed")) continue;
            put(visit, "claimed", true);
            JSONObject share = copy(shares.get(visit.optString("code")));
            put(share, "matched", true);
            return share;
        }
        return o("matched", false);
    }

    private MockResponse shareLanding(String code, HttpUrl url) {
        JSONObject share;
        synchronized (this) {
            share = shares.get(code);
            if (share != null) shareVisits.add(o("code", code, "at", now(), "claimed", false));
        }
        String title = share == null ? "链接已失效" : share.optString("title");
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><meta charset=\"utf-8\"><title>法小助</title></head><body><h3>" + title
                        + "</h3><p><a href=\"fxz://s/" + code + "\">在法小助中打开</a></p></body></html>");
    }

    // =============================================================================================
    // Profile, uploads, feedback, blocks
    // =============================================================================================

    private static final String[][] LEVELS = {{"0", "法律新人"}, {"200", "学法达人"}, {"500", "普法先锋"}, {"1000", "法治卫士"}, {"2000", "法学大师"}};

    private Object profile(Call c) {
        User u = c.user();
        int earned = earned(u, 0);
        int level = 1;
        for (int i = 0; i < LEVELS.length; i++) if (earned >= Integer.parseInt(LEVELS[i][0])) level = i + 1;
        int consultCount = 0;
        for (JSONObject k : consults.values()) if (k.optLong("userId") == u.id) consultCount++;
        JSONObject counts = o("favoriteCount", u.favorites.size(), "consultCount", consultCount,
                "unreadCount", unreadCount(u), "historyCount", u.history.size());
        return o("id", u.id, "userId", u.id, "phone", u.phone, "nickname", u.nickname, "avatarUrl", u.avatarUrl,
                "gender", u.gender, "birthday", u.birthday, "occupation", u.occupation, "location", u.location,
                "bio", u.bio, "pointsBalance", u.points, "level", level, "levelTitle", LEVELS[level - 1][1],
                "checkinStreak", streak(u), "counts", counts, "favoriteCount", u.favorites.size(),
                "consultCount", consultCount, "createdAt", local(u.createdAt));
    }

    private Object profileSave(Call c) {
        User u = c.user();
        if (c.body.has("nickname")) {
            String nick = c.s("nickname");
            if (nick.isEmpty() || nick.length() > 20) throw bad("昵称需为 1-20 个字");
            u.nickname = nick;
        }
        if (c.body.has("avatarUrl") && !c.s("avatarUrl").isEmpty()) u.avatarUrl = c.s("avatarUrl");
        if (c.body.has("gender")) u.gender = c.s("gender");
        if (c.body.has("birthday")) u.birthday = c.s("birthday");
        if (c.body.has("occupation")) u.occupation = c.s("occupation");
        if (c.body.has("location")) u.location = c.s("location");
        if (c.body.has("bio")) {
            if (c.s("bio").length() > 200) throw bad("个人简介不能超过 200 字");
            u.bio = c.s("bio");
        }
        return o("ok", true, "user", userJson(u), "message", "资料已保存");
    }

    private Object upload(Call c) {
        User u = c.user();
        String name = c.s("originalName").isEmpty() ? "file" : c.s("originalName");
        String mime = c.s("mime").isEmpty() ? "application/octet-stream" : c.s("mime");
        long size = c.l("size");
        byte[] data = null;
        if (!c.s("dataBase64").isEmpty()) {
            try {
                data = Base64.getMimeDecoder().decode(c.s("dataBase64"));
            } catch (IllegalArgumentException e) {
                throw bad("文件内容无法解析");
            }
            size = data.length;
        }
        if (size > 10L * 1024 * 1024) throw new ApiError(413, "FILE_TOO_LARGE", "文件不能超过 10MB");
        JSONObject consult = c.l("consultId") > 0 ? own(consults, u, c.l("consultId"), "该咨询不属于当前账号或已删除") : null;
        long id = ++seq;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1).replaceAll("[^A-Za-z0-9]", "") : "";
        String stored = "uploads/" + id + (ext.isEmpty() ? "" : "." + ext);
        if (data != null) files.put(stored, data);
        JSONObject up = o("id", id, "name", name, "originalName", name, "mime", mime, "size", size,
                "url", origin + "/files/" + stored, "path", "/files/" + stored, "storagePath", stored,
                "createdAt", local(now()));
        uploads.put(id, up);
        if (consult != null) consult.optJSONArray("attachments").put(copy(up));
        return up;
    }

    private Object feedback(Call c) {
        c.user();
        if (c.s("content").isEmpty()) throw bad("请填写反馈内容");
        return o("ok", true, "id", ++seq, "message", "反馈已提交");
    }

    private Object blocks(Call c) {
        User u = c.user();
        JSONArray items = new JSONArray();
        for (Map.Entry<Long, Long> b : u.blocks.entrySet()) {
            User other = users.get(b.getKey());
            if (other == null) continue;
            items.put(o("userId", other.id, "nickname", other.nickname, "avatarUrl", other.avatarUrl,
                    "createdAt", local(b.getValue())));
        }
        return o("items", items, "total", items.length());
    }

    private Object block(Call c) {
        User u = c.user();
        long id = c.id();
        if (id == u.id) throw bad("不能屏蔽自己");
        if (!users.containsKey(id)) throw notFound("用户不存在");
        u.blocks.putIfAbsent(id, now());
        return o("ok", true, "message", "已屏蔽该用户");
    }

    private Object unblock(Call c) {
        c.user().blocks.remove(c.id());
        return o("ok", true, "message", "已解除屏蔽");
    }

    // =============================================================================================
    // Study: feed, courses, progress, history
    // =============================================================================================

    private JSONObject courseItem(JSONObject course, User viewer) {
        JSONObject item = copy(course);
        item.remove("contentJson");
        item.remove("lessons");
        item.remove("quizSetId");
        if (viewer != null) put(item, "progressPct", courseProgressPct(viewer, course));
        return item;
    }

    private int courseProgressPct(User u, JSONObject course) {
        JSONObject p = progress.get(u.id + "|" + course.optLong("id") + "|" + firstLessonId(course));
        int dur = course.optInt("durationSec");
        if (p == null || dur <= 0) return 0;
        return Math.min(100, p.optInt("watchedSec") * 100 / dur);
    }

    private static long firstLessonId(JSONObject course) {
        JSONArray ls = course.optJSONArray("lessons");
        return ls == null || ls.length() == 0 ? 0 : ls.optJSONObject(0).optLong("id");
    }

    private static boolean matches(JSONObject item, String keyword) {
        if (keyword.isEmpty()) return true;
        return item.optString("title").contains(keyword) || item.optString("summary").contains(keyword)
                || item.optString("category").contains(keyword) || item.optJSONArray("tags") != null
                && item.optJSONArray("tags").toString().contains(keyword);
    }

    private Object studyFeed(Call c) {
        String category = c.q("category", "");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject course : courses.values()) {
            if (category.isEmpty() || category.equals("全部") || course.optString("category").equals(category)
                    || matches(course, category)) {
                all.add(courseItem(course, c.viewer));
            }
        }
        all.sort(byDesc("publishedAt"));
        return page(all, c, 10);
    }

    private Object courseList(Call c) {
        String tab = c.q("tab", "");
        String format = c.q("format", "");
        String structure = c.q("structure", "");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject course : courses.values()) {
            if (!format.isEmpty() && !course.optString("format").equals(format)) continue;
            if (!structure.isEmpty() && !course.optString("structure").equals(structure)) continue;
            boolean tabIsCategory = Arrays.asList(SeedData.STUDY_CATEGORIES).contains(tab);
            if (tabIsCategory && !course.optString("category").equals(tab)) continue;
            all.add(courseItem(course, c.viewer));
        }
        all.sort(tab.equals("hot") || tab.equals("最热") || tab.equals("热门") ? byDesc("viewCount") : byDesc("publishedAt"));
        return page(all, c, 50);
    }

    private JSONObject course(long id) {
        JSONObject course = courses.get(id);
        if (course == null) throw notFound("课程不存在或已下架");
        return course;
    }

    private Object courseDetail(Call c) {
        JSONObject course = course(c.id());
        put(course, "viewCount", course.optInt("viewCount") + 1);
        User u = c.viewer;
        JSONObject out = copy(course);
        out.remove("quizSetId");
        String key = "course|" + course.optLong("id");
        put(out, "readMinutes", Math.max(3, course.optString("summary").length() / 20 + 3));
        put(out, "isFavorite", u != null && isFavorite(u, "course", course.optLong("id")));
        put(out, "myReaction", u == null ? "" : reactions.getOrDefault(key, Map.of()).getOrDefault(u.id, ""));
        JSONArray highlights = a("结合真实案例讲解", "配套课后测验巩固知识", "完成学习可获得积分");
        put(out, "highlights", highlights);
        JSONArray recommended = new JSONArray();
        List<JSONObject> others = new ArrayList<>(courses.values());
        others.sort(Comparator.comparing((JSONObject x) -> !x.optString("category").equals(course.optString("category"))));
        for (JSONObject other : others) {
            if (other.optLong("id") != course.optLong("id") && recommended.length() < 4) recommended.put(courseItem(other, u));
        }
        put(out, "recommended", recommended);
        put(out, "related", recommended);
        put(out, "watchProgress", watchProgress(u, course));
        put(out, "quiz", course.optLong("quizSetId") > 0 ? quizStatus(u, course) : JSONObject.NULL);
        put(out, "course", o("id", course.optLong("id"), "title", course.optString("title"), "summary", course.optString("summary"),
                "category", course.optString("category"), "viewCount", course.optInt("viewCount"), "durationSec", course.optInt("durationSec")));
        return out;
    }

    private JSONObject watchProgress(User u, JSONObject course) {
        long lessonId = firstLessonId(course);
        JSONObject lesson = lessons.get(lessonId);
        int duration = lesson == null ? course.optInt("durationSec") : lesson.optInt("durationSec");
        JSONObject p = u == null ? null : progress.get(u.id + "|" + course.optLong("id") + "|" + lessonId);
        int watched = p == null ? 0 : p.optInt("watchedSec");
        return o("lessonId", lessonId, "watchedSec", watched, "completeRatio", 95, "requireFullWatch", true,
                "maxPositionSec", p == null ? 0 : p.optInt("maxPositionSec"),
                "lastPositionSec", p == null ? 0 : p.optInt("lastPositionSec"), "durationSec", duration,
                "completed", p != null && p.optBoolean("completed"));
    }

    private boolean courseCompleted(User u, JSONObject course) {
        if (u == null) return false;
        for (int i = 0; i < course.optJSONArray("lessons").length(); i++) {
            JSONObject p = progress.get(u.id + "|" + course.optLong("id") + "|" + course.optJSONArray("lessons").optJSONObject(i).optLong("id"));
            if (p != null && p.optBoolean("completed")) return true;
        }
        return false;
    }

    private JSONObject quizStatus(User u, JSONObject course) {
        long setId = course.optLong("quizSetId");
        JSONObject set = quizSets.get(setId);
        if (set == null) return o("setId", 0, "unlocked", false);
        Attempt latest = null;
        if (u != null) {
            for (Attempt at : attempts.values()) if (at.userId == u.id && at.setId == setId) latest = at;
        }
        return o("setId", setId, "title", set.optString("title"), "unlocked", courseCompleted(u, course),
                "rewardClaimed", u != null && rewardClaims.contains(u.id + "|" + setId),
                "rewardPoints", set.optInt("rewardPoints"), "attemptStatus", latest == null ? "" : latest.status,
                "correctCount", latest == null ? 0 : latest.correctCount(),
                "answeredTotal", latest == null ? 0 : latest.answers.size(),
                "questionCount", set.optJSONArray("questionIds").length(),
                "pointsAwarded", latest == null ? 0 : latest.pointsAwarded);
    }

    private Object courseQuiz(Call c) {
        JSONObject status = quizStatus(c.viewer, course(c.id()));
        JSONObject out = copy(status);
        put(out, "quiz", status);
        return out;
    }

    private Object heartbeat(Call c) {
        User u = c.user();
        JSONObject course = course(c.l("courseId"));
        long lessonId = c.l("lessonId") > 0 ? c.l("lessonId") : firstLessonId(course);
        JSONObject lesson = lessons.get(lessonId);
        if (lesson == null || lesson.optLong("courseId") != course.optLong("id")) throw notFound("课时不存在");
        int duration = lesson.optInt("durationSec");
        int pos = Math.max(0, Math.min(duration, c.body.optInt("positionSec")));
        String key = u.id + "|" + course.optLong("id") + "|" + lessonId;
        JSONObject p = progress.computeIfAbsent(key, k -> o("watchedSec", 0, "maxPositionSec", 0, "lastPositionSec", 0, "completed", false));
        put(p, "maxPositionSec", Math.max(p.optInt("maxPositionSec"), pos));
        put(p, "lastPositionSec", pos);
        put(p, "watchedSec", Math.max(p.optInt("watchedSec"), pos));
        if (!p.optBoolean("completed") && p.optInt("watchedSec") * 100 >= duration * 95) {
            put(p, "completed", true);
            award(u, 5, "study", "完成课程学习：" + course.optString("title"), now());
        }
        return o("watchProgress", watchProgress(u, course), "quiz", quizStatus(u, course));
    }

    private Object historyList(Call c) {
        User u = c.user();
        int limit = Math.max(1, Math.min(60, c.qi("limit", 60)));
        JSONArray items = new JSONArray();
        for (JSONObject h : u.history) {
            if (items.length() >= limit) break;
            JSONObject row = copy(h);
            JSONObject course = courses.get(h.optLong("targetId"));
            if (course != null) put(row, "progressPct", courseProgressPct(u, course));
            items.put(row);
        }
        return o("items", items, "total", u.history.size());
    }

    private void addHistory(User u, JSONObject in, long viewedAt) {
        String type = in.optString("targetType", in.optString("kind", "article"));
        long id = in.optLong("targetId", in.optLong("id"));
        if (id <= 0) throw bad("缺少内容 ID");
        JSONObject course = courses.get(id);
        u.history.removeIf(h -> h.optString("targetType").equals(type) && h.optLong("targetId") == id);
        JSONObject h = o("targetType", type, "targetId", id, "id", id, "kind", type,
                "title", in.optString("title", course == null ? "" : course.optString("title")),
                "coverUrl", in.optString("coverUrl", course == null ? "" : course.optString("coverUrl")),
                "category", in.optString("category", course == null ? "" : course.optString("category")),
                "durationSec", in.optInt("durationSec", course == null ? 0 : course.optInt("durationSec")),
                "viewCount", in.optInt("viewCount", course == null ? 0 : course.optInt("viewCount")),
                "viewedAt", local(viewedAt), "progressPct", course == null ? 0 : courseProgressPct(u, course));
        int at = 0;
        while (at < u.history.size() && local(viewedAt).compareTo(u.history.get(at).optString("viewedAt")) < 0) at++;
        u.history.add(at, h);
        while (u.history.size() > 60) u.history.remove(u.history.size() - 1);
    }

    private Object historyAdd(Call c) {
        addHistory(c.user(), c.body, now());
        return o("ok", true);
    }

    private Object historyBatch(Call c) {
        User u = c.user();
        JSONArray items = c.body.optJSONArray("items");
        int n = 0;
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null || item.optLong("targetId", item.optLong("id")) <= 0) continue;
            long at = item.optLong("viewedAt", now());
            addHistory(u, item, at > 0 && at <= now() ? at : now());
            n++;
        }
        return o("ok", true, "count", n);
    }

    private Object historyClear(Call c) {
        c.user().history.clear();
        return o("ok", true);
    }

    // =============================================================================================
    // Comments, reactions, favourites
    // =============================================================================================

    private JSONObject commentJson(JSONObject cm, User viewer) {
        JSONObject out = copy(cm);
        Set<Long> likes = commentLikes.getOrDefault(cm.optLong("id"), Set.of());
        put(out, "likeCount", likes.size());
        put(out, "liked", viewer != null && likes.contains(viewer.id));
        User author = users.get(cm.optLong("userId"));
        if (author != null && !cm.optBoolean("deleted")) {
            put(out, "authorName", author.nickname);
            put(out, "avatarUrl", author.avatarUrl);
        }
        put(out, "mine", viewer != null && viewer.id == cm.optLong("userId"));
        return out;
    }

    private boolean visible(JSONObject cm, User viewer) {
        return viewer == null || !viewer.blocks.containsKey(cm.optLong("userId"));
    }

    private Object commentList(Call c) {
        String type = c.q("targetType", "course");
        long id = c.ql("targetId", 0);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject cm : comments.values()) {
            if (cm.optString("targetType").equals(type) && cm.optLong("targetId") == id && cm.optLong("parentId") == 0
                    && visible(cm, c.viewer)) {
                all.add(commentJson(cm, c.viewer));
            }
        }
        Collections.reverse(all);
        return page(all, c, 20);
    }

    private int descendants(long id) {
        int n = 0;
        for (JSONObject cm : comments.values()) if (cm.optLong("parentId") == id) n += 1 + descendants(cm.optLong("id"));
        return n;
    }

    private void collectReplies(long parentId, User viewer, List<JSONObject> out) {
        for (JSONObject cm : comments.values()) {
            if (cm.optLong("parentId") == parentId && visible(cm, viewer)) {
                out.add(commentJson(cm, viewer));
                collectReplies(cm.optLong("id"), viewer, out);
            }
        }
    }

    private Object commentReplies(Call c) {
        JSONObject root = comments.get(c.id());
        if (root == null) throw notFound("评论不存在或已删除");
        List<JSONObject> direct = new ArrayList<>();
        for (JSONObject cm : comments.values()) {
            if (cm.optLong("parentId") == root.optLong("id") && visible(cm, c.viewer)) direct.add(cm);
        }
        int offset = Math.max(0, c.qi("offset", 0));
        int limit = Math.max(1, Math.min(100, c.qi("limit", 20)));
        List<JSONObject> items = new ArrayList<>();
        for (int i = offset; i < Math.min(direct.size(), offset + limit); i++) {
            items.add(commentJson(direct.get(i), c.viewer));
            collectReplies(direct.get(i).optLong("id"), c.viewer, items);
        }
        return o("items", new JSONArray(items), "total", direct.size(), "hasMore", offset + limit < direct.size(),
                "root", commentJson(root, c.viewer));
    }

    private Object commentPost(Call c) {
        User u = c.user();
        String content = c.s("content");
        if (content.isEmpty()) throw bad("评论内容不能为空");
        if (content.length() > 500) throw bad("评论不能超过 500 字");
        String type = c.s("targetType").isEmpty() ? "course" : c.s("targetType");
        long targetId = c.l("targetId");
        long parentId = c.l("parentId");
        String replyTo = "";
        if (parentId > 0) {
            JSONObject parent = comments.get(parentId);
            if (parent == null || parent.optBoolean("deleted")) throw notFound("回复的评论不存在或已删除");
            User pa = users.get(parent.optLong("userId"));
            replyTo = pa == null ? "" : pa.nickname;
            type = parent.optString("targetType");
            targetId = parent.optLong("targetId");
        } else if (content(type, targetId) == null) {
            throw notFound("评论的内容不存在");
        }
        JSONObject cm = comment(u, type, targetId, parentId, content, now());
        put(cm, "replyToName", replyTo);
        refreshReplyCounts();
        return commentJson(cm, u);
    }

    private JSONObject comment(User u, String type, long targetId, long parentId, String content, long at) {
        long id = ++seq;
        JSONObject cm = o("id", id, "targetType", type, "targetId", targetId, "parentId", parentId,
                "rootId", parentId == 0 ? id : rootOf(parentId), "userId", u.id, "authorId", u.id,
                "authorName", u.nickname, "avatarUrl", u.avatarUrl, "ipLocation", "北京", "replyToName", "",
                "content", content, "createdAt", utc(at), "likeCount", 0, "replyCount", 0, "liked", false, "deleted", false);
        comments.put(id, cm);
        return cm;
    }

    private long rootOf(long id) {
        JSONObject cm = comments.get(id);
        while (cm != null && cm.optLong("parentId") != 0) cm = comments.get(cm.optLong("parentId"));
        return cm == null ? id : cm.optLong("id");
    }

    private void refreshReplyCounts() {
        for (JSONObject cm : comments.values()) put(cm, "replyCount", descendants(cm.optLong("id")));
    }

    private Object commentDelete(Call c) {
        User u = c.user();
        JSONObject cm = comments.get(c.id());
        if (cm == null || cm.optBoolean("deleted")) throw notFound("评论不存在或已删除");
        if (cm.optLong("userId") != u.id) throw new ApiError(403, "FORBIDDEN", "只能删除自己的评论");
        if (descendants(cm.optLong("id")) > 0) {
            put(cm, "deleted", true);
            put(cm, "content", "该评论已删除");
        } else {
            comments.remove(cm.optLong("id"));
        }
        refreshReplyCounts();
        return o("ok", true, "message", "评论已删除");
    }

    private Object commentLike(Call c, long id) {
        User u = c.user();
        if (!comments.containsKey(id)) throw notFound("评论不存在或已删除");
        Set<Long> likes = commentLikes.computeIfAbsent(id, k -> new HashSet<>());
        boolean liked = likes.add(u.id) || !likes.remove(u.id);
        return o("liked", liked, "likeCount", likes.size(), "myReaction", liked ? "like" : "");
    }

    private Object commentReport(Call c) {
        c.user();
        if (!comments.containsKey(c.id())) throw notFound("评论不存在或已删除");
        if (c.s("reasonCode").isEmpty() && c.s("reason").isEmpty()) throw bad("请选择举报原因");
        return o("ok", true, "message", "举报已提交");
    }

    private JSONObject reactionState(String type, long id, User viewer) {
        JSONObject target = content(type, id);
        Map<Long, String> map = reactions.getOrDefault(type + "|" + id, Map.of());
        int likes = target == null ? 0 : target.optInt("likeCount");
        String mine = viewer == null ? "" : map.getOrDefault(viewer.id, "");
        int dislikes = 0;
        for (String k : map.values()) if (k.equals("dislike")) dislikes++;
        return o("targetType", type, "targetId", id, "likeCount", likes, "dislikeCount", dislikes, "myReaction", mine,
                "liked", mine.equals("like"), "userLike", mine.equals("like") ? 1 : 0, "like", likes);
    }

    private Object reactionGet(Call c) {
        String type = c.q("targetType", "");
        long id = c.ql("targetId", 0);
        if (type.equals("comment")) {
            Set<Long> likes = commentLikes.getOrDefault(id, Set.of());
            boolean liked = c.viewer != null && likes.contains(c.viewer.id);
            return o("liked", liked, "likeCount", likes.size(), "myReaction", liked ? "like" : "");
        }
        if (content(type, id) == null) throw notFound("内容不存在");
        return reactionState(type, id, c.viewer);
    }

    /** Toggle: the same kind again clears it, another kind switches to it. */
    private Object reactionPost(Call c) {
        User u = c.user();
        String type = c.s("targetType");
        long id = c.l("targetId");
        String kind = c.s("kind").isEmpty() ? "like" : c.s("kind");
        if (type.equals("comment")) return commentLike(c, id);
        if (!kind.equals("like") && !kind.equals("dislike")) throw bad("不支持的操作");
        JSONObject target = content(type, id);
        if (target == null) throw notFound("内容不存在");
        Map<Long, String> map = reactions.computeIfAbsent(type + "|" + id, k -> new HashMap<>());
        String old = map.getOrDefault(u.id, "");
        if (old.equals(kind)) map.remove(u.id);
        else map.put(u.id, kind);
        int delta = (kind.equals("like") && !old.equals("like") ? 1 : 0) - (old.equals("like") ? 1 : 0);
        put(target, "likeCount", Math.max(0, target.optInt("likeCount") + delta));
        return reactionState(type, id, u);
    }

    private boolean isFavorite(User u, String type, long id) {
        for (JSONObject f : u.favorites) if (f.optString("targetType").equals(type) && f.optLong("targetId") == id) return true;
        return false;
    }

    private Object favorite(Call c, boolean add) {
        User u = c.user();
        String type = c.s("targetType");
        long id = c.l("targetId");
        boolean exists = type.equals("law_article") ? lawArticleById.containsKey(id) : content(type, id) != null;
        if (!exists) throw notFound("收藏的内容不存在");
        if (add) {
            if (!isFavorite(u, type, id)) u.favorites.add(0, o("targetType", type, "targetId", id, "createdAt", now()));
        } else {
            u.favorites.removeIf(f -> f.optString("targetType").equals(type) && f.optLong("targetId") == id);
        }
        return o("ok", true, "isFavorite", add, "favoriteCount", u.favorites.size());
    }

    /** A favourite as a content item of its tab (law articles show under the law tab). */
    private JSONObject favoriteItem(JSONObject f, User u) {
        String type = f.optString("targetType");
        long id = f.optLong("targetId");
        JSONObject item;
        if (type.equals("law_article")) {
            JSONObject art = lawArticleById.get(id);
            JSONObject law = laws.get(art.optLong("lawId"));
            item = o("kind", "law", "title", law.optString("title") + " " + art.optString("articleNo"), "documentId", law.optLong("id"),
                    "articleNo", art.optString("articleNo"), "articleIndex", art.optInt("articleIndex"), "content", art.optString("content"),
                    "summary", art.optString("content"), "category", law.optString("category"), "office", law.optString("office"),
                    "publishedAt", law.optString("promulgationDate"));
        } else if (type.equals("law")) {
            item = copy(laws.get(id));
            put(item, "kind", "law");
            put(item, "documentId", id);
            put(item, "summary", item.optString("office"));
            put(item, "publishedAt", item.optString("promulgationDate"));
        } else if (type.equals("course")) {
            item = courseItem(courses.get(id), u);
            put(item, "kind", item.optString("format").equals("article") ? "article" : "video");
        } else {
            item = copy(articles.get(id));
            item.remove("contentJson");
            put(item, "kind", type);
        }
        put(item, "id", id);
        put(item, "targetType", type);
        put(item, "targetId", id);
        put(item, "createdAt", local(f.optLong("createdAt")));
        put(item, "favoritedAt", local(f.optLong("createdAt")));
        return item;
    }

    private Object favoritesList(Call c) {
        User u = c.user();
        String type = c.q("type", "all");
        String category = c.q("category", "");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject f : u.favorites) {
            String t = f.optString("targetType");
            String tab = t.equals("law_article") ? "law" : t;
            if (!type.equals("all") && !type.isEmpty() && !tab.equals(type)) continue;
            JSONObject item = favoriteItem(f, u);
            if (!category.isEmpty() && !category.equals("全部") && !item.optString("category").equals(category)) continue;
            all.add(item);
        }
        return page(all, c, c.url.queryParameter("limit") == null ? 100 : 20);
    }

    // =============================================================================================
    // Laws
    // =============================================================================================

    private JSONObject law(long id) {
        JSONObject law = laws.get(id);
        if (law == null) throw notFound("法规不存在");
        return law;
    }

    private Object lawList(Call c) {
        return page(new ArrayList<>(laws.values()), c, 500);
    }

    private Object lawDetail(Call c) {
        JSONObject law = law(c.id());
        User u = c.viewer;
        JSONArray favIds = new JSONArray();
        JSONArray arts = lawArticles.get(law.optLong("id"));
        for (int i = 0; i < arts.length(); i++) {
            long aid = arts.optJSONObject(i).optLong("id");
            if (u != null && isFavorite(u, "law_article", aid)) favIds.put(aid);
        }
        return o("document", law, "articles", arts, "nodes", lawNodes.get(law.optLong("id")),
                "isFavorite", u != null && isFavorite(u, "law", law.optLong("id")), "favoriteArticleIds", favIds,
                "preambleNote", law.optString("preambleNote"));
    }

    /** The table of contents: the node tree, each node with its first article. */
    private JSONArray toc(JSONObject law) {
        return lawNodes.get(law.optLong("id"));
    }

    private Object lawChanges(Call c) {
        JSONObject law = law(c.id());
        JSONArray groups = new JSONArray();
        JSONArray items = new JSONArray();
        long family = -1;
        for (Object[] ch : SeedData.LAW_CHANGES) {
            if ((Long) ch[0] == law.optLong("id") || (Long) ch[1] == law.optLong("id")) family = (Long) ch[0];
        }
        for (Object[] ch : SeedData.LAW_CHANGES) {
            if ((Long) ch[0] != family) continue;
            JSONObject version = laws.get((Long) ch[1]);
            JSONArray changed = new JSONArray();
            if ((Long) ch[1] == family) {
                JSONObject art = findArticle(family, "第五十七条");
                JSONObject old = findArticle(5L, "第五十七条");
                if (old != null) {
                    JSONObject rec = o("lawId", family, "articleId", art == null ? 0 : art.optLong("id"),
                            "title", "第五十七条", "subtitle", "修改", "note", "原条文：" + old.optString("content"));
                    changed.put(rec);
                    items.put(rec);
                }
            }
            groups.put(o("label", (String) ch[2], "name", (String) ch[2], "subtitle", (String) ch[3], "code", (String) ch[4],
                    "lawId", version.optLong("id"), "title", version.optString("title"),
                    "date", version.optString("promulgationDate"), "current", version.optLong("id") == law.optLong("id"),
                    "items", changed));
        }
        return o("groups", groups, "items", items);
    }

    private JSONObject findArticle(long lawId, String articleNo) {
        JSONArray arts = lawArticles.get(lawId);
        for (int i = 0; arts != null && i < arts.length(); i++) {
            if (arts.optJSONObject(i).optString("articleNo").equals(articleNo)) return arts.optJSONObject(i);
        }
        return null;
    }

    private static String snippet(String text, String q) {
        int at = text.indexOf(q);
        if (at < 0) return text.length() > 60 ? text.substring(0, 60) + "…" : text;
        int from = Math.max(0, at - 20);
        int to = Math.min(text.length(), at + q.length() + 40);
        return (from > 0 ? "…" : "") + text.substring(from, to) + (to < text.length() ? "…" : "");
    }

    private Object lawSearch(Call c) {
        String q = c.q("q", "");
        int limit = Math.max(1, c.qi("limit", 50));
        int articleLimit = Math.max(1, c.qi("articleLimit", 8));
        JSONArray titles = new JSONArray();
        JSONArray full = new JSONArray();
        if (!q.isEmpty()) {
            for (JSONObject law : laws.values()) {
                if (law.optString("title").contains(q) && titles.length() < limit) {
                    titles.put(o("id", law.optLong("id"), "title", law.optString("title"), "office", law.optString("office"),
                            "promulgationDate", law.optString("promulgationDate"), "category", law.optString("category")));
                }
                JSONArray hits = new JSONArray();
                JSONArray arts = lawArticles.get(law.optLong("id"));
                for (int i = 0; i < arts.length() && hits.length() < articleLimit; i++) {
                    JSONObject art = arts.optJSONObject(i);
                    if (!art.optString("content").contains(q)) continue;
                    hits.put(o("id", art.optLong("id"), "articleNo", art.optString("articleNo"), "articleIndex", art.optInt("articleIndex"),
                            "content", art.optString("content"), "snippet", snippet(art.optString("content"), q)));
                }
                if (hits.length() > 0 && full.length() < limit) full.put(o("document", law, "articles", hits));
            }
        }
        return o("q", q, "titleResults", titles, "fullTextResults", full);
    }

    // =============================================================================================
    // News and case studies
    // =============================================================================================

    private Object articleList(Call c) {
        String type = c.q("type", "");
        String category = c.q("category", "");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject art : articles.values()) {
            if (!type.isEmpty() && !type.equals("all") && !art.optString("articleType").equals(type)) continue;
            if (!category.isEmpty() && !category.equals("全部") && !art.optString("category").equals(category)) continue;
            JSONObject item = copy(art);
            put(item, "isFavorite", c.viewer != null && isFavorite(c.viewer, art.optString("articleType"), art.optLong("id")));
            all.add(item);
        }
        all.sort(byDesc("publishedAt"));
        return page(all, c, 50);
    }

    private Object articleDetail(Call c) {
        JSONObject art = articles.get(c.id());
        if (art == null) throw notFound("文章不存在或已下架");
        put(art, "viewCount", art.optInt("viewCount") + 1);
        String type = art.optString("articleType");
        JSONObject out = copy(art);
        JSONObject reaction = reactionState(type, art.optLong("id"), c.viewer);
        put(out, "isFavorite", c.viewer != null && isFavorite(c.viewer, type, art.optLong("id")));
        put(out, "liked", reaction.optBoolean("liked"));
        put(out, "myReaction", reaction.optString("myReaction"));
        JSONArray related = new JSONArray();
        for (JSONObject other : articles.values()) {
            if (other != art && other.optString("articleType").equals(type) && related.length() < 3) {
                related.put(o("id", other.optLong("id"), "title", other.optString("title"), "summary", other.optString("summary"),
                        "category", other.optString("category"), "coverUrl", other.optString("coverUrl"),
                        "publishedAt", other.optString("publishedAt"), "articleType", type, "outcome", other.optString("outcome"),
                        "viewCount", other.optInt("viewCount")));
            }
        }
        put(out, "related", related);
        return out;
    }

    // =============================================================================================
    // Search
    // =============================================================================================

    private Object search(Call c) {
        String q = c.q("q", "");
        String type = c.q("type", "all");
        String sort = c.q("sort", "relevance");
        User u = c.viewer;
        if (u != null && !q.isEmpty()) {
            u.searches.remove(q);
            u.searches.add(0, q);
            while (u.searches.size() > 10) u.searches.remove(10);
        }
        JSONArray histories = new JSONArray();
        if (u != null) for (String h : u.searches) histories.put(o("keyword", h));
        JSONArray recs = new JSONArray();
        for (String r : SeedData.SEARCH_RECOMMENDATIONS) recs.put(o("keyword", r, "title", r));
        List<JSONObject> all = new ArrayList<>();
        if (!q.isEmpty()) {
            if (type.equals("all") || type.equals("course")) {
                for (JSONObject course : courses.values()) {
                    if (!matches(course, q)) continue;
                    JSONObject item = courseItem(course, u);
                    put(item, "kind", "course");
                    all.add(item);
                }
            }
            if (type.equals("all") || type.equals("law")) {
                for (JSONObject law : laws.values()) {
                    if (law.optString("title").contains(q)) {
                        all.add(o("id", law.optLong("id"), "kind", "law", "documentId", law.optLong("id"), "title", law.optString("title"),
                                "summary", law.optString("office"), "content", law.optString("office"), "category", law.optString("category"),
                                "publishedAt", law.optString("promulgationDate"), "viewCount", 0, "coverUrl", ""));
                    }
                    JSONArray arts = lawArticles.get(law.optLong("id"));
                    for (int i = 0; i < arts.length(); i++) {
                        JSONObject art = arts.optJSONObject(i);
                        if (!art.optString("content").contains(q)) continue;
                        all.add(o("id", art.optLong("id"), "kind", "law", "documentId", law.optLong("id"),
                                "articleNo", art.optString("articleNo"), "articleIndex", art.optInt("articleIndex"),
                                "title", law.optString("title") + " " + art.optString("articleNo"),
                                "content", snippet(art.optString("content"), q), "summary", snippet(art.optString("content"), q),
                                "category", law.optString("category"), "publishedAt", law.optString("promulgationDate"),
                                "viewCount", 0, "coverUrl", ""));
                    }
                }
            }
            for (JSONObject art : articles.values()) {
                String kind = art.optString("articleType");
                if ((type.equals("all") || type.equals(kind)) && matches(art, q)) {
                    JSONObject item = copy(art);
                    item.remove("contentJson");
                    put(item, "kind", kind);
                    all.add(item);
                }
            }
        }
        if (sort.equals("latest")) all.sort(byDesc("publishedAt"));
        else if (sort.equals("hot")) all.sort(byDesc("viewCount"));
        else all.sort(Comparator.comparing((JSONObject x) -> !x.optString("title").contains(q)));
        JSONObject out = page(all, c, 10);
        put(out, "q", q);
        put(out, "histories", histories);
        put(out, "recommendations", recs);
        return out;
    }

    // =============================================================================================
    // Quiz
    // =============================================================================================

    final class Attempt {
        long id;
        long userId;
        long setId;
        String mode;
        String status = "started";
        String day;
        final List<Long> questionIds = new ArrayList<>();
        final Map<Long, JSONObject> answers = new LinkedHashMap<>();
        long createdAt;
        long startedAt;
        int elapsedSec;
        int timeLimitSec;
        int durationSec;
        int score;
        int pointsAwarded;
        int bonusAwarded;
        long finishedAt;

        int correctCount() {
            int n = 0;
            for (JSONObject ans : answers.values()) if (ans.optBoolean("correct")) n++;
            return n;
        }

        boolean active() {
            return status.equals("started") || status.equals("paused");
        }

        int elapsed() {
            // The daily challenge's clock runs in real time; the others count only while answering.
            if (mode.equals("daily") && active()) return (int) ((now() - startedAt) / 1000);
            return elapsedSec;
        }

        int remainingSec() {
            return timeLimitSec <= 0 ? 0 : Math.max(0, timeLimitSec - elapsed());
        }
    }

    private JSONObject quizSetOf(long id) {
        JSONObject set = quizSets.get(id);
        if (set == null) throw notFound("题库不存在");
        return set;
    }

    /** Today's ten daily questions, rotating through the whole question bank by date. */
    private List<Long> dailyQuestions() {
        List<Long> ids = new ArrayList<>(questions.keySet());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now());
        int start = cal.get(Calendar.DAY_OF_YEAR) * 7 % ids.size();
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < 10; i++) out.add(ids.get((start + i) % ids.size()));
        return out;
    }

    private List<Long> setQuestions(JSONObject set) {
        if (set.optString("mode").equals("daily")) return dailyQuestions();
        List<Long> ids = new ArrayList<>();
        JSONArray arr = set.optJSONArray("questionIds");
        for (int i = 0; i < arr.length(); i++) ids.add(arr.optLong(i));
        return ids;
    }

    private Attempt activeAttempt(User u, long setId) {
        if (u == null) return null;
        for (Attempt at : attempts.values()) {
            if (at.userId == u.id && at.setId == setId && at.active()
                    && (!at.mode.equals("daily") || at.day.equals(day(now())))) {
                return at;
            }
        }
        return null;
    }

    private Attempt todayDaily(User u) {
        if (u == null) return null;
        Attempt last = null;
        for (Attempt at : attempts.values()) {
            if (at.userId == u.id && at.mode.equals("daily") && at.day.equals(day(now())) && !at.status.equals("abandoned")) last = at;
        }
        return last;
    }

    private int dailyStreak(User u) {
        if (u == null) return 0;
        Set<String> days = new HashSet<>();
        for (Attempt at : attempts.values()) {
            if (at.userId == u.id && at.mode.equals("daily") && (at.status.equals("passed") || at.status.equals("failed"))) days.add(at.day);
        }
        return runLength(days);
    }

    /** Consecutive days in the set ending today, or yesterday when today is not in it yet. */
    private int runLength(Set<String> days) {
        long t = now();
        if (!days.contains(day(t))) t -= 86_400_000L;
        int n = 0;
        while (days.contains(day(t))) {
            n++;
            t -= 86_400_000L;
        }
        return n;
    }

    private JSONObject setSummary(JSONObject set, User u) {
        long id = set.optLong("id");
        int total = set.optJSONArray("questionIds").length();
        Attempt active = activeAttempt(u, id);
        Attempt latest = null;
        boolean passed = false;
        int bestCorrect = 0;
        int answeredBest = 0;
        if (u != null) {
            for (Attempt at : attempts.values()) {
                if (at.userId != u.id || at.setId != id) continue;
                latest = at;
                passed |= at.status.equals("passed");
                if (!at.active() && at.answers.size() > 0) {
                    bestCorrect = Math.max(bestCorrect, at.correctCount());
                    answeredBest = Math.max(answeredBest, at.answers.size());
                }
            }
        }
        int answered = active != null ? active.answers.size() : passed ? total : 0;
        int progressPct = total == 0 ? 0 : answered * 100 / total;
        String userStatus = active != null ? "进行中" : passed ? "已完成"
                : latest != null ? (latest.status.equals("abandoned") ? "abandoned" : "failed") : "未开始";
        int accuracy = active != null && active.answers.size() > 0 ? active.correctCount() * 100 / active.answers.size()
                : answeredBest > 0 ? bestCorrect * 100 / answeredBest : 0;
        int timeLimit = set.optInt("timeLimitSec") > 0 ? set.optInt("timeLimitSec") : Math.max(300, Math.min(3600, total * 45));
        return o("id", id, "title", set.optString("title"), "category", set.optString("category"), "totalQuestions", total,
                "timeLimitSec", timeLimit, "progressPercent", progressPct, "answeredCount", answered, "accuracyPercent", accuracy,
                "nextQuestionNo", Math.min(total, answered + 1), "userStatus", userStatus,
                "activeAttemptId", active == null ? 0 : active.id, "latestAttemptId", latest == null ? 0 : latest.id,
                "remainingSec", active == null ? timeLimit : active.remainingSec(),
                "paused", active != null && active.status.equals("paused"), "rewardPoints", set.optInt("rewardPoints"),
                "rewardClaimed", u != null && rewardClaims.contains(u.id + "|" + id));
    }

    private JSONObject dailyJson(User u) {
        JSONObject set = quizSets.get(1L);
        Attempt today = todayDaily(u);
        boolean started = today != null && today.active();
        boolean done = today != null && !today.active();
        int reward = set.optInt("rewardPoints");
        return o("id", 1L, "title", set.optString("title"), "totalQuestions", 10, "timeLimitSec", set.optInt("timeLimitSec"),
                "pointsMultiplier", 3, "rewardPoints", reward, "maxRewardPoints", 3 * reward,
                "todayStatus", today == null ? "" : today.status, "answeredCount", today == null ? 0 : today.answers.size(),
                "remainingSec", started ? today.remainingSec() : set.optInt("timeLimitSec"),
                "nextQuestionNo", today == null ? 1 : Math.min(10, today.answers.size() + 1),
                "rules", a("每日 10 题，限时 10 分钟", "正确率达到 60% 即通过", "每天可挑战一次，每日 00:00 重置"),
                "canStart", !done, "attemptId", today == null ? 0 : today.id);
    }

    private Object quizHome(Call c) {
        User u = c.viewer;
        JSONArray sets = new JSONArray();
        int completed = 0;
        int inProgress = 0;
        for (JSONObject set : quizSets.values()) {
            if (!set.optString("mode").equals("special")) continue;
            JSONObject s = setSummary(set, u);
            // Finished as the app counts it (its "已完成" filter): passed or failed.
            if (s.optString("userStatus").matches("已完成|failed")) completed++;
            if (s.optString("userStatus").equals("进行中")) inProgress++;
            sets.put(s);
        }
        return o("daily", dailyJson(u), "dailyStreak", o("streakCount", dailyStreak(u)),
                "specialSummary", o("completed", completed, "inProgress", inProgress, "total", sets.length()), "sets", sets);
    }

    private Object quizSet(Call c) {
        JSONObject set = quizSetOf(c.id());
        return o("item", set.optString("mode").equals("daily") ? dailyJson(c.viewer) : setSummary(set, c.viewer));
    }

    private JSONObject questionJson(JSONObject q, JSONObject answer) {
        JSONObject out = o("id", q.optLong("id"), "question", q.optString("question"), "optionsJson", q.optJSONArray("options"),
                "category", q.optString("category"), "userAnswer", answer == null ? "" : answer.optString("answer"));
        if (answer != null) {
            put(out, "correct", answer.optBoolean("correct"));
            put(out, "correctAnswer", q.optString("answer"));
            put(out, "explanation", q.optString("explanation"));
        }
        return out;
    }

    private JSONObject attemptJson(Attempt at) {
        JSONObject set = quizSets.get(at.setId);
        JSONArray qs = new JSONArray();
        for (long qid : at.questionIds) qs.put(questionJson(questions.get(qid), at.answers.get(qid)));
        return o("attemptId", at.id, "id", at.id, "setId", at.setId, "setTitle", set.optString("title"), "mode", at.mode,
                "status", at.status, "questions", qs, "totalQuestions", at.questionIds.size(), "timeLimitSec", at.timeLimitSec,
                "remainingSec", at.remainingSec(), "elapsedSec", at.elapsed(), "answeredCount", at.answers.size(),
                "correctCount", at.correctCount(), "paused", at.status.equals("paused"), "createdAt", local(at.createdAt));
    }

    private Attempt attempt(Call c, long id) {
        User u = c.user();
        Attempt at = attempts.get(id);
        if (at == null || at.userId != u.id) throw notFound("答题记录不存在");
        return at;
    }

    private Object attemptStart(Call c) {
        User u = c.user();
        long setId = c.l("setId") > 0 ? c.l("setId") : 1L;
        JSONObject set = quizSetOf(setId);
        String mode = set.optString("mode");
        Attempt active = activeAttempt(u, setId);
        if (active != null && !c.body.optBoolean("restart", false)) {
            if (active.status.equals("paused")) {
                active.status = "started";
                active.startedAt = now();
            }
            return attemptJson(active);
        }
        if (active != null) active.status = "abandoned";
        if (mode.equals("daily")) {
            Attempt today = todayDaily(u);
            if (today != null && !today.active()) throw new ApiError(409, "DAILY_DONE", "今日挑战已完成，明天再来吧");
        }
        if (mode.equals("course")) {
            JSONObject course = null;
            for (JSONObject co : courses.values()) if (co.optLong("quizSetId") == setId) course = co;
            if (course != null && !courseCompleted(u, course)) throw new ApiError(403, "QUIZ_LOCKED", "请先完整观看课程视频");
        }
        Attempt at = new Attempt();
        at.id = ++seq;
        at.userId = u.id;
        at.setId = setId;
        at.mode = mode;
        at.day = day(now());
        at.createdAt = now();
        at.startedAt = now();
        at.questionIds.addAll(setQuestions(set));
        at.timeLimitSec = set.optInt("timeLimitSec") > 0 ? set.optInt("timeLimitSec") : Math.max(300, Math.min(3600, at.questionIds.size() * 45));
        attempts.put(at.id, at);
        return attemptJson(at);
    }

    private Attempt activeOwn(Call c) {
        Attempt at = attempt(c, c.l("attemptId"));
        if (!at.active()) throw new ApiError(409, "ATTEMPT_FINISHED", "本次答题已结束");
        return at;
    }

    private Object attemptAnswer(Call c) {
        Attempt at = activeOwn(c);
        long qid = c.l("questionId");
        if (!at.questionIds.contains(qid)) throw bad("题目不属于本次答题");
        String answer = c.s("answer").toUpperCase(Locale.ROOT);
        if (!answer.matches("[A-J]")) throw bad("请选择一个选项");
        JSONObject q = questions.get(qid);
        if (at.status.equals("paused")) {
            at.status = "started";
            at.startedAt = now();
        }
        JSONObject existing = at.answers.get(qid);
        if (existing == null) {
            existing = o("answer", answer, "correct", answer.equals(q.optString("answer")), "spentSec", Math.max(0, c.body.optInt("spentSec")));
            at.answers.put(qid, existing);
        }
        return o("correct", existing.optBoolean("correct"), "correctAnswer", q.optString("answer"), "explanation", q.optString("explanation"),
                "answeredCount", at.answers.size(), "correctCount", at.correctCount());
    }

    private Object attemptPause(Call c) {
        Attempt at = activeOwn(c);
        if (at.mode.equals("daily")) throw bad("每日挑战不支持暂停");
        at.elapsedSec = Math.max(at.elapsedSec, c.body.optInt("durationSec"));
        at.status = "paused";
        return o("ok", true, "remainingSec", at.remainingSec());
    }

    private JSONObject resultJson(Attempt at) {
        int total = at.questionIds.size();
        int correct = at.correctCount();
        return o("attemptId", at.id, "setId", at.setId, "setTitle", quizSets.get(at.setId).optString("title"), "mode", at.mode,
                "status", at.status, "score", at.score, "correctCount", correct, "wrongCount", at.answers.size() - correct,
                "unansweredCount", total - at.answers.size(), "totalQuestions", total, "durationSec", at.durationSec,
                "timeLimitSec", at.timeLimitSec, "pointsAwarded", at.pointsAwarded, "bonusAwarded", at.bonusAwarded,
                "dailyStreak", at.mode.equals("daily") ? dailyStreak(users.get(at.userId)) : 0);
    }

    private Object attemptFinish(Call c) {
        Attempt at = attempt(c, c.l("attemptId"));
        if (!at.active()) return resultJson(at);
        User u = c.user();
        int total = at.questionIds.size();
        at.durationSec = Math.max(c.body.optInt("durationSec"), at.mode.equals("daily") ? Math.min(at.timeLimitSec, at.elapsed()) : 0);
        at.elapsedSec = at.durationSec;
        at.score = total == 0 ? 0 : Math.round(at.correctCount() * 100f / total);
        at.status = at.score >= 60 ? "passed" : "failed";
        at.finishedAt = now();
        JSONObject set = quizSets.get(at.setId);
        int reward = set.optInt("rewardPoints");
        if (at.status.equals("passed")) {
            if (at.mode.equals("daily")) {
                at.pointsAwarded = reward;
                if (at.score == 100) at.bonusAwarded = 3 * reward - reward;
            } else if (rewardClaims.add(u.id + "|" + at.setId)) {
                at.pointsAwarded = reward;
            }
            if (at.pointsAwarded + at.bonusAwarded > 0) {
                award(u, at.pointsAwarded + at.bonusAwarded, "quiz", "答题奖励：" + set.optString("title"), now());
            }
        }
        return resultJson(at);
    }

    private Object attemptAbandon(Call c) {
        Attempt at = attempt(c, c.id());
        if (!at.active()) throw new ApiError(409, "ATTEMPT_FINISHED", "本次答题已结束");
        at.status = "abandoned";
        at.finishedAt = now();
        at.score = at.questionIds.isEmpty() ? 0 : Math.round(at.correctCount() * 100f / at.questionIds.size());
        return o("ok", true, "status", at.status);
    }

    private JSONObject historyRow(Attempt at) {
        int total = at.questionIds.size();
        int answered = at.answers.size();
        return o("id", at.id, "attemptId", at.id, "setId", at.setId, "mode", at.mode, "setTitle", quizSets.get(at.setId).optString("title"),
                "status", at.status.equals("paused") ? "started" : at.status, "paused", at.status.equals("paused"),
                "createdAt", local(at.createdAt), "totalQuestions", total, "answeredCount", answered, "unansweredCount", total - answered,
                "remainingSec", at.remainingSec(), "correctCount", at.correctCount(), "wrongCount", answered - at.correctCount(),
                "durationSec", at.active() ? at.elapsed() : at.durationSec, "score", at.score,
                "progressPercent", total == 0 ? 0 : at.active() ? answered * 100 / total : at.score);
    }

    private Object attemptList(Call c) {
        User u = c.user();
        String status = c.q("status", "all");
        List<JSONObject> all = new ArrayList<>();
        for (Attempt at : attempts.values()) {
            if (at.userId != u.id) continue;
            JSONObject row = historyRow(at);
            String s = row.optString("status");
            boolean keep = status.isEmpty() || status.equals("all") || status.equals("全部") || s.equals(status)
                    || status.equals("进行中") && s.equals("started") || status.equals("已通过") && s.equals("passed")
                    || (status.equals("未通过") || status.equals("failed")) && (s.equals("failed") || s.equals("abandoned"));
            if (keep) all.add(0, row);
        }
        return page(all, c, 20);
    }

    private Object attemptSummary(Call c) {
        User u = c.user();
        int count = 0;
        int best = 0;
        int answered = 0;
        for (Attempt at : attempts.values()) {
            if (at.userId != u.id) continue;
            count++;
            answered += at.answers.size();
            if (!at.active()) best = Math.max(best, at.score);
        }
        return o("item", o("totalAttempts", count, "bestScore", best, "totalAnswered", answered));
    }

    private Object attemptStats(Call c) {
        Attempt at = attempt(c, c.id());
        int spentTotal = 0;
        int fastest = 0;
        for (JSONObject ans : at.answers.values()) {
            int s = ans.optInt("spentSec");
            spentTotal += s;
            fastest = fastest == 0 ? s : Math.min(fastest, s);
        }
        int others = 0;
        int below = 0;
        for (Attempt other : attempts.values()) {
            if (other == at || other.setId != at.setId || other.active()) continue;
            others++;
            if (other.score <= at.score) below++;
        }
        JSONObject item = resultJson(at);
        put(item, "skippedCount", item.optInt("unansweredCount"));
        put(item, "avgSpentSec", at.answers.isEmpty() ? 0 : spentTotal / at.answers.size());
        put(item, "fastestSpentSec", fastest);
        put(item, "percentile", others == 0 ? 100 : below * 100 / others);
        return o("item", item);
    }

    /** Wrong answers: of one attempt, or the latest wrong answer to each question across attempts. */
    private Object wrongAnswers(Call c) {
        User u = c.user();
        long only = c.ql("attemptId", 0);
        LinkedHashMap<Long, JSONObject> latest = new LinkedHashMap<>();
        for (Attempt at : attempts.values()) {
            if (at.userId != u.id || only > 0 && at.id != only) continue;
            for (Map.Entry<Long, JSONObject> e : at.answers.entrySet()) {
                if (e.getValue().optBoolean("correct")) continue;
                JSONObject row = questionJson(questions.get(e.getKey()), e.getValue());
                put(row, "attemptId", at.id);
                put(row, "setTitle", quizSets.get(at.setId).optString("title"));
                put(row, "createdAt", local(at.createdAt));
                latest.remove(e.getKey());
                latest.put(e.getKey(), row);
            }
        }
        List<JSONObject> rows = new ArrayList<>(latest.values());
        Collections.reverse(rows);
        return page(rows, c, 100);
    }

    // =============================================================================================
    // Points, check-ins, leaderboard
    // =============================================================================================

    void award(User u, int amount, String scene, String note, long at) {
        u.points += amount;
        u.ledger.add(o("id", ++seq, "changeAmount", amount, "balanceAfter", u.points, "note", note, "scene", scene,
                "createdAt", local(at), "at", at));
    }

    /** Points earned (positive entries) since a time. */
    private int earned(User u, long since) {
        int n = 0;
        for (JSONObject e : u.ledger) if (e.optInt("changeAmount") > 0 && e.optLong("at") >= since) n += e.optInt("changeAmount");
        return n;
    }

    private Object pointsSummary(Call c) {
        User u = c.user();
        int spent = 0;
        for (JSONObject e : u.ledger) if (e.optInt("changeAmount") < 0) spent -= e.optInt("changeAmount");
        return o("balance", u.points, "totalEarned", earned(u, 0), "totalSpent", spent, "todayEarned", earned(u, startOfDay(now())));
    }

    private Object pointsLedger(Call c) {
        User u = c.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : u.ledger) {
            JSONObject row = copy(e);
            row.remove("at");
            rows.add(0, row);
        }
        return page(rows, c, 20);
    }

    private Object leaderboard(Call c) {
        boolean week = c.q("period", "").equals("week");
        long since = week ? startOfDay(now()) - 6 * 86_400_000L : 0;
        List<User> ranked = new ArrayList<>();
        for (User u : users.values()) if (u.status.equals("active") && earned(u, since) > 0) ranked.add(u);
        ranked.sort(Comparator.comparingInt((User u) -> -earned(u, since)).thenComparingLong(u -> u.id));
        JSONArray items = new JSONArray();
        int myRank = 0;
        for (int i = 0; i < ranked.size(); i++) {
            User u = ranked.get(i);
            if (c.viewer != null && u.id == c.viewer.id) myRank = i + 1;
            if (i < 50) {
                items.put(o("rank", i + 1, "userId", u.id, "nickname", u.nickname, "avatarUrl", u.avatarUrl,
                        "leaderboardPoints", earned(u, since), "totalPoints", earned(u, 0), "pointsBalance", u.points));
            }
        }
        return o("period", week ? "week" : "all", "items", items, "myRank", myRank,
                "myPoints", c.viewer == null ? 0 : earned(c.viewer, since),
                "rules", o("title", "排行规则", "items", a("按统计周期内获得的积分排名", "签到、学习、答题获得的积分均计入", "积分相同时按注册先后排序")));
    }

    /** Points for the n-th day of a streak: 5, 5, 10, 10, 10, 10, then 20 on every 7th day. */
    private static int checkinPoints(int streakDay) {
        return streakDay % 7 == 0 ? 20 : streakDay >= 3 ? 10 : 5;
    }

    private int streak(User u) {
        return runLength(u.checkins.keySet());
    }

    private JSONObject calendar(User u, String month) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now());
        String today = day(now());
        if (month.matches("\\d{4}-\\d{2}")) {
            cal.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5)) - 1, 1);
        } else {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        month = String.format(Locale.ROOT, "%04d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        int firstWeekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        int daysIn = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int streakNow = streak(u);
        boolean checkedToday = u.checkins.containsKey(today);
        int todayPoints = checkinPoints(checkedToday ? streakNow : streakNow + 1);
        long earliest = startOfDay(now()) - 30 * 86_400_000L;
        JSONArray days = new JSONArray();
        int checkedCount = 0;
        int monthPoints = 0;
        for (int d = 1; d <= daysIn; d++) {
            String date = month + String.format(Locale.ROOT, "-%02d", d);
            JSONObject rec = u.checkins.get(date);
            boolean past = date.compareTo(today) < 0;
            boolean canMakeup = rec == null && past && date.compareTo(day(earliest)) >= 0 && date.compareTo(day(u.createdAt)) >= 0;
            if (rec != null) {
                checkedCount++;
                monthPoints += rec.optInt("points");
            }
            days.put(o("date", date, "day", d, "points", rec != null ? rec.optInt("points") : date.equals(today) ? todayPoints : 0,
                    "checked", rec != null, "makeup", rec != null && rec.optBoolean("makeup"), "canMakeup", canMakeup,
                    "today", date.equals(today), "future", date.compareTo(today) > 0));
        }
        boolean courseDone = false;
        for (JSONObject e : u.ledger) if (e.optString("scene").equals("study") && e.optLong("at") >= startOfDay(now())) courseDone = true;
        Attempt daily = todayDaily(u);
        JSONArray tasks = a(
                o("action", "course", "title", "学习一节课程", "desc", "完整观看一节视频课程", "points", 5, "done", courseDone),
                o("action", "quiz", "title", "完成每日挑战", "desc", "正确率达到 60% 可获得积分", "points", 20,
                        "done", daily != null && !daily.active()));
        return o("month", month, "today", today, "firstWeekday", firstWeekday, "daysInMonth", daysIn, "days", days,
                "checkedToday", checkedToday, "streak", streakNow, "checkinStreak", streakNow, "todayPoints", todayPoints,
                "monthCheckins", checkedCount, "monthPoints", monthPoints, "pointsBalance", u.points, "makeupCost", MAKEUP_COST,
                "tasks", tasks, "rules", a("每日签到可获得 5-20 积分，连续签到奖励更多", "漏签的日期可消耗 " + MAKEUP_COST + " 积分补签（近 30 天）", "补签不获得签到积分"));
    }

    private Object checkin(Call c) {
        User u = c.user();
        String today = day(now());
        if (u.checkins.containsKey(today)) throw new ApiError(409, "ALREADY_CHECKED_IN", "今天已经签到过了");
        int points = checkinPoints(streak(u) + 1);
        u.checkins.put(today, o("date", today, "points", points, "makeup", false));
        award(u, points, "checkin", "每日签到", now());
        JSONObject out = calendar(u, c.q("month", today.substring(0, 7)));
        put(out, "pointsAwarded", points);
        put(out, "message", "签到成功，获得 " + points + " 积分");
        return out;
    }

    private Object makeup(Call c) {
        User u = c.user();
        String date = c.s("date");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw bad("补签日期无效");
        if (date.compareTo(day(now())) >= 0) throw bad("只能补签今天之前的日期");
        if (date.compareTo(day(startOfDay(now()) - 30 * 86_400_000L)) < 0 || date.compareTo(day(u.createdAt)) < 0) {
            throw bad("只能补签近 30 天内的日期");
        }
        if (u.checkins.containsKey(date)) throw new ApiError(409, "ALREADY_CHECKED_IN", "该日期已签到");
        if (u.points < MAKEUP_COST) throw new ApiError(400, "INSUFFICIENT_POINTS", "积分不足，补签需要 " + MAKEUP_COST + " 积分");
        u.checkins.put(date, o("date", date, "points", 0, "makeup", true));
        award(u, -MAKEUP_COST, "checkin_makeup", "补签 " + date, now());
        JSONObject out = calendar(u, date.substring(0, 7));
        put(out, "message", "补签成功");
        return out;
    }

    // =============================================================================================
    // Mall: products, orders, addresses, regions
    // =============================================================================================

    private String categoryLabel(String code) {
        for (String[] cat : SeedData.MALL_CATEGORIES) if (cat[0].equals(code)) return cat[1];
        return code;
    }

    private JSONObject product(long id) {
        JSONObject p = products.get(id);
        if (p == null) throw notFound("商品已下架");
        put(p, "soldOut", p.optInt("stock") <= 0 ? 1 : 0);
        return p;
    }

    private Object productList(Call c) {
        String category = c.q("category", "all");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject p : products.values()) {
            product(p.optLong("id"));
            if (category.isEmpty() || category.equals("all") || p.optString("categoryCode").equals(category)
                    || p.optString("category").equals(category)) {
                all.add(copy(p));
            }
        }
        return page(all, c, 20);
    }

    private Object productDetail(Call c) {
        return o("item", product(c.id()));
    }

    private static boolean needsAddress(JSONObject product) {
        return product.optString("deliveryType").equals("express");
    }

    private JSONObject defaultAddress(User u) {
        for (JSONObject a : addresses.values()) if (a.optLong("userId") == u.id && a.optInt("isDefault") == 1) return a;
        return null;
    }

    private Object orderPreview(Call c) {
        User u = c.user();
        JSONObject p = product(c.ql("productId", 0));
        long addressId = c.ql("addressId", 0);
        JSONObject address = addressId > 0 ? own(addresses, u, addressId, "收货地址不存在") : defaultAddress(u);
        return o("product", o("id", p.optLong("id"), "name", p.optString("name"), "description", p.optString("description"),
                        "imageUrl", p.optString("imageUrl"), "pointsCost", p.optInt("pointsCost"), "deliveryType", p.optString("deliveryType"),
                        "stock", p.optInt("stock")),
                "address", address == null || !needsAddress(p) ? JSONObject.NULL : address, "points", o("balance", u.points),
                "requiresAddress", needsAddress(p), "enough", u.points >= p.optInt("pointsCost"));
    }

    private static String statusLabel(String status, boolean express) {
        switch (status) {
            case "created": return "待支付";
            case "paid": return express ? "待发货" : "待使用";
            case "shipped": return "待收货";
            case "completed": return "已完成";
            case "cancelled": return "已取消";
            default: return status;
        }
    }

    private void orderLog(JSONObject order, String status, String note, long at) {
        JSONArray logs = order.optJSONArray("logs");
        JSONArray next = a(o("status", status, "note", note, "createdAt", local(at)));
        for (int i = 0; i < logs.length(); i++) next.put(logs.opt(i));
        put(order, "logs", next);
        put(order, "status", status);
        put(order, "statusText", statusLabel(status, order.optString("deliveryType").equals("express")));
    }

    JSONObject exchange(User u, JSONObject p, JSONObject address, String remark, long at) {
        if (p.optInt("stock") <= 0) throw new ApiError(400, "OUT_OF_STOCK", "库存不足");
        if (u.points < p.optInt("pointsCost")) throw new ApiError(400, "INSUFFICIENT_POINTS", "积分不足");
        if (needsAddress(p) && address == null) throw new ApiError(400, "ADDRESS_REQUIRED", "请选择收货地址");
        long id = ++seq;
        boolean virtual = !needsAddress(p);
        JSONObject order = o("id", id, "userId", u.id, "orderNo", "DH" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(at)) + (id % 1000),
                "productId", p.optLong("id"), "productName", p.optString("name"), "description", p.optString("description"),
                "imageUrl", p.optString("imageUrl"), "pointsSpent", p.optInt("pointsCost"), "deliveryType", p.optString("deliveryType"),
                "redeemCode", virtual ? token(4).toUpperCase(Locale.ROOT) + "-" + token(4).toUpperCase(Locale.ROOT) + "-" + token(4).toUpperCase(Locale.ROOT) : "",
                "redeemStatus", virtual ? "unused" : "", "redeemedAt", "", "remark", remark, "trackingNo", "",
                "createdAt", local(at), "paidAt", local(at), "finishedAt", "", "paidAtMs", at,
                "addressSnapshotJson", virtual ? new JSONObject() : copy(address), "logs", new JSONArray());
        orderLog(order, "created", "订单已创建", at);
        orderLog(order, "paid", "已扣除 " + p.optInt("pointsCost") + " 积分", at);
        put(p, "stock", p.optInt("stock") - 1);
        product(p.optLong("id"));
        award(u, -p.optInt("pointsCost"), "mall_exchange", "兑换商品：" + p.optString("name"), at);
        orders.put(id, order);
        notify(u, "order", "兑换成功", "您已成功兑换「" + p.optString("name") + "」", "您已成功兑换「" + p.optString("name") + "」，消耗 "
                + p.optInt("pointsCost") + " 积分。" + (virtual ? "券码可在订单详情中查看。" : "我们将尽快为您发货。"), "order", String.valueOf(id));
        return order;
    }

    private Object orderCreate(Call c) {
        User u = c.user();
        String key = c.s("requestKey");
        JSONObject order = key.isEmpty() ? null : orders.get(orderKeys.get(u.id + "|" + key));
        if (order == null) {
            JSONObject p = product(c.l("productId"));
            long addressId = c.l("addressId");
            JSONObject address = needsAddress(p) ? (addressId > 0 ? own(addresses, u, addressId, "收货地址不存在") : defaultAddress(u)) : null;
            order = exchange(u, p, address, c.s("remark"), now());
            if (!key.isEmpty()) orderKeys.put(u.id + "|" + key, order.optLong("id"));
        }
        JSONObject out = orderJson(order);
        put(out, "item", orderJson(order));
        return out;
    }

    private JSONObject orderJson(JSONObject order) {
        JSONObject out = copy(order);
        out.remove("paidAtMs");
        return out;
    }

    /** The user's newest order, for the chat agent's order card; null if none. */
    synchronized JSONObject latestOrder(long userId) {
        JSONObject last = null;
        for (JSONObject order : orders.values()) if (order.optLong("userId") == userId) last = order;
        return last == null ? null : orderJson(last);
    }

    private Object orderList(Call c) {
        User u = c.user();
        String status = c.q("status", "all");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (order.optLong("userId") != u.id) continue;
            if (!status.isEmpty() && !status.equals("all") && !order.optString("status").equals(status)) continue;
            all.add(0, orderJson(order));
        }
        return page(all, c, 20);
    }

    private Object orderCancel(Call c) {
        User u = c.user();
        JSONObject order = own(orders, u, c.id(), "订单不存在");
        String st = order.optString("status");
        if (!st.equals("created") && !st.equals("paid")) throw new ApiError(409, "ORDER_NOT_CANCELLABLE", "当前订单状态不可取消");
        if (order.optString("redeemStatus").equals("used")) throw new ApiError(409, "ORDER_NOT_CANCELLABLE", "券码已使用，无法取消");
        orderLog(order, "cancelled", "订单已取消，积分已退回", now());
        put(order, "finishedAt", local(now()));
        JSONObject p = products.get(order.optLong("productId"));
        if (p != null) {
            put(p, "stock", p.optInt("stock") + 1);
            product(p.optLong("id"));
        }
        award(u, order.optInt("pointsSpent"), "mall_refund", "取消订单退回积分：" + order.optString("productName"), now());
        return o("ok", true, "message", "订单已取消，积分已退回", "item", orderJson(order));
    }

    private Object orderConfirm(Call c) {
        User u = c.user();
        JSONObject order = own(orders, u, c.id(), "订单不存在");
        if (!order.optString("status").equals("shipped")) throw new ApiError(409, "ORDER_NOT_SHIPPED", "订单尚未发货，无法确认收货");
        orderLog(order, "completed", "已确认收货", now());
        put(order, "finishedAt", local(now()));
        return o("ok", true, "message", "已确认收货", "item", orderJson(order));
    }

    private Object addressList(Call c) {
        User u = c.user();
        JSONArray items = new JSONArray();
        for (JSONObject a : addresses.values()) if (a.optLong("userId") == u.id) items.put(a);
        return o("items", items, "total", items.length());
    }

    JSONObject saveAddress(User u, JSONObject in) {
        String name = in.optString("name").trim();
        String phone = in.optString("phone").trim();
        String detail = in.optString("detail").trim();
        String postal = in.optString("postalCode").trim();
        if (name.length() < 2 || name.length() > 20) throw bad("收货人姓名需为 2-20 个字");
        if (!validPhone(phone)) throw bad("请输入正确的手机号");
        if (in.optString("province").trim().isEmpty() || in.optString("city").trim().isEmpty()) throw bad("请选择所在地区");
        if (detail.length() < 5) throw bad("详细地址至少 5 个字");
        if (!postal.isEmpty() && !postal.matches("\\d{6}")) throw bad("邮政编码应为 6 位数字");
        long id = in.optLong("id", 0);
        JSONObject a = id > 0 ? own(addresses, u, id, "收货地址不存在") : o("id", ++seq, "userId", u.id, "isDefault", 0);
        boolean first = true;
        for (JSONObject other : addresses.values()) if (other.optLong("userId") == u.id && other != a) first = false;
        put(a, "name", name);
        put(a, "phone", phone);
        put(a, "province", in.optString("province").trim());
        put(a, "city", in.optString("city").trim());
        put(a, "district", in.optString("district").trim());
        put(a, "detail", detail);
        put(a, "postalCode", postal);
        Object def = in.opt("isDefault");
        boolean makeDefault = first || Boolean.TRUE.equals(def) || def instanceof Number && ((Number) def).intValue() == 1 || "1".equals(def) || "true".equals(def);
        if (makeDefault) {
            for (JSONObject other : addresses.values()) if (other.optLong("userId") == u.id) put(other, "isDefault", 0);
            put(a, "isDefault", 1);
        }
        addresses.put(a.optLong("id"), a);
        return a;
    }

    private Object addressSave(Call c) {
        JSONObject a = saveAddress(c.user(), c.body);
        return o("ok", true, "id", a.optLong("id"), "item", a);
    }

    private Object addressDelete(Call c) {
        User u = c.user();
        JSONObject a = own(addresses, u, c.id(), "收货地址不存在");
        addresses.remove(a.optLong("id"));
        if (a.optInt("isDefault") == 1) {
            for (JSONObject other : addresses.values()) {
                if (other.optLong("userId") == u.id) {
                    put(other, "isDefault", 1);
                    break;
                }
            }
        }
        return o("ok", true);
    }

    private Object regions(Call c) {
        String parent = c.q("parent", "");
        JSONArray items = new JSONArray();
        for (String[] r : SeedData.REGIONS) {
            if (r[1].equals(parent)) items.put(o("code", r[0], "name", r[2], "label", r[2], "value", r[0]));
        }
        return o("parent", parent, "items", items);
    }

    // =============================================================================================
    // Notifications
    // =============================================================================================

    JSONObject notify(User u, String category, String title, String summary, String body, String linkType, String linkTarget) {
        long id = ++seq;
        String icon = category.equals("order") ? "order" : category.equals("consult") ? "consult" : category.equals("points") ? "points" : category;
        JSONObject n = o("id", id, "userId", u.id, "category", category, "iconType", icon, "title", title, "summary", summary,
                "body", body, "createdAt", local(now()), "isRead", 0, "linkType", linkType, "linkTarget", linkTarget, "deleted", false);
        notifications.put(id, n);
        return n;
    }

    private int unreadCount(User u) {
        int n = 0;
        for (JSONObject x : notifications.values()) {
            if (x.optLong("userId") == u.id && !x.optBoolean("deleted") && x.optInt("isRead") == 0) n++;
        }
        return n;
    }

    private JSONObject notification(User u, long id) {
        JSONObject n = notifications.get(id);
        if (n == null || n.optLong("userId") != u.id || n.optBoolean("deleted")) throw notFound("消息不存在");
        return n;
    }

    private Object notificationList(Call c) {
        User u = c.user();
        String category = c.q("category", "all");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject n : notifications.values()) {
            if (n.optLong("userId") != u.id || n.optBoolean("deleted")) continue;
            if (!category.isEmpty() && !category.equals("all") && !n.optString("category").equals(category)) continue;
            all.add(0, n);
        }
        JSONObject out = page(all, c, 20);
        put(out, "unreadCount", unreadCount(u));
        return out;
    }

    private Object notificationRead(Call c, int read) {
        put(notification(c.user(), c.id()), "isRead", read);
        return o("ok", true, "unreadCount", unreadCount(c.user()));
    }

    private Object notificationReadAll(Call c) {
        User u = c.user();
        for (JSONObject n : notifications.values()) if (n.optLong("userId") == u.id) put(n, "isRead", 1);
        return o("ok", true, "unreadCount", 0);
    }

    private Object notificationDelete(Call c) {
        put(notification(c.user(), c.id()), "deleted", true);
        return o("ok", true);
    }

    // =============================================================================================
    // Legal consultation & service
    // =============================================================================================

    private Object serviceHome(Call c) {
        JSONArray lawyers = new JSONArray();
        int i = 0;
        for (Object[] l : SeedData.LAWYERS) {
            lawyers.put(o("id", ++i, "name", l[0], "title", l[0] + " 律师 · " + l[2], "firm", l[1], "specialty", l[2],
                    "years", l[3], "avatarUrl", media("avatar", "lawyer" + i)));
        }
        JSONArray qas = new JSONArray();
        for (String[] qa : SeedData.QAS) qas.put(o("title", qa[0], "question", qa[0], "answer", qa[1]));
        return o("lawyers", lawyers, "qas", qas);
    }

    private Object legalAids(Call c) {
        JSONArray items = new JSONArray();
        int i = 0;
        for (String[] la : SeedData.LEGAL_AIDS) {
            items.put(o("id", ++i, "title", la[0], "category", la[1], "summary", la[2], "content", la[2]));
        }
        return o("items", items, "total", items.length());
    }

    /** The user's own record of this id (an address, order or consult); 404 with this message if it is missing or another's. */
    private static JSONObject own(Map<Long, JSONObject> records, User u, long id, String missing) {
        JSONObject r = records.get(id);
        if (r == null || r.optLong("userId") != u.id) throw notFound(missing);
        return r;
    }

    private JSONObject consultJson(JSONObject k) {
        JSONObject out = copy(k);
        out.remove("createdAtMs");
        return out;
    }

    private Object consultList(Call c) {
        User u = c.user();
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject k : consults.values()) if (k.optLong("userId") == u.id) all.add(0, consultJson(k));
        return page(all, c, 20);
    }

    JSONObject newConsult(User u, JSONObject in, long at) {
        String content = in.optString("content").trim();
        String phone = in.optString("phone").trim();
        String category = in.optString("category", in.optString("type")).trim();
        if (category.isEmpty()) throw bad("请选择咨询类型");
        if (content.length() < 20) throw bad("问题描述至少 20 个字");
        if (!validPhone(phone)) throw bad("请输入正确的联系电话");
        long id = ++seq;
        String urgency = in.optString("urgency", "normal");
        JSONObject k = o("id", id, "userId", u.id,
                "consultNo", "ZX" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(at)) + String.format(Locale.ROOT, "%04d", id % 10000),
                "status", "submitted", "category", category, "type", in.optString("type", category), "content", content, "phone", phone,
                "wechat", in.optString("wechat"), "budgetRange", in.optString("budgetRange"),
                "urgency", urgency.matches("normal|urgent|critical") ? urgency : "normal", "contact", in.optString("contact", "我"),
                "createdAt", local(at), "createdAtMs", at, "completedAt", "", "reply", "", "lawyerName", "", "firm", "", "specialty", "",
                "attachments", new JSONArray(), "messages", new JSONArray(), "rating", 0, "tags", new JSONArray(), "comment", "");
        consults.put(id, k);
        return k;
    }

    private Object consultCreate(Call c) {
        JSONObject k = newConsult(c.user(), c.body, now());
        return o("id", k.optLong("id"), "consultNo", k.optString("consultNo"), "item", consultJson(k));
    }

    private Object consultAction(Call c) {
        User u = c.user();
        JSONObject k = own(consults, u, c.id(), "该咨询不属于当前账号或已删除");
        String target = c.s("status");
        String st = k.optString("status");
        if (target.equals("cancelled")) {
            if (st.equals("completed") || st.equals("cancelled")) throw new ApiError(409, "CONSULT_CLOSED", "咨询已结束，无法取消");
            put(k, "status", "cancelled");
            put(k, "completedAt", local(now()));
            return o("ok", true, "message", "咨询已取消");
        }
        if (target.equals("completed")) {
            if (!st.equals("replied")) throw new ApiError(409, "CONSULT_NOT_REPLIED", "律师回复后才能结束咨询");
            int rating = c.body.optInt("rating", 0);
            if (c.body.has("rating") && (rating < 1 || rating > 5)) throw bad("评分需为 1-5 星");
            put(k, "status", "completed");
            put(k, "completedAt", local(now()));
            if (rating > 0) {
                put(k, "rating", rating);
                put(k, "tags", c.body.optJSONArray("tags") == null ? new JSONArray() : c.body.optJSONArray("tags"));
                put(k, "comment", c.s("comment"));
            }
            return o("ok", true, "message", rating > 0 ? "感谢您的评价" : "咨询已完成");
        }
        throw bad("不支持的操作");
    }

    private Object consultSupplement(Call c) {
        User u = c.user();
        JSONObject k = own(consults, u, c.id(), "该咨询不属于当前账号或已删除");
        if (k.optString("status").equals("completed") || k.optString("status").equals("cancelled")) {
            throw new ApiError(409, "CONSULT_CLOSED", "咨询已结束，无法补充");
        }
        JSONArray atts = c.body.optJSONArray("attachments") == null ? new JSONArray() : c.body.optJSONArray("attachments");
        if (c.s("content").isEmpty() && atts.length() == 0) throw bad("请填写补充内容");
        k.optJSONArray("messages").put(o("senderType", "user", "content", c.s("content"), "createdAt", local(now()), "attachmentsJson", atts));
        for (int i = 0; i < atts.length(); i++) k.optJSONArray("attachments").put(atts.opt(i));
        return o("ok", true, "message", "补充信息已提交");
    }

    private Object consultRemind(Call c) {
        User u = c.user();
        JSONObject k = own(consults, u, c.id(), "该咨询不属于当前账号或已删除");
        if (k.optString("status").equals("completed") || k.optString("status").equals("cancelled")) {
            throw new ApiError(409, "CONSULT_CLOSED", "咨询已结束");
        }
        boolean contact = c.q("action", "remind").equals("contact");
        return o("ok", true, "message", contact ? "已通知律师尽快与您联系，请留意来电" : "已提醒律师尽快回复");
    }

    /** Time-driven work done before each request: a lawyer answers consults, physical orders ship. */
    private void tick() {
        long t = now();
        for (JSONObject k : consults.values()) {
            long age = t - k.optLong("createdAtMs");
            String st = k.optString("status");
            if (st.equals("submitted") && age > 10_000) {
                Object[] l = SeedData.LAWYERS[(int) (k.optLong("id") % SeedData.LAWYERS.length)];
                put(k, "status", "accepted");
                put(k, "lawyerName", l[0] + "律师");
                put(k, "firm", l[1]);
                put(k, "specialty", l[2]);
                st = "accepted";
            }
            if (st.equals("accepted") && age > 20_000) {
                put(k, "status", "replying");
                k.optJSONArray("messages").put(o("senderType", "lawyer", "content", "您好，我已接受您的咨询，正在了解案情。", "createdAt", local(t), "attachmentsJson", new JSONArray()));
                st = "replying";
            }
            if (st.equals("replying") && age > 40_000 && k.optString("reply").isEmpty()) {
                String reply = "根据您描述的情况，建议先收集并保存相关证据（合同、聊天记录、付款凭证等），与对方协商解决；协商不成的，可向有关部门投诉或向人民法院起诉。如需进一步帮助，可补充材料。";
                put(k, "status", "replied");
                put(k, "reply", reply);
                k.optJSONArray("messages").put(o("senderType", "lawyer", "content", reply, "createdAt", local(t), "attachmentsJson", new JSONArray()));
                User owner = users.get(k.optLong("userId"));
                if (owner != null) {
                    notify(owner, "consult", "律师已回复您的咨询", k.optString("lawyerName") + "已回复咨询 " + k.optString("consultNo"),
                            k.optString("lawyerName") + "已回复您的咨询，请及时查看。", "consult", String.valueOf(k.optLong("id")));
                }
            }
        }
        for (JSONObject order : orders.values()) {
            if (order.optString("status").equals("paid") && order.optString("deliveryType").equals("express")
                    && t - order.optLong("paidAtMs") > 60_000) {
                put(order, "trackingNo", "SF" + (1_300_000_000L + order.optLong("id")));
                orderLog(order, "shipped", "商品已发货，顺丰速运 " + order.optString("trackingNo"), t);
                User owner = users.get(order.optLong("userId"));
                if (owner != null) {
                    notify(owner, "order", "您兑换的商品已发货", "「" + order.optString("productName") + "」已发货",
                            "您兑换的「" + order.optString("productName") + "」已发货，快递单号 " + order.optString("trackingNo") + "。",
                            "order", String.valueOf(order.optLong("id")));
                }
            }
        }
    }

    // =============================================================================================
    // Files: generated cover/avatar images and uploaded bytes
    // =============================================================================================

    String media(String kind, String name) {
        return origin + "/files/" + kind + "/" + name + ".png";
    }

    private MockResponse file(String name) {
        byte[] data;
        String mime = "application/octet-stream";
        synchronized (this) {
            data = files.get(name);
            for (JSONObject up : uploads.values()) if (up.optString("storagePath").equals(name)) mime = up.optString("mime");
        }
        if (data != null) return new MockResponse().setHeader("Content-Type", mime).setBody(new okio.Buffer().write(data));
        if (name.equals("download/fxz-" + LATEST_VERSION_NAME + ".apk")) {
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(new okio.Buffer().write(release()));
        }
        Matcher lesson = Pattern.compile("video/lesson(\\d+)\\.mp4").matcher(name);
        if (lesson.matches() && lessons.containsKey(Long.parseLong(lesson.group(1)))) {
            return new MockResponse().setHeader("Content-Type", "audio/wav")
                    .setBody(new okio.Buffer().write(silence(lessons.get(Long.parseLong(lesson.group(1))).optInt("durationSec"))));
        }
        boolean avatar = name.startsWith("avatar/");
        if (!name.endsWith(".png") || !avatar && !name.startsWith("cover/")) return json(404, o("code", "NOT_FOUND", "message", "文件不存在"));
        return new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new okio.Buffer().write(png(avatar ? 96 : 320, avatar ? 96 : 180, 0xFF000000 | (name.hashCode() & 0x7F7F7F) | 0x404040)));
    }

    /** The latest release's package: a zip that names its version (the stand-in has no real build). */
    static byte[] release() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write((LATEST_VERSION_CODE + " " + LATEST_VERSION_NAME).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Silence of this length as an 8-bit mono WAV, played for a lesson (the stand-in has no real videos). */
    static byte[] silence(int seconds) {
        int rate = 4000;
        int n = rate * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        Arrays.fill(b.array(), 44, 44 + n, (byte) 128);
        return b.array();
    }

    /** A one-colour PNG (the stand-in has no real pictures). */
    static byte[] png(int w, int h, int argb) {
        try {
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int at = y * (1 + w * 3) + 1 + x * 3;
                    raw[at] = (byte) (argb >> 16);
                    raw[at + 1] = (byte) (argb >> 8);
                    raw[at + 2] = (byte) argb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", ihdr.array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // =============================================================================================
    // Helpers: time, JSON, paging
    // =============================================================================================

    long now() {
        return System.currentTimeMillis();
    }

    /** Local time of this machine (the device parses these in its own zone). */
    static String local(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    /** Comment times: the app reads them as UTC. */
    static String utc(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(ms));
    }

    static long startOfDay(long ms) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ms);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Comparator<JSONObject> byDesc(String key) {
        return (x, y) -> x.opt(key) instanceof Number && y.opt(key) instanceof Number
                ? Double.compare(y.optDouble(key), x.optDouble(key)) : y.optString(key).compareTo(x.optString(key));
    }

    /** A page of a list by limit/offset, with items, total and hasMore (the app reads all three). */
    private static JSONObject page(List<JSONObject> all, Call c, int defaultLimit) {
        int offset = Math.max(0, c.qi("offset", 0));
        int limit = Math.max(1, Math.min(500, c.qi("limit", defaultLimit)));
        JSONArray items = new JSONArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) items.put(all.get(i));
        return o("items", items, "total", all.size(), "hasMore", offset + limit < all.size(), "offset", offset, "limit", limit);
    }

    // =============================================================================================
    // Seed: content from SeedData, a demo account with some history, other learners
    // =============================================================================================

    /** The demo account: phone 13800138000, password fxz12345. */
    static final String DEMO_PHONE = "13800138000";
    static final String DEMO_PASSWORD = "fxz12345";

    private void seed() {
        long t = now();
        long dayMs = 86_400_000L;
        for (Object[] l : SeedData.LAWS) seedLaw(l);
        for (String[] l : SeedData.ADMIN_LAWS) {
            seedLaw(new Object[] {laws.size() + 1L, l[0], "全国人民代表大会常务委员会", "行政法", "法律", "effective", l[1], l[1], "", "", ""});
        }
        for (Object[] c : SeedData.COURSES) {
            long id = (Long) c[0];
            JSONArray tags = new JSONArray();
            for (String tag : ((String) c[11]).split(",")) tags.put(tag);
            String format = (String) c[1];
            JSONObject course = o("id", id, "kind", format.equals("article") ? "article" : "video", "format", format,
                    "displayType", format.equals("article") ? "article" : "video", "structure", c[2], "lessonCount", 0,
                    "category", c[3], "title", c[4], "summary", c[5], "content", c[5], "durationSec", c[6], "viewCount", c[7],
                    "likeCount", c[8], "publishedAt", local(t - (Integer) c[9] * dayMs - id * 60_000L), "createdAt", local(t - (Integer) c[9] * dayMs),
                    "coverUrl", media("cover", "course" + id), "tags", tags, "tagsJson", tags, "isHot", (Integer) c[7] > 10000,
                    "quizSetId", c[10], "lessons", new JSONArray(), "contentJson", new JSONArray());
            courses.put(id, course);
        }
        for (Object[] l : SeedData.LESSONS) {
            JSONObject course = courses.get((Long) l[1]);
            JSONObject lesson = o("id", l[0], "courseId", l[1], "title", l[2], "durationSec", l[3],
                    "contentUrl", origin + "/files/video/lesson" + l[0] + ".mp4", "coverUrl", course.optString("coverUrl"));
            lessons.put((Long) l[0], lesson);
            course.optJSONArray("lessons").put(lesson);
            put(course, "lessonCount", course.optJSONArray("lessons").length());
        }
        for (JSONObject course : courses.values()) {
            JSONArray blocks = course.optJSONArray("contentJson");
            blocks.put(o("type", "paragraph", "text", course.optString("summary")));
            if (!course.optString("format").equals("article")) {
                blocks.put(o("type", "video", "url", firstLessonId(course) > 0 ? lessons.get(firstLessonId(course)).optString("contentUrl") : "",
                        "caption", course.optString("title")));
            }
        }
        for (Object[] ct : SeedData.COURSE_TEXT) {
            JSONObject course = courses.get((Long) ct[0]);
            put(course, "contentJson", blocks((String) ct[1], "course" + ct[0]));
        }
        for (Object[] ar : SeedData.ARTICLES) {
            long id = (Long) ar[0];
            JSONArray tags = new JSONArray();
            for (String tag : ((String) ar[11]).split(",")) tags.put(tag);
            JSONArray blocks = blocks((String) ar[12], "article" + id);
            JSONArray relatedLaws = new JSONArray();
            Matcher m = Pattern.compile("《(.+?)》(第.+?条)").matcher((String) ar[12]);
            while (m.find()) {
                for (JSONObject law : laws.values()) {
                    JSONObject art = findArticle(law.optLong("id"), m.group(2));
                    if (law.optString("title").equals(m.group(1)) && art != null) {
                        relatedLaws.put(o("title", "《" + m.group(1) + "》", "articleNo", m.group(2), "lawId", law.optLong("id"),
                                "articleId", art.optLong("id"), "articleIndex", art.optInt("articleIndex"), "content", art.optString("content")));
                    }
                }
            }
            articles.put(id, o("id", id, "articleType", ar[1], "kind", ar[1], "category", ar[2], "title", ar[3], "summary", ar[4],
                    "author", ar[5], "avatarUrl", media("avatar", "author" + id), "publishedAt", local(t - (Integer) ar[6] * dayMs - id * 60_000L),
                    "viewCount", ar[7], "likeCount", ar[8], "isHot", ar[9], "outcome", ar[10], "tags", tags, "tagsJson", tags,
                    "coverUrl", media("cover", "article" + id), "contentJson", blocks, "relatedLaws", relatedLaws));
        }
        for (Object[] q : SeedData.QUESTIONS) {
            JSONArray options = new JSONArray();
            String[] opts = ((String) q[3]).split("\\|");
            for (int i = 0; i < opts.length; i++) options.put((char) ('A' + i) + ". " + opts[i]);
            questions.put((Long) q[0], o("id", q[0], "category", q[1], "question", q[2], "options", options, "answer", q[4], "explanation", q[5]));
        }
        for (Object[] s : SeedData.QUIZ_SETS) {
            JSONArray ids = new JSONArray();
            for (String id : ((String) s[4]).split(",")) if (!id.isEmpty()) ids.put(Long.parseLong(id));
            if (ids.length() == 0) for (int i = 0; i < 10; i++) ids.put(0L);
            quizSets.put((Long) s[0], o("id", s[0], "mode", s[1], "title", s[2], "category", s[3], "questionIds", ids,
                    "rewardPoints", s[5], "timeLimitSec", s[6]));
        }
        for (Object[] p : SeedData.PRODUCTS) {
            long id = (Long) p[0];
            JSONObject specs = new JSONObject();
            for (String kv : ((String) p[8]).split(";")) put(specs, kv.split("=")[0], kv.split("=")[1]);
            products.put(id, o("id", id, "name", p[1], "description", p[2], "categoryCode", p[3], "category", categoryLabel((String) p[3]),
                    "deliveryType", p[4], "pointsCost", p[5], "stock", p[6], "soldOut", (Integer) p[6] <= 0 ? 1 : 0, "notice", p[7],
                    "specsJson", specs, "imageUrl", media("cover", "product" + id),
                    "imagesJson", a(media("cover", "product" + id), media("cover", "product" + id + "b"))));
        }
        // Other learners (leaderboard, comments).
        List<User> others = new ArrayList<>();
        for (Object[] su : SeedData.USERS) {
            User u = newUser((String) su[0], "fxz12345", (String) su[1], "active");
            u.createdAt = t - 60 * dayMs;
            award(u, (Integer) su[2] - (Integer) su[3], "seed_rank", "历史积分", t - 30 * dayMs);
            award(u, (Integer) su[3], "checkin", "本周签到与答题", t - 2 * dayMs);
            others.add(u);
        }
        seedDemo(t, dayMs, others);
        // Seeded events were written out of time order: order each ledger by time, then rebalance.
        for (User u : users.values()) {
            u.ledger.sort(Comparator.comparingLong(e -> e.optLong("at")));
            int balance = 0;
            for (JSONObject e : u.ledger) put(e, "balanceAfter", balance += e.optInt("changeAmount"));
        }
    }

    /** Paragraph blocks from text lines; "## x" is a heading and "[img]" an image. */
    private JSONArray blocks(String text, String name) {
        JSONArray blocks = new JSONArray();
        int img = 0;
        for (String line : text.split("\n")) {
            if (line.startsWith("## ")) blocks.put(o("type", "heading", "text", line.substring(3)));
            else if (line.equals("[img]")) blocks.put(o("type", "image", "url", media("cover", name + "-" + ++img), "imageUrl", media("cover", name + "-" + img), "caption", ""));
            else if (!line.isBlank()) blocks.put(o("type", "paragraph", "text", line));
        }
        return blocks;
    }

    private void seedLaw(Object[] l) {
        long id = (Long) l[0];
        JSONArray articlesOfLaw = new JSONArray();
        JSONArray roots = new JSONArray();
        JSONObject[] open = new JSONObject[4];
        int nodeSeq = 0;
        for (String line : ((String) l[10]).split("\n")) {
            if (line.isBlank()) continue;
            if (line.startsWith("#")) {
                int level = line.indexOf(' ');
                String title = line.substring(level + 1);
                String type = level == 1 ? (title.contains("编") ? "part" : "chapter") : level == 2 ? "chapter" : "section";
                JSONObject node = o("id", id * 1000 + ++nodeSeq, "title", title, "name", title, "type", type, "level", level,
                        "parentId", level > 1 && open[level - 1] != null ? open[level - 1].optLong("id") : 0,
                        "articleNo", "", "articleId", 0, "articleIds", new JSONArray(), "children", new JSONArray());
                if (level > 1 && open[level - 1] != null) open[level - 1].optJSONArray("children").put(node);
                else roots.put(node);
                open[level] = node;
                for (int k = level + 1; k < open.length; k++) open[k] = null;
                continue;
            }
            int sp = line.indexOf(' ');
            int index = articlesOfLaw.length() + 1;
            JSONObject deepest = null;
            for (int k = open.length - 1; k >= 1 && deepest == null; k--) deepest = open[k];
            JSONObject art = o("id", id * 10000 + index, "lawId", id, "articleNo", line.substring(0, sp), "articleIndex", index,
                    "content", line.substring(sp + 1), "nodeId", deepest == null ? 0 : deepest.optLong("id"));
            articlesOfLaw.put(art);
            lawArticleById.put(art.optLong("id"), art);
            for (int k = 1; k < open.length; k++) {
                if (open[k] == null) continue;
                open[k].optJSONArray("articleIds").put(art.optLong("id"));
                if (open[k].optString("articleNo").isEmpty()) {
                    put(open[k], "articleNo", art.optString("articleNo"));
                    put(open[k], "articleId", art.optLong("id"));
                    put(open[k], "articleIndex", index);
                }
            }
        }
        laws.put(id, o("id", id, "title", l[1], "office", l[2], "category", l[3], "levelType", l[4], "status", l[5],
                "promulgationDate", l[6], "effectiveDate", l[7], "documentNumber", l[8], "officialId", l[8],
                "preambleNote", l[9], "articleCount", articlesOfLaw.length()));
        lawArticles.put(id, articlesOfLaw);
        lawNodes.put(id, roots);
    }

    private void seedDemo(long t, long dayMs, List<User> others) {
        User d = newUser(DEMO_PHONE, DEMO_PASSWORD, "法小助学员", "active");
        d.createdAt = t - 40 * dayMs;
        d.gender = "女";
        d.birthday = "1995-06-18";
        d.occupation = "行政专员";
        d.location = "北京市 北京市 朝阳区";
        d.bio = "每天学一点法律知识。";
        award(d, 100, "register_reward", "新用户注册奖励", t - 40 * dayMs);
        // 280 of it is held by the waiting order below, which leaves the account its 590.
        award(d, 1280, "activity", "新用户学法活动奖励", t - 30 * dayMs);
        int run = 0;
        for (int back = 14; back >= 1; back--) {
            if (back == 8) {
                run = 0;
                continue;
            }
            String date = day(t - back * dayMs);
            int points = checkinPoints(++run);
            d.checkins.put(date, o("date", date, "points", points, "makeup", false));
            award(d, points, "checkin", "每日签到", startOfDay(t - back * dayMs) + 9 * 3_600_000L);
        }
        // Quiz history: a passed set, a failed set, one paused half-way.
        long[][] done = {{13, 1, 1, 1, 1, 0}, {11, 1, 0, 0, 1, 1}};
        for (long[] run2 : done) {
            Attempt at = new Attempt();
            at.id = ++seq;
            at.userId = d.id;
            at.setId = run2[0];
            at.mode = "special";
            at.createdAt = t - (run2[0] == 13 ? 6 : 3) * dayMs;
            at.startedAt = at.createdAt;
            at.day = day(at.createdAt);
            at.questionIds.addAll(setQuestions(quizSets.get(at.setId)));
            for (int i = 0; i < at.questionIds.size() && i < 5; i++) {
                JSONObject q = questions.get(at.questionIds.get(i));
                String ans = run2[i + 1] == 1 ? q.optString("answer") : q.optString("answer").equals("A") ? "B" : "A";
                at.answers.put(q.optLong("id"), o("answer", ans, "correct", run2[i + 1] == 1, "spentSec", 12 + i * 3));
            }
            at.timeLimitSec = Math.max(300, at.questionIds.size() * 45);
            at.durationSec = 140;
            at.elapsedSec = 140;
            at.score = Math.round(at.correctCount() * 100f / at.questionIds.size());
            at.status = at.score >= 60 ? "passed" : "failed";
            at.finishedAt = at.createdAt + 140_000;
            attempts.put(at.id, at);
            if (at.status.equals("passed") && rewardClaims.add(d.id + "|" + at.setId)) {
                at.pointsAwarded = quizSets.get(at.setId).optInt("rewardPoints");
                award(d, at.pointsAwarded, "quiz", "答题奖励：" + quizSets.get(at.setId).optString("title"), at.finishedAt);
            }
        }
        for (int back = 2; back >= 1; back--) {
            Attempt daily = new Attempt();
            daily.id = ++seq;
            daily.userId = d.id;
            daily.setId = 1;
            daily.mode = "daily";
            daily.createdAt = startOfDay(t - back * dayMs) + 20 * 3_600_000L;
            daily.startedAt = daily.createdAt;
            daily.day = day(daily.createdAt);
            daily.questionIds.addAll(dailyQuestions());
            for (int i = 0; i < daily.questionIds.size(); i++) {
                JSONObject q = questions.get(daily.questionIds.get(i));
                boolean right = i % 4 != back;
                daily.answers.put(q.optLong("id"), o("answer", right ? q.optString("answer") : q.optString("answer").equals("A") ? "B" : "A",
                        "correct", right, "spentSec", 20 + i));
            }
            daily.timeLimitSec = 600;
            daily.durationSec = 320;
            daily.elapsedSec = 320;
            daily.score = Math.round(daily.correctCount() * 100f / daily.questionIds.size());
            daily.status = daily.score >= 60 ? "passed" : "failed";
            daily.finishedAt = daily.createdAt + 320_000;
            daily.pointsAwarded = daily.status.equals("passed") ? 20 : 0;
            attempts.put(daily.id, daily);
            if (daily.pointsAwarded > 0) award(d, daily.pointsAwarded, "quiz", "答题奖励：每日挑战赛", daily.finishedAt);
        }
        Attempt paused = new Attempt();
        paused.id = ++seq;
        paused.userId = d.id;
        paused.setId = 12;
        paused.mode = "special";
        paused.createdAt = t - dayMs;
        paused.startedAt = paused.createdAt;
        paused.day = day(paused.createdAt);
        paused.questionIds.addAll(setQuestions(quizSets.get(12L)));
        paused.timeLimitSec = Math.max(300, paused.questionIds.size() * 45);
        JSONObject q7 = questions.get(paused.questionIds.get(0));
        paused.answers.put(q7.optLong("id"), o("answer", q7.optString("answer"), "correct", true, "spentSec", 15));
        JSONObject q8 = questions.get(paused.questionIds.get(1));
        paused.answers.put(q8.optLong("id"), o("answer", "C", "correct", false, "spentSec", 22));
        paused.elapsedSec = 37;
        paused.status = "paused";
        attempts.put(paused.id, paused);
        // Addresses, orders.
        JSONObject home = saveAddress(d, o("name", "林晓", "phone", DEMO_PHONE, "province", "北京市", "city", "北京市", "district", "朝阳区",
                "detail", "建国路 88 号 SOHO 现代城 2 号楼 1203", "postalCode", "100022", "isDefault", true));
        saveAddress(d, o("name", "林晓", "phone", DEMO_PHONE, "province", "广东省", "city", "广州市", "district", "天河区",
                "detail", "天河路 385 号太古汇一座 18 楼", "postalCode", "510620", "isDefault", false));
        JSONObject ebook = exchange(d, products.get(407L), null, "", t - 9 * dayMs);
        put(ebook, "redeemStatus", "used");
        put(ebook, "redeemedAt", local(t - 9 * dayMs + 3_600_000L));
        orderLog(ebook, "completed", "券码已使用", t - 9 * dayMs + 3_600_000L);
        put(ebook, "finishedAt", local(t - 9 * dayMs + 3_600_000L));
        JSONObject book = exchange(d, products.get(401L), home, "请工作日配送", t - 5 * dayMs);
        put(book, "paidAtMs", t - 5 * dayMs);
        exchange(d, products.get(403L), null, "", t - 2 * dayMs);
        // One order still waiting for the user (status created), which the app lets them cancel.
        JSONObject waiting = exchange(d, products.get(401L), home, "", t - 3_600_000L);
        put(waiting, "logs", new JSONArray());
        orderLog(waiting, "created", "订单已创建，请尽快确认兑换", t - 3_600_000L);
        tick();
        // Consults: one answered and waiting for a rating, one finished and rated.
        JSONObject c1 = newConsult(d, o("category", "劳动纠纷", "type", "劳动纠纷", "content",
                "入职三个月公司一直没有和我签劳动合同，现在要辞退我，我可以要求哪些补偿？", "phone", DEMO_PHONE,
                "wechat", "linxiao95", "budgetRange", "免费咨询", "urgency", "urgent"), t - 2 * dayMs);
        put(c1, "createdAtMs", t - 2 * dayMs);
        JSONObject c2 = newConsult(d, o("category", "消费维权", "type", "消费维权", "content",
                "网上买的空气净化器收到后发现是翻新机，商家只同意退货不同意赔偿，我该怎么办？", "phone", DEMO_PHONE,
                "budgetRange", "200元以下", "urgency", "normal"), t - 12 * dayMs);
        put(c2, "createdAtMs", t - 12 * dayMs);
        tick();
        put(c2, "status", "completed");
        put(c2, "completedAt", local(t - 10 * dayMs));
        put(c2, "rating", 5);
        put(c2, "tags", a("回复及时", "专业细致"));
        put(c2, "comment", "律师解答很清楚，谢谢！");
        // Notifications (system welcome first), favourites, history, searches, blocks.
        JSONObject w = notify(d, "system", "欢迎加入法小助", "每日签到、学习课程、参与答题都能获得积分。",
                "欢迎加入法小助！每日签到、学习课程、参与答题都能获得积分，积分可在商城兑换礼品。", "", "");
        put(w, "createdAt", local(t - 40 * dayMs));
        put(w, "isRead", 1);
        notify(d, "activity", "宪法宣传周答题活动开启", "参与专项答题，赢取双倍积分。",
                "宪法宣传周期间完成任意专项答题，通过即可获得双倍积分奖励。", "", "");
        notify(d, "points", "积分到账提醒", "您获得了 1000 积分活动奖励。", "新用户学法活动奖励 1000 积分已到账。", "", "");
        long[][] favs = {{101, 0}, {302, 1}, {201, 2}, {2, 3}, {106, 0}};
        String[] favTypes = {"course", "case", "news", "law"};
        for (int i = favs.length - 1; i >= 0; i--) {
            d.favorites.add(0, o("targetType", favTypes[(int) favs[i][1]], "targetId", favs[i][0], "createdAt", t - (i + 1) * dayMs));
        }
        JSONObject adult = findArticle(2L, "第十七条");
        d.favorites.add(0, o("targetType", "law_article", "targetId", adult.optLong("id"), "createdAt", t - 3_600_000L));
        addHistory(d, o("targetType", "video", "targetId", 103L), t - 3 * dayMs);
        addHistory(d, o("targetType", "article", "targetId", 102L), t - 2 * dayMs);
        addHistory(d, o("targetType", "video", "targetId", 101L), t - 5 * 3_600_000L);
        progress.put(d.id + "|101|1011", o("watchedSec", 180, "maxPositionSec", 180, "lastPositionSec", 180, "completed", false));
        d.searches.addAll(Arrays.asList("劳动合同", "离婚财产"));
        d.blocks.put(others.get(5).id, t - 4 * dayMs);
        d.blocks.put(others.get(4).id, t - 6 * dayMs);
        // Comments on courses.
        String[][] threads = {
            {"101", "0", "讲得很清楚，总则编终于看明白了！"}, {"101", "1", "请问诉讼时效从什么时候开始计算？"},
            {"101", "2", "从权利人知道或者应当知道权利受到损害以及义务人之日起计算。"}, {"101", "4", "老周说法：建议配合条文一起看。"},
            {"103", "3", "原来运费是消费者承担，学到了。"}, {"103", "0", "激活过的手机也能退吗？"},
            {"102", "1", "试用期工资不得低于转正工资的百分之八十，这个也很重要。"}, {"106", "2", "正当防卫的案例讲得很透彻。"},
        };
        JSONObject lastTop = null;
        int i = 0;
        for (String[] th : threads) {
            User author = others.get(Integer.parseInt(th[1]));
            long at = t - (threads.length - i++) * 3_600_000L;
            boolean reply = th[2].startsWith("从权利人");
            JSONObject cm = comment(author, "course", Long.parseLong(th[0]), reply ? lastTop.optLong("id") : 0, th[2], at);
            if (reply) put(cm, "replyToName", users.get(lastTop.optLong("userId")).nickname);
            else lastTop = cm;
            commentLikes.computeIfAbsent(cm.optLong("id"), k -> new HashSet<>()).add(others.get((i + 1) % others.size()).id);
        }
        comment(d, "course", 101L, 0, "已经收藏，周末继续学习第二节。", t - 600_000L);
        refreshReplyCounts();
        for (JSONObject cm : comments.values()) put(cm, "ipLocation", new String[] {"北京", "上海", "广东", "浙江", "江苏"}[(int) (cm.optLong("id") % 5)]);
    }
}

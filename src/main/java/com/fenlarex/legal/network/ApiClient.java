/*
 * Wraps one shared Retrofit service so callers can issue GET, POST, PUT and DELETE calls against
 * backend paths and get results back through callbacks. A static block builds a single OkHttp
 * client that runs the signing interceptor and then a logging interceptor. Every verb method turns
 * a path into a full URL with buildUrl and enqueues the call with an ActionCallback. Write verbs
 * first pass through requireLogin, which posts a blocked result to the main thread instead of
 * sending. The static error helpers turn failed responses into messages. For a qualifying 401 they
 * raise sessionExpired once and post a LoginGuardTask.
 */
package com.fenlarex.legal.network;

import app.callback.ActionCallback;
import app.callback.ActionRunnable;
import app.callback.TaggedDispatcher;

import course.CourseLoadCallback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Thin HTTP wrapper for the backend, routed through Retrofit2.
 *
 * Every request passes through {@link SignedRequestInterceptor}; results are
 * reported through {@link JsonObjectCallback} / {@link JsonArrayCallback}.
 */
public final class ApiClient {

    /**
     * Content type for every body that post, delete and put build.
     */
    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    /**
     * Bound to the main looper, so blocked-login callbacks and LoginGuardTask run on the main
     * thread whatever thread the caller is on.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final RetrofitApiService api;
    /**
     * Shared with LoginGuardTask: handleUnauthorized sets it while an expiry is being handled, and
     * LoginGuardTask kind 1 clears it. Until then, later 401s return early.
     */
    public static final AtomicBoolean sessionExpired = new AtomicBoolean(false);
    /** Context used by the 401 handler. */
    public static volatile Context appContext;
    /** Backend base URL, no trailing slash; buildUrl reads it. */
    public static volatile String baseUrl = "https://www.backend.example/api/v1";

    static {
        // Logging interceptor level.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The second assignment wins, leaving the level at BASIC.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order added, so the logging interceptor sees the request after
        // SignedRequestInterceptor has added its headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new SignedRequestInterceptor());
        builder.addInterceptor(logging);

        // Retrofit requires a base URL ending in '/'. Every service method takes a full @Url, and
        // buildUrl already returns absolute URLs, which Retrofit uses as given.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.backend.example/api/v1/")
                .client(builder.build())
                .build();

        // One proxy, held statically and shared by every ApiClient instance.
        api = retrofit.create(RetrofitApiService.class);
    }

    /**
     * Builds an error message from a status code and error body: a login error
     * code wins, then the body's message, then its code, else "HTTP &lt;status&gt;".
     */
    public static String errorMessage(int status, String bodyStr) {
        // Skips empty bodies and the "<error body" marker that readErrorBody returns on read
        // failure, since neither can be JSON.
        if (bodyStr != null && !bodyStr.isEmpty() && !bodyStr.startsWith("<error body")) {
            try {
                JSONObject err = new JSONObject(bodyStr);
                String errCode = err.optString("code", "");
                String msg = err.optString("message");
                if (msg != null && !msg.isEmpty()) {
                    // Worked cases: {"code":"AUTH_REQUIRED","message":"x"} gives "AUTH_REQUIRED";
                    // {"code":"E1","message":"bad"} gives "bad"; {"code":"E1"} gives "E1".
                    if (!errCode.isEmpty() && ("LOGIN_REQUIRED".equalsIgnoreCase(errCode)
                            || "AUTH_REQUIRED".equalsIgnoreCase(errCode))) {
                        return errCode;
                    }
                    return msg;
                }
                if (!errCode.isEmpty()) {
                    return errCode;
                }
            } catch (Exception ignored) {}
        }
        // Reached for an empty, marker, unparseable or field-less body, so status 500 with a
        // non-JSON body gives "HTTP 500".
        return "HTTP " + status;
    }

    /**
     * Acts only on a 401 while an app context is set and the user is signed in. Login,
     * registration, SMS, phone-verification and device-bootstrap URLs are excluded, because a 401
     * there is a failed attempt and not a lost session.
     */
    public static void handleUnauthorized(int code, String bodyStr, String url) {
        if (code != 401 || appContext == null || !android.support.v4.media.session.AppSession.isSignedIn()) return;
        // Auth/device endpoints never trigger the expiry handler.
        if (url.contains("/auth/login") || url.contains("/auth/register")
            || url.contains("/auth/sms-code") || url.contains("/auth/verify-phone")
            || url.contains("/auth/login/one-tap") || url.contains("/device/bootstrap")) return;
        // A parsed JSON body must name a login failure; unreadable bodies count as expiry.
        if (bodyStr != null && !bodyStr.isEmpty() && !bodyStr.startsWith("<error body")) {
            // If the JSON parses but names neither login code nor a login message, the method
            // returns without expiring. If parsing throws, control falls through to the expiry
            // path.
            try {
                JSONObject err = new JSONObject(bodyStr);
                String errCode = err.optString("code", "");
                if (!"LOGIN_REQUIRED".equalsIgnoreCase(errCode) && !"AUTH_REQUIRED".equalsIgnoreCase(errCode)) {
                    String msg = err.optString("message", "");
                    // The message is lowercased before the check, so "Unauthorized" also matches;
                    // the literal login phrase must appear exactly.
                    if (!msg.contains("请先登录") && !msg.toLowerCase().contains("unauthorized")) {
                        return;
                    }
                }
            } catch (Exception ignored) {}
        }
        // CAS guard; only the first expired session is handled.
        if (!sessionExpired.compareAndSet(false, true)) return;
        // Kind 0 logs out, refreshes the session and schedules kind 1 after 1500 ms to clear the
        // flag.
        mainHandler.post(new LoginGuardTask(0));
    }

    /**
     * Pulls the server's error body out of a failed {@link Response}.
     * Returns a marker string on any read error.
     */
    public static String readErrorBody(final Response<ResponseBody> response) {
        // OkHttp's string() reads and closes the body, so this can run only once per response. A
        // null error body gives "", which both error helpers treat as no body.
        try {
            final ResponseBody errorBody = response.errorBody();
            return errorBody == null ? "" : errorBody.string();
        } catch (IOException e) {
            // The "<error body" prefix is what errorMessage and handleUnauthorized check for to
            // skip JSON parsing.
            return "<error body read failed: " + e.getMessage() + ">";
        }
    }

    /** Joins the backend base with a path; absolute URLs pass through unchanged. */
    public static String buildUrl(String path) {
        // A null or empty path yields the base itself. "laws?x=1" and "/laws?x=1" both become
        // baseUrl + "/laws?x=1".
        if (path == null || path.isEmpty()) return baseUrl;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        final String p = path.startsWith("/") ? path : "/" + path;
        return baseUrl + p;
    }

    /**
     * Canonical query of a URL: its query params sorted, "k=v"
     * joined by '&', no leading '?'. Missing values become "".
     */
    public static String canonicalQuery(final HttpUrl url) {
        // Uses HttpUrl's decoded names and values, so the result is not re-encoded. "?b=2&a=1&c"
        // gives "a=1&b=2&c=".
        final int size = url.querySize();
        if (size == 0) return "";
        final List<String[]> entries = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            final String name = url.queryParameterName(i);
            final String value = url.queryParameterValue(i);
            entries.add(new String[] { name, value == null ? "" : value });
        }
        // Sorts by name only. List.sort is stable, so repeated names keep their URL order:
        // "?a=2&a=1" stays "a=2&a=1".
        entries.sort(Comparator.comparing((String[] entry) -> entry[0]));
        final StringBuilder out = new StringBuilder();
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0) out.append('&');
            out.append(entries.get(i)[0]).append('=').append(entries.get(i)[1]);
        }
        return out.toString();
    }

    /** Soft-fail a non-auth endpoint when no session is present. Returns false when blocked. */
    public static boolean requireLogin(final String path, final JsonObjectCallback cb) {
        // Prefixes are matched against the path as passed, before buildUrl adds a leading slash. A
        // null path skips the exemptions and goes straight to the sign-in check.
        if (path != null) {
            // Auth, device-bootstrap and share endpoints need no login.
            if (path.startsWith("/auth/") || path.startsWith("/device/bootstrap")) return true;
            if (path.startsWith("/share")) return true;
        }
        if (android.support.v4.media.session.AppSession.isSignedIn()) return true;
        if (cb != null) {
            // The callback is posted with tag 15, and false makes the caller return before
            // building or enqueuing any request.
            mainHandler.post(new ActionRunnable(cb, 15));
        }
        return false;
    }

    /* ═══════════════════════════════════════════════════════════════════ */
    /* HTTP verbs                                                          */
    /* ═══════════════════════════════════════════════════════════════════ */

    public final void get(final String path, final JsonObjectCallback cb) {
        // Does not call requireLogin, so GETs are sent whether or not a session exists. enqueue
        // runs the call asynchronously, and ActionCallback receives the outcome with tag 11 and
        // this client.
        final Call<ResponseBody> call = api.get(buildUrl(path));
        call.enqueue(new ActionCallback(11, ApiClient.this, cb));
    }

    public final void loadCourses(final String tab,
                         final String format,
                         final String structure,
                         final CourseLoadCallback cb) {
        // Only tab is always encoded and added. Format and structure are added only when
        // non-empty. With Uri.encode, tab "a b" with no format gives "/courses?tab=a%20b".
        final StringBuilder url = new StringBuilder("/courses?tab=").append(Uri.encode(tab));
        if (format != null && !format.isEmpty()) {
            url.append("&format=").append(Uri.encode(format));
        }
        if (structure != null && !structure.isEmpty()) {
            url.append("&structure=").append(Uri.encode(structure));
        }
        final Call<ResponseBody> call = api.get(buildUrl(url.toString()));
        // List-style loads pass tag 12, whether the callback is a CourseLoadCallback,
        // JsonArrayCallback or TaggedDispatcher.
        call.enqueue(new ActionCallback(12, ApiClient.this, cb));
    }

    public final void loadLaws(final int limit, final int offset, final JsonArrayCallback cb) {
        // Limit 20 and offset 40 give "/laws?limit=20&offset=40"; the values are not
        // range-checked.
        final StringBuilder url = new StringBuilder("/laws")
            .append("?limit=").append(limit).append("&offset=").append(offset);
        final Call<ResponseBody> call = api.get(buildUrl(url.toString()));
        call.enqueue(new ActionCallback(12, ApiClient.this, cb));
    }

    public final void loadStudyFeed(final String category, final int offset, final JsonArrayCallback cb) {
        // Page size is fixed at 10, so callers advance the offset in steps of 10. A null or empty
        // category is left out.
        final StringBuilder url = new StringBuilder("/study/feed")
            .append("?limit=10&offset=").append(offset);
        if (category != null && !category.isEmpty()) {
            url.append("&category=").append(Uri.encode(category));
        }
        final Call<ResponseBody> call = api.get(buildUrl(url.toString()));
        call.enqueue(new ActionCallback(12, ApiClient.this, cb));
    }

    public final void loadCategories(final TaggedDispatcher cb) {
        final Call<ResponseBody> call = api.get(buildUrl("/categories"));
        call.enqueue(new ActionCallback(12, ApiClient.this, cb));
    }

    /**
     * The module is appended as given, without encoding, so it must already be valid in a query
     * string; loadDict and loadReactions follow the same rule.
     */
    public final void loadTaxonomyCategories(final String module, final JsonObjectCallback cb) {
        get("/taxonomy/categories?module=" + module, cb);
    }

    public final void loadDict(final String group, final JsonObjectCallback cb) {
        get("/dict?group=" + group, cb);
    }

    public final void loadReactions(final String targetType,
                           final long targetId,
                           final JsonObjectCallback cb) {
        get("/reactions?targetType=" + targetType + "&targetId=" + targetId, cb);
    }

    /**
     * A blocked request returns before any URL or body is built. A null body is sent as "{}".
     */
    public final void post(final String path, final String bodyJson, final JsonObjectCallback cb) {
        if (!requireLogin(path, cb)) return;
        final String url = buildUrl(path);
        final RequestBody body = RequestBody.create(
            bodyJson == null ? "{}" : bodyJson, jsonMediaType);
        final Call<ResponseBody> call = api.post(url, body);
        call.enqueue(new ActionCallback(11, ApiClient.this, cb));
    }

    /**
     * Sends a JSON body with DELETE, which RetrofitApiService allows through hasBody = true.
     */
    public final void delete(final String path, final String bodyJson, final JsonObjectCallback cb) {
        if (!requireLogin(path, cb)) return;
        final String url = buildUrl(path);
        final RequestBody body = RequestBody.create(
            bodyJson == null ? "{}" : bodyJson, jsonMediaType);
        final Call<ResponseBody> call = api.delete(url, body);
        call.enqueue(new ActionCallback(11, ApiClient.this, cb));
    }

    public final void put(final String path, final String bodyJson, final JsonObjectCallback cb) {
        if (!requireLogin(path, cb)) return;
        final String url = buildUrl(path);
        final RequestBody body = RequestBody.create(
            bodyJson == null ? "{}" : bodyJson, jsonMediaType);
        final Call<ResponseBody> call = api.put(url, body);
        call.enqueue(new ActionCallback(11, ApiClient.this, cb));
    }

    /**
     * The target type is fixed to course, with pages of 20 comments.
     */
    public final void loadComments(final long courseId,
                            final int offset,
                            final JsonObjectCallback cb) {
        get("/comments?targetType=course&targetId="
            + courseId + "&limit=20&offset=" + offset, cb);
    }

    public final void postComment(final String targetType,
                            final long targetId,
                            final long parentId,
                            final String content,
                            final JsonObjectCallback cb) {
        final JSONObject body = new JSONObject();
        try {
            body.put("targetType", targetType);
            body.put("targetId", targetId);
            // parentId is written only when positive, so 0 or less posts a top-level comment.
            if (parentId > 0) body.put("parentId", parentId);
            body.put("content", content);
        } catch (Exception ignored) {}
        // "/comments" is not an exempt prefix, so a signed-out user gets the blocked callback and
        // nothing is sent.
        post("/comments", body.toString(), cb);
    }

    public final void postReaction(final String targetType,
                           final long targetId,
                           final String kind,
                           final JsonObjectCallback cb) {
        final JSONObject body = new JSONObject();
        try {
            body.put("targetType", targetType);
            body.put("targetId", targetId);
            body.put("kind", kind);
        } catch (Exception ignored) {}
        post("/reactions", body.toString(), cb);
    }

    public final void removeFavorite(final String targetType,
                              final long targetId,
                              final JsonObjectCallback cb) {
        final JSONObject body = new JSONObject();
        try { body.put("targetType", targetType); body.put("targetId", targetId); }
        catch (Exception ignored) {}
        // Unlike addFavorite, removal uses DELETE with the same targetType/targetId body.
        delete("/favorites", body.toString(), cb);
    }

    public final void addFavorite(final String targetType,
                           final long targetId,
                           final JsonObjectCallback cb) {
        final JSONObject body = new JSONObject();
        try { body.put("targetType", targetType); body.put("targetId", targetId); }
        catch (Exception ignored) {}
        post("/favorites", body.toString(), cb);
    }
}

package app.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.b0_2;
import androidx.core.view.k0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t0_2;

import app.article.ui.CommentAdapter;
import app.callback2.ResponseHandler;
import app.chat.ImageUploadCallback;
import app.chat.StatusRunnable;
import app.chat.WebSocketClient;
import app.history.WatchHistoryAction;
import app.law.LawHeader;
import app.law.LawPage;
import app.law.LawSuggestion;
import app.legal.ui.BaseActivity;
import app.listener.DispatchRunnable;
import app.ui.JsonCallback;
import app.util.ByteStringUtils;
import app.storage.LocalStore;
import app.widget.ImageLoader;

import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.network.JsonArrayCallback;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.base.FeatureActivity;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.consult.ConsultSubmitActivity;
import com.fenlarex.legal.ui.favorite.FavoritesActivity;
import com.fenlarex.legal.ui.law.LawSearchActivity;
import com.fenlarex.legal.ui.mall.ExchangeConfirmActivity;
import com.fenlarex.legal.ui.mall.ExchangeSuccessActivity;
import com.fenlarex.legal.ui.mall.OrderDetailActivity;
import com.fenlarex.legal.ui.mall.OrdersActivity;
import com.fenlarex.legal.ui.profile.AccountSecurityActivity;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback whose behaviour is chosen by kind; target and extra hold different objects per kind, so
 * every cast below is valid only for the kinds that reach it.
 */
public class ActionCallback implements JsonObjectCallback, androidx.emoji2.text.n, Callback, k.a_2 {
    public final int kind;
    public Object target;
    public Object extra;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Stores target before extra, unlike the three-argument constructor below; the trailing
     * boolean is never read.
     */
    public ActionCallback(Object target, Object extra, int kind , boolean unused) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Socket-level failure before any response is handed straight to the target's c.
     */
    /* Left out of the build (README): OkHttp's RealWebSocket connect callback, copied in.
    @Override
    public void onFailure(u1.e_2 call, IOException iOException) {
        k1.c_2.e(call, "call");
        ((H1.f_2) this.target).c(iOException);
    }

    /**
     * Handshake completion: the response is validated and its streams obtained first, then
     * Sec-WebSocket-Extensions is parsed as permessage-deflate parameters.
     */
    /*
    @Override
    public void onResponse(u1.e_2 call, u1.K_2 response) {
        k1.c_2.e(call, "call");
        y1.e_2 exchange = response.m;
        y1.l_2 streams;
        try {
            ((H1.f_2) this.target).a(response, exchange);
            // If a() rejects the response or the streams can't be obtained, the error is reported,
            // the response is closed and the exchange is aborted.
            streams = exchange.c();
        } catch (IOException e) {
            ((H1.f_2) this.target).c(e);
            v1.b_2.b(response);
            // The exchange can be null, so the abort is guarded.
            if (exchange != null) {
                exchange.a(true, true, null);
            }
            return;
        }
        u1.q_2 headers = response.f;
        int size = headers.size();
        boolean perMessageDeflate = false;
        boolean clientNoContextTakeover = false;
        boolean serverNoContextTakeover = false;
        boolean unexpectedValues = false;
        Integer clientMaxWindowBits = null;
        Integer serverMaxWindowBits = null;
        for (int i = 0; i < size; i++) {
            // A header may list several extensions separated by ',' and each may carry
            // ';'-separated parameters, e.g. "permessage-deflate; client_max_window_bits=15".
            if (q1.n.d0(headers.b(i), "Sec-WebSocket-Extensions")) {
                String header = headers.d(i);
                int pos = 0;
                while (pos < header.length()) {
                    // extensionEnd marks the next ',' or the end of the header; tokenEnd marks the
                    // first ';' inside that extension, so the token is the extension name alone.
                    int extensionEnd = v1.b_2.f(header, ',', pos, 0, 4);
                    int tokenEnd = v1.b_2.d(header, ';', pos, extensionEnd);
                    String extensionToken = v1.b_2.y(pos, tokenEnd, header);
                    pos = tokenEnd + 1;
                    if (extensionToken.equalsIgnoreCase("permessage-deflate")) {
                        // A second permessage-deflate offer, in this header or a later one, is
                        // flagged as unexpected.
                        if (perMessageDeflate) {
                            unexpectedValues = true;
                        }
                        while (pos < extensionEnd) {
                            int parameterEnd = v1.b_2.d(header, ';', pos, extensionEnd);
                            int equalsIndex = v1.b_2.d(header, '=', pos, parameterEnd);
                            String name = v1.b_2.y(pos, equalsIndex, header);
                            String value;
                            if (equalsIndex < parameterEnd) {
                                equalsIndex++;
                                value = v1.b_2.y(equalsIndex, parameterEnd, header);
                                // Quoted values have their quotes removed, so "\"15\"" becomes 15;
                                // the length check keeps a lone quote from being stripped.
                                if (value.length() >= 2 && q1.n.i0(value, "\"", false) && value.endsWith("\"")) {
                                    value = value.substring(1, value.length() - 1);
                                    k1.c_2.d(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                }
                            } else {
                                value = null;
                            }
                            pos = parameterEnd + 1;
                            if (name.equalsIgnoreCase("client_max_window_bits")) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                // A null result from parsing falls through to the unexpected flag
                                // below.
                                if (value != null) {
                                    clientMaxWindowBits = q1.m_2.c0(value);
                                } else {
                                    clientMaxWindowBits = null;
                                }
                                // Only a usable number skips the flag; a missing or non-numeric
                                // window size counts as unexpected.
                                if (clientMaxWindowBits != null) {
                                    continue;
                                }
                            } else {
                                if (name.equalsIgnoreCase("client_no_context_takeover")) {
                                    if (clientNoContextTakeover) {
                                        unexpectedValues = true;
                                    }
                                    // The no_context_takeover parameters take no value; giving
                                    // one, or repeating the parameter, is unexpected.
                                    if (value != null) {
                                        unexpectedValues = true;
                                    }
                                    clientNoContextTakeover = true;
                                    continue;
                                }
                                if (!name.equalsIgnoreCase("server_max_window_bits")) {
                                    if (name.equalsIgnoreCase("server_no_context_takeover")) {
                                        if (serverNoContextTakeover) {
                                            unexpectedValues = true;
                                        }
                                        if (value != null) {
                                            unexpectedValues = true;
                                        }
                                        serverNoContextTakeover = true;
                                        continue;
                                    }
                                } else {
                                    if (serverMaxWindowBits != null) {
                                        unexpectedValues = true;
                                    }
                                    if (value != null) {
                                        serverMaxWindowBits = q1.m_2.c0(value);
                                    } else {
                                        serverMaxWindowBits = null;
                                    }
                                    if (serverMaxWindowBits != null) {
                                        continue;
                                    }
                                }
                            }
                            // Reached for unknown parameter names and for window-bits parameters
                            // without a usable number.
                            unexpectedValues = true;
                        }
                        // Set only after this extension's parameters are read, so the duplicate
                        // check above only catches earlier offers.
                        perMessageDeflate = true;
                        continue;
                    }
                    // Any extension other than permessage-deflate is unexpected.
                    unexpectedValues = true;
                }
            }
        }
        H1.g_2 extensions = new H1.g_2(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover,
                serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
        ((H1.f_2) this.target).d = extensions;
        // The connection is failed when anything unexpected was seen or client_max_window_bits is
        // present at all. A server_max_window_bits value must be at least 8 and no more than the
        // upper bound of the range built from 8 and 15.
        checkExtensions: {
            if (!unexpectedValues && clientMaxWindowBits == null) {
                if (serverMaxWindowBits == null) {
                    break checkExtensions;
                }
                n1.a_2 allowedBits = new n1.c_2(8, 15, 1);
                int bits = serverMaxWindowBits;
                if (8 <= bits && bits <= allowedBits.b) {
                    break checkExtensions;
                }
            }
            H1.f_2 webSocket = (H1.f_2) this.target;
            // 1010 is the close code for a missing or unacceptable extension; o is cleared under
            // the socket's lock before b() is called.
            synchronized (webSocket) {
                webSocket.o.clear();
                webSocket.b(1010, "unexpected Sec-WebSocket-Extensions in response header");
            }
        }
        try {
            // Name handed to d() together with the streams; built from v1.b_2.g and the request's
            // a.g().
            String readerName = v1.b_2.g + " WebSocket " + ((u1.E_2) this.extra).a.g();
            ((H1.f_2) this.target).d(readerName, streams);
            WebSocketClient client = (WebSocketClient) ((H1.f_2) this.target).a.b;
            // A completed handshake resets the retry count to 0.
            client.retryCount = 0;
            Handler handler = (Handler) client.handler;
            ImageUploadCallback listener = (ImageUploadCallback) client.listener;
            // Fails here, before anything is posted, when no listener is set; status 0 then runs
            // on the client's handler thread.
            Objects.requireNonNull(listener);
            handler.post(new StatusRunnable(listener, 0));
            ((H1.f_2) this.target).e();
        } catch (Exception e) {
            ((H1.f_2) this.target).c(e);
        }
    }
    */

    /**
     * Note the order: the first object goes to extra and the second to target.
     */
    public ActionCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.extra = obj;
        this.target = obj2;
    }

    /**
     * Kind 11 serves JSON-object requests; every other kind serves list requests. Both deliver on
     * ApiClient.mainHandler.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 11:
                Log.e("FxzApiClient", "API request failed " + call.request().url(), t);
                String errorMessage = t.getMessage();
                ((ApiClient) this.extra).getClass();
                JsonObjectCallback callback = (JsonObjectCallback) this.target;
                // Object requests skip delivery when no callback was given; the list branch posts
                // regardless.
                if (callback != null) {
                    ApiClient.mainHandler.post(new ActionRunnable2(13, callback, errorMessage));
                    return;
                }
                return;
            default:
                Log.e("FxzApiClient", "API list request failed " + call.request().url(), t);
                JsonArrayCallback jsonArrayCallback = (JsonArrayCallback) this.target;
                String errorMessage2 = t.getMessage();
                ((ApiClient) this.extra).getClass();
                ApiClient.mainHandler.post(new ActionRunnable2(14, jsonArrayCallback, errorMessage2));
                return;
        }
    }

    /**
     * Kind 8 starts with one S0.b_2 entry built from the same aVar and {1}.
     */
    public ActionCallback(S0.a_2 aVar) {
        this.kind = 8;
        this.target = aVar;
        ArrayList arrayList = new ArrayList();
        this.extra = arrayList;
        arrayList.add(new S0.b_2(aVar, new int[]{1}));
    }

    /**
     * Only extra is set here; target stays null until assigned elsewhere.
     */
    public ActionCallback(q.e_2 row) {
        this.kind = 19;
        this.extra = row;
    }

    /**
     * Same kind split as onFailure; success, HTTP error and parse failure all reach the callback
     * on mainHandler.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 11:
                JsonObjectCallback callback = (JsonObjectCallback) this.target;
                ApiClient client = (ApiClient) this.extra;
                String reqUrl = call.request().url().toString();
                try {
                    // The body is read once as a string; a success code with no body takes the
                    // error path.
                    if (response.isSuccessful() && response.body() != null) {
                        String bodyText = ((okhttp3.ResponseBody) response.body()).string();
                        Log.d("FxzApiClient", "API success " + response.code() + " " + reqUrl + " bytes=" + bodyText.length());
                        // Invalid JSON throws here and is reported through the catch below with
                        // the exception's message.
                        JSONObject responseJson = new JSONObject(bodyText);
                        client.getClass();
                        if (callback != null) {
                            ApiClient.mainHandler.post(new ActionRunnable2(12, callback, responseJson));
                        }
                    } else {
                        String bodyText2 = ApiClient.readErrorBody(response);
                        // handleUnauthorized runs before the callback sees the error.
                        ApiClient.handleUnauthorized(response.code(), bodyText2, reqUrl);
                        String errorMessage = ApiClient.errorMessage(response.code(), bodyText2);
                        Log.w("FxzApiClient", "API error HTTP " + response.code() + " " + reqUrl + " body=" + bodyText2);
                        client.getClass();
                        if (callback != null) {
                            ApiClient.mainHandler.post(new ActionRunnable2(13, callback, errorMessage));
                        }
                    }
                } catch (Exception e) {
                    Log.e("FxzApiClient", "API parse failed ".concat(reqUrl), e);
                    String errorMessage2 = e.getMessage();
                    client.getClass();
                    if (callback != null) {
                        ApiClient.mainHandler.post(new ActionRunnable2(13, callback, errorMessage2));
                    }
                }
                return;
            default:
                ApiClient client2 = (ApiClient) this.extra;
                JsonArrayCallback jsonArrayCallback = (JsonArrayCallback) this.target;
                String reqUrl2 = call.request().url().toString();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String bodyText3 = ((okhttp3.ResponseBody) response.body()).string();
                        JSONObject json = new JSONObject(bodyText3);
                        // A missing items array counts as empty, and total falls back to the item
                        // count: {"items":[x,y]} gives total 2.
                        JSONArray items = json.optJSONArray("items");
                        if (items == null) {
                            items = new JSONArray();
                        }
                        int total = json.optInt("total", items.length());
                        Log.d("FxzApiClient", "API list success " + response.code() + " " + reqUrl2 + " items=" + items.length() + " total=" + total);
                        ApiClient.mainHandler.post(new DispatchRunnable(jsonArrayCallback, items, total, 4));
                    } else {
                        String bodyText4 = ApiClient.readErrorBody(response);
                        ApiClient.handleUnauthorized(response.code(), bodyText4, reqUrl2);
                        String errorMessage3 = ApiClient.errorMessage(response.code(), bodyText4);
                        Log.w("FxzApiClient", "API list error HTTP " + response.code() + " " + reqUrl2 + " body=" + bodyText4);
                        client2.getClass();
                        ApiClient.mainHandler.post(new ActionRunnable2(14, jsonArrayCallback, errorMessage3));
                    }
                } catch (Exception e2) {
                    Log.e("FxzApiClient", "API list parse failed ".concat(reqUrl2), e2);
                    String errorMessage4 = e2.getMessage();
                    client2.getClass();
                    ApiClient.mainHandler.post(new ActionRunnable2(14, jsonArrayCallback, errorMessage4));
                }
                return;
        }
    }

    /**
     * Kind 27 pairs each int in target with the float at the same index in extra; the second list
     * must be at least as long as the first, and a null element throws on unboxing.
     */
    public ActionCallback(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 27;
        int size = arrayList.size();
        this.target = new int[size];
        this.extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.target)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.extra)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Two ints placed at 0 and 1.
     */
    public ActionCallback(int i, int i2) {
        this.kind = 27;
        this.target = new int[]{i, i2};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * Three ints evenly placed at 0, 0.5 and 1.
     */
    public ActionCallback(int i, int i2, int i3) {
        this.kind = 27;
        this.target = new int[]{i, i2, i3};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 7 attaches an R.i_2 watcher to the EditText and installs one R.a_2 factory shared by
     * every instance.
     */
    public ActionCallback(EditText editText) {
        this.kind = 7;
        this.target = editText;
        R.i_2 i_2 = new R.i_2(editText);
        this.extra = i_2;
        editText.addTextChangedListener(i_2);
        // Checked again inside the lock so two threads can't both create the factory.
        if (R.a_2.b == null) {
            synchronized (R.a_2.a) {
                if (R.a_2.b == null) {
                    R.a_2 factory = new R.a_2();
                    try {
                        // The lookup failing is ignored; the factory is still published and used.
                        R.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, R.a_2.class.getClassLoader());
                    } catch (Throwable th) {
                    }
                    R.a_2.b = factory;
                }
            }
        }
        editText.setEditableFactory(R.a_2.b);
    }

    /**
     * Relies on extra being sorted by a ascending. Returns the first entry with a in [i, i2) whose
     * b equals i3, or any entry when i3 is 0, or one with d set.
     */
    public t0_2 findEntry(int i, int i2, int i3) {
        ArrayList arrayList = (ArrayList) this.extra;
        if (arrayList == null) {
            return null;
        }
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            t0_2 entry = (t0_2) ((ArrayList) this.extra).get(i4);
            int position = entry.a;
            if (position >= i2) {
                return null;
            }
            // The scan stops early at the first entry at or beyond i2, which is correct only for a
            // sorted list.
            if (position >= i && (i3 == 0 || entry.b == i3 || entry.d)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Keeps extra sorted by a; an entry with the same a is removed and the new one takes its
     * index, so positions stay unique.
     */
    public void insertSortedEntry(t0_2 entry) {
        if (this.extra == null) {
            this.extra = new ArrayList();
        }
        int size = ((ArrayList) this.extra).size();
        for (int i = 0; i < size; i++) {
            t0_2 existing = (t0_2) ((ArrayList) this.extra).get(i);
            if (existing.a == entry.a) {
                ((ArrayList) this.extra).remove(i);
            }
            if (existing.a >= entry.a) {
                ((ArrayList) this.extra).add(i, entry);
                return;
            }
        }
        ((ArrayList) this.extra).add(entry);
    }

    /**
     * -1 marks an empty slot throughout; all entries are dropped as well.
     */
    public void reset() {
        int[] iArr = (int[]) this.target;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.extra = null;
    }

    /**
     * Afterwards index i is valid. The first allocation has max(i, 10) + 1 slots, so i = 3 gives
     * 11; growth doubles, so length 11 with i = 30 becomes 44.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) this.target;
        if (iArr == null) {
            this.target = new int[Math.max(i, 10) + 1];
            Arrays.fill((int[]) this.target, -1);
        } else if (i >= iArr.length) {
            int newLength = iArr.length;
            while (newLength <= i) {
                newLength *= 2;
            }
            int[] newArray = new int[newLength];
            this.target = newArray;
            System.arraycopy(iArr, 0, newArray, 0, iArr.length);
            // Only the new tail is set to -1; copied slots keep their values.
            Arrays.fill((int[]) this.target, iArr.length, ((int[]) this.target).length, -1);
        }
    }

    /**
     * Drops every entry at or after i, then clears the matching slots through clearFrom.
     */
    public void removeFrom(int i) {
        ArrayList arrayList = (ArrayList) this.extra;
        if (arrayList != null) {
            // Iterates backwards so removals don't shift entries not yet visited.
            for (int i2 = arrayList.size() - 1; i2 >= 0; i2--) {
                if (((t0_2) ((ArrayList) this.extra).get(i2)).a >= i) {
                    ((ArrayList) this.extra).remove(i2);
                }
            }
        }
        clearFrom(i);
    }

    /**
     * Success handler; this.extra is the screen that made the request for every kind.
     */
    @Override
    public void onObject(JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                // The phone is saved before the toast and finish, so the next screen reads the new
                // value.
                android.support.v4.media.session.b_2.R().edit().putString("phone", (String) this.target).apply();
                AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) this.extra;
                Toast.makeText(accountSecurityActivity, "\u624b\u673a\u53f7\u5df2\u7ed1\u5b9a", 0).show();
                accountSecurityActivity.finish();
                return;
            case 2:
                LocalStore.clearLocalHistory((Context) this.target);
                WatchHistoryAction watchHistoryAction = (WatchHistoryAction) this.extra;
                if (watchHistoryAction != null) {
                    watchHistoryAction.run();
                    return;
                }
                return;
            case 3:
                ((EditText) this.target).setText("");
                int i = ArticleDetailActivity.NO_FLAG;
                ArticleDetailActivity articleDetailActivity = (ArticleDetailActivity) this.extra;
                articleDetailActivity.replyInput.setHint("\u4e0e\u5176\u8d5e\u540c\u522b\u4eba\u7684\u8bdd\u8bed\uff0c\u4e0d\u5982\u81ea\u5df1\u7545\u6240\u6b32\u8a00\u3002");
                articleDetailActivity.editInput.setHint("\u4f60\u6e34\u671b\u62e5\u6709\u529b\u91cf\u5417\uff1f\u8bc4\u8bba\u8ba9\u529b\u91cf\u66f4\u5f3a\u5927");
                articleDetailActivity.hideReplyInput();
                CommentAdapter commentAdapter = articleDetailActivity.commentAdapter;
                commentAdapter.prependComment(jSONObject);
                articleDetailActivity.commentCount++;
                // The offset follows the adapter's item count; e.g. count 4 becoming 5 with 5
                // items sets noMoreComments.
                articleDetailActivity.noMoreComments = (articleDetailActivity.commentOffset = commentAdapter.flatItems.size()) >= articleDetailActivity.commentCount;
                articleDetailActivity.updateCommentCount();
                ArticleDetailActivity.updateCommentsEmptyState(articleDetailActivity);
                Toast.makeText(articleDetailActivity, "\u8bc4\u8bba\u5df2\u53d1\u5e03", 0).show();
                return;
            case 4:
                ((EditText) this.target).setText("");
                int i2 = VideoDetailActivity.NO_FLAGS;
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) this.extra;
                videoDetailActivity.updateHints();
                videoDetailActivity.hideCommentInput();
                CommentAdapter adapter = videoDetailActivity.commentAdapter;
                adapter.prependComment(jSONObject);
                videoDetailActivity.commentCount++;
                videoDetailActivity.commentsEnd = (videoDetailActivity.commentOffset = adapter.flatItems.size()) >= videoDetailActivity.commentCount;
                videoDetailActivity.updateCommentCount();
                VideoDetailActivity.updateCommentEmptyText(videoDetailActivity);
                Toast.makeText(videoDetailActivity, "\u8bc4\u8bba\u5df2\u53d1\u5e03", 0).show();
                return;
            case 14:
                // A response carrying a token is treated as a login; otherwise the optional
                // runnable wins over the plain toast.
                if (jSONObject.has("token")) {
                    ((BaseActivity) this.extra).handleLoginSuccess(jSONObject);
                    return;
                }
                androidx.emoji2.text.j_2 j_2 = (androidx.emoji2.text.j_2) this.target;
                if (j_2 != null) {
                    j_2.run();
                    return;
                } else {
                    ((BaseActivity) this.extra).showToast("\u64cd\u4f5c\u6210\u529f"); // 操作成功
                    return;
                }
            case 15:
                ((BaseActivity) this.extra).showToast(jSONObject.optString("message", "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536")); // 验证码已发送，请注意查收
                ((Runnable) this.target).run();
                return;
            case 16:
                JSONArray jSONArray = jSONObject.optJSONArray("items");
                int i3 = FeatureActivity.DEFAULT_VALUE;
                FeatureActivity featureActivity = (FeatureActivity) this.extra;
                // Old content is cleared first, so an empty result never leaves stale rows behind.
                featureActivity.clearContent();
                if (jSONArray == null || jSONArray.length() == 0) {
                    FeatureActivity.showEmptyState(featureActivity);
                    return;
                }
                RecyclerView recyclerView = new RecyclerView(featureActivity, null);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(featureActivity));
                LegalListAdapter listAdapter = new LegalListAdapter(4, false);
                new JSONArray();
                listAdapter.items = jSONArray;
                listAdapter.notifyDataSetChanged();
                listAdapter.host = (JsonCallback) this.target;
                recyclerView.setAdapter(listAdapter);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                featureActivity.contentLayout.addView(recyclerView, new LinearLayout.LayoutParams(-1, -2));
                return;
            case 17:
                // Sections are added in this fixed order; each array may be null when the key is
                // missing.
                JSONArray optJSONArray = jSONObject.optJSONArray("histories");
                LinearLayout linearLayout = (LinearLayout) this.target;
                FeatureActivity featureActivity2 = (FeatureActivity) this.extra;
                FeatureActivity.addListSection(featureActivity2, linearLayout, "\u641c\u7d22\u5386\u53f2", optJSONArray); // 搜索历史
                FeatureActivity.addListSection(featureActivity2, linearLayout, "\u63a8\u8350\u641c\u7d22", jSONObject.optJSONArray("recommendations")); // 推荐搜索
                FeatureActivity.addListSection(featureActivity2, linearLayout, "\u7efc\u5408\u7ed3\u679c", jSONObject.optJSONArray("items")); // 综合结果
                return;
            case 18:
                CaseDetailActivity caseDetailActivity = (CaseDetailActivity) this.extra;
                // A missing likeCount keeps the current value; a missing myReaction becomes "".
                caseDetailActivity.likeCount = jSONObject.optInt("likeCount", caseDetailActivity.likeCount);
                caseDetailActivity.reaction = jSONObject.optString("myReaction", "");
                caseDetailActivity.updateLikeView();
                return;
            case 20:
                // Attachment upload starts at index 0 for the id the server returned.
                ConsultSubmitActivity.uploadNextAttachment((ConsultSubmitActivity) this.extra, jSONObject.optLong("id"), 0);
                return;
            case 21:
                ArrayList arrayList = new ArrayList();
                arrayList.add("\u5168\u90e8"); // 全部
                JSONArray optJSONArray2 = jSONObject.optJSONArray("items");
                if (optJSONArray2 != null) {
                    for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                        JSONObject optJSONObject = optJSONArray2.optJSONObject(i4);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("name");
                            // The fixed first entry is kept; blank and repeated names are skipped,
                            // and the list is cached under target.
                            if (!optString.isEmpty() && !arrayList.contains(optString)) {
                                arrayList.add(optString);
                            }
                        }
                    }
                }
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.extra;
                favoritesActivity.cache.put((String) this.target, arrayList);
                favoritesActivity.categories = arrayList;
                favoritesActivity.buildCategoryChips();
                return;
            case 22:
                LawSearchActivity lawSearchActivity = (LawSearchActivity) this.extra;
                ArrayList arrayList2 = lawSearchActivity.titleResults;
                // Both result lists and seenKeys are reset before refilling, so results from a
                // previous query never mix in.
                arrayList2.clear();
                ArrayList arrayList3 = lawSearchActivity.fullTextResults;
                arrayList3.clear();
                lawSearchActivity.seenKeys.clear();
                JSONArray optJSONArray3 = jSONObject.optJSONArray("titleResults");
                if (optJSONArray3 != null) {
                    for (int i5 = 0; i5 < optJSONArray3.length(); i5++) {
                        JSONObject optJSONObject2 = optJSONArray3.optJSONObject(i5);
                        if (optJSONObject2 != null) {
                            arrayList2.add(LawHeader.fromJson(optJSONObject2));
                        }
                    }
                }
                JSONArray optJSONArray4 = jSONObject.optJSONArray("fullTextResults");
                if (optJSONArray4 != null) {
                    for (int i6 = 0; i6 < optJSONArray4.length(); i6++) {
                        JSONObject optJSONObject3 = optJSONArray4.optJSONObject(i6);
                        if (optJSONObject3 != null) {
                            LawPage lawPage = new LawPage();
                            lawPage.header = new LawHeader();
                            lawPage.items = new ArrayList<>();
                            lawPage.header = LawHeader.fromJson(optJSONObject3.optJSONObject("document"));
                            JSONArray optJSONArray5 = optJSONObject3.optJSONArray("articles");
                            if (optJSONArray5 != null) {
                                for (int i7 = 0; i7 < optJSONArray5.length(); i7++) {
                                    JSONObject optJSONObject4 = optJSONArray5.optJSONObject(i7);
                                    if (optJSONObject4 != null) {
                                        ArrayList pageItems = lawPage.items;
                                        LawSuggestion suggestion = new LawSuggestion();
                                        suggestion.articleNo = "";
                                        suggestion.content = "";
                                        suggestion.articleNo = optJSONObject4.optString("articleNo", "");
                                        suggestion.articleIndex = optJSONObject4.optInt("articleIndex", 0);
                                        suggestion.content = optJSONObject4.optString("content", "");
                                        optJSONObject4.optString("snippet", "");
                                        pageItems.add(suggestion);
                                    }
                                }
                            }
                            arrayList3.add(lawPage);
                        }
                    }
                }
                // History puts the current query first, then up to 9 earlier distinct queries: [b,
                // a, c] searched for a gives [a, b, c].
                ArrayList history = lawSearchActivity.loadSearchHistory();
                ArrayList newHistory = new ArrayList();
                newHistory.add((String) this.target);
                for (String str : (ArrayList<String>) history) {
                    if (!((String) this.target).equals(str) && newHistory.size() < 10) {
                        newHistory.add(str);
                    }
                }
                JSONArray historyArr = new JSONArray();
                for (String str : (ArrayList<String>) newHistory) {
                    historyArr.put(str);
                }
                // Stored as a JSON array string under "items".
                lawSearchActivity.getSharedPreferences("law_search_history", 0).edit().putString("items", historyArr.toString()).apply();
                lawSearchActivity.showSearchHistory();
                lawSearchActivity.resultLayout.setVisibility(0);
                lawSearchActivity.recyclerView.setVisibility(0);
                lawSearchActivity.showResults(false);
                return;
            case 24:
                long orderId = jSONObject.optLong("id");
                int i8 = ExchangeSuccessActivity.DEFAULT_VALUE;
                ExchangeConfirmActivity exchangeConfirmActivity = (ExchangeConfirmActivity) this.extra;
                Intent intent = new Intent(exchangeConfirmActivity, ExchangeSuccessActivity.class);
                intent.putExtra("orderId", orderId);
                exchangeConfirmActivity.startActivity(intent);
                // The confirm screen is finished so it is not left under the success screen.
                exchangeConfirmActivity.finish();
                return;
            case 25:
                String message = (String) this.target;
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.extra;
                Toast.makeText(orderDetailActivity, message, 0).show();
                int i9 = OrderDetailActivity.DEFAULT_VALUE;
                String path = "/orders/" + orderDetailActivity.orderId;
                // After the toast, the order is fetched again to refresh the details.
                ResponseHandler detailHandler = new ResponseHandler(orderDetailActivity, 12);
                orderDetailActivity.apiClient.get(path, detailHandler);
                return;
            default:
                Toast.makeText((OrdersActivity) this.extra, (String) this.target, 0).show();
                int i10 = OrdersActivity.DEFAULT_VALUE;
                ((OrdersActivity) this.extra).loadOrders(true);
                return;
        }
    }

    /**
     * Clears slots starting at i and returns the end of the cleared range, or -1 when there is no
     * array or i is past its end.
     */
    public int clearFrom(int i) {
        t0_2 exactEntry;
        int i2;
        if (((int[]) this.target) == null) {
            return -1;
        }
        if (i >= ((int[]) this.target).length) {
            return -1;
        }
        // The entry exactly at i is removed first; the scan below then removes the next entry at
        // or after i.
        if (this.extra != null && (exactEntry = findEntryAt(i)) != null) {
            ((ArrayList) this.extra).remove(exactEntry);
        }
        if (this.extra != null) {
            int currentIndex = 0;
            int index = -1;
            int size = ((ArrayList) this.extra).size();
            while (true) {
                if (currentIndex >= size) {
                    break;
                }
                if (((t0_2) ((ArrayList) this.extra).get(currentIndex)).a < i) {
                    currentIndex++;
                } else {
                    index = currentIndex;
                    break;
                }
            }
            if (index != -1) {
                i2 = ((t0_2) ((ArrayList) this.extra).get(index)).a;
                ((ArrayList) this.extra).remove(index);
            } else {
                i2 = -1;
            }
        } else {
            i2 = -1;
        }
        // With no later entry, everything from i to the end is cleared and the full length is
        // returned.
        if (i2 == -1) {
            Arrays.fill((int[]) this.target, i, ((int[]) this.target).length, -1);
            return ((int[]) this.target).length;
        }
        // Otherwise slots from i through that entry's position are cleared: entries at 5 and 9
        // with i = 5 clear 5..9 and return 10.
        int min = Math.min(i2 + 1, ((int[]) this.target).length);
        Arrays.fill((int[]) this.target, i, min, -1);
        return min;
    }

    /**
     * Opens i2 empty slots at i; e.g. i = 2, i2 = 3 moves old slot 2 to 5 and sets 2..4 to -1.
     * Values pushed past the array's end are lost.
     */
    public void insertGap(int i, int i2) {
        if (((int[]) this.target) != null && i < ((int[]) this.target).length) {
            int i3 = i + i2;
            ensureCapacity(i3);
            int[] iArr = (int[]) this.target;
            System.arraycopy(iArr, i, iArr, i3, iArr.length - i3);
            Arrays.fill((int[]) this.target, i, i3, -1);
            if (this.extra != null) {
                for (int size = ((ArrayList) this.extra).size() - 1; size >= 0; size--) {
                    t0_2 entry = (t0_2) ((ArrayList) this.extra).get(size);
                    // Entries at or after the gap move up with their slots.
                    if (entry.a >= i) {
                        entry.a += i2;
                    }
                }
            }
        }
    }

    /**
     * Removes slots [i, i + i2) and shifts the rest down; the last i2 slots become -1.
     */
    public void removeGap(int i, int i2) {
        if (((int[]) this.target) != null && i < ((int[]) this.target).length) {
            int i3 = i + i2;
            ensureCapacity(i3);
            int[] iArr = (int[]) this.target;
            System.arraycopy(iArr, i3, iArr, i, iArr.length - i3);
            int fillStart = ((int[]) this.target).length - i2;
            Arrays.fill((int[]) this.target, fillStart, ((int[]) this.target).length, -1);
            if (this.extra != null) {
                for (int size = ((ArrayList) this.extra).size() - 1; size >= 0; size--) {
                    t0_2 entry = (t0_2) ((ArrayList) this.extra).get(size);
                    int i4 = entry.a;
                    // Entries inside the removed range are dropped, later ones move down: with i =
                    // 2, i2 = 3 an entry at 3 goes, one at 7 becomes 4.
                    if (i4 >= i) {
                        if (i4 < i3) {
                            ((ArrayList) this.extra).remove(size);
                        } else {
                            entry.a = i4 - i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the entry whose a equals i, or null; the search runs from the end.
     */
    public t0_2 findEntryAt(int i) {
        if (this.extra == null) {
            return null;
        }
        for (int size = ((ArrayList) this.extra).size() - 1; size >= 0; size--) {
            t0_2 entry = (t0_2) ((ArrayList) this.extra).get(size);
            if (entry.a == i) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Order matters: the wrapped callback hears of the destroy before the delegate is updated, and
     * u is cleared only after onSupportActionModeFinished has received it.
     */
    public void m(k.b_2 mode) {
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) this.target;
        k.f_2 wrappedMode = wrapper.wrap(mode);
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrappedMode);
        g.E_2 delegate = (g.E_2) this.extra;
        if (delegate.w != null) {
            delegate.l.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v != null) {
            k0_2 currentAnimator = delegate.y;
            if (currentAnimator != null) {
                currentAnimator.b();
            }
            k0_2 fadeOut = b0_2.a(delegate.v);
            fadeOut.a(0.0f);
            delegate.y = fadeOut;
            fadeOut.d(new g.w_2(this, 2));
        }
        ((g.o_2) delegate.n_2).onSupportActionModeFinished(delegate.u);
        delegate.u = null;
        ViewGroup viewGroup = delegate.A;
        WeakHashMap weakHashMap = b0_2.a;
        androidx.core.view.M_2.c(viewGroup);
        delegate.G();
    }

    public boolean o(k.b_2 mode, Menu menu) {
        ViewGroup viewGroup = ((g.E_2) this.extra).A;
        WeakHashMap weakHashMap = b0_2.a;
        androidx.core.view.M_2.c(viewGroup);
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) this.target;
        k.f_2 wrappedMode = wrapper.wrap(mode);
        androidx.collection.l_2 menus = (androidx.collection.l_2) wrapper.owner;
        Menu menu2 = (Menu) menus.get(menu);
        // Menu wrappers are cached per menu, so every prepare call reuses the same wrapper.
        if (menu2 == null) {
            menu2 = new androidx.appcompat.view.menu.D_2((Context) wrapper.primary, (androidx.appcompat.view.menu.o_2) menu);
            menus.put(menu, menu2);
        }
        return ((ActionMode.Callback) wrapper.callback).onPrepareActionMode(wrappedMode, menu2);
    }

    /**
     * Error handler, using the same kinds as onObject.
     */
    @Override
    public void onError(String str) {
        switch (this.kind) {
            case 0:
                Toast.makeText((AccountSecurityActivity) this.extra, str, 0).show();
                return;
            case 2:
                WatchHistoryAction watchHistoryAction = (WatchHistoryAction) this.extra;
                if (watchHistoryAction != null) {
                    watchHistoryAction.run();
                    return;
                }
                return;
            case 3:
                Toast.makeText((ArticleDetailActivity) this.extra, str, 0).show();
                return;
            case 4:
                Toast.makeText((VideoDetailActivity) this.extra, str, 0).show();
                return;
            case 14:
                ((BaseActivity) this.extra).showToast(BaseActivity.localizeError(((BaseActivity) this.extra), str));
                return;
            case 15:
                ((BaseActivity) this.extra).showToast(BaseActivity.localizeError(((BaseActivity) this.extra), str));
                return;
            case 16:
                int i = FeatureActivity.DEFAULT_VALUE;
                ((FeatureActivity) this.extra).showStatus(str, true);
                return;
            case 17:
                FeatureActivity featureActivity = (FeatureActivity) this.extra;
                TextView textView = ImageLoader.createText(featureActivity, str, 14.0f, featureActivity.getColor(2131099710), 1);
                ((LinearLayout) this.target).addView(textView);
                return;
            case 18:
                CaseDetailActivity caseDetailActivity = (CaseDetailActivity) this.extra;
                // reaction is restored from target when the request fails.
                caseDetailActivity.reaction = (String) this.target;
                caseDetailActivity.updateLikeView();
                Toast.makeText(caseDetailActivity, str, 0).show();
                return;
            case 20:
                ConsultSubmitActivity activity20 = (ConsultSubmitActivity) this.extra;
                // The flag is cleared and the view re-enabled at full opacity, so the user can try
                // again.
                activity20.uploading = false;
                ((View) this.target).setEnabled(true);
                ((View) this.target).setAlpha(1.0f);
                Toast.makeText(activity20, str, 0).show();
                return;
            case 21:
                // Errors are ignored for this kind.
                return;
            case 22:
                LawSearchActivity lawSearchActivity = (LawSearchActivity) this.extra;
                lawSearchActivity.statusView.setText(str);
                lawSearchActivity.statusView.setVisibility(0);
                // The toast shows the same text as the status view.
                Toast.makeText(lawSearchActivity, lawSearchActivity.statusView.getText(), 0).show();
                return;
            case 24:
                ExchangeConfirmActivity exchangeConfirmActivity = (ExchangeConfirmActivity) this.extra;
                exchangeConfirmActivity.termsAccepted = false;
                ((View) this.target).setEnabled(true);
                ((View) this.target).setAlpha(1.0f);
                Toast.makeText(exchangeConfirmActivity, str, 0).show();
                return;
            case 25:
                Toast.makeText((OrderDetailActivity) this.extra, str, 0).show();
                return;
            default:
                Toast.makeText((OrdersActivity) this.extra, str, 0).show();
                return;
        }
    }

    @Override
    public Object a() {
        return (androidx.emoji2.text.y_2) this.target;
    }

    /**
     * Collects spans lazily: the span container is made on first use, wrapping non-Spannable text
     * in a SpannableString.
     */
    @Override
    public boolean b(CharSequence charSequence, int i, int i2, androidx.emoji2.text.v_2 v_2) {
        // When bit 4 of c is set, no span is added; returning true keeps processing going.
        if ((v_2.c & 4) > 0) {
            return true;
        }
        if (((androidx.emoji2.text.y_2) this.target) == null) {
            this.target = new androidx.emoji2.text.y_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((ByteStringUtils) this.extra).getClass();
        androidx.emoji2.text.w_2 w_2 = new androidx.emoji2.text.w_2(v_2);
        ((androidx.emoji2.text.y_2) this.target).setSpan(w_2, i, i2, 33);
        return true;
    }

    /**
     * Delivers on the given handler: code 0 posts the result's value, any other code posts the
     * code itself.
     */
    public void postResult(E.g_2 result) {
        int i = result.b;
        ResponseHandler homeCallback = (ResponseHandler) this.target;
        Handler handler = (Handler) this.extra;
        if (i == 0) {
            handler.post(new O0.t_2(1, homeCallback, result.a));
        } else {
            handler.post(new E.a_2(homeCallback, i));
        }
    }

    private final void ignore(String s) {}

    @Override
    public String toString() {
        switch (this.kind) {
            case 19:
                q.g_2 variable = (q.g_2) this.target;
                String text = "[ ";
                if (variable != null) {
                    // Prints the first nine entries of h between brackets; a null target prints
                    // just the brackets.
                    for (int i = 0; i < 9; i++) {
                        text = text + ((q.g_2) this.target).h[i] + " ";
                    }
                }
                return q.f_2.a(text, "] ").append((q.g_2) this.target).toString();
            default:
                return super.toString();
        }
    }
}

/*
 * Bundles many small network callbacks into one class whose kind field picks the branch that each
 * method runs. Retrofit results arrive through onResponse and onFailure: kind 11 parses a JSON
 * object, and any other kind parses a list envelope of items and total. Both paths post their
 * outcome to ApiClient.mainHandler rather than calling back on the network thread. JSON-object
 * results arrive through onObject and onError, where kind picks which screen to update. In those
 * methods, target and extra hold that screen's activity, widgets or follow-up data, and each
 * branch casts them to the type it expects. Kind 27 instances are built from paired int and float
 * arrays instead.
 */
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import common.ByteStringUtils;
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

public class ActionCallback implements JsonObjectCallback, Callback {
    /**
     * Fixed at construction. Every callback method switches on it, and a value not listed in a
     * method's switch falls into that method's default branch, so a kind meant for onObject would
     * take the list path if it reached onResponse.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind. Each branch casts them, so a mismatched object
     * only throws ClassCastException when the callback actually fires, not when the instance is
     * built.
     */
    public Object target;
    public Object extra;

    /**
     * Leaves target and extra null, so any branch that dereferences either slot would throw
     * NullPointerException.
     */
    public ActionCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Takes target before extra. Keep this order in mind when comparing with the three-argument
     * constructor below.
     */
    public ActionCallback(Object target, Object extra, int kind , boolean unused) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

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

    public ActionCallback(int i, Object obj, Object obj2) {
        // The argument order here is kind, extra, target: the second argument becomes extra and
        // the third becomes target, the reverse of the four-argument constructor.
        this.kind = i;
        this.extra = obj;
        this.target = obj2;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only two shapes exist here: kind 11 serves a single JSON object callback, and every
        // other kind serves a list callback.
        switch (this.kind) {
            case 11:
                // The failed request's URL is logged together with the throwable before the error
                // is handed on.
                Log.e("FxzApiClient", "API request failed " + call.request().url(), t);
                String errorMessage = t.getMessage();
                ((ApiClient) this.extra).getClass();
                // The object callback may be absent. In that case the failure is only logged and
                // nothing is posted.
                JsonObjectCallback callback = (JsonObjectCallback) this.target;
                if (callback != null) {
                    // Code 13 in ActionRunnable2 is used throughout this class for object-callback
                    // errors, and code 14 for list-callback errors. The message comes from
                    // Throwable.getMessage and can be null.
                    ApiClient.mainHandler.post(new ActionRunnable2(13, callback, errorMessage));
                    return;
                }
                return;
            default:
                // The list path posts without checking the callback for null, so whatever
                // ActionRunnable2 does with a null JsonArrayCallback decides the outcome.
                Log.e("FxzApiClient", "API list request failed " + call.request().url(), t);
                JsonArrayCallback jsonArrayCallback = (JsonArrayCallback) this.target;
                String errorMessage2 = t.getMessage();
                ((ApiClient) this.extra).getClass();
                ApiClient.mainHandler.post(new ActionRunnable2(14, jsonArrayCallback, errorMessage2));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Both branches share one pattern: read the body, parse it, and post the result or an
        // error message to the main handler. Any exception while reading or parsing turns into an
        // error post as well.
        switch (this.kind) {
            case 11:
                JsonObjectCallback callback = (JsonObjectCallback) this.target;
                ApiClient client = (ApiClient) this.extra;
                String reqUrl = call.request().url().toString();
                try {
                    // A 2xx status with a null body is treated as an error and takes the else
                    // branch.
                    if (response.isSuccessful() && response.body() != null) {
                        // ResponseBody.string reads the whole body into memory and consumes it, so
                        // the body cannot be read a second time after this.
                        String bodyText = ((okhttp3.ResponseBody) response.body()).string();
                        Log.d("FxzApiClient", "API success " + response.code() + " " + reqUrl + " bytes=" + bodyText.length());
                        // A body that is not a JSON object throws JSONException here, which the
                        // catch below turns into an error post.
                        JSONObject responseJson = new JSONObject(bodyText);
                        // getClass throws NullPointerException when the client in extra is null.
                        // Because that happens inside the try, the catch would then report the
                        // exception instead of the success.
                        client.getClass();
                        if (callback != null) {
                            // Code 12 hands the parsed object to the callback's success path on
                            // the main thread.
                            ApiClient.mainHandler.post(new ActionRunnable2(12, callback, responseJson));
                        }
                    } else {
                        // The error body is read first so that handleUnauthorized, errorMessage
                        // and the log line all see the same text.
                        String bodyText2 = ApiClient.readErrorBody(response);
                        // handleUnauthorized runs before the callback null check, so it happens
                        // even when nobody is waiting for the result.
                        ApiClient.handleUnauthorized(response.code(), bodyText2, reqUrl);
                        String errorMessage = ApiClient.errorMessage(response.code(), bodyText2);
                        Log.w("FxzApiClient", "API error HTTP " + response.code() + " " + reqUrl + " body=" + bodyText2);
                        client.getClass();
                        if (callback != null) {
                            ApiClient.mainHandler.post(new ActionRunnable2(13, callback, errorMessage));
                        }
                    }
                } catch (Exception e) {
                    // Reached on read failures, JSON parse failures and anything thrown while
                    // building the success post. e.getMessage can be null.
                    Log.e("FxzApiClient", "API parse failed ".concat(reqUrl), e);
                    String errorMessage2 = e.getMessage();
                    client.getClass();
                    if (callback != null) {
                        ApiClient.mainHandler.post(new ActionRunnable2(13, callback, errorMessage2));
                    }
                }
                return;
            default:
                // The list shape expects a JSON object wrapping an array, not a bare JSON array.
                ApiClient client2 = (ApiClient) this.extra;
                JsonArrayCallback jsonArrayCallback = (JsonArrayCallback) this.target;
                String reqUrl2 = call.request().url().toString();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String bodyText3 = ((okhttp3.ResponseBody) response.body()).string();
                        JSONObject json = new JSONObject(bodyText3);
                        // A missing or non-array items field becomes an empty array, so the
                        // callback never receives null items.
                        JSONArray items = json.optJSONArray("items");
                        if (items == null) {
                            items = new JSONArray();
                        }
                        // total falls back to the number of items. For example, {"items":[a,b]}
                        // with no total field gives total 2.
                        int total = json.optInt("total", items.length());
                        Log.d("FxzApiClient", "API list success " + response.code() + " " + reqUrl2 + " items=" + items.length() + " total=" + total);
                        // DispatchRunnable receives both items and total, so callers can page past
                        // the current batch. Its last argument, 4, is passed through as given.
                        ApiClient.mainHandler.post(new DispatchRunnable(jsonArrayCallback, items, total, 4));
                    } else {
                        String bodyText4 = ApiClient.readErrorBody(response);
                        ApiClient.handleUnauthorized(response.code(), bodyText4, reqUrl2);
                        String errorMessage3 = ApiClient.errorMessage(response.code(), bodyText4);
                        Log.w("FxzApiClient", "API list error HTTP " + response.code() + " " + reqUrl2 + " body=" + bodyText4);
                        client2.getClass();
                        // Non-2xx list responses go through the same unauthorized handling as
                        // object responses, then post code 14.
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

    public ActionCallback(ArrayList arrayList, ArrayList arrayList2) {
        // Every constructor that builds arrays sets kind 27. Element i of target pairs with
        // element i of extra.
        this.kind = 27;
        // The second list must be at least as long as the first, or get throws
        // IndexOutOfBoundsException. The elements must be non-null Integer and Float values, or
        // unboxing throws.
        int size = arrayList.size();
        this.target = new int[size];
        this.extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.target)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.extra)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    public ActionCallback(int i, int i2) {
        this.kind = 27;
        // With two values, the floats are fixed at 0 and 1, one per end.
        this.target = new int[]{i, i2};
        this.extra = new float[]{0.0f, 1.0f};
    }

    public ActionCallback(int i, int i2, int i3) {
        this.kind = 27;
        // With three values, the middle value sits at 0.5 between the ends at 0 and 1.
        this.target = new int[]{i, i2, i3};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    @Override
    public void onObject(JSONObject jSONObject) {
        // Each case handles a successful object response for one screen. The matching onError case
        // handles the same request's failure.
        switch (this.kind) {
            case 0:
                // The phone number to save is carried in target. It is written before the activity
                // finishes so the stored value is already updated when earlier screens resume.
                android.support.v4.media.session.AppSession.prefs().edit().putString("phone", (String) this.target).apply();
                AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) this.extra;
                Toast.makeText(accountSecurityActivity, "\u624b\u673a\u53f7\u5df2\u7ed1\u5b9a", Toast.LENGTH_SHORT).show();
                accountSecurityActivity.finish();
                return;
            case 2:
                // The local history is cleared before the follow-up action runs. The action is
                // optional, and onError runs it as well, so it fires whether or not the request
                // succeeded.
                LocalStore.clearLocalHistory((Context) this.target);
                WatchHistoryAction watchHistoryAction = (WatchHistoryAction) this.extra;
                if (watchHistoryAction != null) {
                    watchHistoryAction.run();
                    return;
                }
                return;
            case 3:
                ((EditText) this.target).setText("");
                // Kinds 3 and 4 share the same flow for posting a comment: clear the input, reset
                // the hints, hide the input, prepend the returned comment, then recompute paging.
                int i = ArticleDetailActivity.NO_FLAG;
                ArticleDetailActivity articleDetailActivity = (ArticleDetailActivity) this.extra;
                articleDetailActivity.replyInput.setHint("\u4e0e\u5176\u8d5e\u540c\u522b\u4eba\u7684\u8bdd\u8bed\uff0c\u4e0d\u5982\u81ea\u5df1\u7545\u6240\u6b32\u8a00\u3002");
                articleDetailActivity.editInput.setHint("\u4f60\u6e34\u671b\u62e5\u6709\u529b\u91cf\u5417\uff1f\u8bc4\u8bba\u8ba9\u529b\u91cf\u66f4\u5f3a\u5927");
                articleDetailActivity.hideReplyInput();
                CommentAdapter commentAdapter = articleDetailActivity.commentAdapter;
                commentAdapter.prependComment(jSONObject);
                articleDetailActivity.commentCount++;
                // The offset jumps to the adapter's flat item count, and paging stops once that
                // reaches the total. For example, a count of 4 becomes 5; with 5 flat items the
                // offset is 5, so noMoreComments becomes true.
                articleDetailActivity.noMoreComments = (articleDetailActivity.commentOffset = commentAdapter.flatItems.size()) >= articleDetailActivity.commentCount;
                articleDetailActivity.updateCommentCount();
                // The footer is refreshed after the counts change so it reflects the new
                // noMoreComments value.
                ArticleDetailActivity.updateCommentFooter(articleDetailActivity);
                Toast.makeText(articleDetailActivity, "\u8bc4\u8bba\u5df2\u53d1\u5e03", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                ((EditText) this.target).setText("");
                int i2 = VideoDetailActivity.NO_FLAGS;
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) this.extra;
                // The video screen resets its hints through its own method instead of setting them
                // inline as the article screen does.
                videoDetailActivity.updateHints();
                videoDetailActivity.hideCommentInput();
                CommentAdapter adapter = videoDetailActivity.commentAdapter;
                adapter.prependComment(jSONObject);
                videoDetailActivity.commentCount++;
                // The same paging rule as kind 3, stored in commentsEnd. For example, count 9
                // becomes 10; with 7 flat items the offset is 7 and more comments remain.
                videoDetailActivity.commentsEnd = (videoDetailActivity.commentOffset = adapter.flatItems.size()) >= videoDetailActivity.commentCount;
                videoDetailActivity.refreshCommentCount();
                VideoDetailActivity.updateCommentFooter(videoDetailActivity);
                Toast.makeText(videoDetailActivity, "\u8bc4\u8bba\u5df2\u53d1\u5e03", Toast.LENGTH_SHORT).show();
                return;
            case 14:
                // A response carrying a token is treated as a login. Otherwise the optional action
                // in target runs, and only when no action is given does a generic success toast
                // appear.
                if (jSONObject.has("token")) {
                    ((BaseActivity) this.extra).handleLoginSuccess(jSONObject);
                    return;
                }
                androidx.emoji2.text.DeferredStep action = (androidx.emoji2.text.DeferredStep) this.target;
                if (action != null) {
                    action.run();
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
                // Kind 16 replaces the screen content with a list of items, or with an empty state
                // when the items array is missing or empty.
                JSONArray jSONArray = jSONObject.optJSONArray("items");
                int i3 = FeatureActivity.DEFAULT_ID;
                FeatureActivity featureActivity = (FeatureActivity) this.extra;
                // Old content is cleared first, so the empty state and the new list never stack on
                // previous results.
                featureActivity.clearContent();
                if (jSONArray == null || jSONArray.length() == 0) {
                    FeatureActivity.showEmptyState(featureActivity);
                    return;
                }
                RecyclerView recyclerView = new RecyclerView(featureActivity, null);
                // Nested scrolling is turned off so the list scrolls with its parent container
                // instead of on its own.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(featureActivity));
                LegalListAdapter listAdapter = new LegalListAdapter(4, false);
                new JSONArray();
                listAdapter.items = jSONArray;
                listAdapter.notifyDataSetChanged();
                // target supplies the JsonCallback that the adapter keeps as host. The list is
                // attached to contentLayout at full width and its natural height.
                listAdapter.host = (JsonCallback) this.target;
                recyclerView.setAdapter(listAdapter);
                featureActivity.contentLayout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return;
            case 17:
                JSONArray optJSONArray = jSONObject.optJSONArray("histories");
                LinearLayout linearLayout = (LinearLayout) this.target;
                FeatureActivity featureActivity2 = (FeatureActivity) this.extra;
                // The three sections are added in a fixed order: histories, recommendations, then
                // items. Whatever addListSection does with a missing array decides how absent
                // fields appear.
                FeatureActivity.addListSection(featureActivity2, linearLayout, "\u641c\u7d22\u5386\u53f2", optJSONArray); // 搜索历史
                FeatureActivity.addListSection(featureActivity2, linearLayout, "\u63a8\u8350\u641c\u7d22", jSONObject.optJSONArray("recommendations")); // 推荐搜索
                FeatureActivity.addListSection(featureActivity2, linearLayout, "\u7efc\u5408\u7ed3\u679c", jSONObject.optJSONArray("items")); // 综合结果
                return;
            case 18:
                CaseDetailActivity caseDetailActivity = (CaseDetailActivity) this.extra;
                // A missing likeCount keeps the current count, and a missing myReaction resets the
                // reaction to an empty string.
                caseDetailActivity.likeCount = jSONObject.optInt("likeCount", caseDetailActivity.likeCount);
                caseDetailActivity.reaction = jSONObject.optString("myReaction", "");
                // onError restores the reaction from target, so the caller is expected to store
                // the previous reaction there.
                caseDetailActivity.updateLikeView();
                return;
            case 20:
                // The id returned by the server is passed to the next upload step, which starts
                // from index 0.
                ConsultSubmitActivity.uploadNextAttachment((ConsultSubmitActivity) this.extra, jSONObject.optLong("id"), 0);
                return;
            case 21:
                ArrayList arrayList = new ArrayList();
                // The list always starts with a fixed all-entry. Server names follow in order,
                // with empty names and duplicates skipped.
                arrayList.add("\u5168\u90e8"); // 全部
                JSONArray optJSONArray2 = jSONObject.optJSONArray("items");
                if (optJSONArray2 != null) {
                    for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                        JSONObject optJSONObject = optJSONArray2.optJSONObject(i4);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("name");
                            // For example, names "A", "", "A", "B" produce the all-entry followed
                            // by A and B.
                            if (!optString.isEmpty() && !arrayList.contains(optString)) {
                                arrayList.add(optString);
                            }
                        }
                    }
                }
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.extra;
                // The list is cached under the key in target, presumably so the same key can reuse
                // it, and then becomes the current category list before the chips are rebuilt.
                favoritesActivity.cache.put((String) this.target, arrayList);
                favoritesActivity.categories = arrayList;
                favoritesActivity.buildCategoryChips();
                return;
            case 22:
                // Kind 22 rebuilds both result lists and the seen-key set from scratch, so results
                // from an earlier query never mix with the new ones.
                LawSearchActivity lawSearchActivity = (LawSearchActivity) this.extra;
                ArrayList arrayList2 = lawSearchActivity.titleResults;
                arrayList2.clear();
                ArrayList arrayList3 = lawSearchActivity.fullTextResults;
                arrayList3.clear();
                lawSearchActivity.seenKeys.clear();
                JSONArray optJSONArray3 = jSONObject.optJSONArray("titleResults");
                if (optJSONArray3 != null) {
                    for (int i5 = 0; i5 < optJSONArray3.length(); i5++) {
                        JSONObject optJSONObject2 = optJSONArray3.optJSONObject(i5);
                        if (optJSONObject2 != null) {
                            // Title results become one LawHeader each. Null entries in the array
                            // are skipped.
                            arrayList2.add(LawHeader.fromJson(optJSONObject2));
                        }
                    }
                }
                JSONArray optJSONArray4 = jSONObject.optJSONArray("fullTextResults");
                if (optJSONArray4 != null) {
                    for (int i6 = 0; i6 < optJSONArray4.length(); i6++) {
                        JSONObject optJSONObject3 = optJSONArray4.optJSONObject(i6);
                        if (optJSONObject3 != null) {
                            // Each full-text hit becomes a LawPage whose header comes from its
                            // document object and whose entries come from its articles.
                            LawPage lawPage = new LawPage();
                            lawPage.header = new LawHeader();
                            lawPage.entries = new ArrayList<>();
                            lawPage.header = LawHeader.fromJson(optJSONObject3.optJSONObject("document"));
                            JSONArray optJSONArray5 = optJSONObject3.optJSONArray("articles");
                            if (optJSONArray5 != null) {
                                for (int i7 = 0; i7 < optJSONArray5.length(); i7++) {
                                    JSONObject optJSONObject4 = optJSONArray5.optJSONObject(i7);
                                    if (optJSONObject4 != null) {
                                        ArrayList pageItems = lawPage.entries;
                                        LawSuggestion suggestion = new LawSuggestion();
                                        suggestion.text = "";
                                        suggestion.hint = "";
                                        // articleNo goes into text, articleIndex into type and
                                        // content into hint. Each has a default, so missing fields
                                        // give "", 0 and "".
                                        suggestion.text = optJSONObject4.optString("articleNo", "");
                                        suggestion.type = optJSONObject4.optInt("articleIndex", 0);
                                        suggestion.hint = optJSONObject4.optString("content", "");
                                        optJSONObject4.optString("snippet", "");
                                        pageItems.add(suggestion);
                                    }
                                }
                            }
                            arrayList3.add(lawPage);
                        }
                    }
                }
                // The query in target goes first in the history. Older entries follow in order,
                // skipping any equal to the query, until the list holds 10.
                ArrayList history = lawSearchActivity.loadSearchHistory();
                ArrayList newHistory = new ArrayList();
                newHistory.add((String) this.target);
                for (String str : (ArrayList<String>) history) {
                    // For example, the history x, q, y with query q becomes q, x, y.
                    if (!((String) this.target).equals(str) && newHistory.size() < 10) {
                        newHistory.add(str);
                    }
                }
                JSONArray historyArr = new JSONArray();
                for (String str : (ArrayList<String>) newHistory) {
                    historyArr.put(str);
                }
                // The history is stored as one JSON array string under items in the
                // law_search_history preferences. It is written before showSearchHistory, so the
                // shown history includes the new query.
                lawSearchActivity.getSharedPreferences("law_search_history", Context.MODE_PRIVATE).edit().putString("items", historyArr.toString()).apply();
                lawSearchActivity.showSearchHistory();
                // The result area and list are made visible before showResults, which is called
                // with false.
                lawSearchActivity.resultLayout.setVisibility(View.VISIBLE);
                lawSearchActivity.recyclerView.setVisibility(View.VISIBLE);
                lawSearchActivity.showResults(false);
                return;
            case 24:
                // optLong gives 0 when id is missing, and that 0 is passed on as the order id.
                long orderId = jSONObject.optLong("id");
                int i8 = ExchangeSuccessActivity.DEFAULT_VALUE;
                ExchangeConfirmActivity exchangeConfirmActivity = (ExchangeConfirmActivity) this.extra;
                Intent intent = new Intent(exchangeConfirmActivity, ExchangeSuccessActivity.class);
                intent.putExtra("orderId", orderId);
                exchangeConfirmActivity.startActivity(intent);
                // The confirm screen finishes after starting the success screen, so going back
                // does not return to it.
                exchangeConfirmActivity.finish();
                return;
            case 25:
                // target holds a message chosen by the caller. It is shown before the order is
                // reloaded from the orders path for this activity's orderId.
                String message = (String) this.target;
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.extra;
                Toast.makeText(orderDetailActivity, message, Toast.LENGTH_SHORT).show();
                int i9 = OrderDetailActivity.DEFAULT_VALUE;
                String path = "/orders/" + orderDetailActivity.orderId;
                // ResponseHandler kind 12 is given the activity, so the reloaded detail is handled
                // there.
                ResponseHandler detailHandler = new ResponseHandler(orderDetailActivity, 12);
                orderDetailActivity.apiClient.get(path, detailHandler);
                return;
            default:
                // The default case expects OrdersActivity in extra and the message in target. It
                // shows the message, then reloads the order list with true.
                Toast.makeText((OrdersActivity) this.extra, (String) this.target, Toast.LENGTH_SHORT).show();
                int i10 = OrdersActivity.DEFAULT_VALUE;
                ((OrdersActivity) this.extra).loadOrders(true);
                return;
        }
    }

    @Override
    public void onError(String str) {
        // Mirrors onObject: each kind reports the failure on the same screen its success path
        // updates.
        switch (this.kind) {
            case 0:
                Toast.makeText((AccountSecurityActivity) this.extra, str, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // The action runs on failure too, so the caller's follow-up does not depend on the
                // clear succeeding.
                WatchHistoryAction watchHistoryAction = (WatchHistoryAction) this.extra;
                if (watchHistoryAction != null) {
                    watchHistoryAction.run();
                    return;
                }
                return;
            case 3:
                Toast.makeText((ArticleDetailActivity) this.extra, str, Toast.LENGTH_SHORT).show();
                return;
            case 4:
                Toast.makeText((VideoDetailActivity) this.extra, str, Toast.LENGTH_SHORT).show();
                return;
            case 14:
                ((BaseActivity) this.extra).showToast(BaseActivity.localizeError(((BaseActivity) this.extra), str));
                return;
            case 15:
                ((BaseActivity) this.extra).showToast(BaseActivity.localizeError(((BaseActivity) this.extra), str));
                return;
            case 16:
                int i = FeatureActivity.DEFAULT_ID;
                ((FeatureActivity) this.extra).showStatus(str, true);
                return;
            case 17:
                FeatureActivity featureActivity = (FeatureActivity) this.extra;
                // The error becomes an inline text view in the section container, sized 14 and
                // coloured from a resource of this app.
                TextView textView = ImageLoader.createText(featureActivity, str, 14.0f, featureActivity.getColor(2131099710), 1);
                ((LinearLayout) this.target).addView(textView);
                return;
            case 18:
                CaseDetailActivity caseDetailActivity = (CaseDetailActivity) this.extra;
                // Rolls the reaction back to the value stored in target. The like count is not
                // touched, since onObject only changes it on success.
                caseDetailActivity.reaction = (String) this.target;
                caseDetailActivity.updateLikeView();
                Toast.makeText(caseDetailActivity, str, Toast.LENGTH_SHORT).show();
                return;
            case 20:
                ConsultSubmitActivity activity20 = (ConsultSubmitActivity) this.extra;
                // The uploading flag is reset and the trigger view in target is re-enabled at full
                // opacity, so the user can try again.
                activity20.uploading = false;
                ((View) this.target).setEnabled(true);
                ((View) this.target).setAlpha(1.0f);
                Toast.makeText(activity20, str, Toast.LENGTH_SHORT).show();
                return;
            case 21:
                // Errors while loading categories are ignored, leaving the current categories as
                // they are.
                return;
            case 22:
                LawSearchActivity lawSearchActivity = (LawSearchActivity) this.extra;
                // The error stays visible in the status view, and the toast repeats that view's
                // text.
                lawSearchActivity.statusView.setText(str);
                lawSearchActivity.statusView.setVisibility(View.VISIBLE);
                Toast.makeText(lawSearchActivity, lawSearchActivity.statusView.getText(), Toast.LENGTH_SHORT).show();
                return;
            case 24:
                ExchangeConfirmActivity exchangeConfirmActivity = (ExchangeConfirmActivity) this.extra;
                // termsAccepted is reset to false and the button in target is re-enabled, so the
                // user has to confirm again before retrying.
                exchangeConfirmActivity.termsAccepted = false;
                ((View) this.target).setEnabled(true);
                ((View) this.target).setAlpha(1.0f);
                Toast.makeText(exchangeConfirmActivity, str, Toast.LENGTH_SHORT).show();
                return;
            case 25:
                Toast.makeText((OrderDetailActivity) this.extra, str, Toast.LENGTH_SHORT).show();
                return;
            default:
                // The default case only shows the error. Unlike the success path, it does not
                // reload the orders.
                Toast.makeText((OrdersActivity) this.extra, str, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    private final void ignore(String s) {}

    @Override
    public String toString() {
        // Every kind falls back to Object's toString.
        switch (this.kind) {
            default:
                return super.toString();
        }
    }
}

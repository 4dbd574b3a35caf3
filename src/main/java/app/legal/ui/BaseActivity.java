/*
 * Common base for the app's screens. It tracks each live instance, shows error and offline views,
 * and builds intents that carry the return_to_caller flag. It also validates phone numbers, maps
 * server error texts to Chinese user messages, requests SMS codes and completes login. The static
 * activeActivities set ties these together: onCreate adds to it, onDestroy removes from it, and
 * handleLoginSuccess finishes the tracked screens and clears it. The return_to_caller extra
 * decides whether login ends on a fresh MainActivity or drops back to the screen that started
 * sign-in.
 */
package app.legal.ui;

import app.callback.ActionCallback;
import app.callback.TaggedDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.fenlarex.legal.MainActivity;
import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;

import common.ViewFinder;


import app.history.WatchHistoryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Each activity instance has its own client; requestSmsCode posts through it.
     */
    public final ApiClient apiClient = new ApiClient();

    /**
     * Live instances of this class; all of them are finished after a
     * successful login. Weak keys, so the set does not keep an instance alive.
     */
    public static final Set activeActivities =
            Collections.newSetFromMap(new WeakHashMap());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeActivities.add(this);
    }

    @Override
    public void onDestroy() {
        // Removed explicitly, so the set stops listing the instance as soon as it is destroyed
        // rather than when garbage collection clears the weak key.
        activeActivities.remove(this);
        super.onDestroy();
    }

    public final void showError(int msgRes) {
        // Shows the shared error layout with the given message; its retry button finishes the
        // screen, and ViewFinder.applyWindowInsets is then run on the layout.
        findViewById(R.id.layout_error).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_error_msg)).setText(msgRes);
        findViewById(R.id.btn_retry).setOnClickListener(new FinishClickListener(this, 0));
        ViewFinder.applyWindowInsets(this, findViewById(R.id.layout_error));
    }

    public final void showOfflineView() {
        findViewById(R.id.layout_error).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_error_msg)).setText(R.string.error_offline);
        findViewById(R.id.btn_retry).setOnClickListener(new FinishClickListener(this, 1));
        View errorView = findViewById(R.id.layout_error);
        final Window window = getWindow();
        // Lays the window out edge to edge behind a transparent status bar with light icons;
        // padForStatusBar then keeps the error view's content below that bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Transparent status bar
        window.setStatusBarColor(Color.TRANSPARENT);
        final View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        controller.setAppearanceLightStatusBars(false);
        ViewFinder.padForStatusBar(errorView);
    }

    /**
     * Copies return_to_caller=true from this screen's intent into the new one, so the flag follows
     * each hop of the sign-in flow; when it is absent or false, nothing is added.
     */
    public final Intent newIntentKeepingCaller(Class cls) {
        Intent next = new Intent(this, cls);
        Intent mine = getIntent();
        if (mine != null && mine.getBooleanExtra("return_to_caller", false)) {
            next.putExtra("return_to_caller", true);
        }
        return next;
    }

    /**
     * Accepts exactly 11 digits starting with 1: 12345678901 passes, while 22345678901 and the
     * 10-digit 1234567890 fail; null and empty input return false before matching.
     */
    public static boolean isValidPhone(String p) {
        return !TextUtils.isEmpty(p) && p.matches("^1\\d{10}$");
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * raw must not be null, because it is trimmed first. Known codes and messages map to fixed
     * Chinese text; unmatched text starting with "HTTP " becomes a generic service-unavailable
     * message, blank text becomes a generic failure, and anything else is returned trimmed.
     */
    public static String localizeError(BaseActivity ctx, String raw) {
        String msg = raw.trim();
        switch (msg) {
            case "invalid verification code":
            case "INVALID_CODE":
                return "验证码错误，请重新输入";
            case "CODE_TOO_FREQUENT":
                return "验证码发送过于频繁，请稍后再试";
            case "CODE_DAILY_LIMIT":
                return "今日验证码发送次数已达上限";
            case "SMS_SEND_FAILED":
                return "验证码发送失败，请稍后重试";
            case "CODE_EXPIRED":
                return "验证码已过期，请重新获取";
            case "INVALID_SCENE":
                return "不支持的验证码场景";
            case "phone required":
                return "请输入手机号";
            case "phone and code required":
                return "请输入手机号和验证码";
            case "phone and password required":
                return "请输入手机号和密码";
            case "PHONE_EXISTS":
            case "phone already registered":
                return "该手机号已被注册";
            case "user not found":
            case "USER_NOT_FOUND":
                return "用户不存在";
            case "invalid phone or password":
            case "INVALID_CREDENTIALS":
                return "手机号或密码错误";
            case "ALREADY_VERIFIED":
            case "user is not pending verification":
                return "账号已完成验证，请直接登录";
            case "CODE_ATTEMPTS_EXCEEDED":
                return "验证码错误次数过多，请重新获取";
            case "login required":
            case "LOGIN_REQUIRED":
            case "AUTH_REQUIRED":
                return "请先登录";
            case "ONETAP_TOKEN_EXPIRED":
                return "一键登录凭证已过期，请重试";
            case "ONETAP_UNAVAILABLE":
                return "一键登录暂不可用，请改用短信验证码登录";
            case "ONETAP_FAILED":
                return "一键登录失败，请改用短信验证码登录";
        }
        // Example: "HTTP 502" matches no case above and ends here, while "  " trims to empty and
        // falls through to the next check.
        if (msg.startsWith("HTTP ")) {
            return "服务暂时不可用，请稍后重试";
        } else {
            if (msg.isEmpty()) {
                return "请求失败，请稍后重试";
            }
        }
        return msg;
    }

    /**
     * Posts {phone, scene} as JSON to /auth/sms-code; ActionCallback receives this activity and
     * the where runnable. If building the JSON throws, no request is sent and nothing is reported.
     */
    public final void requestSmsCode(String phone, String scene, Runnable where) {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phone);
            body.put("scene", scene);
        } catch (Exception e) {
            return;
        }
        apiClient.post("/auth/sms-code", body.toString(), new ActionCallback(15, this, where));
    }

    /**
     * Saves the token and user fields, syncs watch history, then closes the sign-in screens. A
     * missing user object saves an empty phone and nickname and id 0. Without return_to_caller,
     * MainActivity is started with CLEAR_TOP. With it, no activity is started, and only the
     * tracked screens whose intent carries the flag are finished, so the caller stays open.
     */
    public final void handleLoginSuccess(JSONObject resp) {
        String token = resp.optString("token");
        JSONObject u = resp.optJSONObject("user");
        android.support.v4.media.session.AppSession.saveSession(token, u != null ? u.optString("phone") : "", u != null ? u.optString("nickname") : "", u != null ? u.optLong("id") : 0L);

        // Passes the application context, which outlives the screens finished below.
        WatchHistoryHelper.syncHistory(getApplicationContext(), null);
        Intent caller = getIntent();
        boolean returnToCaller = caller != null && caller.getBooleanExtra("return_to_caller", false);
        if (!returnToCaller) {
            startActivity(new Intent(this, MainActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }

        // Finish every tracked activity, this one included.
        ArrayList<Activity> others = new ArrayList<>(activeActivities);
        // A caller waiting for the result stays open: only the sign-in screens it started close.
        if (returnToCaller) others.removeIf(a -> !a.getIntent().getBooleanExtra("return_to_caller", false));
        // Iterates a snapshot, so removals from the weak set cannot break the loop; screens that
        // are already finishing are skipped.
        for (Activity a : others) {
            if (!a.isFinishing()) a.finish();
        }
        // This also stops tracking a caller left open in return-to-caller mode; it is tracked
        // again only if it is created again.
        activeActivities.clear();
    }

}

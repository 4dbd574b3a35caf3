package android.support.v4.media.session;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.network.LoginGuardTask;
import com.fenlarex.legal.ui.auth.OneTapLoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import share.ShareLinkCallback;

/**
 * The app's session store and a few app-wide helpers: share links, the pending deep link, text
 * formatting, the QR code and the HTML page of the info screens.
 */
public abstract class AppSession {
    /**
     * Logout clears this whole file, so anything stored here is lost on sign-out.
     */
    public static final String PREFS = "fxz_user";
    /**
     * This file is kept apart from PREFS, so a logout does not drop a pending share link or the
     * resolved flag.
     */
    public static final String LINK_PREFS = "fxz_deferred_deeplink";

    /** Application context, set by FaXiaoZhuApp before any activity starts. */
    public static Context appContext;

    /**
     * Share code found on the clipboard by {@link #readClipboardShareCode}; the splash screen takes
     * and clears it.
     */
    public static String clipboardShareCode;

    /** The stored session: token, phone, nickname and user_id. */
    public static SharedPreferences prefs() {
        // Throws if called before appContext is set.
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Signed in while a token is stored. */
    public static boolean isSignedIn() {
        // An empty token counts as signed out, the same as none.
        return !TextUtils.isEmpty(prefs().getString("token", null));
    }

    /** Stores the session after a successful sign-in. */
    public static void saveSession(String token, String phone, String nickname, long userId) {
        prefs().edit()
                .putString("token", token)
                .putString("phone", phone)
                .putString("nickname", nickname)
                .putLong("user_id", userId)
                .apply();
    }

    /** Forgets the session: sign-out, deleted account or an expired token. */
    public static void logout(Context context) {
        // clear() drops every key in the file, not only the four that saveSession writes; apply()
        // writes in the background.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Called once the session has been cleared; with relaunch the current screen is sent to
     * sign-in on the main thread (LoginGuardTask with a kind other than 0 and 1).
     */
    public static void refresh(Context context, boolean relaunch) {
        // Without relaunch this does nothing; the caller has already cleared the session.
        if (relaunch) {
            ApiClient.mainHandler.post(new LoginGuardTask(2));
        }
    }

    /** Starts sign-in in a new task, so nothing of the expired session stays on the back stack. */
    public static void relaunch(Activity activity) {
        activity.startActivity(new Intent(activity, OneTapLoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Remembers a share link for the main screen, which opens it when it next resumes. */
    public static void savePendingLink(Context context, String link) {
        context.getApplicationContext().getSharedPreferences(LINK_PREFS, Context.MODE_PRIVATE).edit()
                .putString("pending_link", link).apply();
    }

    /** Takes the pending share link, or null; it is cleared, so it is handled once. */
    public static String takePendingLink(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(LINK_PREFS, Context.MODE_PRIVATE);
        String link = prefs.getString("pending_link", null);
        if (link != null) {
            // The key is removed even when it holds an empty string, so an empty link is cleared
            // and reported as null.
            prefs.edit().remove("pending_link").apply();
        }
        return TextUtils.isEmpty(link) ? null : link;
    }

    /**
     * Looks for a copied share link ("…/s/&lt;code&gt;") on the clipboard and keeps its code in
     * {@link #clipboardShareCode}. Needs window focus, as the clipboard is only readable then.
     */
    public static void readClipboardShareCode(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return;
        CharSequence text = clip.getItemAt(0).getText();
        if (text == null) return;
        String s = text.toString();
        // Only the first "/s/" is looked at. For example, "abc/s/Ab12?x=1" gives the code "Ab12",
        // because the scan stops at '?'. isLetterOrDigit also accepts non-ASCII letters.
        int at = s.indexOf("/s/");
        if (at < 0) return;
        int end = at + 3;
        while (end < s.length() && Character.isLetterOrDigit(s.charAt(end))) end++;
        // A bare "/s/" with no code leaves any earlier clipboardShareCode as it was.
        if (end > at + 3) {
            clipboardShareCode = s.substring(at + 3, end);
        }
    }

    /**
     * Creates a share code for the content and opens the share sheet with it.
     */
    public static void share(long contentId, FragmentActivity activity, String contentType, String title) {
        JSONObject body = new JSONObject();
        // If a put fails, it is ignored and the request goes without that field.
        try {
            body.put("contentType", contentType);
            body.put("contentId", contentId);
            body.put("title", title);
        } catch (Exception ignored) {
        }
        new ApiClient().post("/share", body.toString(), new ShareLinkCallback(activity, contentType, contentId, title));
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(int seconds) {
        // Negative input counts as 0. For example, 125 gives "02:05" and 3725 gives "1:02:05".
        // Minutes are not capped below an hour, so 3599 gives "59:59".
        int s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /** A square QR code of the text, size pixels wide, or null if it cannot be encoded. */
    public static Bitmap qrCode(int size, String text) {
        // Empty text or a size of 0 or less gives null without trying to encode.
        if (TextUtils.isEmpty(text) || size <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // The quiet zone is one module wide, so the code nearly fills the square.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // This holds one int per pixel; a size of 500 means 250,000 ints, about 1 MB.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // get(x, y) takes the column first. Set modules become opaque black and the
                    // rest opaque white.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception ex) {
            return null;
        }
    }

    /** A whole HTML page around the body, for WebView.loadDataWithBaseURL. */
    public static String htmlPage(Context context, String bodyHtml) {
        // bodyHtml goes in as markup, unescaped; null gives an empty body.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                + "<style>body{margin:0;padding:12px 16px;font-size:15px;line-height:1.7;color:#333333;word-wrap:break-word;}"
                + "h1,h2,h3{font-size:17px;margin:12px 0 4px;}p{margin:8px 0 0;}"
                + "img{max-width:100%;height:auto;}</style></head><body>"
                + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
    }
}

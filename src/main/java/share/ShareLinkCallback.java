/*
 * Handles share-link responses in three ways, chosen by kind. The three-argument constructor
 * stores a code for kinds 0 and 1; the four-argument one fixes kind 2 and stores the content type,
 * id and fallback title. Kinds 0 and 1 use contentIntent to skip types the app cannot open. Kind 1
 * also checks the prompt record that ViewFinder.mark writes under "prompt_" plus the code.
 */
package share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppSession;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.callback.ClickAction;
import app.callback.NavigationClickListener;
import app.ui.ActivityHolder;
import app.ui.UpdateDialog;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.casestudy.CaseDetailActivity;
import com.fenlarex.legal.ui.law.LawDetailActivity;
import com.fenlarex.legal.ui.news.NewsDetailActivity;
import com.fenlarex.legal.ui.study.detail.ArticleDetailActivity;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;

import org.json.JSONObject;

import wxshare.ShareContent;
import wxshare.ShareDialogFragment;

/**
 * Share-link responses. Kind 0 opens the shared content (GET /share/{code}); kind 1 asks on the
 * current screen whether to open content found through a copied link; kind 2 opens the share
 * sheet with a newly created code (POST /share).
 */
public final class ShareLinkCallback implements JsonObjectCallback {
    public final int kind;
    public final Context context;
    /**
     * Set only by the three-argument constructor and null for kind 2; contentType, contentId and
     * title are set only by the four-argument constructor.
     */
    public final String code;
    public final String contentType;
    public final long contentId;
    public final String title;

    public ShareLinkCallback(Context context, String code, int kind) {
        this.kind = kind;
        this.context = context;
        this.code = code;
        this.contentType = null;
        this.contentId = 0L;
        this.title = null;
    }

    public ShareLinkCallback(FragmentActivity activity, String contentType, long contentId, String title) {
        this.kind = 2;
        this.context = activity;
        this.code = null;
        this.contentType = contentType;
        this.contentId = contentId;
        this.title = title;
    }

    /** The screen of the shared content, or null for a type the app does not show. */
    public static Intent contentIntent(Context context, JSONObject share) {
        long id = share.optLong("contentId");
        switch (share.optString("contentType")) {
            case "course":
                // A course opens as an article only when format is exactly "article"; any other or
                // missing format opens the video screen.
                return "article".equals(share.optString("format"))
                        ? ArticleDetailActivity.createIntent(context, id) : VideoDetailActivity.createIntent(context, id);
            case "news":
                return NewsDetailActivity.newIntent(context, id);
            case "case":
                return CaseDetailActivity.newIntent(context, id);
            case "law":
                return LawDetailActivity.createIntent(context, id);
            // Unknown or missing types give null, which kind 0 ignores and kind 1 treats as
            // nothing to ask about.
            default:
                return null;
        }
    }

    @Override
    public final void onObject(JSONObject response) {
        switch (kind) {
            case 0: {
                Intent intent = contentIntent(context, response);
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK, which is added below.
                if (intent != null) {
                    // context is the application context, as the screen that asked may be gone.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return;
            }
            case 1: {
                // The type check comes first, so links to content the app cannot show are neither
                // prompted for nor saved for later.
                if (contentIntent(context, response) == null) return;
                // A prompt answered before is not asked again.
                if (context.getSharedPreferences(AppSession.LINK_PREFS, Context.MODE_PRIVATE).contains("prompt_" + code)) return;
                Activity activity = ActivityHolder.getCurrentActivity();
                if (activity == null) {
                    // No screen to ask on: the main screen opens it when it resumes.
                    AppSession.savePendingLink(context, code);
                    return;
                }
                // An empty title switches the question to a generic wording without the quoted
                // title.
                String shareTitle = response.optString("title");
                ShareContent share = new ShareContent(code, shareTitle, response.optString("summary"), code);
                View content = LayoutInflater.from(activity).inflate(R.layout.dialog_deferred_share, null, false);
                ((TextView) content.findViewById(R.id.text2)).setText(shareTitle.isEmpty()
                        ? "有好友分享给你的内容，是否立即查看？" : "有好友分享给你「" + shareTitle + "」，是否立即查看？");
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(content);
                content.findViewById(R.id.sharebtn).setOnClickListener(new ClickAction(dialog, share, activity));
                content.findViewById(R.id.cancelNosharebtn).setOnClickListener(new NavigationClickListener(21, dialog, share));
                dialog.show();
                UpdateDialog.applyDialogWindowStyle(dialog);
                return;
            }
            // Every kind other than 0 and 1 ends up here, not only 2.
            default: {
                ShareDialogFragment sheet = new ShareDialogFragment();
                Bundle content = new Bundle();
                content.putString("contentType", contentType);
                content.putLong("contentId", contentId);
                // Code, summary and cover come only from the response; the title falls back to the
                // one given at construction when the response lacks it.
                content.putString("code", response.optString("code"));
                content.putString("title", response.optString("title", title));
                content.putString("summary", response.optString("summary"));
                content.putString("coverUrl", response.optString("coverUrl"));
                Bundle args = new Bundle();
                args.putBundle("content", content);
                sheet.setArguments(args);
                // The cast holds for kind 2 built by the four-argument constructor, which takes a
                // FragmentActivity.
                FragmentActivity activity = (FragmentActivity) context;
                // A response that arrives after the screen has begun finishing shows no sheet.
                if (!activity.isFinishing()) {
                    sheet.show(activity.getSupportFragmentManager(), "share");
                }
            }
        }
    }

    @Override
    public final void onError(String message) {
        // Only share creation reports failure; a failed open or prompt lookup stays silent.
        if (kind == 2) {
            Toast.makeText(context, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}

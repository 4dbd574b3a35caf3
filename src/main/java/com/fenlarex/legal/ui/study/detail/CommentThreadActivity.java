/*
 * Shows one root comment above its paged list of replies, lets the user post replies, and returns
 * the updated reply state to the screen that opened it. onCreate parses the root comment from the
 * launch intent, wires both lists and the composer, then starts the first reply load. loadReplies
 * pages through the replies endpoint 20 at a time, using the loading, allLoaded and replyOffset
 * fields to avoid overlapping or redundant requests. updateEmptyState and refreshReplyCount keep
 * the hint text, the root row's reply count and the thread line in step with the replies in the
 * adapter. finishWithResult reports rootId, the reply count, addedCount and reloadNeeded back to
 * the caller.
 */
package com.fenlarex.legal.ui.study.detail;

import app.callback.ResponseDispatcher;

import app.base.EdgeToEdgeActivity;
import common.ViewFinder;

import app.article.ui.CommentActionListener;
import app.article.ui.ReplyPostCallback;
import app.article.ui.CommentAdapter;
import app.article.ui.CommentInputBar;
import app.article.ui.CommentThreadCallbacks;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.common.ThreadLineView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentThreadActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Count of replies added from this screen, returned to the caller as "added" in
     * finishWithResult.
     */
    public final ApiClient apiClient = new ApiClient();
    public final CommentAdapter rootAdapter = new CommentAdapter();
    public final CommentAdapter replyAdapter = new CommentAdapter();
    public JSONObject rootComment;
    public String targetType = "course";
    public long targetId;
    public long rootId;
    public long targetReplyId;
    public int replyState;
    /**
     * Offset sent with the next page request; loadReplies sets it to 0 on a reset.
     */
    public int replyOffset;
    public int replyCount;
    public int total;
    public int addedCount;
    /**
     * Set while a reply request is in flight so loadReplies ignores further calls, for example
     * repeated scroll triggers.
     */
    public boolean loading;
    public boolean allLoaded;
    public boolean reloadNeeded;

    public NestedScrollView scrollView;
    public TextView emptyHint;
    public CommentInputBar composer;
    public ThreadLineView threadLine;

    /**
     * Intent extras hold strings, so the root comment is serialized here and parsed again in
     * onCreate; the target type passed is always "course".
     */
    public static Intent createIntent(AppCompatActivity context, JSONObject root, long targetId) {
        return new Intent(context, CommentThreadActivity.class)
                .putExtra("root", root.toString())
                .putExtra("targetType", "course")
                .putExtra("targetId", targetId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_thread);
        // If parsing the "root" extra throws, the screen closes at once, because every later step
        // reads rootComment.
        try {
            rootComment = new JSONObject(getIntent().getStringExtra("root"));
        } catch (Exception error) {
            finish();
            return;
        }
        rootId = rootComment.optLong("id", 0);
        // A root without a positive id cannot be used in the replies URL, so the screen closes
        // instead.
        if (rootId <= 0) {
            finish();
            return;
        }
        // New replies go to the root comment until openReply picks another parent.
        targetReplyId = rootId;
        rootComment.optString("authorName", "");
        replyCount = rootComment.optInt("replyCount", 0);
        targetType = getIntent().getStringExtra("targetType");
        if (TextUtils.isEmpty(targetType)) {
            targetType = "course";
        }
        targetId = getIntent().getLongExtra("targetId", 0);

        ViewFinder.padForStatusBar(findViewById(R.id.commentThreadRoot));
        EdgeToEdgeActivity.applyBottomInsets(findViewById(R.id.composerBar));
        scrollView = findViewById(R.id.threadScroll);
        emptyHint = findViewById(R.id.replyEmptyHint);
        threadLine = findViewById(R.id.threadLine);
        // The thread line is drawn as a straight, open-ended line with no nodes; refreshReplyCount
        // later decides whether it is shown.
        threadLine.straight = true;
        threadLine.nodeCount = 0;
        threadLine.showTail = false;
        threadLine.openEnd = true;
        threadLine.nodes = null;
        threadLine.activeIndex = 0;
        threadLine.invalidate();
        RecyclerView rootList = findViewById(R.id.rootCommentList);
        rootList.setLayoutManager(new LinearLayoutManager(this));
        rootList.setAdapter(rootAdapter);
        rootAdapter.actionListener = new CommentThreadCallbacks(this, 4);
        rootAdapter.likeListener = new CommentThreadCallbacks(this, 5);
        rootAdapter.expandListener = new CommentThreadCallbacks(this, 6);
        // The root list's adapter takes a JSONArray, so the single root comment is wrapped in a
        // one-element array.
        JSONArray rootComments = new JSONArray();
        rootComments.put(rootComment);
        rootAdapter.setComments(rootComments);

        RecyclerView replyList = findViewById(R.id.replyList);
        replyList.setLayoutManager(new LinearLayoutManager(this));
        replyList.setAdapter(replyAdapter);
        replyAdapter.rootId = rootId;
        replyAdapter.actionListener = new CommentThreadCallbacks(this, 0);
        replyAdapter.likeListener = new CommentThreadCallbacks(this, 1);
        replyAdapter.expandListener = new CommentThreadCallbacks(this, 2);
        scrollView.setOnScrollChangeListener(new CommentThreadCallbacks(this, 3));
        composer = new CommentInputBar(this, findViewById(R.id.detailPlusIcon), findViewById(R.id.composerBar),
                findViewById(R.id.commentInput), findViewById(R.id.commentSend), findViewById(R.id.commentPanel));
        composer.replyTarget = new ReplyPostCallback(this);
        // Runs after threadLine and rootComment are set, since it reads both; loadReplies(true)
        // comes last because it uses emptyHint.
        refreshReplyCount();
        findViewById(R.id.backHit).setOnClickListener(new CommentActionListener(this, 0));
        findViewById(R.id.closeHit).setOnClickListener(new CommentActionListener(this, 1));
        loadReplies(true);
    }

    @Override
    public final void onBackPressed() {
        // Back first closes whichever composer panel is open, and only when neither is visible
        // does it finish with a result.
        if (composer != null) {
            if (composer.commentPanel.getVisibility() == View.VISIBLE) {
                composer.expandReplyInput();
                return;
            }
            if (composer.replyPanel.getVisibility() == View.VISIBLE) {
                composer.resetInput();
                return;
            }
        }
        finishWithResult();
    }

    public final void finishWithResult() {
        // A positive replyCount is used as is; otherwise the number of loaded replies is used if
        // there are any. For example, replyCount 0 with 3 replies in the adapter reports 3.
        int finalReplyCount = replyCount > 0 ? replyCount
                : (replyAdapter.comments.length() > 0 ? replyAdapter.comments.length() : replyCount);
        setResult(RESULT_OK, new Intent()
                .putExtra("rootId", rootId)
                .putExtra("replyCount", finalReplyCount)
                .putExtra("added", addedCount)
                .putExtra("reload", reloadNeeded));
        finish();
    }

    public final void openReply(long parentId, String parentName) {
        // A parentId of zero or less falls back to the root; replying to the root passes a null
        // name, so no parent name is shown.
        targetReplyId = parentId > 0 ? parentId : rootId;
        composer.replyTo(targetReplyId == rootId ? null : parentName);
    }

    public final void loadReplies(boolean reset) {
        // Paging calls (reset false) stop once all replies are loaded, while a reset always
        // proceeds unless a request is in flight.
        if (loading || !reset && allLoaded) return;
        loading = true;
        if (reset) {
            replyOffset = 0;
            allLoaded = false;
        }
        emptyHint.setText(reset ? "正在加载回复..." : "正在加载更多...");
        emptyHint.setVisibility(View.VISIBLE);
        // Requests at most 20 replies starting at replyOffset; with rootId 42 and offset 20 the
        // path is /comments/42/replies?limit=20&offset=20.
        apiClient.get("/comments/" + rootId + "/replies?limit=20&offset=" + replyOffset, new ResponseDispatcher(4, this, reset));
    }

    /**
     * Picks one of three states: no replies shows the empty prompt, all replies loaded shows the
     * end-of-list text, and otherwise the hint is hidden.
     */
    public static void updateEmptyState(CommentThreadActivity activity) {
        if (activity.replyAdapter.comments.length() == 0) {
            activity.emptyHint.setVisibility(View.VISIBLE);
            activity.emptyHint.setText("还没有回复，来说两句吧～");
        } else if (activity.allLoaded) {
            activity.emptyHint.setVisibility(View.VISIBLE);
            activity.emptyHint.setText("没有更多回复");
        } else {
            activity.emptyHint.setVisibility(View.GONE);
        }
        activity.refreshReplyCount();
    }

    public final void refreshReplyCount() {
        // Uses the larger of the server count and the loaded count, so the count does not drop
        // below the replies already shown.
        int count = Math.max(replyCount, replyAdapter.comments.length());
        boolean hadReply = rootComment.optInt("replyCount", 0) > 0;
        try {
            rootComment.put("replyCount", count);
        } catch (Exception error) {
            // Ignore metadata patch failure.
        }
        // The root row is rebound only when the count changes between zero and non-zero; for
        // example, 0 to 1 triggers it but 3 to 4 does not.
        if (hadReply != (count > 0)) {
            rootAdapter.notifyItemChanged(0);
        }
        // INVISIBLE rather than GONE keeps the thread line's space in the layout when there are no
        // replies.
        threadLine.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}

/*
 * Displays one course article with its reactions bar, related items, and a paged comment section.
 * The content is shown either in a WebView or as views in a content layout. The comment input has
 * two modes: a compact reply panel and a full-screen edit panel. onCreate binds every view,
 * restores the saved body font size, reads the "comments" feature flag and wires all listeners,
 * then requests the course, its reactions, and the first comment page. The responses arrive in
 * ArticleResponseHandler instances that write the shared counters and state fields. Those handlers
 * then refresh the screen through updateCounts, updateFavoriteState, updateLikeState and
 * updateCommentFooter. All view fields are null until onCreate has run.
 */
package com.fenlarex.legal.ui.study.detail;

import app.callback.ActionCallback;
import app.callback.DispatchingTextWatcher;
import app.callback.LegalListAdapter;

import common.ImageLoader;
import common.ViewFinder;

import app.article.ui.ArticleViewFunction;
import app.article.ui.ArticleDetailCallbacks;
import app.article.ui.ArticleInsetsListener;
import app.article.ui.ArticleClickListener;
import app.article.ui.ArticleDetailRunnable;
import app.article.ui.ArticleResponseHandler;
import app.article.ui.CommentAdapter;
import app.article.ui.DetailWebViewClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityArticleDetailBinding;
import com.fenlarex.legal.network.ApiClient;

import app.base.EdgeToEdgeActivity;
import app.legal.ui.BaseActivity;

import java.util.WeakHashMap;
import java.util.function.Function;

import org.json.JSONObject;

import app.files.ColorResolver;

import app.chat.InsetsListener;

import app.util.TextHelper;

public class ArticleDetailActivity extends BaseActivity {
    /**
     * Pairs with onCreate, which reads "article_id" with a default of 0 when the extra is absent.
     */
    public static Intent createIntent(Context context, long id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article_id", id);
        return intent;
    }
    public static final int NO_FLAG = 0;

    public final ApiClient apiClient = new ApiClient();
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ArticleDetailCallbacks(this));

    public long articleId;
    /**
     * 15 sp is the baseline that maps to a 100% WebView text zoom; the stored preference overrides
     * it in onCreate.
     */
    public int fontSizeSp = 15;
    public int shareCount = 1;
    public int likeCount;
    public int favoriteCount;
    public int commentCount;
    public boolean favorited;
    /**
     * Only the exact value "like" renders as liked; empty or any other value shows the unliked
     * style.
     */
    public String likeState = "";

    public TextView commentCountText;
    public TextView favoriteCountText;
    public TextView likeCountText;
    public ImageView favoriteIcon;
    public ImageView likeIcon;
    public View commentBar;
    public TextView commentButton;
    public TextView shareCountText;
    public ActivityArticleDetailBinding binding;
    public LinearLayout replyPanel;
    public EditText replyInput;
    public EditText editInput;
    public TextView replySendButton;
    public TextView editSendButton;
    public FrameLayout editPanel;
    public View editPanelTitle;
    public View replyButtonArea;
    /**
     * Paging state: loadComments resets the offset and flags, and updateCommentFooter reads
     * noMoreComments and loadingMore to pick the footer text.
     */
    public int commentOffset;
    public boolean commentsEnabled = true;
    public boolean loadingMore;
    public boolean noMoreComments;
    public final CommentAdapter commentAdapter = new CommentAdapter();
    public final LegalListAdapter relatedAdapter = new LegalListAdapter(3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArticleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewFinder.applyWindowInsets(this, binding.footerLayout);
        EdgeToEdgeActivity.applyBottomInsets(binding.commentBar.getRoot());
        getWindow().setNavigationBarColor(ColorResolver.getColor(this, R.color.fxz_surface));
        articleId = getIntent().getLongExtra("article_id", 0);
        SharedPreferences prefs = getSharedPreferences("article_detail_prefs", MODE_PRIVATE);
        fontSizeSp = prefs.getInt("body_font_sp", 15);
        JSONObject features = ViewFinder.featureFlags;
        // A missing flags object or a missing "comments" key both leave comments enabled.
        commentsEnabled = features == null || features.optBoolean("comments", true);
        View bar = binding.commentBar.getRoot();
        commentBar = bar.findViewById(R.id.comment_input);
        commentButton = bar.findViewById(R.id.post_comment);
        shareCountText = bar.findViewById(R.id.share_count);
        commentCountText = bar.findViewById(R.id.comment_count);
        favoriteCountText = bar.findViewById(R.id.favorite_count);
        likeCountText = bar.findViewById(R.id.like_count);
        favoriteIcon = bar.findViewById(R.id.favorite_action);
        likeIcon = bar.findViewById(R.id.like_action);
        replyPanel = binding.commentPanel.getRoot();
        replyInput = replyPanel.findViewById(R.id.reply_input);
        replySendButton = replyPanel.findViewById(R.id.reply_send);
        editPanel = binding.fullscreenOverlay.getRoot();
        editPanelTitle = editPanel.findViewById(R.id.edit_panel_title);
        editInput = editPanel.findViewById(R.id.etCommentInput);
        editSendButton = editPanel.findViewById(R.id.tvSendComment);
        replyButtonArea = binding.spacer;
        // Paddings are converted to pixels here using the current screen density.
        ViewCompat.setOnApplyWindowInsetsListener(editPanel, new ArticleInsetsListener(
                this, dpToPx(16), dpToPx(12), dpToPx(12)));
        WebView webView = binding.webView;
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setNestedScrollingEnabled(false);
        WebSettings settings = webView.getSettings();
        // JavaScript stays off in the article WebView.
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Zoom is the size relative to 15 sp; a stored 18 sp gives round(18 / 15 * 100) = 120%.
        settings.setTextZoom(Math.round(fontSizeSp / 15.0f * 100));
        webView.setWebViewClient(new DetailWebViewClient(this,NO_FLAG));
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new InsetsListener(dpToPx(12), 1,this));
        ViewCompat.requestApplyInsets(binding.getRoot());
        binding.commentList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentList.setAdapter(commentAdapter);
        // Each comment-list callback gets its own ArticleDetailCallbacks instance bound to this
        // activity.
        commentAdapter.actionListener = new ArticleDetailCallbacks(this);
        commentAdapter.likeListener = new ArticleDetailCallbacks(this);
        commentAdapter.replyListener = new ArticleDetailCallbacks(this);
        commentAdapter.expandListener = new ArticleDetailCallbacks(this);
        binding.relatedList.setLayoutManager(new LinearLayoutManager(this));
        binding.relatedList.setAdapter(relatedAdapter);
        relatedAdapter.host = new ArticleDetailCallbacks(this);
        binding.scrollView.setOnScrollChangeListener(new ArticleDetailCallbacks(this));
        binding.image.setOnClickListener(new ArticleClickListener(this,6));
        binding.tagLayout.setOnClickListener(new ArticleClickListener(this,0));
        binding.emptyLayout.setOnClickListener(new ArticleClickListener(this,1));
        commentButton.setOnClickListener(new ArticleClickListener(this,2));
        replyButtonArea.setOnClickListener(new ArticleClickListener(this,3));
        // Each ArticleViewFunction picks a view out of the comment bar by index, and each click
        // listener is distinguished by its number.
        findActionButton(new ArticleViewFunction(1)).setOnClickListener(new ArticleClickListener(this,4));
        findActionButton(new ArticleViewFunction(2)).setOnClickListener(new ArticleClickListener(this,5));
        findActionButton(new ArticleViewFunction(3)).setOnClickListener(new ArticleClickListener(this,7));
        findActionButton(new ArticleViewFunction(4)).setOnClickListener(new ArticleClickListener(this,8));
        binding.commentPanel.getRoot().findViewById(R.id.reply_close)
                .setOnClickListener(new ArticleClickListener(this,9));
        editPanel.findViewById(R.id.acfClose)
                .setOnClickListener(new ArticleClickListener(this,10));
        replySendButton.setOnClickListener(new ArticleClickListener(this,11));
        editSendButton.setOnClickListener(new ArticleClickListener(this,12));
        // One watcher serves both inputs, so typing in either panel goes through the same
        // dispatch.
        DispatchingTextWatcher watcher = new DispatchingTextWatcher(this,1);
        replyInput.addTextChangedListener(watcher);
        editInput.addTextChangedListener(watcher);
        // With comments off, the action bar, the post button and the first action view are hidden,
        // and the remaining bar items are centred.
        if (!commentsEnabled) {
            binding.actionBar.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
            findActionButton(new ArticleViewFunction(0)).setVisibility(View.GONE);
            ((LinearLayout) commentBar).setGravity(Gravity.CENTER);
        }
        // The three requests are independent; their handlers fill in the content, reactions and
        // comments as each reply arrives.
        apiClient.get("/courses/" + articleId, new ArticleResponseHandler(this,1));
        apiClient.loadReactions("course", articleId, new ArticleResponseHandler(this,2));
        if (commentsEnabled) {
            loadComments();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first collapses the full-screen editor into the reply panel, then closes the reply
        // panel, and only then leaves the activity.
        if (editPanel.getVisibility() == View.VISIBLE) {
            showReplyInput();
        } else if (replyPanel.getVisibility() == View.VISIBLE) {
            hideReplyInput();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Moves the user from the full-screen editor to the compact reply panel, carrying the typed
     * text across.
     */
    public final void showReplyInput() {
        if (editInput != null && replyInput != null) {
            // The caret is placed at the end of the copied text so typing continues where it left
            // off.
            replyInput.setText(editInput.getText());
            replyInput.setSelection(replyInput.getText().length());
        }
        editPanel.setVisibility(View.GONE);
        replyPanel.setVisibility(View.VISIBLE);
        replyButtonArea.setVisibility(View.VISIBLE);
        replyInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(replyInput, InputMethodManager.SHOW_IMPLICIT);
        }
        updateSendButtons();
        // Re-running the inset listeners lets the layout adjust to the panel that has just become
        // visible.
        ViewCompat.requestApplyInsets(binding.getRoot());
    }

    /**
     * Fully resets the input state: the keyboard is hidden, both panels are hidden, both texts are
     * cleared, the hints are restored, and the plain comment bar comes back.
     */
    public final void hideReplyInput() {
        View current = getCurrentFocus();
        if (current != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // The keyboard is hidden through whichever view holds focus; with no focused view
                // this step is skipped.
                inputManager.hideSoftInputFromWindow(current.getWindowToken(), 0);
            }
        }
        replyPanel.setVisibility(View.GONE);
        replyPanel.setTranslationY(0);
        replyButtonArea.setVisibility(View.GONE);
        editPanel.setVisibility(View.GONE);
        binding.commentBar.getRoot().setVisibility(View.VISIBLE);
        commentBar.setVisibility(View.VISIBLE);
        replyInput.setText("");
        editInput.setText("");
        replyInput.setHint("与其赞同别人的话语，不如自己畅所欲言。");
        editInput.setHint("你渴望拥有力量吗？评论让力量更强大");
        updateSendButtons();
        ViewCompat.requestApplyInsets(binding.getRoot());
    }

    public final int dpToPx(int dp) {
        // The cast truncates, so 12 dp at density 2.75 gives 33 px, not 33.0 rounded.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Always restarts at offset 0, so it reloads the first page rather than appending.
     */
    public final void loadComments() {
        commentOffset = 0;
        noMoreComments = false;
        loadingMore = true;
        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.setText("正在加载评论...");
        apiClient.loadComments(articleId, commentOffset, new ArticleResponseHandler(this,3));
    }

    public final void submitComment(EditText input) {
        // Without a login the call returns early; a null follow-up action means nothing is re-run
        // after logging in.
        if (!ImageLoader.requireLogin(this,null)) {
            return;
        }
        String content = TextHelper.textOf(input);
        // Empty content is dropped without a request or any message.
        if (content.isEmpty()) {
            return;
        }
        // The source input is handed to the callback so the completion handler can act on the
        // field the comment came from.
        apiClient.postComment("course", articleId, 0L, content, new ActionCallback(3,this,input));
    }

    /**
     * The resolver receives the comment-bar root, and its result is cast to View, so it must
     * return one.
     */
    public final View findActionButton(Function resolver) {
        return (View) resolver.apply(binding.commentBar.getRoot());
    }

    /**
     * Removes every child of the content layout except the one whose id is tag_layout.
     */
    public final void clearCommentViews() {
        int from;
        ViewGroup layout = binding.contentLayout;
        from = layout.getChildCount() - 1;
        // Walking from the last index down means each removal never shifts a child that is still
        // to be checked.
        while (from >= 0) {
            if (layout.getChildAt(from).getId() != R.id.tag_layout) {
                layout.removeViewAt(from);
            }
        
            from = from + -1;
        }
        
    }
        public final void updateSendButtons() {
        String text;
        boolean enabled;
        // The edit panel takes precedence; if neither panel is visible, the text is empty and both
        // buttons end up disabled.
        if (editPanel.getVisibility() == View.VISIBLE) { text = editInput.getText().toString(); } else if (replyPanel.getVisibility() == View.VISIBLE) { text = replyInput.getText().toString(); } else { text = ""; }
        // Whitespace-only input counts as empty, so "   " keeps sending disabled.
        enabled = text.trim().length() > 0;
        // Both send buttons are kept in the same state whichever panel is showing.
        replySendButton.setEnabled(enabled);
        replySendButton.setBackgroundResource(enabled ? R.drawable.bg_auth_primary : R.drawable.bg_auth_disabled);
        replySendButton.setAlpha(enabled ? 1.0f : 0.85f);
        editSendButton.setEnabled(enabled);
        editSendButton.setBackgroundResource(enabled ? R.drawable.bg_auth_primary : R.drawable.bg_auth_disabled);
        editSendButton.setAlpha(enabled ? 1.0f : 0.85f);
    }

    public final void updateCommentCount() {
        // The title shows the count followed by "条", then the bar counters are refreshed from the
        // same fields.
        binding.titleText.setText(commentCount + "条");
        updateCounts();
    }

    public final void updateCounts() {
        shareCountText.setText(String.valueOf(shareCount));
        commentCountText.setText(String.valueOf(commentCount));
        favoriteCountText.setText(String.valueOf(favoriteCount));
        likeCountText.setText(String.valueOf(likeCount));
    }

    public final void toggleFavorite() {
        // If login is required, the call returns here, and the runnable given to requireLogin is
        // what follows login.
        if (!ImageLoader.requireLogin(this,new ArticleDetailRunnable(this,2))) {
            return;
        }
        // The current favorited flag picks between removal and addition; the flag itself is
        // changed by the response handlers.
        if (favorited) {
            apiClient.removeFavorite("course", articleId, new ArticleResponseHandler(this,5));
        } else {
            apiClient.addFavorite("course", articleId, new ArticleResponseHandler(this,6));
        }
    }

    public final void updateFavoriteState() {
        if (favorited) {
            favoriteIcon.setImageResource(R.drawable.ic_favorite);
            favoriteIcon.setColorFilter(ColorResolver.getColor(this, R.color.fxz_primary));
            favoriteCountText.setTextColor(ColorResolver.getColor(this, R.color.fxz_primary));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_border);
            favoriteIcon.clearColorFilter();
            favoriteCountText.setTextColor(ColorResolver.getColor(this, R.color.fxz_text_2));
        }
    }

    /**
     * Footer precedence: a zero count shows the empty message; otherwise "no more" wins over
     * "loading more", and if neither applies the footer is hidden.
     */
    public static void updateCommentFooter(ArticleDetailActivity activity) {
        if (activity.commentCount == 0) {
            activity.binding.commentList.setVisibility(View.GONE);
            activity.binding.footerText.setVisibility(View.VISIBLE);
            activity.binding.footerText.setText("还没有人发评论，快来抢沙发～");
        } else {
            activity.binding.commentList.setVisibility(View.VISIBLE);
            activity.binding.footerText.setVisibility(View.VISIBLE);
            if (activity.noMoreComments) {
                activity.binding.footerText.setText("没有更多评论");
            } else if (activity.loadingMore) {
                activity.binding.footerText.setText("正在加载更多评论...");
            } else {
                activity.binding.footerText.setVisibility(View.GONE);
            }
        }
    }

    public static void updateLikeState(ArticleDetailActivity activity) {
        // Liked and favorited states share the primary colour; the unliked state clears the tint
        // and uses the secondary text colour.
        if ("like".equals(activity.likeState)) {
            activity.likeIcon.setImageResource(R.drawable.ic_thumb_up);
            activity.likeIcon.setColorFilter(ColorResolver.getColor(activity, R.color.fxz_primary));
            activity.likeCountText.setTextColor(ColorResolver.getColor(activity, R.color.fxz_primary));
        } else {
            activity.likeIcon.setImageResource(R.drawable.ic_thumb_up_border);
            activity.likeIcon.clearColorFilter();
            activity.likeCountText.setTextColor(ColorResolver.getColor(activity, R.color.fxz_text_2));
        }
    }

    public final void changeFontSize(int delta) {
        // The old size is kept so headings can be recognised by comparison with it after the body
        // size changes.
        int previousSp = fontSizeSp;
        // The size is clamped to 12–22 sp, so 21 + 2 gives 22, and 12 − 1 stays at 12.
        fontSizeSp = Math.max(12, Math.min(22, fontSizeSp + delta));
        // The size is saved before being applied, so the next article opens at the same size.
        getSharedPreferences("article_detail_prefs", MODE_PRIVATE)
                .edit()
                .putInt("body_font_sp", fontSizeSp)
                .apply();
        // Only the visible presentation is rescaled: either the WebView zoom or the text views
        // inside the content layout.
        if (binding.webView.getVisibility() == View.VISIBLE) {
            binding.webView.getSettings().setTextZoom(Math.round(fontSizeSp / 15.0f * 100));
        } else {
            int count = binding.contentLayout.getChildCount();
            int index = 0;
            while (index < count) {
                View child = binding.contentLayout.getChildAt(index);
                if (child instanceof TextView) {
                    TextView text = (TextView) child;
                    // Text more than 1sp above the previous body size is treated as a heading and kept 2sp above the body size
                    if (text.getTextSize() / getResources().getDisplayMetrics().scaledDensity > previousSp + 1.0f) {
                        // setTextSize with one argument takes sp, which matches the sp comparison
                        // above.
                        text.setTextSize(fontSizeSp + 2);
                    } else {
                        text.setTextSize(fontSizeSp);
                    }
                }
                index++;
            }
        }
    }
}

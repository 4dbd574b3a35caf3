/*
 * Shows a course's video detail screen and tracks how much of it has been watched. onCreate wires
 * window insets, the comment and related lists and numbered click listeners, then requests the
 * course named by the intent's course_id extra and, when the "comments" flag allows, the first
 * page of comments. Replies go to VideoDetailCallback objects created with a number; they feed
 * applyProgress and applyQuizStatus. Those methods fill the shared watch and quiz fields that
 * updateProgress, updateQuizCard and isWatchComplete read. While the player plays, a 3-second
 * ticker is reposted, sendHeartbeat reports the position, and onBackPressed closes the input
 * panels before it leaves fullscreen.
 */
package com.fenlarex.legal.ui.study.detail;

import app.callback.ActionCallback;
import app.callback.ActionRunnable2;
import app.callback.DispatchingTextWatcher;
import app.callback.LegalListAdapter;

import app.base.EdgeToEdgeActivity;
import app.content.adapter.ContentListAdapter;
import common.ImageLoader;
import common.ViewFinder;

import app.chat.InsetsListener;

import app.history.WatchProgress;

import app.article.ui.CommentAdapter;
import app.article.ui.SeekBarListener;
import app.article.ui.VideoClickListener;
import app.article.ui.VideoDelayedTask;
import app.article.ui.VideoDetailCallback;
import app.article.ui.VideoDetailCallbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.AppSession;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.StretchHeightListener;
import app.util.TextHelper;

import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ActivityVideoDetailBinding;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.common.VideoStretchLayout;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class VideoDetailActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public ActivityVideoDetailBinding binding;
    /**
     * One client instance serves every request this screen makes: course, comments, favorites,
     * reactions, quiz and heartbeat.
     */
    public final ApiClient api = new ApiClient();
    public long courseId;
    public long lessonId;
    /**
     * Watched seconds as last reported by the server in applyProgress; effectiveWatchedSec adds
     * the locally gathered watchedMs on top of it.
     */
    public int watchedSec;
    public int durationSec;
    /**
     * Server flag that makes isWatchComplete true whatever the watched time is; applyProgress also
     * copies it into quizUnlocked.
     */
    public boolean completed;
    public boolean favorited;
    public boolean quizUnlocked;
    public long quizSetId;
    public boolean rewardClaimed;
    public int rewardPoints;

    /**
     * updateQuizCard compares this against "passed", "failed" and "started" in that order, and any
     * other value, including the empty default, shows the start-quiz text.
     */
    public String attemptStatus = ""; // "" | started | passed | failed
    public int correctCount;
    public int questionCount;
    public int pointsAwarded;

    public String reaction = ""; // like / dislike / ""
    public int likeCount;
    public boolean fullscreen;
    /**
     * Percentage of the duration that counts as a full watch, replaced by applyProgress; with
     * durationSec 600 and the default 95, 570 seconds are needed.
     */
    public int completeRatio = 95;
    public boolean requireFullWatch = true;
    public long maxPositionMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CommentAdapter commentAdapter = new CommentAdapter();
    public final LegalListAdapter relatedAdapter = new LegalListAdapter(3);
    /**
     * Runnable posted by scheduleProgressTick 3000 ms ahead; it is removed before each post, so at
     * most one is queued.
     */
    public final VideoDelayedTask progressTicker = new VideoDelayedTask(this, 0);

    public LinearLayout commentBar;
    public FrameLayout replyPanel;
    public View overlayView;
    public EditText commentInput;
    public EditText replyInput;
    public TextView submitCommentButton;
    public TextView submitReplyButton;
    /**
     * Set when no more comment pages remain; updateCommentFooter reads it only when commentCount
     * is non-zero.
     */
    public boolean commentsEnd;

    public boolean commentsEnabled = true;
    public int commentCount;
    public int commentOffset;
    public boolean loadingComments;
    /**
     * Milliseconds of viewing gathered on the device, added to watchedSec in whole seconds by
     * effectiveWatchedSec.
     */
    public long watchedMs;
    /**
     * Snapshot of watchedMs taken when a heartbeat is sent, so applyProgress can subtract the part
     * the server has already counted.
     */
    public long watchBaselineMs;
    public long lastTickMs;
    public long lastTickPositionMs;
    public long resumedPositionMs;
    public boolean quizAutoOpened;
    public boolean titleExpanded;
    public long lastSeekMs;
    public boolean seekPending;
    public long lastPositionMs;
    /**
     * Set by sendHeartbeat; while it is true, further heartbeat calls return early, so only one
     * heartbeat request is sent at a time.
     */
    public boolean heartbeatSending;
    public long heartbeatStartMs;
    public boolean playerReady;
    public boolean autoPlayDone;
    public boolean introTabSelected = true;
    /**
     * Starts at -1 so the first updateProgress call always renders; applyProgress resets it to
     * force a redraw after new server data.
     */
    public int lastWatchedSec = -1;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VideoDetailCallbacks(this));

    /**
     * Stores the id under "course_id", the key onCreate reads back with a default of 0.
     */
    public static Intent createIntent(Context context, long courseId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("course_id", courseId);
        return intent;
    }

    /**
     * The zero-count check comes first, so an empty list shows the no-comments text even when
     * commentsEnd is also set.
     */
    public static void updateCommentFooter(VideoDetailActivity activity) {
        if (activity.commentCount == 0) {
            activity.binding.commentFooterText.setText("暂无评论");
        } else if (activity.commentsEnd) {
            activity.binding.commentFooterText.setText("没有更多评论了");
        } else {
            activity.binding.commentFooterText.setText("上滑加载更多评论");
        }
    }

    public ExoPlayer player;
    public LoudnessEnhancer loudnessEnhancer;
    /**
     * Kept so toggleFullscreen can hand the ratio back to the stretch layout when it leaves
     * fullscreen.
     */
    public float videoAspectRatio;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099684));
        // The cutout mode field only exists from API 28 (P), so it is set behind a version check
        // to let video draw into the short-edge cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getWindow().getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        EdgeToEdgeActivity.applyBottomInsets(binding.commentBar.getRoot());
        VideoStretchLayout layout = binding.stretchLayout;
        View videoView = binding.overlayContainer;
        NestedScrollView scrollView = binding.scrollView;
        // 250 dp becomes the stretch layout's resting video height; at density 3.0 that is 750 px.
        int baseHeight = dpToPx(250);
        layout.videoView = videoView;
        layout.scrollView = scrollView;
        layout.baseHeight = baseHeight;
        StretchHeightListener heightListener = new StretchHeightListener(layout);
        int paddingTop = videoView.getPaddingTop();
        // The listener receives the view's original top padding so it can add the inset to that
        // value instead of to a padding it already changed.
        InsetsListener insetsListener = new InsetsListener(paddingTop, heightListener);
        ViewCompat.setOnApplyWindowInsetsListener(videoView, insetsListener);
        // Requests an inset pass right away so the padding is applied before any later inset
        // change arrives.
        ViewCompat.requestApplyInsets(videoView);
        EdgeToEdgeActivity.applyBottomInsets(binding.bottomBarLayout);
        EdgeToEdgeActivity.applyBottomInsets(binding.sortLayout);
        // A missing extra gives 0, which sendHeartbeat and onResume's quiz refresh treat as no
        // course and skip.
        courseId = getIntent().getLongExtra("course_id", 0L);
        JSONObject flags = ViewFinder.featureFlags;
        // Comments stay enabled when no feature flags are loaded or the "comments" key is absent.
        commentsEnabled = flags == null || flags.optBoolean("comments", true);
        commentBar = binding.expandedCommentPanel.getRoot();
        commentInput = (EditText) commentBar.findViewById(R.id.reply_input);
        submitCommentButton = (TextView) commentBar.findViewById(R.id.reply_send);
        replyPanel = binding.fullscreenCommentOverlay.getRoot();
        replyInput = (EditText) replyPanel.findViewById(R.id.etCommentInput);
        submitReplyButton = (TextView) replyPanel.findViewById(R.id.tvSendComment);
        overlayView = binding.commentDivider;
        binding.commentList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentList.setAdapter(commentAdapter);
        // All four comment adapter hooks are handled by separate VideoDetailCallbacks instances
        // bound to this activity.
        commentAdapter.actionListener = new VideoDetailCallbacks(this);
        commentAdapter.likeListener = new VideoDetailCallbacks(this);
        commentAdapter.replyListener = new VideoDetailCallbacks(this);
        commentAdapter.expandListener = new VideoDetailCallbacks(this);
        binding.relatedList.setLayoutManager(new LinearLayoutManager(this));
        binding.relatedList.setAdapter(relatedAdapter);
        relatedAdapter.host = new VideoDetailCallbacks(this);
        // Each view gets its own VideoClickListener, and the number passed with it picks the
        // action taken on click.
        binding.playerContainer.setOnClickListener(new VideoClickListener(this, 16));
        binding.followIcon.setOnClickListener(new VideoClickListener(this, 7));
        binding.overlayContainer.setOnClickListener(new VideoClickListener(this, 8));
        binding.relatedLayout.setOnClickListener(new VideoClickListener(this, 9));
        binding.moreIcon.setOnClickListener(new VideoClickListener(this, 10));
        binding.relatedHeaderLayout.setOnClickListener(new VideoClickListener(this, 11));
        binding.tagsLayout.setOnClickListener(new VideoClickListener(this, 12));
        binding.shareIcon.setOnClickListener(new VideoClickListener(this, 13));
        binding.controlsLayout.setOnClickListener(new VideoClickListener(this, 14));
        binding.authorLayout.setOnClickListener(new VideoClickListener(this, 15));
        binding.likeLayout.setOnClickListener(new VideoClickListener(this, 17));
        binding.favoriteLayout.setOnClickListener(new VideoClickListener(this, 18));
        binding.progressLayout.setOnClickListener(new VideoClickListener(this, 0));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        // Each optional button in the quick comment bar is hidden only if its id is found, so a
        // missing view is skipped instead of throwing.
        View quickBar = binding.commentBar.getRoot();
        View emojiLayout = quickBar.findViewById(R.id.emojiLayout);
        if (emojiLayout != null) {
            emojiLayout.setVisibility(View.GONE);
        }
        View folderLayout = quickBar.findViewById(R.id.folderLayout);
        if (folderLayout != null) {
            folderLayout.setVisibility(View.GONE);
        }
        View commentButton = quickBar.findViewById(R.id.commentButton);
        if (commentButton != null) {
            commentButton.setVisibility(View.GONE);
        }
        View shareButton = quickBar.findViewById(R.id.shareButton);
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
        ((TextView) quickBar.findViewById(R.id.post_comment)).setOnClickListener(new VideoClickListener(this, 1));
        overlayView.setOnClickListener(new VideoClickListener(this, 2));
        commentBar.findViewById(R.id.emojiButton).setOnClickListener(new VideoClickListener(this, 3));
        replyPanel.findViewById(R.id.emojiReplyButton).setOnClickListener(new VideoClickListener(this, 4));
        submitCommentButton.setOnClickListener(new VideoClickListener(this, 5));
        submitReplyButton.setOnClickListener(new VideoClickListener(this, 6));
        // One watcher is shared by both inputs, because updateSubmitButtons works out which panel
        // is showing by itself.
        DispatchingTextWatcher watcher = new DispatchingTextWatcher(this, 4);
        commentInput.addTextChangedListener(watcher);
        replyInput.addTextChangedListener(watcher);
        updateHints();
        binding.scrollView.setOnScrollChangeListener(new VideoDetailCallbacks(this));
        // Starts on the intro tab, which hides the comment bar until the comment tab is chosen.
        showIntroTab(true);
        // With comments off, the comment views are hidden for good; showIntroTab also forces the
        // intro tab from then on.
        if (!commentsEnabled) {
            binding.tagsLayout.setVisibility(View.GONE);
            binding.commentBarLayout.setVisibility(View.GONE);
            binding.commentBar.getRoot().setVisibility(View.GONE);
        }
        api.get("/courses/" + courseId, new VideoDetailCallback(this, 4));
        // The first comment page is only requested when comments are enabled, so disabled screens
        // make no comment call.
        if (commentsEnabled) loadComments();
    }

    /**
     * Restarts paging from offset 0 and clears the end marker, so this reloads the first page
     * rather than appending.
     */
    public final void loadComments() {
        commentOffset = 0;
        commentsEnd = false;
        loadingComments = true;
        binding.commentFooterText.setText("正在加载评论...");
        api.loadComments(courseId, commentOffset, new VideoDetailCallback(this, 2));
    }

    public final void refreshCommentCount() {
        binding.commentCountText.setText(ContentListAdapter.formatCountFloat(commentCount));
        binding.descriptionText.setText("评论 " + commentCount);
    }

    public final void updateSubmitButtons() {
        // The reply panel's text wins when it is visible, then the comment bar's; when neither is
        // visible the empty string leaves both buttons disabled.
        String text = replyPanel.getVisibility() == View.VISIBLE ? replyInput.getText().toString() : commentBar.getVisibility() == View.VISIBLE ? commentInput.getText().toString() : "";
        // Whitespace-only input such as "   " trims to length 0 and keeps sending disabled.
        boolean enable = text.trim().length() > 0;
        submitCommentButton.setEnabled(enable);
        submitCommentButton.setBackgroundResource(enable ? 2131230853 : 2131230852);
        submitCommentButton.setAlpha(enable ? 1.0f : 0.85f);
        submitReplyButton.setEnabled(enable);
        submitReplyButton.setBackgroundResource(enable ? 2131230853 : 2131230852);
        submitReplyButton.setAlpha(enable ? 1.0f : 0.85f);
    }

    public final void showControls() {
        binding.bottomBarLayout.setVisibility(View.VISIBLE);
        binding.sortLayout.setVisibility(View.VISIBLE);
        // Showing the controls also restarts the progress ticker, which only queues if the player
        // is playing.
        scheduleProgressTick();
    }

    public final void toggleFavorite() {
        // requireLogin receives a task to keep and returns false when the user is not signed in;
        // then nothing is sent here.
        if (!ImageLoader.requireLogin(this, new VideoDelayedTask(this, 4))) return;
        // The current favorited state picks removal or addition, each with its own callback
        // number.
        if (favorited) api.removeFavorite("course", courseId, new VideoDetailCallback(this, 0));
        else api.addFavorite("course", courseId, new VideoDetailCallback(this, 1));
    }

    public final void sendReaction(String type) {
        // The reaction type is passed along with the login task, so the same reaction can be
        // carried out after login.
        if (!ImageLoader.requireLogin(this, new ActionRunnable2(3, this, type))) return;
        api.postReaction("course", courseId, type, new VideoDetailCallback(this, 8));
    }

    public final void submitComment(EditText input) {
        if (!ImageLoader.requireLogin(this, null)) return;
        String content = TextHelper.textOf(input);
        // Text that TextHelper reduces to empty is not posted.
        if (content.isEmpty()) return;
        api.postComment("course", courseId, 0L, content, new ActionCallback(4, this, input));
    }

    public final void showReplyInput() {
        // Opens the expanded comment bar: it hides the quick bar and reply panel, carries over any
        // text typed in the reply panel and puts the caret at the end.
        if (!ImageLoader.requireLogin(this, new VideoDelayedTask(this, 1))) return;
        binding.commentBar.getRoot().setVisibility(View.GONE);
        commentBar.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.VISIBLE);
        replyPanel.setVisibility(View.GONE);
        if (replyInput != null && commentInput != null) {
            commentInput.setText(replyInput.getText());
            commentInput.setSelection(commentInput.getText().length());
        }
        commentInput.requestFocus();
        EditText view = commentInput;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is only requested when the input method service is available.
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        updateSubmitButtons();
    }

    /**
     * Closes the reply panel and falls back to the expanded comment bar, copying its text across
     * so nothing typed is lost.
     */
    public final void hideReplyInput() {
        if (replyInput != null && commentInput != null) {
            commentInput.setText(replyInput.getText());
            commentInput.setSelection(commentInput.getText().length());
        }
        replyPanel.setVisibility(View.GONE);
        commentBar.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.VISIBLE);
        commentInput.requestFocus();
        EditText view = commentInput;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        updateSubmitButtons();
    }

    public final void showIntroTab(boolean selected) {
        // Without comments the intro tab is forced, so the comment bar can never be shown.
        if (!commentsEnabled) selected = true;
        introTabSelected = selected;
        // The tab switch flips visibility, divider and text styling in pairs, so exactly one tab
        // header is bold and colored as selected.
        binding.downloadLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.commentBarLayout.setVisibility(selected ? View.GONE : View.VISIBLE);
        binding.commentBar.getRoot().setVisibility(selected ? View.GONE : View.VISIBLE);
        binding.relatedDivider.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.descriptionDivider.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        binding.relatedTitleText.setTextColor(ContextCompat.getColor(this, selected ? 2131100467 : 2131099687));
        binding.descriptionText.setTextColor(ContextCompat.getColor(this, selected ? 2131099687 : 2131100467));
        binding.relatedTitleText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.descriptionText.setTypeface(null, selected ? Typeface.NORMAL : Typeface.BOLD);
    }

    /**
     * Recomputes the progress label and quiz card, but only when the effective watched second
     * changes; with durationSec 600 and 300 seconds watched it shows 50%.
     */
    public final void updateProgress() {
        int watched = effectiveWatchedSec();
        if (watched == lastWatchedSec) return;
        lastWatchedSec = watched;
        boolean done = isWatchComplete();
        int percent = durationSec > 0 ? Math.min(100, effectiveWatchedSec() * 100 / durationSec) : 0;
        // A watch that counts as complete shows 100%, even when the seconds computed round below
        // it.
        if (done) percent = 100;
        long id = courseId;
        // Publish the percentage to the shared store, only ever raising it
        if (id > 0L) {
            // e.g. a stored 80 with a new 50 is left alone; a new 90 replaces it and bumps the
            // version counter.
            int clamped = Math.max(0, Math.min(100, percent));
            ConcurrentHashMap progressByCourse = WatchProgress.progressById;
            Integer stored = (Integer) progressByCourse.get(id);
            if (stored == null || stored.intValue() < clamped) {
                progressByCourse.put(id, clamped);
                WatchProgress.version.incrementAndGet();
            }
        }
        // Complete shows the finished text, any positive percent shows the percentage, and 0%
        // hides the label.
        if (done) {
            binding.favoriteCountText.setVisibility(View.VISIBLE);
            binding.favoriteCountText.setText("已完成观看");
        } else if (percent > 0) {
            binding.favoriteCountText.setVisibility(View.VISIBLE);
            binding.favoriteCountText.setText("观看进度 " + percent + "%");
        } else binding.favoriteCountText.setVisibility(View.GONE);
        // The quiz card is redrawn too, since its locked text shows the current watched seconds.
        updateQuizCard();
    }

    /**
     * Adds whole seconds of local time to the server count and caps the total at the duration when
     * it is known; 100 s plus 25500 ms gives 125.
     */
    public final int effectiveWatchedSec() {
        int value = watchedSec + (int) (watchedMs / 1000L);
        return durationSec > 0 ? Math.min(value, durationSec) : value;
    }

    public final void updateQuizCard() {
        // Without a quiz set id the quiz card is hidden entirely.
        if (quizSetId <= 0L) {
            binding.progressLayout.setVisibility(View.GONE);
            return;
        }
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.progressLayout.setAlpha(quizUnlocked ? 1.0f : 0.6f);
        if (!quizUnlocked) {
            // Required seconds use the same ratio as isWatchComplete, with a floor of 1: 600 s at
            // 95% needs 570, and an unknown duration shows 1.
            int requiredSec = Math.max(1, durationSec * completeRatio / 100);
            binding.totalTimeText.setText("完整观看后可答题赚积分");
            binding.currentTimeText.setText("已有效观看 " + effectiveWatchedSec() + " 秒，需完成 " + requiredSec + " 秒");
            binding.durationText.setText("继续观看");
            return;
        }
        if ("passed".equals(attemptStatus)) {
            binding.totalTimeText.setText("答题已通过");
            String status = "答对 " + correctCount + "/" + questionCount;
            if (pointsAwarded > 0) status += "，已获得 " + pointsAwarded + " 积分";
            else if (rewardClaimed) status += "，积分奖励已到账";
            binding.currentTimeText.setText(status);
            binding.durationText.setText("再答一次");
        } else if ("failed".equals(attemptStatus)) {
            binding.totalTimeText.setText("答题未通过，可以再来一次");
            // A negative reward count shows as 0.
            binding.currentTimeText.setText("上次答对 " + correctCount + "/" + questionCount + "，答对全部题目即可获得 " + Math.max(rewardPoints, 0) + " 积分");
            binding.durationText.setText("重新答题");
        } else if ("started".equals(attemptStatus)) {
            binding.totalTimeText.setText("还有一份答卷没做完");
            binding.currentTimeText.setText("不限时，随时回来接着答");
            binding.durationText.setText("继续答题");
        } else {
            binding.totalTimeText.setText("视频已完成，去答题赚积分");
            binding.currentTimeText.setText("不限时，答对全部题目即可获得积分奖励");
            binding.durationText.setText("开始答题");
        }
    }

    /**
     * Integer cross-multiplication avoids division: 570 s of 600 at 95 gives 57000 >= 57000, so it
     * is complete; with no duration only the completed flag counts.
     */
    public final boolean isWatchComplete() {
        return completed || durationSec > 0 && effectiveWatchedSec() * 100 >= durationSec * completeRatio;
    }

    /**
     * Steps in order: login, unlock check, then either fetch the quiz id (callback 7) when none is
     * known, or open CourseQuizActivity with the set id and the shown title.
     */
    public final void openQuiz() {
        if (!ImageLoader.requireLogin(this, new VideoDelayedTask(this, 2))) return;
        if (!quizUnlocked) {
            Toast.makeText(this, "请先完整观看视频", Toast.LENGTH_SHORT).show();
            return;
        }
        long setId = quizSetId;
        if (setId <= 0L) {
            api.get("/courses/" + courseId + "/quiz", new VideoDetailCallback(this, 7));
            return;
        }
        String title = binding.titleText.getText().toString();
        Intent intent = new Intent(this, CourseQuizActivity.class);
        intent.putExtra("setId", setId);
        intent.putExtra("courseTitle", title);
        startActivity(intent);
    }

    public final void updateReactionIcons() {
        // The like state tints authorAvatar and the dislike state tints likeIcon; a reaction that
        // is neither leaves both in the unselected color.
        binding.authorAvatar.setImageTintList(ContextCompat.getColorStateList(this, "like".equals(reaction) ? 2131100467 : 2131099685));
        binding.likeIcon.setImageTintList(ContextCompat.getColorStateList(this, "dislike".equals(reaction) ? 2131100467 : 2131099685));
    }

    public final void updateFavoriteIcon() {
        binding.favoriteIcon.setImageResource(2131231439);
        binding.favoriteIcon.setImageTintList(ContextCompat.getColorStateList(this, favorited ? 2131100467 : 2131099685));
    }

    public final void updateHints() {
        if (commentInput != null) commentInput.setHint("说点什么...");
        if (replyInput != null) replyInput.setHint("你渴望拥有力量吗？评论让力量更强大");
    }

    public final void toggleFullscreen() {
        // Entering fullscreen forces landscape, goes immersive, hides the scroll content and
        // suspends the stretch layout, so the video container can be made MATCH_PARENT.
        fullscreen = !fullscreen;
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            ViewFinder.setImmersive(this, true);
            binding.scrollView.setVisibility(View.GONE);
            binding.commentBar.getRoot().setVisibility(View.GONE);
            binding.stretchLayout.setSuspended(true);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) binding.overlayContainer.getLayoutParams();
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
            p.weight = 0;
            binding.overlayContainer.setLayoutParams(p);
        } else {
            // Leaving fullscreen restores portrait and shows the quick comment bar only on the
            // comment tab. The stretch layout is resumed before the stored aspect ratio is passed
            // back to it.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewFinder.setImmersive(this, false);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.commentBar.getRoot().setVisibility(introTabSelected ? View.GONE : View.VISIBLE);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) binding.overlayContainer.getLayoutParams();
            p.weight = 0;
            binding.overlayContainer.setLayoutParams(p);
            binding.stretchLayout.setSuspended(false);
            binding.stretchLayout.setVideoAspectRatio(videoAspectRatio);
        }
    }

    /**
     * A null quiz clears the set id and hides the card; otherwise every field is reread, and only
     * unlocked keeps its current value when the key is missing.
     */
    public final void applyQuizStatus(JSONObject quiz) {
        if (quiz == null) {
            quizSetId = 0L;
            binding.progressLayout.setVisibility(View.GONE);
            return;
        }
        quizSetId = quiz.optLong("setId");
        quizUnlocked = quiz.optBoolean("unlocked", quizUnlocked);
        rewardClaimed = quiz.optBoolean("rewardClaimed", false);
        rewardPoints = quiz.optInt("rewardPoints", 0);
        attemptStatus = quiz.optString("attemptStatus", "");
        correctCount = quiz.optInt("correctCount", 0);
        // The larger of the two counts is used as the total; answeredTotal 5 and questionCount 4
        // give 5.
        questionCount = Math.max(quiz.optInt("answeredTotal", 0), quiz.optInt("questionCount", 0));
        pointsAwarded = quiz.optInt("pointsAwarded", 0);
        updateQuizCard();
    }

    public final void applyProgress(JSONObject progress) {
        // Without progress data the label is hidden, but the quiz card is still redrawn from the
        // current fields.
        if (progress == null) {
            binding.favoriteCountText.setVisibility(View.GONE);
            updateQuizCard();
            return;
        }
        watchedSec = progress.optInt("watchedSec", 0);
        // Keep only the watch time gathered since the last heartbeat was sent
        watchedMs = Math.max(0L, watchedMs - watchBaselineMs);
        // e.g. 40000 ms gathered with a 30000 ms baseline leaves 10000; clearing the baseline
        // stops the next reply from subtracting it again.
        watchBaselineMs = 0L;
        completeRatio = progress.optInt("completeRatio", 95);
        requireFullWatch = progress.optBoolean("requireFullWatch", true);
        // Server values are in seconds and converted to ms; the max position falls back to
        // lastPositionSec, and lastPositionMs is never below it.
        maxPositionMs = Math.max(0L, progress.optLong("maxPositionSec", progress.optLong("lastPositionSec", 0L)) * 1000L);
        lastPositionMs = Math.max(maxPositionMs, progress.optLong("lastPositionSec", 0L) * 1000L);
        // Keeps the current duration when the reply omits it.
        durationSec = progress.optInt("durationSec", durationSec);
        completed = progress.optBoolean("completed", false);
        // The quiz unlocks exactly when the server marks the watch completed.
        quizUnlocked = completed;
        lastWatchedSec = -1;
        updateProgress();
    }

    /**
     * Always clears a pending tick first, then queues a new one only while the player exists and
     * is playing.
     */
    public final void scheduleProgressTick() {
        handler.removeCallbacks(progressTicker);
        if (player != null && player.isPlaying()) handler.postDelayed(progressTicker, 3000L);
    }

    public final void sendHeartbeat(boolean completedNear) {
        // Skips when a heartbeat is already in flight, there is no player or no lesson or course
        // id, or the user is signed out; an unknown duration also stops it below.
        if (heartbeatSending || player == null || lessonId <= 0L || courseId <= 0L || !AppSession.isSignedIn()) return;
        long duration = player.getDuration();
        if (duration <= 0L) return;
        heartbeatSending = true;
        heartbeatStartMs = SystemClock.elapsedRealtime();
        // The local watch time at send time becomes the baseline that applyProgress later
        // subtracts.
        watchBaselineMs = watchedMs;
        // Position is clamped to whole seconds between 0 and the duration: a 125400 ms video at
        // 130000 ms reports 125.
        int position = (int) Math.min(duration / 1000L, Math.max(0L, player.getCurrentPosition() / 1000L));
        int duration_sec = (int) (duration / 1000L);
        // When completedNear is set the full duration is reported as the position.
        if (completedNear) position = duration_sec;
        JSONObject body = new JSONObject();
        try {
            body.put("courseId", courseId);
            body.put("lessonId", lessonId);
            body.put("positionSec", position);
            body.put("durationSec", duration_sec);
        } catch (Exception ignored) {
            // the request is sent with whatever fields were added
        }
        api.post("/learning/heartbeat", body.toString(), new VideoDetailCallback(this, 6));
    }

    /**
     * Hides the keyboard from whichever view holds focus, closes both panels and the dim overlay,
     * then clears both inputs and disables the send buttons.
     */
    public final void hideCommentInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        commentBar.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        replyPanel.setVisibility(View.GONE);
        // The quick bar comes back only on the comment tab.
        binding.commentBar.getRoot().setVisibility(introTabSelected ? View.GONE : View.VISIBLE);
        commentInput.setText("");
        replyInput.setText("");
        updateHints();
        updateSubmitButtons();
    }

    public final void releasePlayer() {
        // Removing all callbacks also drops a queued progress tick, so nothing runs against the
        // released player.
        handler.removeCallbacksAndMessages(null);
        // Both fields are nulled, so later calls such as sendHeartbeat see no player and return
        // early.
        if (loudnessEnhancer != null) { loudnessEnhancer.release(); loudnessEnhancer = null; }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The heartbeat is sent before pausing, while the player still has its position and
        // duration.
        sendHeartbeat(false);
        if (player != null) player.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The quiz status is only refreshed when a course and quiz set are already known, which
        // picks up results after returning from the quiz screen.
        if (courseId > 0L && quizSetId > 0L) api.get("/courses/" + courseId + "/quiz", new VideoDetailCallback(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Player resources are released before the superclass tears the activity down.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back closes the reply panel first, then the comment bar, then fullscreen, and only then
        // leaves the screen.
        if (replyPanel != null && replyPanel.getVisibility() == View.VISIBLE) hideReplyInput();
        else if (commentBar != null && commentBar.getVisibility() == View.VISIBLE) hideCommentInput();
        else if (fullscreen) toggleFullscreen();
        else super.onBackPressed();
    }

    public final int dpToPx(int dp) {
        // The result is truncated: 250 dp at density 2.625 gives 656.25, so 656 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}

/*
 * Handles JSON responses for the video detail page, with action naming the request: 0 unfavorite,
 * 1 favorite, 2 first comment page, 3 next comment page, 4 course detail, 5 quiz status, 6 watch
 * heartbeat, 7 quiz open, and anything else a like/dislike reaction. onObject writes results into
 * VideoDetailActivity fields and views, and the course-detail branch also rebuilds the ExoPlayer
 * and attaches a VideoPlayerListener. onError mostly shows the message. For comment and heartbeat
 * requests it clears the in-flight flags, so later requests can start again.
 */
package app.article.ui;

import android.support.v4.media.session.AppSession;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.content.adapter.ContentListAdapter;
import app.files.ColorResolver;
import app.home.ImageLoader;
import com.fenlarex.legal.network.JsonObjectCallback;
import com.fenlarex.legal.ui.study.detail.VideoDetailActivity;
import com.google.android.material.chip.Chip;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频播放页用的网络回调：拿到视频详情 / 评论列表 / 答题状态后，把数据铺到播放器、标题、评论和推荐列表里。
 */
public final class VideoDetailCallback implements JsonObjectCallback {

    private final void log(String msg) {}

    @Override
    public final void onError(String msg) {
        switch (action) {
            case 0 -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            case 1 -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            case 4 -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            case 7 -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            // Paged load failure keeps the list and invites another pull, while a first-page
            // failure just reports it.
            case 3 -> { activity.loadingComments = false; activity.binding.commentFooterText.setText("加载失败，上滑重试"); }
            case 2 -> { activity.loadingComments = false; activity.binding.commentFooterText.setText("评论加载失败"); }
            // Clears the in-flight flag and resets the watch baseline to 0.
            case 6 -> { activity.heartbeatSending = false; activity.watchBaselineMs = 0; }
            // Quiz status failures are silent.
            case 5 -> { }
            default -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** 请求分发编号：同一个回调根据它走不同的处理分支 */
    public final int action;
    public final VideoDetailActivity activity;

    public VideoDetailCallback(VideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onObject(JSONObject r) {
        VideoDetailActivity a = activity;
        switch (action) {
            case 0 -> {
                a.favorited = false;
                a.updateFavoriteIcon();
                Toast.makeText(a, "已取消收藏", Toast.LENGTH_SHORT).show();
            }
            case 1 -> {
                a.favorited = true;
                a.updateFavoriteIcon();
                Toast.makeText(a, "已收藏", Toast.LENGTH_SHORT).show();
            }
            case 4 -> {
            // Course fields may be nested under course or sit at the top level; the response
            // itself is the fallback.
            JSONObject course = r.optJSONObject("course");
                if (course == null) course = r;
                a.binding.titleText.setText(course.optString("title"));
                // viewCount prefers the top-level value and falls back to the course value.
                a.binding.viewCountText.setText(ContentListAdapter.formatCountFloat(r.optInt("viewCount", course.optInt("viewCount"))));
                String cat = course.optString("category", r.optString("category", ""));
                if (cat.isEmpty()) a.binding.categoryText.setVisibility(View.GONE);
                else { a.binding.categoryText.setVisibility(View.VISIBLE); a.binding.categoryText.setText(cat); }
                String summary = course.optString("summary", r.optString("summary", ""));
                a.binding.summaryText.setText(summary.isEmpty() ? "暂无简介" : summary);
                a.likeCount = r.optInt("likeCount", 0);
                a.binding.likeCountText.setText(ContentListAdapter.formatCountFloat(a.likeCount));
                a.favorited = r.optBoolean("isFavorite");
                a.reaction = r.optString("myReaction", "");
                a.updateFavoriteIcon();
                a.updateReactionIcons();
                // 标签
                a.binding.tagChips.removeAllViews();
                JSONArray tags = r.optJSONArray("tags");
                if (tags != null) for (int i = 0; i < tags.length(); i++) {
                    Chip chip = new Chip(a);
                    chip.setText(tags.optString(i));
                    chip.setChipBackgroundColorResource(2131099688);
                    chip.setTextColor(ColorResolver.getColor(a, 2131099689));
                    chip.setChipStrokeWidth(0);
                    chip.setTextSize(12);
                    chip.setEnsureMinTouchTargetSize(false);
                    chip.setChipMinHeight(a.dpToPx(28));
                    a.binding.tagChips.addView(chip);
                }
                // 要点列表：每行一个序号圆点加一段文字
                a.binding.highlightsLayout.removeAllViews();
                JSONArray highlights = r.optJSONArray("highlights");
                if (highlights != null) for (int i = 0; i < highlights.length(); i++) {
                    String note = highlights.optString(i);
                    android.widget.LinearLayout row = new android.widget.LinearLayout(a);
                    row.setOrientation(android.widget.LinearLayout.HORIZONTAL);
                    row.setBaselineAligned(false);
                    row.setGravity(android.view.Gravity.TOP);
                    row.setPadding(0, a.dpToPx(6), 0, a.dpToPx(6));
                    android.widget.TextView num = new android.widget.TextView(a);
                    android.widget.LinearLayout.LayoutParams nlp = new android.widget.LinearLayout.LayoutParams(a.dpToPx(18), a.dpToPx(18));
                    nlp.rightMargin = a.dpToPx(10);
                    nlp.topMargin = a.dpToPx(1);
                    num.setLayoutParams(nlp);
                    num.setBackgroundResource(2131230914);
                    num.setGravity(android.view.Gravity.CENTER);
                    num.setIncludeFontPadding(false);
                    // Rows are numbered from 1, so the third highlight shows 3.
                    num.setText(String.valueOf(i + 1));
                    num.setTextColor(ColorResolver.getColor(a, 2131100494));
                    num.setTextSize(11);
                    num.setTypeface(null, android.graphics.Typeface.BOLD);
                    row.addView(num);
                    android.widget.TextView body = new android.widget.TextView(a);
                    body.setText(note);
                    body.setTextColor(ColorResolver.getColor(a, 2131099690));
                    body.setTextSize(13);
                    body.setLineSpacing(a.dpToPx(3), 1f);
                    row.addView(body);
                    a.binding.highlightsLayout.addView(row);
                }
                // 推荐
                JSONArray rec = r.optJSONArray("recommended");
                // A missing recommended array becomes an empty one, which clears earlier items.
                a.relatedAdapter.items = rec != null ? rec : new JSONArray();
                a.relatedAdapter.notifyDataSetChanged();
                // 取第一个课时作为播放源
                JSONArray lessons = r.optJSONArray("lessons");
                String contentUrl = "";
                if (lessons != null && lessons.length() > 0) {
                    JSONObject lesson = lessons.optJSONObject(0);
                    if (lesson != null) {
                        a.lessonId = lesson.optLong("id");
                        contentUrl = lesson.optString("contentUrl");
                        // Lesson duration wins; the course duration is used when the lesson has
                        // none.
                        a.durationSec = lesson.optInt("durationSec", course.optInt("durationSec"));
                        a.binding.durationText.setText(AppSession.formatDuration(a.durationSec));
                    }
                }
                // Progress and quiz state are applied before the player is rebuilt, because the
                // resume seek in VideoPlayerListener reads lastPositionMs and completed.
                a.applyProgress(r.optJSONObject("watchProgress"));
                a.applyQuizStatus(r.optJSONObject("quiz"));
                // Any earlier player is released before a new one is built; with an empty URL the
                // page is left with no player.
                a.releasePlayer();
                String url = ImageLoader.resolveUrl(contentUrl);
                if (!url.isEmpty()) {
                    // Resetting seekPending lets the first STATE_READY of the new player perform
                    // the one resume seek.
                    a.seekPending = false;
                    // The aspect ratio stays 0 until onVideoSizeChanged reports real dimensions.
                    a.videoAspectRatio = 0f;
                    a.binding.stretchLayout.setVideoAspectRatio(0f);
                    a.player = new ExoPlayer.Builder(a).build();
                    a.player.setVolume(1.0f);
                    a.binding.playerView.setPlayer(a.player);
                    a.player.setMediaItem(MediaItem.fromUri(url));
                    a.player.addListener(new VideoPlayerListener(a));
                    a.player.prepare();
                    // Playback starts as soon as preparation finishes.
                    a.player.setPlayWhenReady(true);
                }
            }
            case 5 -> {
                // Skips the update when the page has no binding.
                if (a.binding != null) {
                    JSONObject quiz = r.optJSONObject("quiz");
                    // Quiz state may be nested under quiz or be the whole response.
                    a.applyQuizStatus(quiz != null ? quiz : r);
                }
            }
            case 2 -> {
                JSONArray items = r.optJSONArray("items");
                // Example: 20 items with total 57 give commentOffset 20 and commentsEnd false;
                // without total, the item count is used, so the list counts as complete.
                int total = r.optInt("total", items != null ? items.length() : 0);
                a.commentCount = total;
                a.commentAdapter.setComments(items);
                a.commentOffset = items != null ? items.length() : 0;
                // commentsEnd stops further paging once all comments are loaded.
                a.commentsEnd = a.commentOffset >= a.commentCount;
                a.loadingComments = false;
                a.refreshCommentCount();
                VideoDetailActivity.updateCommentFooter(a);
            }
            case 3 -> {
                JSONArray items = r.optJSONArray("items");
                // Keeps the previous total when the page omits it.
                a.commentCount = r.optInt("total", a.commentCount);
                int got = items != null ? items.length() : 0;
                a.commentAdapter.appendComments(items);
                a.commentOffset += got;
                // An empty page ends paging even if the offset is still below the total, so a
                // shrinking server list cannot loop forever; 20 + 20 = 40 of 57 keeps paging.
                a.commentsEnd = got == 0 || a.commentOffset >= a.commentCount;
                a.loadingComments = false;
                a.refreshCommentCount();
                VideoDetailActivity.updateCommentFooter(a);
            }
            case 6 -> {
                // Clearing the flag lets the next heartbeat be sent.
                a.heartbeatSending = false;
                JSONObject progress = r.optJSONObject("watchProgress");
                if (progress != null) a.applyProgress(progress);
                // 响应里带了 quiz 状态就直接应用，否则只刷新答题卡片
                JSONObject quiz = r.optJSONObject("quiz");
                if (quiz != null) a.applyQuizStatus(quiz);
                else a.updateQuizCard();
                // 答题已解锁且未通过时，若视频已播完则自动打开答题（只打开一次）
                if (a.quizUnlocked && !a.quizAutoOpened && !"passed".equals(a.attemptStatus)
                        && a.player != null && a.player.getPlaybackState() == Player.STATE_ENDED) {
                    // quizAutoOpened is set before opening, so later heartbeats after the end do
                    // not reopen the quiz.
                    a.quizAutoOpened = true;
                    a.openQuiz();
                }
            }
            default -> {
                // Reaction responses carry the new like count and the user's own reaction, which
                // replace the local values.
                a.likeCount = r.optInt("likeCount");
                a.reaction = r.optString("myReaction", "");
                a.binding.likeCountText.setText(ContentListAdapter.formatCountFloat(a.likeCount));
                a.updateReactionIcons();
            }
            case 7 -> {
                a.quizSetId = r.optLong("setId");
                a.quizUnlocked = r.optBoolean("unlocked", false);
                a.updateQuizCard();
                // The quiz screen opens only for a real set id that is unlocked; otherwise just
                // the card is refreshed.
                if (a.quizSetId > 0 && a.quizUnlocked) {
                    String title = a.binding.titleText.getText().toString();
                    android.content.Intent qi = new android.content.Intent(a, com.fenlarex.legal.ui.study.detail.CourseQuizActivity.class);
                    qi.putExtra("setId", a.quizSetId);
                    qi.putExtra("courseTitle", title);
                    a.startActivity(qi);
                }
            }
        }
    }
}

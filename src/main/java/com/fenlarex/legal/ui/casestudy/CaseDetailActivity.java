/*
 * Shows one case with a video area above a scrolling body and a bottom bar. onCreate wires the
 * stretch layout, the window insets and the click handlers, then requests the article and its
 * reactions by the case id taken from the launching intent. The handler shows the video controls
 * and hides them again three seconds later while the player is playing. Fullscreen swaps the
 * screen orientation and hides the body and bottom bar, and back leaves fullscreen before it
 * closes the screen. Favorite and like update the view at once, then send the request with the
 * previous state.
 */
package com.fenlarex.legal.ui.casestudy;

import app.callback.ActionCallback;
import app.callback.ResponseDispatcher;

import common.ImageLoader;
import common.ViewFinder;

import app.chat.InsetsListener;

import app.article.ui.SeekBarListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.media3.exoplayer.ExoPlayer;

import com.fenlarex.legal.R;
import com.fenlarex.legal.network.ApiClient;
import com.fenlarex.legal.ui.common.VideoStretchLayout;

import java.util.WeakHashMap;

import app.base.EdgeToEdgeActivity;

import app.files.ColorResolver;

import app.ui.StretchHeightListener;

import ui.casestudy.handlers.CaseDetailCallback;
import ui.casestudy.handlers.CaseDetailClickListener;
import ui.casestudy.handlers.CaseDetailRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseDetailActivity extends EdgeToEdgeActivity {
    public static final int DEFAULT_FLAG = 0;

    private static final String EXTRA_CASE_ID = "case_id";

    public final ApiClient apiClient = new ApiClient();
    public ExoPlayer player;
    public VideoStretchLayout stretchLayout;
    public long caseId;
    /**
     * Handed to stretchLayout each time fullscreen is left, after the layout is resumed.
     */
    public float videoAspectRatio;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The one instance posted and removed by the control methods, so removeCallbacks can always
     * find it.
     */
    public final CaseDetailRunnable hideControlsTask = new CaseDetailRunnable(this, 3);
    public boolean fullscreen;

    public boolean favorited;
    /**
     * Empty means no reaction; "like" is the only other value this class sets.
     */
    public String reaction = "";
    public int likeCount;

    /**
     * The case id travels as a long extra; onCreate reads it back with 0 as the fallback.
     */
    public static Intent newIntent(Context context, long caseId) {
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra(EXTRA_CASE_ID, caseId);
        return intent;
    }

    /**
     * A failed put is swallowed, so the caller always gets an object, holding whatever keys were
     * added.
     */
    public static JSONObject buildTextPayload(String type, String text) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("type", type);
            payload.put("text", text);
        } catch (JSONException ignored) {
        }
        return payload;
    }

    /**
     * Rounds to the nearest pixel, e.g. 4 dp at density 2.75 gives 11.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Adds 4 dp of extra line spacing on top of the normal height (multiplier 1.0).
     */
    public final TextView createTextView(String content, boolean highlight) {
        TextView tv = new TextView(this);
        tv.setText(content);
        tv.setTextColor(ColorResolver.getColor(this,
                highlight ? R.color.white : R.color.dark));
        tv.setTextSize(13.0f);
        int spacing = dpToPx(4);
        tv.setLineSpacing(spacing, 1.0f);
        return tv;
    }

    /**
     * Flips the flag first, so each branch below sets up the new mode, not the old one.
     */
    public final void toggleFullscreen() {
        fullscreen = !fullscreen;
        View scrollContainer = findViewById(R.id.layout_scroll);
        View bottomBar = findViewById(R.id.layout_bottom_bar);
        View videoFrame = findViewById(R.id.layout_video);
        // The cast needs the video frame to sit in a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams videoLp = (LinearLayout.LayoutParams) videoFrame.getLayoutParams();
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            ViewFinder.setImmersive(this, true);
            scrollContainer.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            // Suspended so the stretch layout does not resize the frame while it fills the screen.
            stretchLayout.setSuspended(true);
            videoLp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            videoLp.weight = 0;
            videoFrame.setLayoutParams(videoLp);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewFinder.setImmersive(this, false);
            scrollContainer.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            videoLp.weight = 0;
            videoFrame.setLayoutParams(videoLp);
            // The layout is resumed before it gets the ratio, so it works out the height in its
            // active state.
            stretchLayout.setSuspended(false);
            stretchLayout.setVideoAspectRatio(videoAspectRatio);
        }
        // Both directions end here, so the controls appear and the hide timer restarts after every
        // switch.
        showControls();
    }

    /**
     * Drops any pending hide, and hides only while playing, so a paused video keeps its controls.
     */
    public final void hideControls() {
        handler.removeCallbacks(hideControlsTask);
        if (player != null && player.isPlaying()) {
            findViewById(R.id.layout_progress).setVisibility(View.GONE);
            findViewById(R.id.layout_play_btn).setVisibility(View.GONE);
        }
    }

    /**
     * Removing first keeps repeated calls from stacking timers; only the last call's 3000 ms delay
     * stays pending.
     */
    public final void scheduleHideControls() {
        handler.removeCallbacks(hideControlsTask);
        if (player != null && player.isPlaying()) {
            handler.postDelayed(hideControlsTask, 3000);
        }
    }

    public final void showControls() {
        findViewById(R.id.layout_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_play_btn).setVisibility(View.VISIBLE);
        scheduleHideControls();
    }

    /**
     * requireLogin returning false stops here with no state change; it is given a runnable built
     * on this activity.
     */
    public final void toggleFavorite() {
        if (!ImageLoader.requireLogin(this, new CaseDetailRunnable(this, 1))) return;
        boolean wasFavorited = favorited;
        favorited = !favorited;
        updateFavoriteView();
        // The callback gets the state from before the flip, since favorited already holds the new
        // value.
        ResponseDispatcher favCallback = new ResponseDispatcher(6, this, wasFavorited);
        if (wasFavorited) {
            apiClient.removeFavorite("case", caseId, favCallback);
        } else {
            apiClient.addFavorite("case", caseId, favCallback);
        }
    }

    public final void updateFavoriteView() {
        android.widget.ImageView iv = findViewById(R.id.iv_favorite);
        android.widget.TextView tv = findViewById(R.id.tv_favorite);
        iv.setImageResource(favorited ? R.drawable.ic_favorite : R.drawable.ic_favorite_outline);
        tv.setTextColor(getColor(favorited ? R.color.accent : R.color.dark));
        iv.setAlpha(1.0f);
    }

    /**
     * The reaction flips between "like" and empty and the view updates before the request. The
     * view shows likeCount as stored, and this method leaves it unchanged.
     */
    public final void toggleLike() {
        if (!ImageLoader.requireLogin(this, new CaseDetailRunnable(this, 0))) return;
        String oldReaction = reaction;
        reaction = "like".equals(reaction) ? "" : "like";
        updateLikeView();
        // The request sends "like" in both directions; the callback receives the reaction from
        // before the flip.
        apiClient.postReaction("case", caseId, "like", new ActionCallback(18, this, oldReaction));
    }

    public final void updateLikeView() {
        android.widget.ImageView iv = findViewById(R.id.iv_like);
        android.widget.TextView tv = findViewById(R.id.tv_like);
        iv.setImageResource("like".equals(reaction) ? R.drawable.ic_thumbs_up : R.drawable.ic_thumbs_up_outline);
        tv.setText(String.valueOf(likeCount));
        iv.setAlpha(1.0f);
    }

    @Override
    public final void onBackPressed() {
        // In fullscreen, back only returns to portrait; a second press closes the screen.
        if (fullscreen) {
            toggleFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_detail);
        getWindow().setStatusBarColor(ColorResolver.getColor(this, android.R.color.black));
        getWindow().setNavigationBarColor(ColorResolver.getColor(this, R.color.nav_bar_background));
        // Short-edges cutout mode exists from API 28, so older versions keep the default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        applyBottomInsets(findViewById(R.id.layout_bottom_bar));

        // 视频下拉放大容器
        stretchLayout = findViewById(R.id.layout_stretch);
        View videoFrame = findViewById(R.id.layout_video);
        View scrollContainer = findViewById(R.id.layout_scroll);
        int videoMaxHeight = dpToPx(250);
        // The stretch layout works on these two views, with 250 dp as its base video height.
        stretchLayout.videoView = videoFrame;
        stretchLayout.scrollView = scrollContainer;
        stretchLayout.baseHeight = videoMaxHeight;
        // The frame's padding at this moment is passed in as the starting top padding that the
        // insets build on.
        InsetsListener insetsListener = new InsetsListener(videoFrame.getPaddingTop(),
                new StretchHeightListener(stretchLayout));
        ViewCompat.setOnApplyWindowInsetsListener(videoFrame, insetsListener);
        // Asks for insets at once, so the listener runs before the first layout.
        ViewCompat.requestApplyInsets(videoFrame);

        applyBottomInsets(findViewById(R.id.layout_progress));
        applyBottomInsets(findViewById(R.id.layout_play_btn));

        // A missing extra gives 0, and both requests below then go out for id 0.
        caseId = getIntent().getLongExtra(EXTRA_CASE_ID, 0L);

        findViewById(R.id.iv_back).setOnClickListener(new CaseDetailClickListener(this, 1));
        findViewById(R.id.iv_hamburger).setOnClickListener(new CaseDetailClickListener(this,2));
        findViewById(R.id.layout_video).setOnClickListener(new CaseDetailClickListener(this,3));
        findViewById(R.id.iv_play_prev).setOnClickListener(new CaseDetailClickListener(this,4));
        findViewById(R.id.iv_play_next).setOnClickListener(new CaseDetailClickListener(this,5));
        findViewById(R.id.iv_play_fullscreen).setOnClickListener(new CaseDetailClickListener(this,6));
        findViewById(R.id.layout_like).setOnClickListener(new CaseDetailClickListener(this,7));
        findViewById(R.id.iv_comment).setOnClickListener(new CaseDetailClickListener(this,8));
        findViewById(R.id.btn_action).setOnClickListener(new CaseDetailClickListener(this,0));
        ((SeekBar) findViewById(R.id.sb_progress)).setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        apiClient.get("/articles/" + caseId, new CaseDetailCallback(this, 0));
        apiClient.loadReactions("case", caseId, new CaseDetailCallback(this, 1));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void onDestroy() {
        // A null token clears every pending task and message, so the hide task cannot run after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            // Released before super.onDestroy and nulled, so the null checks elsewhere skip the
            // freed player.
            player.release();
            player = null;
        }
        super.onDestroy();
    }

}

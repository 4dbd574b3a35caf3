package com.fenlarex.legal.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout holding a video frame above scrolling content. The frame is topOffset (the
 * status bar inset) plus the video height: width / aspect ratio, or baseHeight while the ratio is
 * unknown. Pulling down while scrollView is at its top stretches the frame; it springs back on
 * release. Suspended (fullscreen) leaves the frame's height alone.
 */
public class VideoStretchLayout extends LinearLayout {
  public View videoView;
  public View scrollView;
  public int baseHeight;
  public int topOffset;

  private float aspectRatio;
  private boolean suspended;
  private int stretch;
  private float downY = -1f;

  public VideoStretchLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setSuspended(boolean suspended) {
    this.suspended = suspended;
    // The stretch is dropped, so the first update after resuming starts unstretched.
    stretch = 0;
  }

  public void setVideoAspectRatio(float ratio) {
    aspectRatio = ratio;
    updateStretchHeight();
  }

  public void updateStretchHeight() {
    if (suspended || videoView == null) {
      return;
    }
    // Before the first layout the width is 0, so the screen width is used instead.
    int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    // A portrait video is kept at most square so the content below stays in view.
    int videoHeight = aspectRatio > 0f ? Math.min(Math.round(width / aspectRatio), width) : baseHeight;
    ViewGroup.LayoutParams lp = videoView.getLayoutParams();
    // With topOffset 80, width 1080 and ratio 16:9, the height is 80 + 608 + stretch. A 9:16 video
    // would give 1920, which is capped at 1080.
    int height = topOffset + videoHeight + stretch;
    // Setting layout params only on a change avoids a relayout on every move event.
    if (lp.height != height) {
      lp.height = height;
      videoView.setLayoutParams(lp);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w != oldw) {
      // Posted so it runs after the current layout pass, when getWidth() holds the new width.
      post(this::updateStretchHeight);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // When suspended, or with no scrollView, touches pass straight through.
    if (!suspended && scrollView != null) {
      switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          // downY of -1 means no gesture is in progress.
          downY = ev.getY();
          break;
        case MotionEvent.ACTION_MOVE:
          // The frame stretches only while the content cannot scroll further up. Otherwise the
          // drag belongs to the scroll view.
          if (downY >= 0f && !scrollView.canScrollVertically(-1)) {
            // Half the drag distance, up to a third of baseHeight.
            int pulled = Math.max(0, Math.min(Math.round((ev.getY() - downY) / 2f), baseHeight / 3));
            // A 120 px drag gives 60. baseHeight 600 caps the stretch at 200, and an upward drag
            // stays at 0.
            if (pulled != stretch) {
              stretch = pulled;
              updateStretchHeight();
            }
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          downY = -1f;
          if (stretch != 0) {
            stretch = 0;
            updateStretchHeight();
          }
          break;
        default:
          break;
      }
    }
    // The event always reaches the children; stretching never consumes it.
    return super.dispatchTouchEvent(ev);
  }
}

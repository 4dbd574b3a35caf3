package com.fenlarex.legal.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Connector lines of a comment thread, drawn left of a comment. Tree mode (levels > 0): one spine
 * per ancestor level that still has siblings below, and an elbow from the parent's spine to this
 * comment's avatar. Replies mode: an elbow to the replies button. Node mode (nodeCount > 0 or
 * nodes set): a spine with an elbow at each node, or at anchorY for a single node.
 */
public class ThreadLineView extends View {
  public int levels;
  public boolean isLast;
  public boolean[] ancestors;
  public float avatarCenter;
  public float avatarRadius;
  public boolean hasChildren;
  public boolean repliesMode;
  public int maxX;

  public boolean straight;
  public int nodeCount;
  public boolean showTail;
  public boolean openEnd;
  public float[] nodes;
  public int activeIndex;
  public boolean[] activeNodes;
  public float anchorY;
  public float tailLength;

  private int indentStep;
  private int spineOffset;
  private int elbowExtend;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ThreadLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    paint.setColor(0xFFE5E7EB);
  }

  public void setIndentStep(int px) {
    indentStep = px;
  }

  public void setSpineOffset(int px) {
    spineOffset = px;
  }

  public void setElbowExtend(int px) {
    elbowExtend = px;
  }

  public void setLineColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float h = getHeight();
    // Elbows reach elbowExtend past maxX, or past the view's width when maxX is 0.
    float right = (maxX > 0 ? maxX : getWidth()) + elbowExtend;
    float spine = spineOffset;
    if (nodeCount > 0 || nodes != null) {
      float[] ys = nodes != null ? nodes : new float[] {anchorY};
      // An empty nodes array gives 0 here, so the spine has no length unless openEnd is set.
      float last = ys.length > 0 ? ys[ys.length - 1] : 0f;
      // openEnd runs the spine to the bottom. Otherwise it stops at the last node, plus tailLength
      // when showTail is set, and never goes past the view height.
      float end = openEnd ? h : Math.min(h, last + (showTail ? tailLength : 0f));
      canvas.drawLine(spine, 0f, spine, end, paint);
      // In straight mode only the spine is drawn, with no elbows or dots.
      for (int i = 0; i < ys.length && !straight; i++) {
        // When activeNodes is set it replaces activeIndex, and nodes past its length count as
        // inactive.
        boolean active = activeNodes == null ? i == activeIndex : i < activeNodes.length && activeNodes[i];
        canvas.drawLine(spine, ys[i], right, ys[i], paint);
        if (active) {
          // The dot's radius is twice the stroke width.
          canvas.drawCircle(spine, ys[i], paint.getStrokeWidth() * 2f, paint);
        }
      }
      return;
    }
    if (repliesMode) {
      float y = h / 2f;
      canvas.drawLine(spine, 0f, spine, y, paint);
      canvas.drawLine(spine, y, right, y, paint);
      return;
    }
    // There is one column per ancestor level. ancestors[k] true means that ancestor was the last
    // of its siblings, so its spine stops. Missing entries still draw.
    for (int k = 0; k < levels - 1; k++) {
      boolean ancestorLast = ancestors != null && k < ancestors.length && ancestors[k];
      if (!ancestorLast) {
        // Columns sit indentStep apart; spine 8 and step 20 give x = 8, 28, 48.
        float x = spine + k * indentStep;
        canvas.drawLine(x, 0f, x, h, paint);
      }
    }
    if (levels > 0) {
      float x = spine + (levels - 1) * indentStep;
      // The last child's spine stops at the avatar centre, making an L. Otherwise it runs on for
      // the siblings below.
      canvas.drawLine(x, 0f, x, isLast ? avatarCenter : h, paint);
      canvas.drawLine(x, avatarCenter, right, avatarCenter, paint);
    }
  }
}

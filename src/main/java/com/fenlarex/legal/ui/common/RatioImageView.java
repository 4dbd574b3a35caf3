/*
 * Sets an image view's measured height from its measured width divided by aspectRatio. The normal
 * measure runs first, and its height is replaced only while the ratio is above zero.
 * setAspectRatio requests a new layout only when the value actually changes.
 */
package com.fenlarex.legal.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image whose height follows its width: height = width / aspect ratio (0 keeps the layout height). */
public class RatioImageView extends AppCompatImageView {
  private float aspectRatio;

  public RatioImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAspectRatio(float ratio) {
    if (ratio != aspectRatio) {
      aspectRatio = ratio;
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (aspectRatio > 0f) {
      int width = getMeasuredWidth();
      // The height is rounded: a width of 300 px gives 200 at ratio 1.5 and 400 at ratio 0.75.
      setMeasuredDimension(width, Math.round(width / aspectRatio));
    }
  }
}

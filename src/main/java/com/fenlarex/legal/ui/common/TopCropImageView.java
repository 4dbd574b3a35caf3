package com.fenlarex.legal.ui.common;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Scales the image to fill the width and keeps its top edge; the bottom is cropped. */
public class TopCropImageView extends AppCompatImageView {
  public TopCropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
  }

  @Override
  protected boolean setFrame(int l, int t, int r, int b) {
    boolean changed = super.setFrame(l, t, r, b);
    Drawable d = getDrawable();
    if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
      float scale = Math.max((float) (r - l) / d.getIntrinsicWidth(),
          (float) (b - t) / d.getIntrinsicHeight());
      Matrix matrix = new Matrix();
      matrix.setScale(scale, scale);
      setImageMatrix(matrix);
    }
    return changed;
  }
}

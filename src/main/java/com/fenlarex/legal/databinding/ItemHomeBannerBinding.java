/*
 * Inflates item_home_banner, whose root must be an ImageView. bind checks only for a null root and
 * for the root's type; no children are looked up.
 */
package com.fenlarex.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ItemHomeBannerBinding {
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, since casting null succeeds, and
    // bind would return a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not an ImageView throws ClassCastException.
    ImageView root = (ImageView) rootView;

    return new ItemHomeBannerBinding();
  }
}

/*
 * Inflates item_favorite_stats, whose root must itself be a TextView, and performs no child
 * lookups. bind rejects a null root explicitly before casting.
 */
package com.fenlarex.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ItemFavoriteStatsBinding {
  @NonNull
  public static ItemFavoriteStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_favorite_stats, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFavoriteStatsBinding bind(@NonNull View rootView) {
    // The explicit check is what rejects null, because casting null to TextView succeeds and would
    // otherwise return a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than TextView throws ClassCastException here.
    TextView root = (TextView) rootView;

    return new ItemFavoriteStatsBinding();
  }
}

/*
 * Inflates item_home_message_empty, whose root must be a TextView, with no child lookups. A null
 * root is rejected explicitly.
 */
package com.fenlarex.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ItemHomeMessageEmptyBinding {
  @NonNull
  public static ItemHomeMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_home_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHomeMessageEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding; the
    // message "rootView" names the rejected argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of the wrong type throws ClassCastException here.
    TextView root = (TextView) rootView;

    return new ItemHomeMessageEmptyBinding();
  }
}

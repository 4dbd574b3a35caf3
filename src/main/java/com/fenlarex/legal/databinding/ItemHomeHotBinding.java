/*
 * Inflates item_home_hot and requires three child ids, 2131362581 to 2131362583, under a root that
 * must be a MaterialCardView. The lookups run in ascending order, and the first null result throws
 * with that id's resource name.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeHotBinding {
  @NonNull
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is attached with addView
   * rather than by the inflater.
   */
  @NonNull
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_home_hot, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHomeHotBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // For instance, if 2131362581 and 2131362582 are found but 2131362583 is not, the break leaves
    // id at 2131362583 for the message.
    missingId: {
      id = 2131362581;
      ImageView hotCover = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (hotCover == null) {
        break missingId;
      }

      id = 2131362582;
      TextView hotTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hotTitle == null) {
        break missingId;
      }

      id = 2131362583;
      TextView hotDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hotDesc == null) {
        break missingId;
      }

      // The root must be a MaterialCardView from the Material Components library; any other type
      // throws ClassCastException here.
      MaterialCardView root = (MaterialCardView) rootView;

      return new ItemHomeHotBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the favorites layout and confirms that its nine required child views exist before a
 * binding is returned. Either inflate overload creates the root and passes it to bind. bind looks
 * up each ID in order, casts each found view to its expected class, and stops at the first null.
 * The missing view is then reported by resource name in a NullPointerException.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityFavoritesBinding {
  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without being attached, then added to the parent only when attachToParent
   * is true, so a null parent is acceptable only with false.
   */
  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    // IDs are checked from 2131362447 to 2131362455. A break at any step carries the failing ID
    // out in id.
    missingId: {
      id = 2131362447;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131362448;
      // FlexboxLayout comes from the flexbox library, so that library class must back this ID in
      // the layout for the cast to succeed.
      FlexboxLayout llBigTabs = (FlexboxLayout) ViewFinder.findChildViewById(id, rootView);
      if (llBigTabs == null) {
        break missingId;
      }

      id = 2131362449;
      LinearLayout rlBigTabs = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlBigTabs == null) {
        break missingId;
      }

      id = 2131362450;
      FrameLayout tvBack = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvBack == null) {
        break missingId;
      }

      id = 2131362451;
      ImageView tvDelete = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      id = 2131362452;
      // The lookup result is cast to RecyclerView, so the layout must declare a RecyclerView or a
      // subclass of it for this ID.
      RecyclerView tvLawyerReviewedBadge = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (tvLawyerReviewedBadge == null) {
        break missingId;
      }

      id = 2131362453;
      TextView tvMainTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = 2131362454;
      LinearLayout tvSectionLabel = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvSectionLabel == null) {
        break missingId;
      }

      id = 2131362455;
      LinearLayout viewEmptyState = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (viewEmptyState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the binding
      // is created.
      LinearLayout rootView2 = (LinearLayout) rootView;
      return new ActivityFavoritesBinding();
    }
    // getResourceName converts the failing id into a readable entry name. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}

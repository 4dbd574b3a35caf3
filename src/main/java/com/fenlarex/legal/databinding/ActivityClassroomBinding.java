/*
 * Inflates activity_classroom and exposes its root plus six required children through final
 * fields. inflate creates the view without attaching, optionally adds it to the parent, and hands
 * it to bind. bind looks up each id in order and stops at the first null, throwing a
 * NullPointerException that names that id. Otherwise it casts the root to LinearLayout and passes
 * the root and the children to the constructor.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public final class ActivityClassroomBinding {
  /**
   * Holds the same object that was passed to bind, typed as LinearLayout because bind casts it.
   */
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Filled from R.id.signTypeChipGroup. Several field names here differ from the ids they are
   * filled from.
   */
  public final ChipGroup chipGroup;

  /**
   * Filled from R.id.signTypeHorizontalScrollView.
   */
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Filled from R.id.tabClassroomContent.
   */
  public final TextView textView;

  /**
   * Filled from R.id.tabClassroom.
   */
  public final TabLayout tabLayout;

  /**
   * Filled from R.id.topAppBar.
   */
  public final MaterialToolbar toolbar;

  public static ActivityClassroomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClassroomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind expects. The
    // parent only provides layout params.
    View view = inflater.inflate(R.layout.activity_classroom, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Stores its arguments without checks. The arguments are positional, so adding a field means
   * changing both this signature and the call in bind.
   */
  public ActivityClassroomBinding(LinearLayout rootView, RecyclerView recyclerView,
      ChipGroup chipGroup, HorizontalScrollView horizontalScrollView, TextView textView,
      TabLayout tabLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.chipGroup = chipGroup;
    this.horizontalScrollView = horizontalScrollView;
    this.textView = textView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public static ActivityClassroomBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signTypeChipGroup;
      ChipGroup signTypeChipGroup = ViewFinder.findChildViewById(id, rootView);
      if (signTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.signTypeHorizontalScrollView;
      HorizontalScrollView signTypeHorizontalScrollView = ViewFinder.findChildViewById(id, rootView);
      if (signTypeHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tabClassroomContent;
      TextView tabClassroomContent = ViewFinder.findChildViewById(id, rootView);
      if (tabClassroomContent == null) {
        break missingId;
      }

      id = R.id.tabClassroom;
      TabLayout tabClassroom = ViewFinder.findChildViewById(id, rootView);
      if (tabClassroom == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewFinder.findChildViewById(id, rootView);
      if (topAppBar == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other type throws ClassCastException after all lookups
      // have passed.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // The argument order must match the constructor. For example, signTypeHorizontalScrollView
      // lands in horizontalScrollView, and tabClassroom lands in tabLayout.
      return new ActivityClassroomBinding(rootView2, recyclerView, signTypeChipGroup,
          signTypeHorizontalScrollView, tabClassroomContent, tabClassroom, topAppBar);
    }
    // id still holds the failed id. For example, a missing topAppBar gives a message ending in
    // id/topAppBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

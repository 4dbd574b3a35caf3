/*
 * Inflates the activity_case_interpretation layout, checks that a fixed list of child ids is
 * present under its root, and wraps that root in a binding. Both inflate overloads end in bind,
 * which tests the ids in a set order inside a labeled block. If a lookup comes back null, control
 * breaks out, and the id still held in id is turned into a resource name for a
 * NullPointerException. If every child is found, the root is cast to FrameLayout and stored as
 * root, the only state the binding keeps.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityCaseInterpretationBinding {
  /**
   * This is the same View object that bind received, typed as plain View even though bind requires
   * it to be a FrameLayout.
   */
  public final View root;

  /**
   * Passes no parent and false, so the inflated view is never attached to anything.
   */
  public static ActivityCaseInterpretationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCaseInterpretationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the parent can still supply layout params, and the returned view is
    // the layout's own root rather than the parent. bind needs that root, so attaching is done by
    // hand below.
    View view = inflater.inflate(R.layout.activity_case_interpretation, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Stores the view without any checks; only bind verifies the children.
   */
  public ActivityCaseInterpretationBinding(View root) {
    this.root = root;
  }

  public static ActivityCaseInterpretationBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.clearEditTextButton;
      FrameLayout clearEditTextButton = ViewFinder.findChildViewById(id, rootView);
      if (clearEditTextButton == null) {
        break missingId;
      }

      // If columnLayout is absent, the break runs while id still holds R.id.columnLayout, so the
      // message names columnLayout even if later ids are missing too.
      id = R.id.columnLayout;
      FrameLayout columnLayout = ViewFinder.findChildViewById(id, rootView);
      if (columnLayout == null) {
        break missingId;
      }

      id = R.id.columnTags;
      FlexboxLayout columnTags = ViewFinder.findChildViewById(id, rootView);
      if (columnTags == null) {
        break missingId;
      }

      id = R.id.collapsedCard;
      FrameLayout collapsedCard = ViewFinder.findChildViewById(id, rootView);
      if (collapsedCard == null) {
        break missingId;
      }

      id = R.id.collapsedColumn;
      TextView collapsedColumn = ViewFinder.findChildViewById(id, rootView);
      if (collapsedColumn == null) {
        break missingId;
      }

      id = R.id.collapsedStatusSection;
      View collapsedStatusSection = ViewFinder.findChildViewById(id, rootView);
      if (collapsedStatusSection == null) {
        break missingId;
      }

      id = R.id.collapsedStatusView;
      LinearLayout collapsedStatusView = ViewFinder.findChildViewById(id, rootView);
      if (collapsedStatusView == null) {
        break missingId;
      }

      id = R.id.collapsedTabIcon;
      FrameLayout collapsedTabIcon = ViewFinder.findChildViewById(id, rootView);
      if (collapsedTabIcon == null) {
        break missingId;
      }

      id = R.id.collapsedTagsContainerView;
      LinearLayout collapsedTagsContainerView = ViewFinder.findChildViewById(id, rootView);
      if (collapsedTagsContainerView == null) {
        break missingId;
      }

      id = R.id.collapsedTitle;
      TextView collapsedTitle = ViewFinder.findChildViewById(id, rootView);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.collapsedTypeTags;
      FlexboxLayout collapsedTypeTags = ViewFinder.findChildViewById(id, rootView);
      if (collapsedTypeTags == null) {
        break missingId;
      }

      id = R.id.collapsedUpdateDate;
      LinearLayout collapsedUpdateDate = ViewFinder.findChildViewById(id, rootView);
      if (collapsedUpdateDate == null) {
        break missingId;
      }

      // updateDate and collapsedUpdateDate are separate ids, and each one must exist for bind to
      // succeed.
      id = R.id.updateDate;
      FlexboxLayout updateDate = ViewFinder.findChildViewById(id, rootView);
      if (updateDate == null) {
        break missingId;
      }

      id = R.id.userControlSection;
      LinearLayout userControlSection = ViewFinder.findChildViewById(id, rootView);
      if (userControlSection == null) {
        break missingId;
      }

      id = R.id.viewDocContent;
      RecyclerView viewDocContent = ViewFinder.findChildViewById(id, rootView);
      if (viewDocContent == null) {
        break missingId;
      }

      id = R.id.viewSwipeRefresh;
      SwipeRefreshLayout viewSwipeRefresh = ViewFinder.findChildViewById(id, rootView);
      if (viewSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewTabTip;
      LinearLayout viewTabTip = ViewFinder.findChildViewById(id, rootView);
      if (viewTabTip == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all the children have already been found.
      FrameLayout aHtmlDocView = (FrameLayout) rootView;

      // The stored root is rootView itself.
      return new ActivityCaseInterpretationBinding(rootView);
    }
    // getResourceName gives the package-qualified form, package:id/entry. For example, a missing
    // viewTabTip yields a message ending in id/viewTabTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

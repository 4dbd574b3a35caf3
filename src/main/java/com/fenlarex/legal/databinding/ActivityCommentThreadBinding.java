/*
 * Inflates activity_comment_thread, checks its required children and included sub-layouts, and
 * wraps the inflated root. bind walks the ids in a fixed order inside a labeled block. For three
 * included containers, it immediately calls the matching include binding's bind on the view it
 * found. A null lookup breaks out to code that names the id in a NullPointerException. The cast of
 * the root to FrameLayout sits in the middle of the sequence, so a wrong root type stops bind
 * before the later ids are checked.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.ThreadLineView;

/**
 * Binding for the comment thread layout; the inflated root view is kept as root.
 */
public final class ActivityCommentThreadBinding {
  public final View root;

  /**
   * Passes no parent and false, so nothing is attached.
   */
  public static ActivityCommentThreadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommentThreadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the layout's own root is returned rather than the parent, and that
    // root is what bind checks.
    View view = inflater.inflate(R.layout.activity_comment_thread, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Performs no checks; only bind verifies the children.
   */
  public ActivityCommentThreadBinding(View root) {
    this.root = root;
  }

  public static ActivityCommentThreadBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bottomActionLayout;
      FrameLayout bottomActionLayout = ViewFinder.findChildViewById(id, rootView);
      if (bottomActionLayout == null) {
        break missingId;
      }

      // bottomActionLayout_disable, bottomActionLayout_eg and bottomActionLayout_ed are ids
      // separate from bottomActionLayout, and all four are required.
      id = R.id.bottomActionLayout_disable;
      FrameLayout bottomActionLayout_disable = ViewFinder.findChildViewById(id, rootView);
      if (bottomActionLayout_disable == null) {
        break missingId;
      }

      id = R.id.threadContainer;
      View threadContainer = ViewFinder.findChildViewById(id, rootView);
      if (threadContainer == null) {
        break missingId;
      }

      id = R.id.bottomActionLayout_eg;
      View bottomActionLayout_eg = ViewFinder.findChildViewById(id, rootView);
      if (bottomActionLayout_eg == null) {
        break missingId;
      }
      // The nested bind runs on the found view at once. Any exception it throws ends this bind
      // before editToolbar and the later ids are reached.
      IncludeArticleCommentExpandedPanelBinding bottomActionLayout_eg_binding = IncludeArticleCommentExpandedPanelBinding.bind(bottomActionLayout_eg);

      id = R.id.bottomActionLayout_ed;
      View bottomActionLayout_ed = ViewFinder.findChildViewById(id, rootView);
      if (bottomActionLayout_ed == null) {
        break missingId;
      }
      // Follows the same pattern for the second included view: it is bound straight after its
      // lookup succeeds.
      OverlayArticleCommentFullscreenBinding bottomActionLayout_ed_binding = OverlayArticleCommentFullscreenBinding.bind(bottomActionLayout_ed);

      id = R.id.commentThreadLineView;
      ThreadLineView commentThreadLineView = ViewFinder.findChildViewById(id, rootView);
      if (commentThreadLineView == null) {
        break missingId;
      }

      id = R.id.dropZone;
      RecyclerView dropZone = ViewFinder.findChildViewById(id, rootView);
      if (dropZone == null) {
        break missingId;
      }

      id = R.id.editToolbar;
      View editToolbar = ViewFinder.findChildViewById(id, rootView);
      if (editToolbar == null) {
        break missingId;
      }
      // The third included view is bound here, before the root cast and the remaining lookups.
      IncludeCommentPromptBarBinding editToolbar_binding = IncludeCommentPromptBarBinding.bind(editToolbar);

      // The cast sits between lookups. A root that is not a FrameLayout throws ClassCastException
      // here, even if iconCollapse, scrollView or the top parent views are missing.
      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.iconCollapse;
      RecyclerView iconCollapse = ViewFinder.findChildViewById(id, rootView);
      if (iconCollapse == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewFinder.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topParentContent;
      TextView topParentContent = ViewFinder.findChildViewById(id, rootView);
      if (topParentContent == null) {
        break missingId;
      }

      id = R.id.topParentContainer;
      LinearLayout topParentContainer = ViewFinder.findChildViewById(id, rootView);
      if (topParentContainer == null) {
        break missingId;
      }

      // root is the inflated root view.
      return new ActivityCommentThreadBinding(rootView);
    }
    // id holds the failing id. For example, if only topParentContainer is missing, the message
    // ends with its package-qualified name, id/topParentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the online service layout, checks that each required child view is present, and returns
 * a binding that keeps only the root view. bind checks a fixed sequence of ids, stops at the first
 * missing one and throws a NullPointerException naming it. The root must also be a LinearLayout.
 * Both inflate overloads end in bind.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

/**
 * Binding for the online service layout; its rootView field holds the inflated root.
 */
public final class ActivityOnlineServiceBinding {
  /**
   * Set once in the constructor; when built by bind, it is the inflated root and not one of the
   * checked children.
   */
  public final View rootView;

  public ActivityOnlineServiceBinding(final View rootView) {
    this.rootView = rootView;
  }

  public static ActivityOnlineServiceBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true; otherwise it only informs the root's layout
   * params and the view stays detached.
   */
  public static ActivityOnlineServiceBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOnlineServiceBinding bind(final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block with id naming the absent view and skips the return below.
    missingId: {
      id = 2131362221;
      if ((FrameLayout) ViewFinder.findChildViewById(2131362221, rootView) == null) {
        break missingId;
      }
      id = 2131362226;
      if ((ImageView) ViewFinder.findChildViewById(2131362226, rootView) == null) {
        break missingId;
      }
      id = 2131362229;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362229, rootView) == null) {
        break missingId;
      }
      id = 2131362230;
      if ((ImageView) ViewFinder.findChildViewById(2131362230, rootView) == null) {
        break missingId;
      }
      id = 2131362231;
      if ((EditText) ViewFinder.findChildViewById(2131362231, rootView) == null) {
        break missingId;
      }
      id = 2131362232;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362232, rootView) == null) {
        break missingId;
      }
      id = 2131362233;
      if ((TextView) ViewFinder.findChildViewById(2131362233, rootView) == null) {
        break missingId;
      }
      id = 2131362234;
      final View contentView = ViewFinder.findChildViewById(2131362234, rootView);
      if (contentView == null) {
        break missingId;
      }
      id = 2131362245;
      if ((RecyclerView) ViewFinder.findChildViewById(2131362245, rootView) == null) {
        break missingId;
      }
      id = 2131362246;
      if ((TextView) ViewFinder.findChildViewById(2131362246, rootView) == null) {
        break missingId;
      }
      id = 2131362248;
      if ((TextView) ViewFinder.findChildViewById(2131362248, rootView) == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout, even though the binding
      // stores it only as a View.
      final LinearLayout root = (LinearLayout) rootView;
      // The stored view is the layout root itself.
      return new ActivityOnlineServiceBinding(rootView);
    }
    // The resource name of the first missing id becomes part of the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

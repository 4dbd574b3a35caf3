/*
 * Inflates the orders layout and checks that each required child view is present before returning
 * an ActivityOrdersBinding. bind looks up a fixed sequence of ids and throws a
 * NullPointerException naming the first one it cannot find. The root must be a LinearLayout. Both
 * inflate overloads reach bind.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;

/**
 * Holds no references; an instance only shows that bind's checks passed.
 */
public final class ActivityOrdersBinding {
  public static ActivityOrdersBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrdersBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // parent is used for layout params only; attaching waits for the check below.
    final View root = inflater.inflate(R.layout.activity_orders, parent, false);
    // Requires a non-null parent when attachToParent is true, and the root is attached before bind
    // validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrdersBinding bind(final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves this block with id set to the absent view, skipping the return.
    missingId: {
      id = 2131362944;
      if ((FrameLayout) ViewFinder.findChildViewById(2131362944, rootView) == null) {
        break missingId;
      }
      id = 2131362945;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362945, rootView) == null) {
        break missingId;
      }
      id = 2131362946;
      if ((RecyclerView) ViewFinder.findChildViewById(2131362946, rootView) == null) {
        break missingId;
      }
      // Among the types checked here are library widgets such as RecyclerView and
      // SwipeRefreshLayout.
      id = 2131362947;
      if ((SwipeRefreshLayout) ViewFinder.findChildViewById(2131362947, rootView) == null) {
        break missingId;
      }
      id = 2131362948;
      if ((TextView) ViewFinder.findChildViewById(2131362948, rootView) == null) {
        break missingId;
      }
      id = 2131362949;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362949, rootView) == null) {
        break missingId;
      }
      id = 2131362950;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362950, rootView) == null) {
        break missingId;
      }
      id = 2131362951;
      if ((HorizontalScrollView) ViewFinder.findChildViewById(2131362951, rootView) == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      final LinearLayout root = (LinearLayout) rootView;
      return new ActivityOrdersBinding();
    }
    // The resource name of the first missing id goes into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the point transactions layout and checks that each required child view is present
 * before returning an ActivityPointTransactionsBinding. bind walks a fixed list of ids and throws
 * a NullPointerException naming the first one it cannot find. The root must be a LinearLayout.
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

import com.fenlarex.legal.R;

public final class ActivityPointTransactionsBinding {
  public static ActivityPointTransactionsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPointTransactionsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next.
    final View root = inflater.inflate(R.layout.activity_point_transactions, parent, false);
    // parent must be non-null when attachToParent is true, and it gets the root before bind
    // validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPointTransactionsBinding bind(final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block with id holding the missing view and skips the return.
    missingId: {
      id = 2131363088;
      if ((FrameLayout) ViewFinder.findChildViewById(2131363088, rootView) == null) {
        break missingId;
      }
      id = 2131363090;
      if ((LinearLayout) ViewFinder.findChildViewById(2131363090, rootView) == null) {
        break missingId;
      }
      id = 2131363094;
      if ((RecyclerView) ViewFinder.findChildViewById(2131363094, rootView) == null) {
        break missingId;
      }
      id = 2131363095;
      if ((TextView) ViewFinder.findChildViewById(2131363095, rootView) == null) {
        break missingId;
      }
      id = 2131363096;
      if ((LinearLayout) ViewFinder.findChildViewById(2131363096, rootView) == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      final LinearLayout root = (LinearLayout) rootView;
      return new ActivityPointTransactionsBinding();
    }
    // The first missing id is resolved to its resource name for the exception.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

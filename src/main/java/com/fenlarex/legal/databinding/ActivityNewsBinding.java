/*
 * Inflates the news layout, or binds an existing root, and requires eight children before it
 * returns a binding. Each inflate overload reaches bind after the optional attachment. bind checks
 * the IDs in order and saves each one before its lookup. The first null result ends the checks,
 * and the saved ID is turned into the resource name carried by a NullPointerException.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlarex.legal.R;

public final class ActivityNewsBinding {
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is a separate step that happens
    // only when requested.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // This block is left early only by a break, which occurs exactly when a lookup returns null.
    missingId: {
      id = 2131362923;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362923, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362926;
      LinearLayout centerArea = ViewFinder.findChildViewById(2131362926, rootView);
      if (centerArea == null) {
        break missingId;
      }

      id = 2131362927;
      RecyclerView newsRecyclerview = ViewFinder.findChildViewById(2131362927, rootView);
      if (newsRecyclerview == null) {
        break missingId;
      }

      id = 2131362928;
      SwipeRefreshLayout newsRefresh = ViewFinder.findChildViewById(2131362928, rootView);
      if (newsRefresh == null) {
        break missingId;
      }

      id = 2131362929;
      // publicWelfare must be a FrameLayout. A view of another class under this ID throws
      // ClassCastException rather than breaking out.
      FrameLayout publicWelfare = ViewFinder.findChildViewById(2131362929, rootView);
      if (publicWelfare == null) {
        break missingId;
      }

      id = 2131362930;
      TextView reasonText = ViewFinder.findChildViewById(2131362930, rootView);
      if (reasonText == null) {
        break missingId;
      }

      id = 2131362931;
      LinearLayout reasonTip = ViewFinder.findChildViewById(2131362931, rootView);
      if (reasonTip == null) {
        break missingId;
      }

      id = 2131362932;
      // Example: if the seven earlier views exist and this one does not, id holds 2131362932, and
      // that resource is named in the exception.
      LinearLayout reasonTipIcon = ViewFinder.findChildViewById(2131362932, rootView);
      if (reasonTipIcon == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityNewsBinding();
    }
    // This line is reached only after a break, with id set to the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the law-history layout, or binds an existing root, and checks that five required
 * children exist: two FrameLayouts, two LinearLayouts and a RecyclerView. Both inflate overloads
 * end in bind. bind looks the IDs up in order and throws a NullPointerException that names the
 * first one missing.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class ActivityLawHistoryBinding {
  @NonNull
  public static ActivityLawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When it is requested, the root is added to the
    // parent before bind runs.
    View root = inflater.inflate(R.layout.activity_law_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so on a break the variable holds the ID of the
    // view that came back null.
    missingId: {
      id = 2131362723;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362723, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362724;
      FrameLayout clearHistory = ViewFinder.findChildViewById(2131362724, rootView);
      if (clearHistory == null) {
        break missingId;
      }

      id = 2131362725;
      LinearLayout deleteButton = ViewFinder.findChildViewById(2131362725, rootView);
      if (deleteButton == null) {
        break missingId;
      }

      id = 2131362726;
      LinearLayout editLayout = ViewFinder.findChildViewById(2131362726, rootView);
      if (editLayout == null) {
        break missingId;
      }

      id = 2131362728;
      // Example: if the four earlier lookups succeed and this one returns null, the error path
      // resolves 2131362728 to its resource name.
      RecyclerView historyRecyclerview = ViewFinder.findChildViewById(2131362728, rootView);
      if (historyRecyclerview == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityLawHistoryBinding();
    }
    // If the ID is not defined in these resources, getResourceName throws
    // Resources.NotFoundException before the intended exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

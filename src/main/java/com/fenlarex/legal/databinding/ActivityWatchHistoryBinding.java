/*
 * Checks that the watch-history layout contains its required children. inflate builds
 * R.layout.activity_watch_history, optionally adds it to a parent, and bind looks up five ids in
 * order, throwing on the first one missing. The returned object has no fields, so it carries no
 * view references back to the caller.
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

/**
 * Has no fields and no explicit constructor; any view the caller needs must be found in the
 * inflated tree separately.
 */
public final class ActivityWatchHistoryBinding {
  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so the message after the block names the first view
      // that is absent.
      id = R.id.backBtn;
      FrameLayout backBtn = ViewFinder.findChildViewById(id, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clearBtnContainer;
      FrameLayout clearBtnContainer = ViewFinder.findChildViewById(id, rootView);
      if (clearBtnContainer == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewFinder.findChildViewById(id, rootView);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewFinder.findChildViewById(id, rootView);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.watchHistoryList;
      RecyclerView watchHistoryList = ViewFinder.findChildViewById(id, rootView);
      if (watchHistoryList == null) {
        break missingId;
      }

      // The layout root itself is expected to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      // Reached only after all five lookups and the root cast succeed; a root that is not a
      // LinearLayout throws ClassCastException at that cast.
      return new ActivityWatchHistoryBinding();
    }
    // For example, if backBtn is found but clearBtnContainer is not, the message ends with the
    // full resource name of R.id.clearBtnContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

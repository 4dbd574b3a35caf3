/*
 * Inflates the messages layout, or binds a root supplied by the caller, and requires nine children
 * before it returns a binding. The inflate overloads funnel into bind. bind checks each ID in
 * order and records it first, so the first missing child can be named. That child's resource name
 * is thrown in a NullPointerException, and no later lookups run.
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

public final class ActivityMessagesBinding {
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and asks for no attachment, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root is added to the parent in the next step only when
    // requested, before bind runs.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, which is the value the error path resolves after a break.
    int id;
    missingId: {
      id = 2131362850;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362850, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362851;
      // centerTip must be a FrameLayout. The declared type decides what class the lookup must
      // return.
      FrameLayout centerTip = ViewFinder.findChildViewById(2131362851, rootView);
      if (centerTip == null) {
        break missingId;
      }

      id = 2131362852;
      LinearLayout contentLayout = ViewFinder.findChildViewById(2131362852, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362853;
      RecyclerView messageRecyclerview = ViewFinder.findChildViewById(2131362853, rootView);
      if (messageRecyclerview == null) {
        break missingId;
      }

      id = 2131362854;
      // The refresh layout is required alongside the RecyclerView above. Either one being absent
      // fails the bind.
      SwipeRefreshLayout messageRefresh = ViewFinder.findChildViewById(2131362854, rootView);
      if (messageRefresh == null) {
        break missingId;
      }

      id = 2131362855;
      TextView nightTipContent = ViewFinder.findChildViewById(2131362855, rootView);
      if (nightTipContent == null) {
        break missingId;
      }

      id = 2131362856;
      TextView nightTipSubContent = ViewFinder.findChildViewById(2131362856, rootView);
      if (nightTipSubContent == null) {
        break missingId;
      }

      id = 2131362857;
      LinearLayout openTopTip = ViewFinder.findChildViewById(2131362857, rootView);
      if (openTopTip == null) {
        break missingId;
      }

      id = 2131362858;
      // Example: if the eight earlier lookups succeed and this returns null, id is 2131362858 when
      // the block is left.
      LinearLayout topTip = ViewFinder.findChildViewById(2131362858, rootView);
      if (topTip == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityMessagesBinding();
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if the ID is
    // not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

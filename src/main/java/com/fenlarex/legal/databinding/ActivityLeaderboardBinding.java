/*
 * Inflates the leaderboard layout, or binds an existing root, and requires eleven children of
 * fixed classes before it returns a binding. The inflate overloads pass their root to bind after
 * any optional attachment. bind checks the IDs in order and writes each one to a local before
 * looking it up. The first missing child ends the checks, and its ID is turned into a resource
 * name for a NullPointerException.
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

import com.fenlarex.legal.R;

public final class ActivityLeaderboardBinding {
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so a given parent only contributes
    // layout params here.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // Written before each lookup, so a break leaves it pointing at the absent view.
    int id;
    missingId: {
      id = 2131362757;
      FrameLayout backButton = ViewFinder.findChildViewById(2131362757, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362758;
      TextView currentRank = ViewFinder.findChildViewById(2131362758, rootView);
      if (currentRank == null) {
        break missingId;
      }

      id = 2131362759;
      TextView leaderboardContent = ViewFinder.findChildViewById(2131362759, rootView);
      if (leaderboardContent == null) {
        break missingId;
      }

      id = 2131362760;
      LinearLayout monthlyTab = ViewFinder.findChildViewById(2131362760, rootView);
      if (monthlyTab == null) {
        break missingId;
      }

      id = 2131362761;
      // reasonRelativelayout is checked as a LinearLayout. The declared type, not the name, sets
      // the class the lookup must return.
      LinearLayout reasonRelativelayout = ViewFinder.findChildViewById(2131362761, rootView);
      if (reasonRelativelayout == null) {
        break missingId;
      }

      id = 2131362762;
      LinearLayout tabLayout = ViewFinder.findChildViewById(2131362762, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362763;
      TextView topAccuracy = ViewFinder.findChildViewById(2131362763, rootView);
      if (topAccuracy == null) {
        break missingId;
      }

      id = 2131362764;
      // Each tab view is required here. If one is missing, the whole bind fails, even though the
      // other tab was found.
      LinearLayout weeklyTab = ViewFinder.findChildViewById(2131362764, rootView);
      if (weeklyTab == null) {
        break missingId;
      }

      id = 2131362765;
      LinearLayout worthLayout = ViewFinder.findChildViewById(2131362765, rootView);
      if (worthLayout == null) {
        break missingId;
      }

      id = 2131362766;
      TextView worthUp = ViewFinder.findChildViewById(2131362766, rootView);
      if (worthUp == null) {
        break missingId;
      }

      id = 2131362767;
      // Example: if all ten earlier lookups succeed and this returns null, id holds 2131362767,
      // and the exception names that view.
      TextView worthValue = ViewFinder.findChildViewById(2131362767, rootView);
      if (worthValue == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new ActivityLeaderboardBinding();
    }
    // This line is reached only by a break, after which no further lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

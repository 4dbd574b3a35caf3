/*
 * Binds activity_search by checking that seven children exist, including a FlexboxLayout from the
 * flexbox library and an EditText. It then returns a binding that stores none of them. inflate()
 * inflates the layout unattached and passes the root to bind(). The first id that cannot be found
 * is reported by name in a NullPointerException.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Has no fields and only the default constructor, so the found views are dropped once bind()
 * returns.
 */
public final class ActivitySearchBinding {
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // Each found view goes into a local only for the null test. The cast comes first, so a child
    // of the wrong class throws ClassCastException rather than breaking out.
    missingId: {
      id = 2131363260;
      TextView backButton = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363261;
      ImageView clearIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363262;
      LinearLayout defaultShowView = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (defaultShowView == null) {
        break missingId;
      }

      id = 2131363263;
      LinearLayout historySearchTextLayout =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (historySearchTextLayout == null) {
        break missingId;
      }

      id = 2131363264;
      TextView historyTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (historyTitle == null) {
        break missingId;
      }

      id = 2131363265;
      FlexboxLayout searchFlexBox = (FlexboxLayout) ViewFinder.findChildViewById(id, rootView);
      if (searchFlexBox == null) {
        break missingId;
      }

      id = 2131363266;
      EditText searchInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (searchInput == null) {
        break missingId;
      }

      // Confirms the root is a LinearLayout. Any other type throws ClassCastException before an
      // instance is made.
      LinearLayout root = (LinearLayout) rootView;
      return new ActivitySearchBinding();
    }
    // Runs only after a break, when id holds the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

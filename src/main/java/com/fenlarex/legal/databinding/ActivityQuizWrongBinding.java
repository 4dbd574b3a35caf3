/*
 * Binds the activity_quiz_wrong layout. inflate() creates the root and passes it to bind(), which
 * looks up eight child ids in order and throws with the name of the first one not found. The
 * returned binding has no fields, so callers reach the views only through their own root
 * reference.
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

/**
 * An instance carries no state and only the implicit constructor exists, so creating one through
 * bind() just means the checks passed.
 */
public final class ActivityQuizWrongBinding {
  @NonNull
  public static ActivityQuizWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizWrongBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // The checks run upward from 2131363214. The first null lookup leaves id at that value for the
    // message after the block.
    missingId: {
      id = 2131363214;
      if ((FrameLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363215;
      if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363216;
      if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363217;
      if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363218;
      if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363219;
      if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363220;
      if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131363221;
      if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, before any binding
      // is created.
      LinearLayout root = (LinearLayout) rootView;
      return new ActivityQuizWrongBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the course quiz layout and checks that its required child views are present before
 * returning a binding object. Both inflate overloads lead into bind, which looks up each child ID
 * in a fixed order through ViewFinder.findChildViewById and stops at the first null result. A
 * missing view ends in a NullPointerException whose message carries that ID's resource name, so
 * the failure shows up at inflation time rather than later when the screen uses the view.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ActivityCourseQuizBinding {
  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCourseQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens through addView only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseQuizBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    // A break from this labeled block skips the success return and lands on the error path below,
    // with id still holding the ID that was just tried.
    missingId: {
      id = 2131362208;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131362209;
      Button btnSubmit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = 2131362210;
      TextView tvAnalysis = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = 2131362211;
      LinearLayout tvBottomStatus = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvBottomStatus == null) {
        break missingId;
      }

      id = 2131362212;
      TextView tvOptionLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOptionLabel == null) {
        break missingId;
      }

      id = 2131362213;
      LinearLayout tvOptionsIndicator = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (tvOptionsIndicator == null) {
        break missingId;
      }

      id = 2131362214;
      TextView tvScoreLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvScoreLabel == null) {
        break missingId;
      }

      LinearLayout rootView2 = (LinearLayout) rootView;
      id = 2131362216;
      TextView viewPager = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCourseQuizBinding();
    }
    // Example: if only the second lookup fails, id is 2131362209 when control arrives here, and
    // the message names that entry rather than any later one.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}

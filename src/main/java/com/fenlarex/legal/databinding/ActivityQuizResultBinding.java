/*
 * Inflates or binds the activity_quiz_result layout, verifies seventeen required child views, and
 * keeps the answer_container view as the binding's contentView. The two inflate overloads feed the
 * inflated root into bind. bind runs the lookups in a fixed order and, at the first null from
 * ViewFinder.findChildViewById, breaks out with id still naming that view; the resulting
 * NullPointerException carries its resource name. Success also needs the root to be a
 * LinearLayout. The other views found are checked but not kept.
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
 * Immutable wrapper around one view; instances built through bind always hold a view that was
 * found under the result layout's root.
 */
public final class ActivityQuizResultBinding {
  /**
   * The view looked up under R.id.answer_container, not the layout root.
   */
  @NonNull
  public final View contentView;

  /**
   * Callers can construct directly with any view, which skips the presence checks bind performs.
   */
  public ActivityQuizResultBinding(@NonNull View contentView) {
    this.contentView = contentView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root's XML LayoutParams are not
   * applied.
   */
  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since parent.addView does the attaching.
   */
  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not letting the inflater attach keeps its return value the inflated view itself; with true
    // it would return parent, and bind would run over the parent's tree.
    View root = inflater.inflate(R.layout.activity_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from answer_container through result_times6, and a null stops the block
   * immediately. For example, if result_c0 and result_c2 resolve but result_c4 is missing, id
   * stays R.id.result_c4 and the ten lookups after it are skipped.
   */
  @NonNull
  public static ActivityQuizResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed as View because this result becomes contentView, the only value passed out of bind.
      id = R.id.answer_container;
      View answerContainer = ViewFinder.findChildViewById(id, rootView);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_view;
      TextView answerView = ViewFinder.findChildViewById(id, rootView);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewFinder.findChildViewById(id, rootView);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_record;
      FrameLayout btnRecord = ViewFinder.findChildViewById(id, rootView);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.result_c0;
      TextView resultC0 = ViewFinder.findChildViewById(id, rootView);
      if (resultC0 == null) {
        break missingId;
      }

      id = R.id.result_c2;
      TextView resultC2 = ViewFinder.findChildViewById(id, rootView);
      if (resultC2 == null) {
        break missingId;
      }

      id = R.id.result_c4;
      LinearLayout resultC4 = ViewFinder.findChildViewById(id, rootView);
      if (resultC4 == null) {
        break missingId;
      }

      id = R.id.result_c5;
      TextView resultC5 = ViewFinder.findChildViewById(id, rootView);
      if (resultC5 == null) {
        break missingId;
      }

      id = R.id.result_c6;
      TextView resultC6 = ViewFinder.findChildViewById(id, rootView);
      if (resultC6 == null) {
        break missingId;
      }

      id = R.id.result_status;
      TextView resultStatus = ViewFinder.findChildViewById(id, rootView);
      if (resultStatus == null) {
        break missingId;
      }

      id = R.id.result_times0;
      TextView resultTimes0 = ViewFinder.findChildViewById(id, rootView);
      if (resultTimes0 == null) {
        break missingId;
      }

      id = R.id.result_times1;
      TextView resultTimes1 = ViewFinder.findChildViewById(id, rootView);
      if (resultTimes1 == null) {
        break missingId;
      }

      id = R.id.result_times2;
      TextView resultTimes2 = ViewFinder.findChildViewById(id, rootView);
      if (resultTimes2 == null) {
        break missingId;
      }

      id = R.id.result_times3;
      TextView resultTimes3 = ViewFinder.findChildViewById(id, rootView);
      if (resultTimes3 == null) {
        break missingId;
      }

      id = R.id.result_times4;
      TextView resultTimes4 = ViewFinder.findChildViewById(id, rootView);
      if (resultTimes4 == null) {
        break missingId;
      }

      id = R.id.result_times5;
      TextView resultTimes5 = ViewFinder.findChildViewById(id, rootView);
      if (resultTimes5 == null) {
        break missingId;
      }

      id = R.id.result_times6;
      TextView resultTimes6 = ViewFinder.findChildViewById(id, rootView);
      if (resultTimes6 == null) {
        break missingId;
      }

      // The root view is expected to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // Constructed only after all seventeen views were found and the root cast succeeded.
      return new ActivityQuizResultBinding(answerContainer);
    }
    // The numeric id left by the break is turned into its full package:type/entry name for the
    // message. If these resources do not know the id, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

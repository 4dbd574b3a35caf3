/*
 * Inflates or binds the activity_quiz_answer layout, checks that twenty required child views
 * exist, and keeps one of them, answer_check_content, as the binding's contentView. Both inflate
 * overloads pass the inflated root to bind, which looks up ids in a fixed order and leaves a
 * labeled block at the first null result from ViewFinder.findChildViewById. That exit turns the
 * last id tried into a NullPointerException carrying its resource name. When all lookups succeed,
 * the root must also cast to LinearLayout before the binding is built. No other view found along
 * the way is kept.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

/**
 * Immutable holder whose single field is fixed at construction; bind is the only path shown that
 * creates instances with a checked view.
 */
public final class ActivityQuizAnswerBinding {
  /**
   * Holds the view found under R.id.answer_check_content, a child somewhere under the root rather
   * than the root itself.
   */
  @NonNull
  public final View contentView;

  /**
   * Public, so callers can also wrap any view directly without going through bind's checks.
   */
  public ActivityQuizAnswerBinding(@NonNull View contentView) {
    this.contentView = contentView;
  }

  /**
   * Detached inflation with no parent, so LayoutParams from the layout's root element are not
   * applied.
   */
  @NonNull
  public static ActivityQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since attaching is done here by
   * parent.addView.
   */
  @NonNull
  public static ActivityQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated view itself, not the
    // parent. bind then searches the right subtree, while parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_quiz_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in lookup order decides the error. For example, if answer and answer2
   * resolve but answer_back_2_top is absent, id stays R.id.answer_back_2_top and the seventeen
   * later lookups never run.
   */
  @NonNull
  public static ActivityQuizAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewFinder.findChildViewById(id, rootView);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer2;
      FrameLayout answer2 = ViewFinder.findChildViewById(id, rootView);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_back_2_top;
      LinearLayout answerBack2Top = ViewFinder.findChildViewById(id, rootView);
      if (answerBack2Top == null) {
        break missingId;
      }

      id = R.id.answer_back_2_top_content;
      LinearLayout answerBack2TopContent = ViewFinder.findChildViewById(id, rootView);
      if (answerBack2TopContent == null) {
        break missingId;
      }

      id = R.id.answer_back_2_top_hint;
      TextView answerBack2TopHint = ViewFinder.findChildViewById(id, rootView);
      if (answerBack2TopHint == null) {
        break missingId;
      }

      id = R.id.answer_back_2_top_hint2;
      TextView answerBack2TopHint2 = ViewFinder.findChildViewById(id, rootView);
      if (answerBack2TopHint2 == null) {
        break missingId;
      }

      id = R.id.answer_back_2_top_info;
      LinearLayout answerBack2TopInfo = ViewFinder.findChildViewById(id, rootView);
      if (answerBack2TopInfo == null) {
        break missingId;
      }

      id = R.id.answer_back_2_top_status;
      TextView answerBack2TopStatus = ViewFinder.findChildViewById(id, rootView);
      if (answerBack2TopStatus == null) {
        break missingId;
      }

      id = R.id.answer_back_2_top_title;
      TextView answerBack2TopTitle = ViewFinder.findChildViewById(id, rootView);
      if (answerBack2TopTitle == null) {
        break missingId;
      }

      id = R.id.answer_explain;
      LinearLayout answerExplain = ViewFinder.findChildViewById(id, rootView);
      if (answerExplain == null) {
        break missingId;
      }

      id = R.id.answer_explain_content;
      LinearLayout answerExplainContent = ViewFinder.findChildViewById(id, rootView);
      if (answerExplainContent == null) {
        break missingId;
      }

      id = R.id.answer_state_tip;
      ImageView answerStateTip = ViewFinder.findChildViewById(id, rootView);
      if (answerStateTip == null) {
        break missingId;
      }

      id = R.id.answer_state_title;
      TextView answerStateTitle = ViewFinder.findChildViewById(id, rootView);
      if (answerStateTitle == null) {
        break missingId;
      }

      // Typed as plain View because the binding stores it as a View; this lookup is the one whose
      // result leaves bind.
      id = R.id.answer_check_content;
      View answerCheckContent = ViewFinder.findChildViewById(id, rootView);
      if (answerCheckContent == null) {
        break missingId;
      }

      id = R.id.answer_tip;
      TextView answerTip = ViewFinder.findChildViewById(id, rootView);
      if (answerTip == null) {
        break missingId;
      }

      id = R.id.answer_tip_content;
      LinearLayout answerTipContent = ViewFinder.findChildViewById(id, rootView);
      if (answerTipContent == null) {
        break missingId;
      }

      id = R.id.answer_tip_content_types;
      TextView answerTipContentTypes = ViewFinder.findChildViewById(id, rootView);
      if (answerTipContentTypes == null) {
        break missingId;
      }

      id = R.id.answer_tip_question;
      LinearLayout answerTipQuestion = ViewFinder.findChildViewById(id, rootView);
      if (answerTipQuestion == null) {
        break missingId;
      }

      id = R.id.answer_times_content;
      TextView answerTimesContent = ViewFinder.findChildViewById(id, rootView);
      if (answerTimesContent == null) {
        break missingId;
      }

      id = R.id.answer_times_right;
      TextView answerTimesRight = ViewFinder.findChildViewById(id, rootView);
      if (answerTimesRight == null) {
        break missingId;
      }

      // The root view is expected to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // Built only after every lookup returned non-null and the root proved to be a LinearLayout.
      return new ActivityQuizAnswerBinding(answerCheckContent);
    }
    // Turns the numeric id left by the break into its package:type/entry name for the message. An
    // id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the activity_quiz_special layout, and returns a binding only once fifteen
 * required child views are found. Both inflate overloads route the inflated root through bind.
 * bind looks up each id in a fixed order and exits a labeled block at the first null from
 * ViewFinder.findChildViewById, turning the id left in place into a NullPointerException with its
 * resource name. After the lookups, the root must cast to LinearLayout. The binding holds no
 * fields, so success is its whole result.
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
import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.R;

/**
 * Field-less and constructed with no arguments; each instance only records that bind completed.
 */
public final class ActivityQuizSpecialBinding {
  /**
   * Detached inflation; with a null parent, LayoutInflater builds no LayoutParams for the layout's
   * root element.
   */
  @NonNull
  public static ActivityQuizSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because this method attaches the view itself
   * through parent.addView.
   */
  @NonNull
  public static ActivityQuizSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated view, not the parent, because attaching is left to the
    // check below; this gives bind the layout's own root.
    View root = inflater.inflate(R.layout.activity_quiz_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id and then tests the result, so the label's exit point always sees the id
   * that failed. For example, a missing card_action_p after six successful lookups skips the
   * remaining eight and reports card_action_p. card_action_p is expected as an androidx
   * NestedScrollView.
   */
  @NonNull
  public static ActivityQuizSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_action;
      FrameLayout cardAction = ViewFinder.findChildViewById(id, rootView);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.card_action_content_cat;
      TextView cardActionContentCat = ViewFinder.findChildViewById(id, rootView);
      if (cardActionContentCat == null) {
        break missingId;
      }

      id = R.id.card_action_img;
      FrameLayout cardActionImg = ViewFinder.findChildViewById(id, rootView);
      if (cardActionImg == null) {
        break missingId;
      }

      id = R.id.card_action_img_tip;
      LinearLayout cardActionImgTip = ViewFinder.findChildViewById(id, rootView);
      if (cardActionImgTip == null) {
        break missingId;
      }

      id = R.id.card_action_img_tip_hint;
      TextView cardActionImgTipHint = ViewFinder.findChildViewById(id, rootView);
      if (cardActionImgTipHint == null) {
        break missingId;
      }

      id = R.id.card_action_img_tip_times;
      TextView cardActionImgTipTimes = ViewFinder.findChildViewById(id, rootView);
      if (cardActionImgTipTimes == null) {
        break missingId;
      }

      id = R.id.card_action_p;
      NestedScrollView cardActionP = ViewFinder.findChildViewById(id, rootView);
      if (cardActionP == null) {
        break missingId;
      }

      id = R.id.card_action_tips;
      LinearLayout cardActionTips = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTips == null) {
        break missingId;
      }

      id = R.id.card_action_tips_content;
      LinearLayout cardActionTipsContent = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTipsContent == null) {
        break missingId;
      }

      id = R.id.card_action_tips_content_explain;
      TextView cardActionTipsContentExplain = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTipsContentExplain == null) {
        break missingId;
      }

      id = R.id.card_action_tips_content_option;
      TextView cardActionTipsContentOption = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTipsContentOption == null) {
        break missingId;
      }

      id = R.id.card_action_tips_content_question;
      TextView cardActionTipsContentQuestion = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTipsContentQuestion == null) {
        break missingId;
      }

      id = R.id.card_action_title;
      TextView cardActionTitle = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTitle == null) {
        break missingId;
      }

      id = R.id.card_action_title2;
      LinearLayout cardActionTitle2 = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTitle2 == null) {
        break missingId;
      }

      id = R.id.card_action_title2_content_cat;
      TextView cardActionTitle2ContentCat = ViewFinder.findChildViewById(id, rootView);
      if (cardActionTitle2ContentCat == null) {
        break missingId;
      }

      // The root view is expected to be a LinearLayout.
      LinearLayout quizSpecial = (LinearLayout) rootView;

      // Returned only when all fifteen lookups were non-null and the root is a LinearLayout.
      return new ActivityQuizSpecialBinding();
    }
    // Resolves the failing id to its package:type/entry name for the exception text. An id these
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

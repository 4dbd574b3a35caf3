/*
 * Inflates or binds the activity_quiz_home layout, checking thirteen required child views before
 * returning a binding. The inflate overloads hand the inflated root to bind. bind tries each id in
 * a fixed order, ends at the first null from ViewFinder.findChildViewById, and reports that id in
 * a NullPointerException. A root that is not a LinearLayout fails the cast after the lookups. The
 * binding stores nothing, so its existence is the only result callers receive.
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
import com.google.android.material.card.MaterialCardView;

/**
 * No fields or explicit constructor; an instance signals only that bind's checks passed.
 */
public final class ActivityQuizHomeBinding {
  /**
   * Inflates detached with a null parent, so the layout's root element gets no parent-generated
   * LayoutParams.
   */
  @NonNull
  public static ActivityQuizHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is attached by parent.addView.
   */
  @NonNull
  public static ActivityQuizHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new view rather than the parent, so bind
    // searches the inflated tree.
    View root = inflater.inflate(R.layout.activity_quiz_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every test, so a break leaves it holding the missing view. For instance,
   * a missing card_spe_record stops the search after five successes, and the message names
   * card_spe_record. The first lookup uses R.id.card_quiz_action, although its local is named
   * cardAction. card_spe_record is expected as a Material Components MaterialCardView.
   */
  @NonNull
  public static ActivityQuizHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_quiz_action;
      FrameLayout cardAction = ViewFinder.findChildViewById(id, rootView);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.card_action_content;
      LinearLayout cardActionContent = ViewFinder.findChildViewById(id, rootView);
      if (cardActionContent == null) {
        break missingId;
      }

      id = R.id.card_action_content_out;
      LinearLayout cardActionContentOut = ViewFinder.findChildViewById(id, rootView);
      if (cardActionContentOut == null) {
        break missingId;
      }

      id = R.id.card_spe_action;
      LinearLayout cardSpeAction = ViewFinder.findChildViewById(id, rootView);
      if (cardSpeAction == null) {
        break missingId;
      }

      id = R.id.card_spe_action_content;
      LinearLayout cardSpeActionContent = ViewFinder.findChildViewById(id, rootView);
      if (cardSpeActionContent == null) {
        break missingId;
      }

      id = R.id.card_spe_record;
      MaterialCardView cardSpeRecord = ViewFinder.findChildViewById(id, rootView);
      if (cardSpeRecord == null) {
        break missingId;
      }

      id = R.id.card_spe_record_diff;
      TextView cardSpeRecordDiff = ViewFinder.findChildViewById(id, rootView);
      if (cardSpeRecordDiff == null) {
        break missingId;
      }

      id = R.id.card_spe_record_times;
      TextView cardSpeRecordTimes = ViewFinder.findChildViewById(id, rootView);
      if (cardSpeRecordTimes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = ViewFinder.findChildViewById(id, rootView);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2_content;
      LinearLayout title2Content = ViewFinder.findChildViewById(id, rootView);
      if (title2Content == null) {
        break missingId;
      }

      id = R.id.title2_course;
      TextView title2Course = ViewFinder.findChildViewById(id, rootView);
      if (title2Course == null) {
        break missingId;
      }

      id = R.id.title2_my;
      LinearLayout title2My = ViewFinder.findChildViewById(id, rootView);
      if (title2My == null) {
        break missingId;
      }

      // The root view is expected to be a LinearLayout.
      LinearLayout quizHome = (LinearLayout) rootView;

      // Returned only after all thirteen lookups succeed and the root cast holds.
      return new ActivityQuizHomeBinding();
    }
    // The message uses the full package:type/entry name. An id these resources do not know makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

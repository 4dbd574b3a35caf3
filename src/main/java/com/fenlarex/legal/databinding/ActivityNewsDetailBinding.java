/*
 * Inflates the news detail layout and checks that each required child view is present, returning
 * an ActivityNewsDetailBinding only when every lookup succeeds. Both inflate overloads end in
 * bind, so a layout built either way goes through the same checks. bind walks a fixed list of view
 * ids in order. On the first view it cannot find, it turns that id into its resource name and
 * throws a NullPointerException carrying that name. The root view must also be a LinearLayout.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

/**
 * Holds no view references, so getting an instance only tells the caller that bind's checks passed
 * for that view tree.
 */
public final class ActivityNewsDetailBinding {
  /**
   * Uses no parent and does not attach, so the inflated root gets no layout params from a
   * container; the checks are the same as in the three-argument form.
   */
  public static ActivityNewsDetailBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewsDetailBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params while the attach decision is left to the next step.
    final View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. The
    // view is attached before bind runs, so if a check fails the view stays in the parent while
    // the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in a fixed order, so when two views are missing only the earlier one in this
   * sequence is named in the exception.
   */
  public static ActivityNewsDetailBinding bind(final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // This is a labelled block: each failed lookup breaks out past the return with id still
    // holding the view that was not found, which is how the code after the block knows what to
    // report.
    missingId: {
      id = 2131362894;
      if ((TextView) ViewFinder.findChildViewById(2131362894, rootView) == null) {
        break missingId;
      }
      id = 2131362895;
      if ((ImageView) ViewFinder.findChildViewById(2131362895, rootView) == null) {
        break missingId;
      }
      id = 2131362896;
      if ((FrameLayout) ViewFinder.findChildViewById(2131362896, rootView) == null) {
        break missingId;
      }
      id = 2131362897;
      if ((WebView) ViewFinder.findChildViewById(2131362897, rootView) == null) {
        break missingId;
      }
      id = 2131362898;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362898, rootView) == null) {
        break missingId;
      }
      id = 2131362899;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362899, rootView) == null) {
        break missingId;
      }
      id = 2131362900;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362900, rootView) == null) {
        break missingId;
      }
      id = 2131362901;
      if ((ImageView) ViewFinder.findChildViewById(2131362901, rootView) == null) {
        break missingId;
      }
      id = 2131362902;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362902, rootView) == null) {
        break missingId;
      }
      id = 2131362903;
      if ((ImageView) ViewFinder.findChildViewById(2131362903, rootView) == null) {
        break missingId;
      }
      id = 2131362904;
      if ((TextView) ViewFinder.findChildViewById(2131362904, rootView) == null) {
        break missingId;
      }
      id = 2131362905;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362905, rootView) == null) {
        break missingId;
      }
      id = 2131362906;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362906, rootView) == null) {
        break missingId;
      }
      id = 2131362907;
      if ((TextView) ViewFinder.findChildViewById(2131362907, rootView) == null) {
        break missingId;
      }
      id = 2131362908;
      if ((ImageView) ViewFinder.findChildViewById(2131362908, rootView) == null) {
        break missingId;
      }
      id = 2131362909;
      if ((TextView) ViewFinder.findChildViewById(2131362909, rootView) == null) {
        break missingId;
      }
      id = 2131362910;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362910, rootView) == null) {
        break missingId;
      }
      id = 2131362911;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362911, rootView) == null) {
        break missingId;
      }
      id = 2131362912;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362912, rootView) == null) {
        break missingId;
      }
      id = 2131362913;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362913, rootView) == null) {
        break missingId;
      }
      id = 2131362914;
      if ((FrameLayout) ViewFinder.findChildViewById(2131362914, rootView) == null) {
        break missingId;
      }
      id = 2131362915;
      if ((TextView) ViewFinder.findChildViewById(2131362915, rootView) == null) {
        break missingId;
      }
      id = 2131362916;
      if ((TextView) ViewFinder.findChildViewById(2131362916, rootView) == null) {
        break missingId;
      }
      id = 2131362917;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362917, rootView) == null) {
        break missingId;
      }
      id = 2131362918;
      if ((TextView) ViewFinder.findChildViewById(2131362918, rootView) == null) {
        break missingId;
      }
      id = 2131362919;
      if ((TextView) ViewFinder.findChildViewById(2131362919, rootView) == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout, so bind also needs
      // that root type even though the cast value is not passed on.
      final LinearLayout root = (LinearLayout) rootView;
      return new ActivityNewsDetailBinding();
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the order detail layout and checks, in a fixed order, that each required child view
 * exists before returning an ActivityOrderDetailBinding. Both inflate overloads pass the inflated
 * root to bind. bind records each id before looking it up, so when a lookup finds nothing the
 * label break leaves that id ready to be turned into a resource name. The first missing view ends
 * the call with a NullPointerException. The root must also be a LinearLayout, and a binding is
 * only returned after every check has passed.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Has no fields, so an instance only confirms that bind found every required view in the tree it
 * was given.
 */
public final class ActivityOrderDetailBinding {
  /**
   * Inflates with no parent and without attaching; the root then gets no layout params from a
   * container.
   */
  public static ActivityOrderDetailBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderDetailBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is handled separately below.
    final View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind runs, so
    // it remains in the parent if a required view turns out to be missing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With several views missing, only the earliest in this sequence is reported, because the first
   * break ends the checks.
   */
  public static ActivityOrderDetailBinding bind(final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A labelled block: each failed check breaks out with id still set, skipping construction and
    // falling through to the error path.
    missingId: {
      id = 2131362952;
      if ((TextView) ViewFinder.findChildViewById(2131362952, rootView) == null) {
        break missingId;
      }
      id = 2131362953;
      if ((TextView) ViewFinder.findChildViewById(2131362953, rootView) == null) {
        break missingId;
      }
      id = 2131362954;
      if ((ImageView) ViewFinder.findChildViewById(2131362954, rootView) == null) {
        break missingId;
      }
      id = 2131362955;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362955, rootView) == null) {
        break missingId;
      }
      id = 2131362956;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362956, rootView) == null) {
        break missingId;
      }
      id = 2131362957;
      if ((ImageView) ViewFinder.findChildViewById(2131362957, rootView) == null) {
        break missingId;
      }
      id = 2131362958;
      if ((TextView) ViewFinder.findChildViewById(2131362958, rootView) == null) {
        break missingId;
      }
      id = 2131362959;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362959, rootView) == null) {
        break missingId;
      }
      id = 2131362960;
      if ((ImageView) ViewFinder.findChildViewById(2131362960, rootView) == null) {
        break missingId;
      }
      id = 2131362961;
      if ((TextView) ViewFinder.findChildViewById(2131362961, rootView) == null) {
        break missingId;
      }
      id = 2131362962;
      if ((TextView) ViewFinder.findChildViewById(2131362962, rootView) == null) {
        break missingId;
      }
      id = 2131362963;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362963, rootView) == null) {
        break missingId;
      }
      id = 2131362964;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362964, rootView) == null) {
        break missingId;
      }
      id = 2131362965;
      if ((TextView) ViewFinder.findChildViewById(2131362965, rootView) == null) {
        break missingId;
      }
      // The one lookup in this list cast to the Material library's ShapeableImageView instead of a
      // platform widget.
      id = 2131362966;
      if ((ShapeableImageView) ViewFinder.findChildViewById(2131362966, rootView) == null) {
        break missingId;
      }
      id = 2131362967;
      if ((TextView) ViewFinder.findChildViewById(2131362967, rootView) == null) {
        break missingId;
      }
      id = 2131362968;
      if ((TextView) ViewFinder.findChildViewById(2131362968, rootView) == null) {
        break missingId;
      }
      id = 2131362969;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362969, rootView) == null) {
        break missingId;
      }
      id = 2131362970;
      if ((TextView) ViewFinder.findChildViewById(2131362970, rootView) == null) {
        break missingId;
      }
      id = 2131362971;
      if ((TextView) ViewFinder.findChildViewById(2131362971, rootView) == null) {
        break missingId;
      }
      id = 2131362972;
      if ((ImageView) ViewFinder.findChildViewById(2131362972, rootView) == null) {
        break missingId;
      }
      id = 2131362973;
      if ((TextView) ViewFinder.findChildViewById(2131362973, rootView) == null) {
        break missingId;
      }
      id = 2131362974;
      if ((TextView) ViewFinder.findChildViewById(2131362974, rootView) == null) {
        break missingId;
      }
      id = 2131362975;
      if ((TextView) ViewFinder.findChildViewById(2131362975, rootView) == null) {
        break missingId;
      }
      id = 2131362976;
      if ((LinearLayout) ViewFinder.findChildViewById(2131362976, rootView) == null) {
        break missingId;
      }
      id = 2131362977;
      if ((TextView) ViewFinder.findChildViewById(2131362977, rootView) == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout, so this root type is also a
      // requirement of bind.
      final LinearLayout root = (LinearLayout) rootView;
      return new ActivityOrderDetailBinding();
    }
    // Converts the recorded id into its package:type/entry name for the message; getResourceName
    // throws if these resources do not know the id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

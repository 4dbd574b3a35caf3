package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCourseBinding {
  /**
   * This is the root view itself, cast in bind. Unlike the children, it is not looked up by id.
   */
  public final MaterialCardView card;

  public final TextView durationView;

  /**
   * The subtitle, duration and title fields are each set from a lookup that passed its null test,
   * so none is null once the binding exists.
   */
  public final TextView subtitleView;

  public final TextView titleView;

  public ItemCourseBinding(MaterialCardView card, TextView durationView, TextView subtitleView,
      TextView titleView) {
    this.card = card;
    this.durationView = durationView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static ItemCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemCourseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.durationView;
      TextView durationView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens here, after all three lookups pass. A root that is not a
      // MaterialCardView fails with ClassCastException rather than a missing-id message.
      return new ItemCourseBinding((MaterialCardView) rootView, durationView, subtitleView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_consult_home, checks that its required children exist, and returns a binding
 * with no fields. inflate inflates without attaching, optionally adds the view to the parent, and
 * calls bind. bind tries each id in order and breaks out at the first null, throwing a
 * NullPointerException that names that id. On success it casts the root to LinearLayout.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fenlarex.legal.R;

public final class ActivityConsultHomeBinding {
  /**
   * Passes no parent and false, so the view is left detached.
   */
  public static ActivityConsultHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConsultHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than the parent, as
    // bind requires.
    View view = inflater.inflate(R.layout.activity_consult_home, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityConsultHomeBinding bind(View rootView) {
    // Each required child is checked in turn; the first missing id is reported below.
    int id;
    missingId: {
      // casePlus is tried first, so it is the one reported even when later ids such as topScroll
      // are missing too.
      id = R.id.casePlus;
      LinearLayout casePlus = ViewFinder.findChildViewById(id, rootView);
      if (casePlus == null) {
        break missingId;
      }

      id = R.id.casePlusText;
      TextView casePlusText = ViewFinder.findChildViewById(id, rootView);
      if (casePlusText == null) {
        break missingId;
      }

      id = R.id.classroomHighlightPlus;
      FrameLayout classroomHighlightPlus = ViewFinder.findChildViewById(id, rootView);
      if (classroomHighlightPlus == null) {
        break missingId;
      }

      id = R.id.consultRecommendContent;
      TextView consultRecommendContent = ViewFinder.findChildViewById(id, rootView);
      if (consultRecommendContent == null) {
        break missingId;
      }

      // consultTabMore, consultTabRefresh, consultTabTitle and consultTabView are separate
      // required ids.
      id = R.id.consultTabMore;
      TextView consultTabMore = ViewFinder.findChildViewById(id, rootView);
      if (consultTabMore == null) {
        break missingId;
      }

      id = R.id.consultTabRefresh;
      LinearLayout consultTabRefresh = ViewFinder.findChildViewById(id, rootView);
      if (consultTabRefresh == null) {
        break missingId;
      }

      id = R.id.consultTabTitle;
      TextView consultTabTitle = ViewFinder.findChildViewById(id, rootView);
      if (consultTabTitle == null) {
        break missingId;
      }

      id = R.id.consultTabView;
      TextView consultTabView = ViewFinder.findChildViewById(id, rootView);
      if (consultTabView == null) {
        break missingId;
      }

      id = R.id.supportEntrance;
      LinearLayout supportEntrance = ViewFinder.findChildViewById(id, rootView);
      if (supportEntrance == null) {
        break missingId;
      }

      id = R.id.topScroll;
      NestedScrollView topScroll = ViewFinder.findChildViewById(id, rootView);
      if (topScroll == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type throws ClassCastException after all
      // lookups pass.
      LinearLayout viewInitializer = (LinearLayout) rootView;

      // Holds no view references; a return only means that every id resolved.
      return new ActivityConsultHomeBinding();
    }
    // For example, if only supportEntrance is missing, id is R.id.supportEntrance, and the message
    // ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

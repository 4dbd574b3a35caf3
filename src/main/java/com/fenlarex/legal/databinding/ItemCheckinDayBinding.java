package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemCheckinDayBinding {
  public static ItemCheckinDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCheckinDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_checkin_day, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Precondition: every lookup must return non-null and rootView must be a FrameLayout. The root
   * cast comes last, so missing ids are reported ahead of a wrong root type.
   */
  public static ItemCheckinDayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkinBadgeImage;
      ImageView checkinBadgeImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (checkinBadgeImage == null) {
        break missingId;
      }

      id = R.id.checkinDay;
      TextView checkinDay = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (checkinDay == null) {
        break missingId;
      }

      id = R.id.checkinPoints;
      TextView checkinPoints = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (checkinPoints == null) {
        break missingId;
      }

      id = R.id.checkinState;
      TextView checkinState = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (checkinState == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ItemCheckinDayBinding();
    }
    // id is assigned before each null test, so the break always leaves it holding the id whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

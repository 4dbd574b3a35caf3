package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemBottomTabBinding {
  public static ItemBottomTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBottomTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemBottomTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iconBg;
      ImageView iconBg = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      // The FrameLayout cast throws ClassCastException if this id resolves to another view type. A
      // null result passes the cast and is caught by the test below.
      FrameLayout iconLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemBottomTabBinding();
    }
    // This is reached only through a break, with id set to the lookup that failed. For example, a
    // missing titleText is reported after the three icon views pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

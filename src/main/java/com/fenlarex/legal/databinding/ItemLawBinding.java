/*
 * Inflates item_law and requires two child ids, 2131362731 and 2131362732, under a LinearLayout
 * root. The first failed lookup throws with that id's name. The root cast runs after both lookups.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ItemLawBinding {
  @NonNull
  public static ItemLawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout params; the view joins the parent through
   * addView when attachToParent is true.
   */
  @NonNull
  public static ItemLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_law, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLawBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // If 2131362731 is found and 2131362732 is not, the break leaves id at 2131362732 and the
    // message names that resource.
    missingId: {
      id = 2131362731;
      TextView lawCardContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (lawCardContent == null) {
        break missingId;
      }

      id = 2131362732;
      TextView lawCardTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (lawCardTitle == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      LinearLayout lawCardCommunity = (LinearLayout) rootView;

      return new ItemLawBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

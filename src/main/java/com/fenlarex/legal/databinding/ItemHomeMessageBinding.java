/*
 * Inflates item_home_message and checks seven child ids under a LinearLayout root. The views at
 * 2131362832 and 2131362840 are handed to the constructor as primaryView and secondaryView. The
 * other five are checked for presence only. A null lookup at any step throws with that id's
 * resource name, so no binding is built with a missing view.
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

public final class ItemHomeMessageBinding {
  /**
   * Holds the child at id 2131362832, found and null-checked in bind before construction.
   */
  @NonNull
  public final View primaryView;

  /**
   * Holds the child at id 2131362840, the last id bind checks, so it is assigned only when every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final View secondaryView;

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Arguments are stored as given with no checks of their own; the non-null guarantee comes from
   * bind.
   */
  public ItemHomeMessageBinding(View primaryView, View secondaryView) {
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  @NonNull
  public static ItemHomeMessageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The ids are not contiguous (2131362827, 2131362832–2131362834, 2131362838–2131362840). id
    // always reflects the lookup just attempted, so the reported name matches the missing child.
    missingId: {
      id = 2131362827;
      TextView msgActions = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (msgActions == null) {
        break missingId;
      }

      id = 2131362832;
      View primaryView = ViewFinder.findChildViewById(id, rootView);
      if (primaryView == null) {
        break missingId;
      }

      id = 2131362833;
      ImageView msgBigTitle = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (msgBigTitle == null) {
        break missingId;
      }

      id = 2131362834;
      FrameLayout msgCard = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (msgCard == null) {
        break missingId;
      }

      id = 2131362838;
      TextView msgCardSubtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (msgCardSubtitle == null) {
        break missingId;
      }

      id = 2131362839;
      TextView msgCardTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (msgCardTitle == null) {
        break missingId;
      }

      id = 2131362840;
      // Neither stored view is cast, so the layout may give these two ids any view type.
      View secondaryView = ViewFinder.findChildViewById(id, rootView);
      if (secondaryView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // have succeeded.
      LinearLayout favCardCommunity = (LinearLayout) rootView;

      return new ItemHomeMessageBinding(primaryView, secondaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

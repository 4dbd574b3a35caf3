/*
 * Inflates item_home_entry and checks five child ids under a FrameLayout root: 2131362348 to
 * 2131362351, then 2131362585. The view found at 2131362585 is kept as entryContainer. The other
 * four are checked for presence only. The first null lookup throws with that id's resource name.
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

public final class ItemHomeEntryBinding {
  /**
   * Set once from the lookup at 2131362585, which bind checks for null before constructing, so a
   * bound instance always holds a non-null view here.
   */
  @NonNull
  public final View entryContainer;

  @NonNull
  public static ItemHomeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_home_entry, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Direct construction bypasses bind's checks, so a caller using it must supply the view itself.
   */
  public ItemHomeEntryBinding(View entryContainer) {
    this.entryContainer = entryContainer;
  }

  @NonNull
  public static ItemHomeEntryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The last check uses 2131362585, which is out of sequence with the others. Because it runs
    // last, a layout missing both it and 2131362349 reports 2131362349.
    missingId: {
      id = 2131362348;
      TextView entryDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (entryDesc == null) {
        break missingId;
      }

      id = 2131362349;
      ImageView entryIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (entryIcon == null) {
        break missingId;
      }

      id = 2131362350;
      TextView entryTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (entryTitle == null) {
        break missingId;
      }

      id = 2131362351;
      LinearLayout entryVisual = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (entryVisual == null) {
        break missingId;
      }

      id = 2131362585;
      // This lookup is stored untyped, so the layout may use any view class for this id.
      View entryContainer = ViewFinder.findChildViewById(id, rootView);
      if (entryContainer == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all five lookups, so a wrong root type is reported only
      // when every child exists.
      FrameLayout favCardCommunity = (FrameLayout) rootView;

      return new ItemHomeEntryBinding(entryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates item_law_history and checks three child ids, 2131362727, 2131362729 and 2131362730,
 * under a MaterialCardView root. The ids are tried in that order, and the first null lookup throws
 * with that id's resource name. The binding is returned only after the root cast succeeds.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemLawHistoryBinding {
  @NonNull
  public static ItemLawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws at addView, so a parentless inflate
   * must pass false.
   */
  @NonNull
  public static ItemLawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_law_history, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLawHistoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // 2131362728 is not among the ids checked, so its presence in the layout makes no difference
    // to binding.
    missingId: {
      id = 2131362727;
      TextView historyContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (historyContent == null) {
        break missingId;
      }

      id = 2131362729;
      TextView historyQuery = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (historyQuery == null) {
        break missingId;
      }

      id = 2131362730;
      TextView historyTime = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (historyTime == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a different root type throws ClassCastException once
      // the three children are found.
      MaterialCardView root = (MaterialCardView) rootView;

      return new ItemLawHistoryBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failure points at the layout entry by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

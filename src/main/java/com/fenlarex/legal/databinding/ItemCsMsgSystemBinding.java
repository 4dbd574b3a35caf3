/*
 * Inflates item_cs_msg_system and requires a single child id under a LinearLayout root. Binding
 * succeeds only when that lookup returns non-null and the cast succeeds; otherwise it throws.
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

public final class ItemCsMsgSystemBinding {
  @NonNull
  public static ItemCsMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_cs_msg_system, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemCsMsgSystemBinding bind(@NonNull View rootView) {
    // The required child view must be present; if missing it is reported by name.
    int id;
    // With only one lookup, a break here always reports 2131362249.
    missingId: {
      id = 2131362249;
      TextView systemText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (systemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, after the child
      // check has passed.
      LinearLayout msgText = (LinearLayout) rootView;

      return new ItemCsMsgSystemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

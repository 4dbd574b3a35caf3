/*
 * Inflates item_favorite_law_compact and requires five child ids under a FrameLayout root. The ids
 * are 2131362653 followed by 2131362666 through 2131362669. Binding stops at the first id whose
 * lookup returns null, and throws with that id's resource name.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ItemFavoriteLawCompactBinding {
  @NonNull
  public static ItemFavoriteLawCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. Otherwise the addView call throws.
   */
  @NonNull
  public static ItemFavoriteLawCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_favorite_law_compact, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFavoriteLawCompactBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each assignment to id precedes its lookup, so after a break id names exactly the child that
    // was not found, never a later one.
    missingId: {
      id = 2131362653;
      ImageView favCardTypeTag = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardTypeTag == null) {
        break missingId;
      }

      id = 2131362666;
      ImageView favCardIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardIcon == null) {
        break missingId;
      }

      id = 2131362667;
      TextView favCardSubTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardSubTitle == null) {
        break missingId;
      }

      id = 2131362668;
      TextView favCardEyes = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardEyes == null) {
        break missingId;
      }

      id = 2131362669;
      TextView favCardYear = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardYear == null) {
        break missingId;
      }

      // This cast runs only once all five children exist, and it throws ClassCastException for a
      // non-FrameLayout root.
      FrameLayout favCardCommunity = (FrameLayout) rootView;

      return new ItemFavoriteLawCompactBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

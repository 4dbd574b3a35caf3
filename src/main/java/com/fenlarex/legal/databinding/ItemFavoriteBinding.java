/*
 * Inflates item_favorite and checks eighteen child ids under a FrameLayout root, in ascending id
 * order, with the first null lookup aborting with a NullPointerException that names that id. Only
 * one of the looked-up views, the one at 2131362637, is passed to the constructor and kept as
 * actionView; the rest are checked for presence only. Because actionView is read untyped, the
 * layout may give that id any View subclass without breaking the binding.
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

public final class ItemFavoriteBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The constructor is public, but bind is the path that guarantees the argument was found in an
   * inflated tree; calling it directly skips every presence check.
   */
  public ItemFavoriteBinding(View actionView) {
    this.actionView = actionView;
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The order matters only for which missing id is reported: if both 2131362631 and 2131362659
    // are absent, the message names 2131362631 because it is tried first.
    missingId: {
      id = 2131362630;
      TextView diffAfter = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (diffAfter == null) {
        break missingId;
      }

      id = 2131362631;
      ImageView diffArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (diffArrow == null) {
        break missingId;
      }

      id = 2131362632;
      LinearLayout diffAvatarAfter = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (diffAvatarAfter == null) {
        break missingId;
      }

      id = 2131362633;
      LinearLayout diffAvatarBefore = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (diffAvatarBefore == null) {
        break missingId;
      }

      id = 2131362634;
      LinearLayout diffAvatarSuggest = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (diffAvatarSuggest == null) {
        break missingId;
      }

      id = 2131362635;
      TextView diffBefore = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (diffBefore == null) {
        break missingId;
      }

      id = 2131362636;
      TextView diffMask = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (diffMask == null) {
        break missingId;
      }

      id = 2131362637;
      // No cast is applied here, unlike the other lookups, so this id is not constrained to a
      // particular widget type.
      View actionView = ViewFinder.findChildViewById(id, rootView);
      if (actionView == null) {
        break missingId;
      }

      id = 2131362638;
      LinearLayout faceAfter = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (faceAfter == null) {
        break missingId;
      }

      id = 2131362639;
      LinearLayout faceBefore = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (faceBefore == null) {
        break missingId;
      }

      id = 2131362640;
      TextView faceDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (faceDesc == null) {
        break missingId;
      }

      id = 2131362652;
      ImageView favCardEyesIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardEyesIcon == null) {
        break missingId;
      }

      id = 2131362653;
      ImageView favCardTypeTag = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardTypeTag == null) {
        break missingId;
      }

      id = 2131362655;
      TextView favCardSubTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardSubTitle == null) {
        break missingId;
      }

      id = 2131362656;
      TextView favCardTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardTitle == null) {
        break missingId;
      }

      id = 2131362657;
      ImageView favCardVerdictIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardVerdictIcon == null) {
        break missingId;
      }

      id = 2131362658;
      FrameLayout favCardVerdict = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (favCardVerdict == null) {
        break missingId;
      }

      id = 2131362659;
      TextView favCardVerdictText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardVerdictText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout after all eighteen lookups means a wrong root type
      // surfaces only in a layout whose children are all present.
      FrameLayout root = (FrameLayout) rootView;

      // actionView is the local from the lookup above, so the returned binding refers into the
      // same tree as rootView.
      return new ItemFavoriteBinding(actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

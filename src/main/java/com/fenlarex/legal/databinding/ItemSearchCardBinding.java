/*
 * Inflates or wraps the search result card and checks nine children before returning a binding
 * with no view fields. The children are four icon images, a FlexboxLayout main container, a
 * FrameLayout right container, and hierarchy, similarity and title text. bind runs the lookups in
 * a fixed order inside a labeled block. The first null result exits to code that turns the pending
 * ID into a resource name and throws a NullPointerException.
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

import com.fenlarex.legal.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemSearchCardBinding {
  public static ItemSearchCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardForbiddenIcon;
      // id is set before each lookup, so on any break it names the child that was missing.
      ImageView cardForbiddenIcon = ViewFinder.findChildViewById(R.id.cardForbiddenIcon, rootView);
      if (cardForbiddenIcon == null) {
        break missingId;
      }

      id = R.id.cardHierarchyTitle;
      TextView cardHierarchyTitle = ViewFinder.findChildViewById(R.id.cardHierarchyTitle, rootView);
      if (cardHierarchyTitle == null) {
        break missingId;
      }

      id = R.id.cardImageIcon;
      ImageView cardImageIcon = ViewFinder.findChildViewById(R.id.cardImageIcon, rootView);
      if (cardImageIcon == null) {
        break missingId;
      }

      id = R.id.cardLogoIcon;
      ImageView cardLogoIcon = ViewFinder.findChildViewById(R.id.cardLogoIcon, rootView);
      if (cardLogoIcon == null) {
        break missingId;
      }

      // The main container is looked up as a FlexboxLayout from the Google flexbox library. The
      // view under this ID must be of that type.
      id = R.id.cardMainContainer;
      FlexboxLayout cardMainContainer = ViewFinder.findChildViewById(R.id.cardMainContainer, rootView);
      if (cardMainContainer == null) {
        break missingId;
      }

      id = R.id.cardMarkIcon;
      ImageView cardMarkIcon = ViewFinder.findChildViewById(R.id.cardMarkIcon, rootView);
      if (cardMarkIcon == null) {
        break missingId;
      }

      // The right container must be a FrameLayout. It is checked after the four icons, so a
      // missing icon is reported ahead of it.
      id = R.id.cardRightContainer;
      FrameLayout cardRightContainer = ViewFinder.findChildViewById(R.id.cardRightContainer, rootView);
      if (cardRightContainer == null) {
        break missingId;
      }

      id = R.id.cardSimilarityText;
      TextView cardSimilarityText = ViewFinder.findChildViewById(R.id.cardSimilarityText, rootView);
      if (cardSimilarityText == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewFinder.findChildViewById(R.id.cardTitle, rootView);
      if (cardTitle == null) {
        break missingId;
      }

      // Only reached after all nine children are found. The card root must be a LinearLayout, or
      // the cast throws.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemSearchCardBinding();
    }
    // Example: if cardSimilarityText is the only absent child, the message ends with
    // id/cardSimilarityText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

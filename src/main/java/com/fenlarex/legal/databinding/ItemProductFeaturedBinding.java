/*
 * Builds the binding for the featured product layout. It inflates the layout or takes a given
 * root, then confirms six children in a fixed order: bigPrice, bigProductTitle,
 * featuredDescription, featuredImage, imageDescription and leftPrice. No view references are kept.
 * The first missing child ends bind with a NullPointerException naming its ID.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemProductFeaturedBinding {
  public static ItemProductFeaturedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductFeaturedBinding bind(View rootView) {
    int id;
    // A labeled block lets any failed check jump straight to the error code below. id is
    // reassigned before each lookup, so it always names the current check.
    missingId: {
      id = R.id.bigPrice;
      TextView bigPrice = ViewFinder.findChildViewById(R.id.bigPrice, rootView);
      if (bigPrice == null) {
        break missingId;
      }

      id = R.id.bigProductTitle;
      TextView bigProductTitle = ViewFinder.findChildViewById(R.id.bigProductTitle, rootView);
      if (bigProductTitle == null) {
        break missingId;
      }

      id = R.id.featuredDescription;
      TextView featuredDescription = ViewFinder.findChildViewById(R.id.featuredDescription, rootView);
      if (featuredDescription == null) {
        break missingId;
      }

      id = R.id.featuredImage;
      ImageView featuredImage = ViewFinder.findChildViewById(R.id.featuredImage, rootView);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.imageDescription;
      TextView imageDescription = ViewFinder.findChildViewById(R.id.imageDescription, rootView);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.leftPrice;
      TextView leftPrice = ViewFinder.findChildViewById(R.id.leftPrice, rootView);
      if (leftPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when every child was found.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemProductFeaturedBinding();
    }
    // Reached only through a break. For example, if both featuredImage and leftPrice are missing,
    // only featuredImage is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the product list item and checks that five children are present before
 * returning a binding with no view fields. The children are category, description, price and title
 * text, plus the product image. The image lookup expects the app's RatioImageView type. bind stops
 * at the first missing child and throws a NullPointerException naming its resource ID.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;
import com.fenlarex.legal.ui.common.RatioImageView;

public final class ItemProductBinding {
  public static ItemProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.productCategory;
      TextView productCategory = ViewFinder.findChildViewById(R.id.productCategory, rootView);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewFinder.findChildViewById(R.id.productDescription, rootView);
      if (productDescription == null) {
        break missingId;
      }

      // The view under productImage must be a RatioImageView for this assignment, not a plain
      // ImageView.
      id = R.id.productImage;
      RatioImageView productImage = ViewFinder.findChildViewById(R.id.productImage, rootView);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewFinder.findChildViewById(R.id.productPrice, rootView);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewFinder.findChildViewById(R.id.productTitle, rootView);
      if (productTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The product root must be a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemProductBinding();
    }
    // Example: with productPrice absent and the earlier three present, id equals
    // R.id.productPrice, so the message ends in id/productPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

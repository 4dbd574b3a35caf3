/*
 * Inflates or wraps the order list item and checks that eleven children are present, then returns
 * a binding with no view fields. The lookups cover amount, ID, status, times, type, unit price and
 * product type text, plus two image views and an info container. Each lookup is made against the
 * expected widget type, including a Material ShapeableImageView. They run in a fixed order, and
 * the first null one ends bind with a NullPointerException naming that ID.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderBinding {
  public static ItemOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the item root because attachToRoot is false. The root is then added to
    // parent only when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failing view. A normal
      // exit happens only through the return.
      id = R.id.orderAmount;
      TextView orderAmount = ViewFinder.findChildViewById(R.id.orderAmount, rootView);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewFinder.findChildViewById(R.id.orderId, rootView);
      if (orderId == null) {
        break missingId;
      }

      // orderImage is assigned to a ShapeableImageView, so the view under this ID must be of that
      // type for the assignment to hold.
      id = R.id.orderImage;
      ShapeableImageView orderImage = ViewFinder.findChildViewById(R.id.orderImage, rootView);
      if (orderImage == null) {
        break missingId;
      }

      // orderImages is checked after orderImage. If both are absent, only orderImage appears in
      // the error.
      id = R.id.orderImages;
      ImageView orderImages = ViewFinder.findChildViewById(R.id.orderImages, rootView);
      if (orderImages == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      // orderInfo is a LinearLayout child, separate from the LinearLayout root cast further down.
      LinearLayout orderInfo = ViewFinder.findChildViewById(R.id.orderInfo, rootView);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.orderProductType;
      TextView orderProductType = ViewFinder.findChildViewById(R.id.orderProductType, rootView);
      if (orderProductType == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewFinder.findChildViewById(R.id.orderStatus, rootView);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewFinder.findChildViewById(R.id.orderTime, rootView);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.orderType;
      TextView orderType = ViewFinder.findChildViewById(R.id.orderType, rootView);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.orderUnitPrice;
      TextView orderUnitPrice = ViewFinder.findChildViewById(R.id.orderUnitPrice, rootView);
      if (orderUnitPrice == null) {
        break missingId;
      }

      id = R.id.orderUpdateTime;
      TextView orderUpdateTime = ViewFinder.findChildViewById(R.id.orderUpdateTime, rootView);
      if (orderUpdateTime == null) {
        break missingId;
      }

      // With all eleven children found, the root must still be a LinearLayout, or a
      // ClassCastException is thrown instead.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemOrderBinding();
    }
    // Example: if only orderUpdateTime, the last check, is missing, id equals R.id.orderUpdateTime
    // and the message ends with id/orderUpdateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

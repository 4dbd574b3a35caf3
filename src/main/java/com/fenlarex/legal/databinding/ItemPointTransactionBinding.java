/*
 * Inflates or wraps the point transaction row and checks for its date, description and value text
 * views, in that order. The returned binding holds no view references. A missing child makes bind
 * throw a NullPointerException whose message names that child's resource ID.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemPointTransactionBinding {
  public static ItemPointTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPointTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPointTransactionBinding bind(View rootView) {
    int id;
    // Breaking out leaves id naming the view just looked up. For example, with pointDescription
    // missing, id equals R.id.pointDescription.
    missingId: {
      id = R.id.pointDate;
      TextView pointDate = ViewFinder.findChildViewById(R.id.pointDate, rootView);
      if (pointDate == null) {
        break missingId;
      }

      id = R.id.pointDescription;
      TextView pointDescription = ViewFinder.findChildViewById(R.id.pointDescription, rootView);
      if (pointDescription == null) {
        break missingId;
      }

      id = R.id.pointValue;
      TextView pointValue = ViewFinder.findChildViewById(R.id.pointValue, rootView);
      if (pointValue == null) {
        break missingId;
      }

      // All three children exist at this point. The cast requires the row's root to be a
      // LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemPointTransactionBinding();
    }
    // The resource name follows the package:type/entry form and is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

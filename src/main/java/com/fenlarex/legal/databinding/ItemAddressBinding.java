package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemAddressBinding {
  public static ItemAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Precondition: every lookup below must return non-null and rootView must be a LinearLayout.
   * Otherwise bind throws a NullPointerException or a ClassCastException.
   */
  public static ItemAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tagText;
      TextView tagText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.defaultIcon;
      ImageView defaultIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.defaultTag;
      LinearLayout defaultTag = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.defaultTagText;
      TextView defaultTagText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (defaultTagText == null) {
        break missingId;
      }

      id = R.id.editTag;
      LinearLayout editTag = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (editTag == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (phoneText == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemAddressBinding();
    }
    // Here id still holds whichever lookup returned null. For example, it is R.id.editTag when the
    // first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

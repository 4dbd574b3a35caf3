package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemBlockUserBinding {
  public static ItemBlockUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it. With
   * false the parent only shapes the layout params.
   */
  public static ItemBlockUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_block_user, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemBlockUserBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.blockAvatar;
      ImageView blockAvatar = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (blockAvatar == null) {
        break missingId;
      }

      id = R.id.blockNameText;
      TextView blockNameText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (blockNameText == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      TextView subscribeText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.unblockBtn;
      TextView unblockBtn = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (unblockBtn == null) {
        break missingId;
      }

      // This runs only after all four lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-id message.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemBlockUserBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

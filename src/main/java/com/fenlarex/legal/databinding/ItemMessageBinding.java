/*
 * Inflates or wraps the message item layout and checks that six child views are present. The
 * returned binding keeps only the contentView child. Both inflate overloads end in bind, which
 * looks the IDs up in a fixed order inside a labeled block. The first null lookup breaks out, and
 * the ID being checked becomes the resource name in the thrown exception.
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

public final class ItemMessageBinding {
  /**
   * Set once through the constructor, from the lookup of R.id.contentView in bind. It is the only
   * child view this binding exposes.
   */
  public final View contentView;

  public static ItemMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the item's own root, with parent only supplying layout
    // parameters. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ItemMessageBinding(View contentView) {
    this.contentView = contentView;
  }

  public static ItemMessageBinding bind(View rootView) {
    int id;
    // When control breaks out of this block, id holds the ID of the lookup that just came back
    // null. The block is left normally only through the return at its end.
    missingId: {
      id = R.id.messageDot;
      TextView messageDot = ViewFinder.findChildViewById(R.id.messageDot, rootView);
      if (messageDot == null) {
        break missingId;
      }

      View contentView = ViewFinder.findChildViewById(R.id.contentView, rootView);
      if (contentView == null) {
        // Here id is assigned only after the lookup fails, not before it as in the other checks,
        // but the reported ID is the same.
        id = R.id.contentView;
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewFinder.findChildViewById(R.id.headerImageView, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.messageImageContainer;
      FrameLayout messageImageContainer = ViewFinder.findChildViewById(R.id.messageImageContainer, rootView);
      if (messageImageContainer == null) {
        break missingId;
      }

      id = R.id.messageTimeText;
      TextView messageTimeText = ViewFinder.findChildViewById(R.id.messageTimeText, rootView);
      if (messageTimeText == null) {
        break missingId;
      }

      id = R.id.messageTitleText;
      TextView messageTitleText = ViewFinder.findChildViewById(R.id.messageTitleText, rootView);
      if (messageTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // after every child lookup has passed.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemMessageBinding(contentView);
    }
    // getResourceName gives the package:type/entry form. For example, if only contentView is
    // missing, the message ends in id/contentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the binding for the featured news layout. It inflates the layout or takes an existing
 * root, then confirms that seven children are present: bigExcerpt, bigTitle, bigImage,
 * leftCategory, leftPostDate, leftTimeDiff and rightCategory. No view references are kept. bind
 * stops at the first null lookup and throws a NullPointerException naming that ID, so later IDs
 * are never checked once one is absent.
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

public final class ItemNewsFeaturedBinding {
  public static ItemNewsFeaturedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewsFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns this layout's root.
    // attachToParent then decides whether that root is added to parent. If it is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_news_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNewsFeaturedBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order. If bigTitle and leftCategory are both missing, only
    // bigTitle is reported, because the break happens at the second check.
    missingId: {
      id = R.id.bigExcerpt;
      TextView bigExcerpt = ViewFinder.findChildViewById(R.id.bigExcerpt, rootView);
      if (bigExcerpt == null) {
        break missingId;
      }

      id = R.id.bigTitle;
      TextView bigTitle = ViewFinder.findChildViewById(R.id.bigTitle, rootView);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.bigImage;
      ImageView bigImage = ViewFinder.findChildViewById(R.id.bigImage, rootView);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.leftCategory;
      TextView leftCategory = ViewFinder.findChildViewById(R.id.leftCategory, rootView);
      if (leftCategory == null) {
        break missingId;
      }

      id = R.id.leftPostDate;
      TextView leftPostDate = ViewFinder.findChildViewById(R.id.leftPostDate, rootView);
      if (leftPostDate == null) {
        break missingId;
      }

      id = R.id.leftTimeDiff;
      TextView leftTimeDiff = ViewFinder.findChildViewById(R.id.leftTimeDiff, rootView);
      if (leftTimeDiff == null) {
        break missingId;
      }

      id = R.id.rightCategory;
      TextView rightCategory = ViewFinder.findChildViewById(R.id.rightCategory, rootView);
      if (rightCategory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemNewsFeaturedBinding();
    }
    // Runs only after a break, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

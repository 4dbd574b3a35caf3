/*
 * Inflates or wraps the news item layout after checking that seven child views exist, and returns
 * a binding that holds no view references. bind looks up category, excerpt, imageSummary, image,
 * postDate, timeDiff and title in that order. Only the first missing one is reported, through a
 * NullPointerException that carries its resource name.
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

public final class ItemNewsBinding {
  public static ItemNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the item's root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNewsBinding bind(View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be checked. For example, if image is
    // missing but category, excerpt and imageSummary exist, id equals R.id.image at the break.
    missingId: {
      id = R.id.category;
      TextView category = ViewFinder.findChildViewById(R.id.category, rootView);
      if (category == null) {
        break missingId;
      }

      id = R.id.excerpt;
      TextView excerpt = ViewFinder.findChildViewById(R.id.excerpt, rootView);
      if (excerpt == null) {
        break missingId;
      }

      id = R.id.imageSummary;
      TextView imageSummary = ViewFinder.findChildViewById(R.id.imageSummary, rootView);
      if (imageSummary == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findChildViewById(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.postDate;
      TextView postDate = ViewFinder.findChildViewById(R.id.postDate, rootView);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.timeDiff;
      TextView timeDiff = ViewFinder.findChildViewById(R.id.timeDiff, rootView);
      if (timeDiff == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // Every check has passed at this point. The cast still requires the item's root to be a
      // LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemNewsBinding();
    }
    // Reached only by a break. The resource name of id is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

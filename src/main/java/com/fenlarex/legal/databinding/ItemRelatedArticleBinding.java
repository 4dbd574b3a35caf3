/*
 * Inflates or wraps the related article item and checks for its image, subtitle and title
 * children, in that order. The returned binding holds no view fields. A missing child ends bind
 * with a NullPointerException naming its resource ID.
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

public final class ItemRelatedArticleBinding {
  public static ItemRelatedArticleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRelatedArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRelatedArticleBinding bind(View rootView) {
    int id;
    // With articleImage missing, id is still R.id.articleImage when the break fires, so the two
    // text lookups are never made.
    missingId: {
      id = R.id.articleImage;
      ImageView articleImage = ViewFinder.findChildViewById(R.id.articleImage, rootView);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.articleSubtitle;
      TextView articleSubtitle = ViewFinder.findChildViewById(R.id.articleSubtitle, rootView);
      if (articleSubtitle == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewFinder.findChildViewById(R.id.articleTitle, rootView);
      if (articleTitle == null) {
        break missingId;
      }

      // All three children exist here. The item's root must be a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemRelatedArticleBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

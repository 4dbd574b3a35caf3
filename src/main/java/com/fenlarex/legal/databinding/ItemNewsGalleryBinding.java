/*
 * Inflates or wraps the gallery-style news item and checks that ten children exist before
 * returning a binding with no view fields. The children are caption and summary text, three
 * images, their container, and category, excerpt, date and title text. bind checks them one by one
 * in a labeled block. The first null result breaks to code that turns the current ID into a
 * resource name and throws a NullPointerException.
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

public final class ItemNewsGalleryBinding {
  public static ItemNewsGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewsGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the gallery root itself and parent only shapes its
    // layout parameters. Adding it to parent is optional and explicit.
    View root = inflater.inflate(R.layout.item_news_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNewsGalleryBinding bind(View rootView) {
    int id;
    // When control breaks out, id always equals the ID of the lookup that failed. Each assignment
    // precedes its lookup.
    missingId: {
      id = R.id.galleryCaption;
      TextView galleryCaption = ViewFinder.findChildViewById(R.id.galleryCaption, rootView);
      if (galleryCaption == null) {
        break missingId;
      }

      id = R.id.galleryImageSummary;
      TextView galleryImageSummary = ViewFinder.findChildViewById(R.id.galleryImageSummary, rootView);
      if (galleryImageSummary == null) {
        break missingId;
      }

      id = R.id.galleryLeftImage;
      ImageView galleryLeftImage = ViewFinder.findChildViewById(R.id.galleryLeftImage, rootView);
      if (galleryLeftImage == null) {
        break missingId;
      }

      id = R.id.galleryMiddleImage;
      ImageView galleryMiddleImage = ViewFinder.findChildViewById(R.id.galleryMiddleImage, rootView);
      if (galleryMiddleImage == null) {
        break missingId;
      }

      id = R.id.galleryRightImage;
      ImageView galleryRightImage = ViewFinder.findChildViewById(R.id.galleryRightImage, rootView);
      if (galleryRightImage == null) {
        break missingId;
      }

      // The container is checked after the three images it may hold. So if both the container and
      // galleryLeftImage are missing, the error names galleryLeftImage.
      id = R.id.imagesContainer;
      LinearLayout imagesContainer = ViewFinder.findChildViewById(R.id.imagesContainer, rootView);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.newsCategory;
      TextView newsCategory = ViewFinder.findChildViewById(R.id.newsCategory, rootView);
      if (newsCategory == null) {
        break missingId;
      }

      id = R.id.newsExcerpt;
      TextView newsExcerpt = ViewFinder.findChildViewById(R.id.newsExcerpt, rootView);
      if (newsExcerpt == null) {
        break missingId;
      }

      id = R.id.newsPostDate;
      TextView newsPostDate = ViewFinder.findChildViewById(R.id.newsPostDate, rootView);
      if (newsPostDate == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewFinder.findChildViewById(R.id.newsTitle, rootView);
      if (newsTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups are non-null. The root still has to be a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemNewsGalleryBinding();
    }
    // Example: with only newsTitle absent, the message ends with id/newsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

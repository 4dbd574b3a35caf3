/*
 * Inflates item_favorite_news and checks twelve child ids under a FrameLayout root. The ids are
 * 2131362641 through 2131362651, then 2131362653. The lookups run in that order and the first null
 * result ends binding with a NullPointerException naming the id. A successful bind needs all
 * twelve present and the root cast to pass. So removing any one of these ids from the layout
 * breaks every inflate of this item.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ItemFavoriteNewsBinding {
  @NonNull
  public static ItemFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only for layout params; attachment happens
   * through addView and only when attachToParent is true.
   */
  @NonNull
  public static ItemFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_favorite_news, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFavoriteNewsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Ids 2131362641 to 2131362651 are consecutive, and 2131362652 is skipped before the last
    // check. So if that final lookup fails, id is 2131362653 when the message is built.
    missingId: {
      id = 2131362641;
      ImageView favBannerBadge = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favBannerBadge == null) {
        break missingId;
      }

      id = 2131362642;
      LinearLayout favBannerEyes = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (favBannerEyes == null) {
        break missingId;
      }

      id = 2131362643;
      TextView favBannerEyesText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favBannerEyesText == null) {
        break missingId;
      }

      id = 2131362644;
      ImageView favBannerIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favBannerIcon == null) {
        break missingId;
      }

      id = 2131362645;
      LinearLayout favBannerInner = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (favBannerInner == null) {
        break missingId;
      }

      id = 2131362646;
      TextView favBannerSubTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favBannerSubTitle == null) {
        break missingId;
      }

      id = 2131362647;
      TextView favBannerTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favBannerTitle == null) {
        break missingId;
      }

      id = 2131362648;
      ImageView favCover = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCover == null) {
        break missingId;
      }

      id = 2131362649;
      FrameLayout favHeader = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (favHeader == null) {
        break missingId;
      }

      id = 2131362650;
      TextView favKeywords = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favKeywords == null) {
        break missingId;
      }

      id = 2131362651;
      TextView favReason = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favReason == null) {
        break missingId;
      }

      id = 2131362653;
      ImageView favCardTypeTag = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardTypeTag == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the twelve children
      // have been found.
      FrameLayout favCardCommunity = (FrameLayout) rootView;

      return new ItemFavoriteNewsBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so fixing it may expose another missing id on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates item_favorite_law_article and checks seven child ids under a FrameLayout root. The
 * first id tried is 2131362653, followed by 2131362660 through 2131362665 in order. A null lookup
 * breaks out with that id and throws a NullPointerException naming it. The binding is returned
 * only after the root cast succeeds.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

public final class ItemFavoriteLawArticleBinding {
  @NonNull
  public static ItemFavoriteLawArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is used instead of the inflater's attach flag, so the view gets the parent's layout
   * params and is added only on request. A true flag requires a non-null parent.
   */
  @NonNull
  public static ItemFavoriteLawArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_favorite_law_article, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFavoriteLawArticleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, if every lookup succeeds except the sixth, id is 2131362664 at the throw and
    // the message shows that resource's name.
    missingId: {
      id = 2131362653;
      ImageView favCardTypeTag = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardTypeTag == null) {
        break missingId;
      }

      id = 2131362660;
      TextView favCardTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardTitle == null) {
        break missingId;
      }

      id = 2131362661;
      TextView favCardSubTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardSubTitle == null) {
        break missingId;
      }

      id = 2131362662;
      ImageView favCardEyesIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (favCardEyesIcon == null) {
        break missingId;
      }

      id = 2131362663;
      TextView favCardEyes = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardEyes == null) {
        break missingId;
      }

      id = 2131362664;
      TextView favCardYear = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardYear == null) {
        break missingId;
      }

      id = 2131362665;
      TextView favCardSummary = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (favCardSummary == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      FrameLayout favCardCommunity = (FrameLayout) rootView;

      return new ItemFavoriteLawArticleBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id name comes from the root's own Resources, so it resolves against the package that
    // inflated the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

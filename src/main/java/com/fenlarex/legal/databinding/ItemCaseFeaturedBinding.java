package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemCaseFeaturedBinding {
  public static ItemCaseFeaturedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCaseFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_case_featured, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemCaseFeaturedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      // R.id.card is cast to TextView, so a view of another type under that id fails with
      // ClassCastException rather than the missing-id message.
      TextView card = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (cover == null) {
        break missingId;
      }

      id = R.id.featuredLabel;
      TextView featuredLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (featuredLabel == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (score == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.visibility;
      TextView visibility = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (visibility == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so missing children are reported ahead of a
      // wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemCaseFeaturedBinding();
    }
    // getResourceName maps the int id to its full resource name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

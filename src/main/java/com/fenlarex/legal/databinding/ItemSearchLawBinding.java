/*
 * Inflates or wraps the law search result item and checks seven children before returning a
 * binding with no view fields. The children are level, match count, name, title and update time
 * text, plus a matchSection container and its matchTitle text. bind walks them in that order and
 * stops at the first null lookup, throwing a NullPointerException that names the missing ID.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemSearchLawBinding {
  public static ItemSearchLawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchLawBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the law item's own root is what bind receives.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchLawBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lawLevel;
      TextView lawLevel = ViewFinder.findChildViewById(R.id.lawLevel, rootView);
      if (lawLevel == null) {
        break missingId;
      }

      id = R.id.lawMatchCount;
      TextView lawMatchCount = ViewFinder.findChildViewById(R.id.lawMatchCount, rootView);
      if (lawMatchCount == null) {
        break missingId;
      }

      id = R.id.lawName;
      TextView lawName = ViewFinder.findChildViewById(R.id.lawName, rootView);
      if (lawName == null) {
        break missingId;
      }

      id = R.id.lawTitle;
      TextView lawTitle = ViewFinder.findChildViewById(R.id.lawTitle, rootView);
      if (lawTitle == null) {
        break missingId;
      }

      id = R.id.lawUpdateTime;
      TextView lawUpdateTime = ViewFinder.findChildViewById(R.id.lawUpdateTime, rootView);
      if (lawUpdateTime == null) {
        break missingId;
      }

      // matchSection must be a LinearLayout under this ID. It is checked before matchTitle, so if
      // both are missing the error names matchSection.
      id = R.id.matchSection;
      LinearLayout matchSection = ViewFinder.findChildViewById(R.id.matchSection, rootView);
      if (matchSection == null) {
        break missingId;
      }

      id = R.id.matchTitle;
      TextView matchTitle = ViewFinder.findChildViewById(R.id.matchTitle, rootView);
      if (matchTitle == null) {
        break missingId;
      }

      // All seven children exist here. The item's root must still be a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemSearchLawBinding();
    }
    // Reached only by a break. Example: with lawName absent, id equals R.id.lawName and the
    // message ends with id/lawName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the search list footer and checks for a progress bar and then a text child.
 * The returned binding keeps no references. If either is absent, bind throws a
 * NullPointerException whose message carries that child's resource name.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemSearchFooterBinding {
  public static ItemSearchFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchFooterBinding bind(View rootView) {
    int id;
    // Because searchFooterProgress is checked first, a footer missing both children reports
    // searchFooterProgress.
    missingId: {
      id = R.id.searchFooterProgress;
      ProgressBar searchFooterProgress = ViewFinder.findChildViewById(R.id.searchFooterProgress, rootView);
      if (searchFooterProgress == null) {
        break missingId;
      }

      id = R.id.searchFooterText;
      TextView searchFooterText = ViewFinder.findChildViewById(R.id.searchFooterText, rootView);
      if (searchFooterText == null) {
        break missingId;
      }

      // Both children were found. The footer root must be a LinearLayout for this cast to succeed.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemSearchFooterBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

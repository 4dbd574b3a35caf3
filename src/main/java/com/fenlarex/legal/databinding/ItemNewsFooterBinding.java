/*
 * Inflates or wraps the news list footer and checks that it has a progress bar and a text child,
 * in that order. The returned binding keeps no view references. A missing child stops bind with a
 * NullPointerException naming its resource ID.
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

public final class ItemNewsFooterBinding {
  public static ItemNewsFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewsFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNewsFooterBinding bind(View rootView) {
    int id;
    // id tracks the current check so the failure path below can name it. footerText is looked up
    // only if footerProgress was found.
    missingId: {
      id = R.id.footerProgress;
      ProgressBar footerProgress = ViewFinder.findChildViewById(R.id.footerProgress, rootView);
      if (footerProgress == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewFinder.findChildViewById(R.id.footerText, rootView);
      if (footerText == null) {
        break missingId;
      }

      // The footer root must be a LinearLayout, or this cast throws.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ItemNewsFooterBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

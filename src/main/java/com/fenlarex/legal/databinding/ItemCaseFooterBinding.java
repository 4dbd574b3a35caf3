package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class ItemCaseFooterBinding {
  public static ItemCaseFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCaseFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View view = inflater.inflate(R.layout.item_case_footer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemCaseFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.footerProgress;
      ProgressBar footerProgress = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (footerProgress == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemCaseFooterBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

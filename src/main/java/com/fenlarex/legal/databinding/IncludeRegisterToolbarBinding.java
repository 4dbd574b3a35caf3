package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlarex.legal.R;

public final class IncludeRegisterToolbarBinding {
  public static IncludeRegisterToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeRegisterToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.include_register_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static IncludeRegisterToolbarBinding bind(View rootView) {
    // The root cast runs before any child lookup. A root that is not a FrameLayout fails with
    // ClassCastException before any missing ids are reported.
    FrameLayout root = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      // This is reached only when btnBack was found, so a missing title reports toolbarTitle.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new IncludeRegisterToolbarBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

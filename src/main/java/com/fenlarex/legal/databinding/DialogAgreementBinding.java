/*
 * Verifies the agreement dialog layout. inflate builds R.layout.dialog_agreement and passes the
 * root to bind, which checks for a bottom bar container, a progress bar, a title and a WebView. It
 * throws naming the first absent id, then requires the root to be a LinearLayout. The returned
 * object keeps none of these views.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

/**
 * Exposes no fields, so callers must look up the WebView and other views in the inflated tree
 * themselves.
 */
public final class DialogAgreementBinding {
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true the non-null parent
    // receives it through addView.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it identifies the missing view.
      id = R.id.bottomBarContainer;
      FrameLayout bottomBarContainer = ViewFinder.findChildViewById(id, rootView);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewFinder.findChildViewById(id, rootView);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Only confirms the WebView exists; this class loads no content into it.
      id = R.id.webView;
      WebView webView = ViewFinder.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The layout root itself is expected to be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      // Reached only after all four lookups and the LinearLayout cast succeed.
      return new DialogAgreementBinding();
    }
    // For example, a layout lacking R.id.webView passes the first three checks, breaks here with
    // id set to R.id.webView, and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

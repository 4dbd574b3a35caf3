/*
 * Binds the app-message dialog layout. inflate builds R.layout.dialog_app_message and hands the
 * root to bind. bind checks six child ids in order and throws on the first one missing, then
 * requires the root to be a LinearLayout. Of the views it checks, only btnAction is passed to the
 * constructor and kept in the binding.
 */
package com.fenlarex.legal.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlarex.legal.R;

/**
 * The single final field is set by the constructor, so one instance refers to one inflated button
 * view.
 */
public final class DialogAppMessageBinding {
  /**
   * Typed as View rather than a button class, so any view at R.id.btnAction satisfies the binding.
   */
  @NonNull
  public final View btnAction;

  /**
   * Stores the given view unchanged; bind passes the one found under R.id.btnAction.
   */
  public DialogAppMessageBinding(@NonNull View btnAction) {
    this.btnAction = btnAction;
  }

  @NonNull
  public static DialogAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout params here; attaching, if requested, happens through
    // addView and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnAction is checked first, so a layout missing it is reported before any of the text or
      // icon views.
      id = R.id.btnAction;
      View btnAction = ViewFinder.findChildViewById(id, rootView);
      if (btnAction == null) {
        break missingId;
      }

      // headerText and the views after it are checked for presence but not stored; the returned
      // binding exposes btnAction only.
      id = R.id.headerText;
      TextView headerText = ViewFinder.findChildViewById(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.messageDateText;
      TextView messageDateText = ViewFinder.findChildViewById(id, rootView);
      if (messageDateText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewFinder.findChildViewById(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.presentIcon;
      ImageView presentIcon = ViewFinder.findChildViewById(id, rootView);
      if (presentIcon == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewFinder.findChildViewById(id, rootView);
      if (skipText == null) {
        break missingId;
      }

      // The layout root itself is expected to be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      // Built only after all six lookups and the LinearLayout cast succeed.
      return new DialogAppMessageBinding(btnAction);
    }
    // For example, if btnAction, headerText and messageDateText are found but messageText is not,
    // id is R.id.messageText and its resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

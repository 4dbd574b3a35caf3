/*
 * Inflates item_cs_msg_out and checks that the root contains nine child ids, 2131362235 through
 * 2131362243 in ascending order. All of these ids are required. The first null lookup aborts
 * binding with a NullPointerException naming that id. Callers get a binding only when every lookup
 * succeeds and the root is a LinearLayout, so a layout change that drops or renames any of these
 * ids makes every inflate of this item throw.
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

public final class ItemCsMsgOutBinding {
  @NonNull
  public static ItemCsMsgOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to the parent only when attachToParent is true, so callers such as list
   * adapters that attach views themselves should pass false; a null parent is allowed only in that
   * case.
   */
  @NonNull
  public static ItemCsMsgOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_cs_msg_out, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemCsMsgOutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The block runs straight through to the return on success, and any break skips the return and
    // falls to the throw below with id still holding the last value tried.
    missingId: {
      id = 2131362235;
      ImageView avatar = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362236;
      LinearLayout bubble = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (bubble == null) {
        break missingId;
      }

      id = 2131362237;
      ImageView evidenceImg = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (evidenceImg == null) {
        break missingId;
      }

      id = 2131362238;
      LinearLayout evidencePanel = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (evidencePanel == null) {
        break missingId;
      }

      // This is the one id in the 2131362235–2131362243 run that the incoming-message binding does
      // not check.
      id = 2131362239;
      TextView msgText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (msgText == null) {
        break missingId;
      }

      id = 2131362240;
      TextView sourceLawArticle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sourceLawArticle == null) {
        break missingId;
      }

      id = 2131362241;
      TextView sourceLawTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sourceLawTitle == null) {
        break missingId;
      }

      id = 2131362242;
      TextView sourceQaContent = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sourceQaContent == null) {
        break missingId;
      }

      id = 2131362243;
      TextView sourceQaTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sourceQaTitle == null) {
        break missingId;
      }

      // The root type is checked last, so a layout missing a child reports that child first, even
      // if its root is also of the wrong type.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemCsMsgOutBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id's resource name is used in the message rather than the raw integer, so the failure
    // identifies the view by its name in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

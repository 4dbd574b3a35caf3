/*
 * Inflates the item_cs_msg_in layout and checks that the resulting view tree holds all eight child
 * ids that bind looks for. Both inflate overloads end in bind, so inflating and checking always
 * happen together. bind can also check a view that was inflated elsewhere. The checks run in a
 * fixed order and stop at the first lookup that returns null, which throws. The root is cast to
 * LinearLayout only after every child has been found.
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

public final class ItemCsMsgInBinding {
  @NonNull
  public static ItemCsMsgInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false so the parent only supplies layout params, and the addView call
   * attaches the view afterwards; passing true for attachToParent with a null parent throws at
   * addView.
   */
  @NonNull
  public static ItemCsMsgInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_cs_msg_in, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemCsMsgInBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup so that a break leaves the failing id in place; for example, if
    // the first three lookups succeed and the fourth returns null, id is 2131362238 when the throw
    // runs.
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

      // This cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after all eight lookups pass.
      LinearLayout msgText = (LinearLayout) rootView;

      return new ItemCsMsgInBinding();
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
